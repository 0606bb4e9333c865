/*
 * Builds reflection-based adapters that write an object as a JSON object of its fields and read
 * such an object back into a new instance. The factory method returns null for classes not
 * assignable to Object. Otherwise it takes an instance constructor from a and collects a
 * name-to-b_2 map by walking declared fields from the raw class up through each superclass until
 * Object. Each kept field yields one b_2 per JSON name, and only a field's first name can be
 * written. a_2 uses that one map for both directions: reading looks up each incoming name, and
 * writing iterates the map in insertion order.
 */
package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.t;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i implements t {

    private final com.google.gson.b.b.b_2 e = com.google.gson.b.b.b_2.a();
    private final com.google.gson.b.c a;
    private final com.google.gson.e b;
    private final com.google.gson.b.d c;
    private final d d;

    public i(
            com.google.gson.b.c constructorConstructor, com.google.gson.e fieldNamingStrategy,
            com.google.gson.b.d excluder, d annotationBinder) {
        this.a = constructorConstructor;
        this.b = fieldNamingStrategy;
        this.c = excluder;
        this.d = annotationBinder;
    }

    /**
     * True only when both excluder.a checks return false, one on the field's declared type and one
     * on the field itself. The field walk calls it with serialize true and then false to get the
     * two direction flags.
     */
    public boolean a(Field f, boolean serialize) {
        return a(f, serialize, c);
    }

    /**
     * Static so the same two-step check can run with an excluder other than c.
     */
    static boolean a(Field f, boolean serialize, com.google.gson.b.d excluder) {
        return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
    }

    /**
     * A field without the annotation gets one name from b.a(f). Otherwise the annotation's a()
     * comes first, followed by each entry of b() in order. Example: a() "id" with b() {"ID",
     * "key"} yields [id, ID, key], and the field walk lets only "id" be written.
     */
    private List<String> a(Field f) {
        com.google.gson.a.c annotation = f.getAnnotation(com.google.gson.a.c.class);
        if (annotation == null) {
            return Collections.singletonList(b.a(f));
        }

        String name = annotation.a();
        String[] alternates = annotation.b();
        if (alternates.length == 0) {
            return Collections.singletonList(name);
        }

        List<String> fieldNames = new ArrayList<>(alternates.length + 1);
        fieldNames.add(name);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> s<T> a(com.google.gson.f gson, com.google.gson.c.a_2<T> type) {
        Class<? super T> raw = type.a();

        // Primitive classes such as int.class are not assignable to Object, so null is returned
        // for them and no adapter is built.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }

        com.google.gson.b.i<T> constructor = a.a(type);
        return new a_2<>(constructor, a(gson, type, raw));
    }

    private b_2 a(
            final com.google.gson.f context, final Field field, final String name,
            final com.google.gson.c.a_2<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.b.k.a((Type) fieldType.a());

        // When the field carries com.google.gson.a.b_2, the adapter comes from d.a. If that
        // returns null, or the annotation is absent, context.a(fieldType) supplies it instead.
        // mappedUsed records which path was taken for the write method.
        com.google.gson.a.b_2 annotation = field.getAnnotation(com.google.gson.a.b_2.class);
        final s<?> mapped = annotation != null
                ? d.a(a, context, fieldType, annotation)
                : null;
        final boolean mappedUsed = mapped != null;
        final s<?> typeAdapter = mapped != null
                ? mapped
                : (s<?>) context.a(fieldType);

        return new b_2(name, serialize, deserialize) {
            @Override
            void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                // An adapter from context.a is wrapped in a new m built with fieldType.b() on
                // every write. The annotation adapter is used as is.
                s adapter = mappedUsed
                        ? typeAdapter
                        : new m<>(context, (s) typeAdapter, fieldType.b());
                adapter.a(writer, fieldValue);
            }

            @Override
            void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.b(reader);
                // A null read into a field flagged isPrimitive is dropped and the field keeps its
                // current value. Field.set with null on a primitive-typed field throws
                // IllegalArgumentException.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean a(Object value) throws IOException, IllegalAccessException {
                // Fields bound with serialize false are never written, whatever their value.
                if (!i) return false;
                // a field that refers to its own object is not written
                return field.get(value) != value;
            }
        };
    }

    private Map<String, b_2> a(
            com.google.gson.f context, com.google.gson.c.a_2<?> type, Class<?> raw) {
        // LinkedHashMap keeps insertion order, so output lists subclass fields before superclass
        // fields.
        Map<String, b_2> result = new LinkedHashMap<>();
        // Interfaces have no superclass, so the walk toward Object below cannot start from one.
        // They get an empty map.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.b();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = a(field, true);
                boolean deserialize = a(field, false);
                // Fields excluded in both directions get no entry. A field kept in only one
                // direction still gets entries, with the other flag false.
                if (!serialize && !deserialize) {
                    continue;
                }
                e.a(field);
                Type fieldType = com.google.gson.b.b_2.a(type.b(), raw, field.getGenericType());
                List<String> fieldNames = a(field);
                b_2 previous = null;
                // previous captures the first existing entry that any name of this field
                // displaces. That entry may come from a subclass field, an earlier field, or a
                // name repeated in this field's own list. Example: a subclass and its superclass
                // both declare id. The subclass is visited first, so the superclass put returns
                // its entry and the throw below fires.
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // serialize is reused across iterations, so once cleared it stays false for
                    // every remaining alternate name.
                    if (i != 0) serialize = false;
                    b_2 boundField =
                            a(context, field, name, com.google.gson.c.a_2.a(fieldType), serialize, deserialize);
                    b_2 replaced = result.put(name, boundField);
                    if (previous == null) {
                        previous = replaced;
                    }
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.h);
                }
            }
            // type and raw advance together to the superclass. type is rebuilt from the generic
            // superclass, resolved against the current level, and the next level's field types are
            // resolved from it.
            type = com.google.gson.c.a_2.a(
                    com.google.gson.b.b_2.a(type.b(), raw, raw.getGenericSuperclass()));
            raw = type.a();
        }
        return result;
    }

    /**
     * h is the JSON name, i allows writing and j allows reading. a_2 checks j before reading, and
     * a(Object) checks i before writing.
     */
    static abstract class b_2 {
        final String h;
        final boolean i;
        final boolean j;

        protected b_2(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }

        abstract boolean a(Object value) throws IOException, IllegalAccessException;

        abstract void a(JsonWriter writer, Object value)
                throws IOException, IllegalAccessException;

        abstract void a(JsonReader reader, Object value)
                throws IOException, IllegalAccessException;
    }

    public static final class a_2<T> extends s<T> {
        private final com.google.gson.b.i<T> a;
        private final Map<String, b_2> b;

        a_2(
                com.google.gson.b.i<T> constructor, Map<String, b_2> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        @Override
        public T b(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // The instance is made before beginObject, so a constructor failure surfaces before
            // any JSON is consumed.
            T instance = a.a();

            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    b_2 field = b.get(name);
                    // Unknown names and read-disabled fields have their values skipped. A name
                    // repeated in the input is bound again, so the field keeps the last value.
                    if (field == null || !field.j) {
                        in.skipValue();
                    } else {
                        field.a(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Reader state errors inside the loop surface as JsonSyntaxException. endObject
                // below sits outside this try.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void a(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                for (b_2 boundField : b.values()) {
                    // a(value) filters by the write flag and by the self-reference check. The name
                    // is emitted only when its value follows.
                    if (boundField.a(value)) {
                        out.name(boundField.h);
                        boundField.a(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
