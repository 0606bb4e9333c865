/*
 * Adapts a serializer q and a deserializer com.google.gson.k, either of which may be null, to
 * reading and writing through a JSON tree. A missing side falls back to a delegate, which is
 * fetched once from gson using the skipPast factory and the type token and then cached in g. The
 * inner a_2 is the context passed to both calls, and it forwards tree conversion to gson. The
 * nested b_2 factory creates an l for types that match an exact token or, when no token is given,
 * a hierarchy class.
 */
package com.google.gson.b.a;

import com.google.gson.JsonParseException;
import com.google.gson.p;
import com.google.gson.q;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.t;

import java.io.IOException;
import java.lang.reflect.Type;

public final class l<T> extends s<T> {
    private final q<T> b;
    private final com.google.gson.k<T> c;
    final com.google.gson.f a;
    private final com.google.gson.c.a_2<T> d;
    private final t e;
    private final l<T>.a_2 f = new a_2();
    /**
     * The delegate is lazily created.
     */
    private s<T> g;

    public l(q<T> serializer, com.google.gson.k<T> deserializer,
             com.google.gson.f gson, com.google.gson.c.a_2<T> typeToken, t skipPast) {
        this.b = serializer;
        this.c = deserializer;
        this.a = gson;
        this.d = typeToken;
        this.e = skipPast;
    }

    @Override
    public T b(JsonReader in) throws IOException {
        if (c == null) {
            return b().b(in);
        }

        // The whole value is parsed into a tree first. When the tree's j() is true, null is
        // returned and the deserializer is not called.
        com.google.gson.l value = com.google.gson.b.l.a(in);
        if (value.j()) {
            return null;
        }
        return c.a(value, d.b(), f);
    }

    @Override
    public void a(JsonWriter out, T value) throws IOException {
        if (b == null) {
            b().a(out, value);
            return;
        }

        // Null values are written as JSON null without reaching the serializer.
        if (value == null) {
            out.nullValue();
            return;
        }
        com.google.gson.l tree = b.a(value, d.b(), f);
        com.google.gson.b.l.a(tree, out);
    }

    private s<T> b() {
        s<T> delegate = g;
        // On the first fallback the delegate is fetched from gson, with this adapter's factory e
        // passed alongside the token, and it is reused after that.
        return delegate != null ? delegate : (g = a.a(e, d));
    }

    /** Returns a new factory that will match each type against {@code exactType}. */
    public static t a(com.google.gson.c.a_2<?> exactType, Object typeAdapter) {
        // True only when exactType.b() and exactType.a() are the same object. The factory then
        // also accepts any token whose a() is that class.
        boolean matchRawType = exactType.b() == exactType.a();
        return new b_2(typeAdapter, exactType, matchRawType, null);
    }

    private final class a_2 implements com.google.gson.j, p {
        @Override
        public <R> R a(com.google.gson.l json, Type type) throws JsonParseException {
            return l.this.a.<R>a(json, type);
        }
    }

    private static final class b_2 implements t {
        private final com.google.gson.c.a_2<?> a;
        private final boolean b;
        private final Class<?> c;
        private final q<?> d;
        private final com.google.gson.k<?> e;

        b_2(Object typeAdapter, com.google.gson.c.a_2<?> exactType,
            boolean matchRawType, Class<?> hierarchyType) {
            d = typeAdapter instanceof q<?>
                    ? (q) typeAdapter : null;
            e = typeAdapter instanceof com.google.gson.k<?>
                    ? (com.google.gson.k<?>) typeAdapter : null;
            com.google.gson.b.a_2.a(d != null || e != null);
            this.a = exactType;
            this.b = matchRawType;
            this.c = hierarchyType;
        }

        @SuppressWarnings({"unchecked", "rawtypes"}) // guarded by the type match
        @Override
        public <T> s<T> a(com.google.gson.f gson, com.google.gson.c.a_2<T> type) {
            // && binds tighter than ||. A token matches if it equals a, or if raw matching is on
            // and a.b() is the same object as the token's a(). With no token, any subclass of c
            // matches.
            boolean matches = a != null
                    ? a.equals(type) || b && a.b() == type.a()
                    : c.isAssignableFrom(type.a());
            // The factory passes itself as skipPast.
            return matches
                    ? new l<>((q<T>) d, (com.google.gson.k<T>) e, gson, type, this)
                    : null;
        }
    }
}
