package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.ToIntBiFunction;

/**
 * The shop's catalogue for the stand-in backend: products, meal boxes, recipes, delivery days and
 * prices, read from catalog.json, and the JSON shapes of the app's entities built from them.
 */
final class Catalog {

    static final java.util.Locale DA = java.util.Locale.forLanguageTag("da-DK");
    static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static final class Holiday { String date; Integer moveDays; }
    static final class Line { String item, name, unit, note; double amount; }
    static final class Content { String item, amount; }
    static final class Recipe { String id, name, description, descriptionByAuthor; boolean ready = true; List<Line> lines; }
    static final class Chef { String id, name, shortName, title, about; JsonArray qa; }
    static final class Campaign { String voucher; int discountPercent; List<Integer> mealboxes; JsonObject texts; }

    static final class Item {
        String id, kind, category, name, subTitle, description, addon, addonType;
        double price;
        int stock, personsFrom, personsTo;
        @SerializedName("new") boolean isNew;
        List<Content> contents = new ArrayList<>();
    }

    static final class Mealbox {
        int id, stock;
        String alias, name, subTitle, description, shortDescription, preparation, addon;
        double platePrice;
        List<Integer> persons, days;
        JsonArray families;
        List<String> recipes, chefs;
    }

    static final class Data {
        double deliveryFee;
        List<Integer> deliveryWeekdays;
        int leadDays, weeksAhead;
        List<Holiday> holidays;
        JsonArray frequencies;
        JsonObject boxOptions;
        String terms;
        List<Chef> chefs;
        List<JsonObject> items;
        List<Recipe> recipes;
        List<Item> products;
        List<JsonObject> addonTypes;
        List<Mealbox> mealboxes;
        Campaign campaign;
    }

    /** What an item number stands for: a product, or one persons/days variant of a meal box. */
    static final class Sku {
        final String id;
        final Item item;
        final Mealbox box;
        final int persons, days;

        Sku(String id, Item item, Mealbox box, int persons, int days) {
            this.id = id;
            this.item = item;
            this.box = box;
            this.persons = persons;
            this.days = days;
        }

        double price() { return box != null ? box.platePrice * persons * days : item.price; }
        String name() { return box != null ? box.name : item.name; }
        String image() { return box != null ? box.alias : item.id; }
        int stock() { return box != null ? box.stock : item.stock; }
        boolean isBox() { return box != null || "box".equals(item.kind); }
        String amount() { return box != null ? persons + (persons == 1 ? " person, " : " personer, ") + days + " dage" : "1 stk."; }
        String subTitle() { return box != null ? amount() : item.subTitle; }
    }

    final Data data;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> ingredients = new LinkedHashMap<>();
    private final Map<String, Recipe> recipes = new LinkedHashMap<>();
    private final Map<String, Chef> chefs = new LinkedHashMap<>();

    Catalog() {
        data = load("catalog.json", Data.class);
        data.products.forEach(p -> items.put(p.id, p));
        data.items.forEach(i -> ingredients.put(i.get("Id").getAsString(), i));
        data.recipes.forEach(r -> recipes.put(r.id, r));
        data.chefs.forEach(c -> chefs.put(c.id, c));
    }

    static <T> T load(String name, Class<T> type) {
        try (Reader in = new InputStreamReader(Catalog.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... keyValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            String key = (String) keyValues[i];
            if (value instanceof JsonElement) json.add(key, (JsonElement) value);
            else if (value instanceof String) json.addProperty(key, (String) value);
            else if (value instanceof Number) json.addProperty(key, (Number) value);
            else if (value instanceof Boolean) json.addProperty(key, (Boolean) value);
            else if (value instanceof LocalDate) json.addProperty(key, wire((LocalDate) value));
            else if (value instanceof Collection) json.add(key, a((Collection<?>) value));
        }
        return json;
    }

    static JsonArray a(Collection<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            if (value instanceof JsonElement) array.add((JsonElement) value);
            else array.add(String.valueOf(value));
        }
        return array;
    }

    static String wire(LocalDate date) { return date.atStartOfDay().format(WIRE); }
    static String kr(double amount) { return String.format(DA, "%,.2f kr.", amount); }
    static String krShort(double amount) { return String.format(DA, "%,.0f kr.", amount); }
    static String img(String base, String name) { return base + "images/" + name + ".png"; }
    static String productUrl(String base, String id) { return base + "product/" + id + "/STK"; }
    static int week(LocalDate date) { return date.get(WeekFields.ISO.weekOfWeekBasedYear()); }
    static String weekTitle(LocalDate date) { return "Uge " + week(date); }
    static LocalDate monday(LocalDate date) { return date.with(DayOfWeek.MONDAY); }
    static String dayText(LocalDate d) { String s = d.format(DateTimeFormatter.ofPattern("EEEE", DA)); return Character.toUpperCase(s.charAt(0)) + s.substring(1); }
    static String longDate(LocalDate d) { return d.format(DateTimeFormatter.ofPattern("EEEE 'd.' d. MMMM", DA)); }

    static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(DA, "%.1f", value);
    }

    // ---- item numbers ----

    static String variantId(Mealbox box, int persons, int days) { return String.valueOf(box.id * 100 + persons * 10 + days); }

    /** The product or meal-box variant behind an item number, or null. */
    Sku sku(String id) {
        if (id == null) return null;
        Item item = items.get(id);
        if (item != null) return new Sku(id, item, null, 0, 0);
        if (!id.matches("\\d{3,}")) return null;
        int n = Integer.parseInt(id);
        for (Mealbox box : data.mealboxes) {
            int persons = n % 100 / 10, days = n % 10;
            if (box.id == n / 100 && box.persons.contains(persons) && box.days.contains(days)) return new Sku(id, null, box, persons, days);
        }
        return null;
    }

    private Sku variant(Mealbox box, int persons, int days) { return sku(variantId(box, persons, days)); }

    // ---- categories and products ----

    /** CategoryList of one kind of product (box or extra), one category per catalogue category. */
    JsonObject categories(String kind, String base) {
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        for (Item item : data.products) {
            if (kind.equals(item.kind)) byCategory.computeIfAbsent(item.category, k -> new ArrayList<>()).add(listProduct(sku(item.id), base));
        }
        List<JsonObject> list = new ArrayList<>();
        byCategory.forEach((name, products) -> list.add(o("Name", name, "Image", img(base, slug(name)), "Products", products)));
        return o("Categories", list);
    }

    JsonObject newItems(String base) {
        List<JsonObject> products = new ArrayList<>();
        for (Item item : data.products) if (item.isNew) products.add(listProduct(sku(item.id), base));
        return o("Categories", List.of(o("Name", "Nyheder", "Image", img(base, "nyheder"), "Products", products)));
    }

    /** The meal boxes as CategoryList, one category per person count, as the Meals tab filters them. */
    JsonObject families(String base) {
        TreeSet<Integer> counts = new TreeSet<>();
        data.mealboxes.forEach(b -> counts.addAll(b.persons));
        List<JsonObject> list = new ArrayList<>();
        for (int persons : counts) {
            List<JsonObject> products = new ArrayList<>();
            for (Mealbox box : data.mealboxes) {
                if (box.persons.contains(persons)) products.add(listProduct(variant(box, persons, java.util.Collections.max(box.days)), base));
            }
            list.add(o("Name", persons + (persons == 1 ? " person" : " personer"), "Persons", persons, "Image", img(base, "personer-" + persons), "Products", products));
        }
        return o("Categories", list);
    }

    static String slug(String name) {
        return java.text.Normalizer.normalize(name.toLowerCase(DA).replace("æ", "ae").replace("ø", "oe").replace("å", "aa"), java.text.Normalizer.Form.NFD)
                .replaceAll("[^a-z0-9]+", "-");
    }

    private JsonObject priceDetail(Sku s) {
        if (s.box == null) return o("NormalPrice", kr(s.price()), "PriceFrom", kr(s.price()), "PriceFromShort", krShort(s.price()), "IncludesVAT", true);
        double from = s.box.platePrice * s.persons * java.util.Collections.min(s.box.days);
        return o("NormalPrice", kr(s.price()), "PlatePrice", kr(s.box.platePrice) + " pr. kuvert", "PriceFrom", "fra " + kr(from),
                "PriceFromShort", "fra " + krShort(from), "IncludesVAT", true);
    }

    private JsonObject listProduct(Sku s, String base) {
        JsonObject json = o("Id", Integer.parseInt(s.id), "Name", s.name(), "Image", img(base, s.image()), "SubTitle", s.box != null ? s.box.subTitle : s.item.subTitle,
                "Price", kr(s.price()), "Details", productUrl(base, s.id), "PriceDetail", priceDetail(s));
        if (s.box == null) {
            json.add("Categories", a(List.of(s.item.category)));
            json.addProperty("ParentGroupAlias", slug(s.item.category));
            return json;
        }
        List<String> familyNames = new ArrayList<>();
        s.box.families.forEach(f -> familyNames.add(f.getAsJsonObject().get("Name").getAsString()));
        int minDays = java.util.Collections.min(s.box.days), minPersons = java.util.Collections.min(s.box.persons), maxPersons = java.util.Collections.max(s.box.persons);
        json.add("Categories", a(familyNames));
        json.addProperty("Days", s.days);
        json.addProperty("DayRange", (minDays == s.days ? "" : minDays + "-") + s.days + " dage");
        json.addProperty("Persons", s.persons);
        json.addProperty("PersonRange", (minPersons == maxPersons ? "" : minPersons + "-") + maxPersons + " personer");
        json.addProperty("PreperationTime", s.box.preparation);
        json.add("FamilyCategories", s.box.families);
        json.addProperty("ParentGroupAlias", s.box.alias);
        return json;
    }

    /** Product as GET product/{id}/{unit} answers it; with another item, TotalPrice holds both. */
    JsonObject product(Sku s, String base, Sku with) {
        JsonObject json = o("TotalPrice", kr(s.price() + (with != null ? with.price() : 0)), "Id", s.id, "Name", s.name(), "SubTitle", s.subTitle(),
                "Image", img(base, s.image()), "Price", kr(s.price()), "PriceDetail", priceDetail(s),
                "Ingredients", base + "ingredients/" + s.id + "/STK", "WeekNumber", weekTitle(LocalDate.now()),
                "OrderingOptions", base + "orderingoptions/" + s.id + "/STK");
        if (s.box == null) {
            json.addProperty("Description", s.item.description);
            if (s.item.addonType != null) json.add("AddonSetting", o("AddonType", s.item.addonType, "PersonsFrom", s.item.personsFrom, "PersonsTo", s.item.personsTo));
            return json;
        }
        LocalDate monday = monday(LocalDate.now());
        List<JsonObject> recipeRefs = new ArrayList<>(), chefRefs = new ArrayList<>(), options = new ArrayList<>();
        for (Recipe r : weekRecipes(s.box, monday, s.days)) recipeRefs.add(recipeRef(r, s.persons, monday, base));
        for (String id : s.box.chefs) chefRefs.add(chef(chefs.get(id), base));
        for (int p : s.box.persons) for (int d : s.box.days) options.add(o("ItemNo", variantId(s.box, p, d), "Persons", p, "Days", d, "UnitCode", "STK"));
        json.addProperty("Description", s.box.description);
        json.addProperty("ShortDescription", s.box.shortDescription);
        json.addProperty("Persons", String.valueOf(s.persons));
        json.addProperty("Preparation", s.box.preparation);
        json.add("Recipes", a(recipeRefs));
        json.add("Chefs", a(chefRefs));
        json.add("MealboxOptions", a(options));
        return json;
    }

    JsonArray addonTypes(String base) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : data.addonTypes) {
            list.add(o("Alias", t.get("alias").getAsString(), "Name", t.get("name").getAsString(), "Description", t.get("description").getAsString(),
                    "Image", img(base, "tilvalg-" + t.get("alias").getAsString())));
        }
        return a(list);
    }

    /** Add-ons that fit a meal-box variant's person count; other items get the add-ons without persons limits. */
    JsonArray addons(Sku s, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (Item item : data.products) {
            if (!"addon".equals(item.kind)) continue;
            if (s.box != null ? s.persons >= item.personsFrom && s.persons <= item.personsTo : !"plus".equals(item.addonType)) list.add(product(sku(item.id), base, null));
        }
        return a(list);
    }

    // ---- recipes, menus, ingredients ----

    /** The recipes of a meal box in a given week: the pool rotated by week number, one per day. */
    List<Recipe> weekRecipes(Mealbox box, LocalDate monday, int days) {
        List<Recipe> list = new ArrayList<>();
        for (int i = 0; i < days; i++) list.add(recipes.get(box.recipes.get((week(monday) + i) % box.recipes.size())));
        return list;
    }

    /** Recipe entity; State 3000 = ready (this week), 2000 = draft (later weeks), 1000 = not available. */
    JsonObject recipeRef(Recipe r, int persons, LocalDate monday, String base) {
        String state = !r.ready ? "1000" : monday.equals(monday(LocalDate.now())) ? "3000" : "2000";
        return o("Name", r.name, "ImageUri", img(base, r.id), "Details", base + "recipes/" + r.id + "?persons=" + persons + "&week=" + week(monday),
                "Persons", String.valueOf(persons), "State", state);
    }

    Recipe recipe(String id) { return recipes.get(id); }

    /** Recipe2, with the ingredient amounts for the number of persons. */
    JsonObject recipeDetails(Recipe r, int persons, int week, String base) {
        List<JsonObject> lines = new ArrayList<>();
        for (Line line : r.lines) {
            String name = line.name != null ? line.name : ingredients.get(line.item).get("Name").getAsString();
            lines.add(o("Amount", line.amount == 0 ? "" : number(line.amount * persons) + " " + line.unit, "Name", name, "Note", line.note));
        }
        return o("Id", r.id, "Name", r.name, "ImageUri", img(base, r.id), "Persons", String.valueOf(persons), "Description", r.description,
                "DescriptionByAuthor", r.descriptionByAuthor,
                "Ingredients", lines, "VideoUri", base + "videos/" + r.id + ".mp4", "UserImages", base + "recipes/" + r.id + "/images", "Week", week);
    }

    JsonArray menus(Sku s, LocalDate from, LocalDate to, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (LocalDate monday = monday(from); !monday.isAfter(to); monday = monday.plusWeeks(1)) {
            List<JsonObject> refs = new ArrayList<>();
            for (Recipe r : weekRecipes(s.box, monday, s.days)) refs.add(recipeRef(r, s.persons, monday, base));
            list.add(o("ItemNo", s.id, "WeekNo", week(monday), "Header", weekTitle(monday), "StartDate", monday, "EndDate", monday.plusDays(6), "Recipes", refs));
        }
        return a(list);
    }

    JsonArray ingredientWeeks(Sku s, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (LocalDate monday = monday(from); !monday.isAfter(to); monday = monday.plusWeeks(1)) list.add(ingredientHolder(s, monday));
        return a(list);
    }

    /** IngredientHolder of a week: a meal box adds up its recipes' lines for its persons, other items list their contents. */
    JsonObject ingredientHolder(Sku s, LocalDate monday) {
        List<JsonObject> list = new ArrayList<>();
        if (s.box == null) {
            for (Content c : s.item.contents) list.add(withAmount(c.item, c.amount));
        } else {
            Map<String, Double> amounts = new LinkedHashMap<>();
            Map<String, String> units = new LinkedHashMap<>();
            for (Recipe r : weekRecipes(s.box, monday, s.days)) {
                for (Line line : r.lines) {
                    if (line.item == null) continue;
                    amounts.merge(line.item, line.amount * s.persons, Double::sum);
                    units.put(line.item, line.unit);
                }
            }
            amounts.forEach((item, amount) -> list.add(withAmount(item, number(amount) + " " + units.get(item))));
        }
        return o("WeekNumber", weekTitle(monday), "StartDate", monday, "EndDate", monday.plusDays(6), "Ingredients", list);
    }

    private JsonObject withAmount(String item, String amount) {
        JsonObject json = ingredients.get(item).deepCopy();
        json.addProperty("Amount", amount);
        return json;
    }

    JsonObject chef(Chef c, String base) { return o("Name", c.name, "Title", c.title, "Image", img(base, c.id), "Details", base + "chefs/" + c.id); }

    /** ProductInfo2 for a chef. */
    JsonObject chefDetails(String id, String base) {
        Chef c = chefs.get(id);
        return c == null ? null : o("Name", c.name, "Title", c.title, "Image", img(base, c.id), "About", c.about, "ShortName", c.shortName, "QA", c.qa);
    }

    // ---- delivery days and prices ----

    /** One possible delivery: the day it normally falls on, the day it ships, and whether the day is closed. */
    static final class Day {
        final LocalDate normal, ship;
        final boolean closed;

        Day(LocalDate normal, LocalDate ship, boolean closed) {
            this.normal = normal;
            this.ship = ship;
            this.closed = closed;
        }
    }

    /** The delivery days from today + lead time over the coming weeks, with holidays moved or closed. */
    List<Day> days() {
        List<Day> list = new ArrayList<>();
        LocalDate first = LocalDate.now().plusDays(data.leadDays);
        for (LocalDate d = first; d.isBefore(first.plusWeeks(data.weeksAhead)); d = d.plusDays(1)) {
            if (!data.deliveryWeekdays.contains(d.getDayOfWeek().getValue())) continue;
            String monthDay = d.format(DateTimeFormatter.ofPattern("MM-dd"));
            Holiday holiday = data.holidays.stream().filter(h -> h.date.equals(monthDay)).findFirst().orElse(null);
            if (holiday == null) list.add(new Day(d, d, false));
            else list.add(holiday.moveDays != null ? new Day(d, d.plusDays(holiday.moveDays), false) : new Day(d, d, true));
        }
        return list;
    }

    /** Whether an item can be delivered on a ship date: an open delivery day with stock left. */
    boolean deliverable(Sku s, LocalDate ship, ToIntBiFunction<String, LocalDate> sold) {
        for (Day day : days()) if (day.ship.equals(ship) && !day.closed && sold.applyAsInt(s.id, ship) < s.stock()) return true;
        return false;
    }

    /** OrderOption for items delivered together: their delivery days, sold-out and holiday marks, frequencies. */
    JsonObject orderOption(List<Sku> skus, String base, ToIntBiFunction<String, LocalDate> sold) {
        double price = 0;
        boolean box = false;
        for (Sku s : skus) {
            price += s.price();
            box |= s.isBox();
        }
        Sku only = skus.size() == 1 ? skus.get(0) : null;
        String addon = only == null ? null : only.box != null ? only.box.addon : only.item.addon;
        String addonUri = addon == null ? null : productUrl(base, addon) + "?with=" + only.id;
        List<JsonObject> options = new ArrayList<>();
        boolean anyOpen = false;
        for (Day day : days()) {
            boolean soldOut = false;
            for (Sku s : skus) soldOut |= sold.applyAsInt(s.id, day.ship) >= s.stock();
            anyOpen |= !soldOut && !day.closed;
            options.add(o("ShipmentDate", day.ship, "NormalShipmentDate", day.normal, "DateText", day.ship.format(DateTimeFormatter.ofPattern("d. MMMM", DA)),
                    "DayText", dayText(day.ship), "Note", kr(price), "Status", soldOut ? "Soldout" : null, "Price", kr(price), "IsHoliday", day.closed,
                    "ShortDateText", day.ship.format(DateTimeFormatter.ofPattern("d/M")), "LongDateText", longDate(day.ship), "AddonUri", addonUri));
        }
        return o("productId", skus.get(0).id, "UnitOfMeasure", "STK", "DefaultFrequency", box ? 1 : 0, "Frequency", data.frequencies, "Options", options,
                "Message", anyOpen ? null : o("Header", "Ingen ledige dage", "Text", "Der er ingen ledige leveringsdage i de næste uger."),
                "DeviationTitle", "Ændret leveringsdag", "DeviationText", "På grund af en helligdag leverer vi {DeliveryDay}.");
    }

    String frequencyName(int number) {
        for (JsonElement f : data.frequencies) {
            if (f.getAsJsonObject().get("Number").getAsInt() == number) return f.getAsJsonObject().get("Name").getAsString();
        }
        return null;
    }

    // ---- sign-up campaign and the rest ----

    boolean inCampaign(Sku s) { return s.box != null && data.campaign.mealboxes.contains(s.box.id); }
    double discounted(double price) { return price * (100 - data.campaign.discountPercent) / 100.0; }

    /** VoucherContent: the campaign texts and code, and per meal box the prices by persons and days. */
    JsonObject campaign(String base) {
        JsonObject json = data.campaign.texts.deepCopy();
        json.addProperty("voucher", data.campaign.voucher);
        List<JsonObject> products = new ArrayList<>();
        for (Mealbox box : data.mealboxes) {
            if (!data.campaign.mealboxes.contains(box.id)) continue;
            List<JsonObject> persons = new ArrayList<>();
            for (int p : box.persons) {
                List<JsonObject> days = new ArrayList<>();
                for (int d : box.days) {
                    double price = variant(box, p, d).price();
                    days.add(o("numberOfDays", d, "normalPrice", kr(price), "discountPrice", kr(discounted(price)), "detailsURL", productUrl(base, variantId(box, p, d))));
                }
                persons.add(o("numberOfPeople", p, "days", days));
            }
            Recipe first = recipes.get(box.recipes.get(0));
            products.add(o("title", box.name, "description", box.description, "cookingTime", box.preparation + " min.", "plateImageUrl", img(base, first.id),
                    "videoUrl", base + "videos/" + first.id + ".mp4", "videoPreviewImageUrl", img(base, box.alias), "configurations", List.of(o("persons", persons))));
        }
        json.add("products", a(products));
        return json;
    }

    /** BoxOptions of the sign-up form, with the terms page on this server. */
    JsonObject boxOptions(String base) {
        JsonObject json = data.boxOptions.deepCopy();
        json.addProperty("Terms", base + "terms");
        return json;
    }
}
