/*
 * Holds the shop's customers in memory: post codes loaded from addresses.json, and users keyed by
 * lower-cased e-mail, seeded from users.json, whose seed orders are placed on the first open,
 * deliverable day on or after today plus inDays. Each user's sales are the one record of what was
 * bought; deliveries expands them into dated deliveries, with subscriptions repeating until four
 * weeks past today or the start day, and sold, orderLines, myRecipes and deleteLine all recompute
 * from that list on each call. Stock is shared across users: order and the seeding pass a method
 * reference to sold into the catalogue's deliverable check, which counts every user's deliveries
 * of an item on a day, so seeded orders already placed count against later ones. Requests reach
 * the sales methods with a User from login, which decodes an HTTP Basic header and compares the
 * password exactly. register and order can only check, or check and then change state, so a caller
 * can validate all input before anything is stored.
 */
package stubserver;

import static stubserver.Catalog.a;
import static stubserver.Catalog.kr;
import static stubserver.Catalog.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stand-in backend's customers: users and their logins, sign-up checks, address look-ups, and
 * the sales, order lines and subscriptions kept per user in memory.
 */
final class Shop {

    /** An error answer: HTTP status and an InfoBlock text. */
    static final class Fail extends RuntimeException {
        final int status;
        final String header;

        Fail(int status, String header, String text) {
            super(text);
            this.status = status;
            this.header = header;
        }
    }

    static final class PostCode { String postCode, city; List<String> streets; }
    static final class SeedOrder { String item; int frequency, inDays; }
    static final class Seed { String id, email, password, name; int access; List<SeedOrder> orders; }
    static final class Addresses { List<PostCode> postCodes; }
    static final class Seeds { List<Seed> users; }

    static final class User {
        String id, email, password, name;
        int access;
        boolean usedVoucher;
        final List<Sale> sales = new ArrayList<>();
    }

    /** One sale: a single delivery (frequency 0) or a subscription repeating every frequency weeks. */
    static final class Sale {
        int no, frequency;
        String item;
        LocalDate start;
        double discount;
        final Set<LocalDate> skipped = new HashSet<>();
    }

    /** One delivery of a sale, as sales2 lists it. */
    static final class Delivery {
        final String lineId;
        final Sale sale;
        final LocalDate date;
        final boolean first;

        Delivery(String lineId, Sale sale, LocalDate date, boolean first) {
            this.lineId = lineId;
            this.sale = sale;
            this.date = date;
            this.first = first;
        }
    }

    private final Catalog catalog;
    private final Map<String, PostCode> postCodes = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextSale = 1;
    private int nextUser = 2001;

    Shop(Catalog catalog) {
        this.catalog = catalog;
        Catalog.load("addresses.json", Addresses.class).postCodes.forEach(p -> postCodes.put(p.postCode, p));
        for (Seed seed : Catalog.load("users.json", Seeds.class).users) {
            User user = new User();
            user.id = seed.id;
            user.email = seed.email;
            user.password = seed.password;
            user.name = seed.name;
            user.access = seed.access;
            users.put(seed.email.toLowerCase(), user);
            for (SeedOrder order : seed.orders) {
                Catalog.Sku sku = catalog.sku(order.item);
                LocalDate from = LocalDate.now().plusDays(order.inDays);
                catalog.days().stream().filter(d -> !d.closed && !d.ship.isBefore(from) && catalog.deliverable(sku, d.ship, this::sold)).findFirst()
                        .ifPresent(d -> order(user, order.item, order.frequency, d.ship, null, false));
            }
        }
    }

    // ---- login and users ----

    /** The user of an HTTP Basic Authorization header, or null when the e-mail or password is wrong. */
    User login(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        String[] pair;
        try {
            pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        } catch (IllegalArgumentException e) {
            return null;
        }
        User user = pair.length == 2 ? users.get(pair[0].toLowerCase()) : null;
        return user != null && user.password.equals(pair[1]) ? user : null;
    }

    /** The User entity; a user who has chosen delivery by key gets the notice that the key is missing. */
    JsonObject user(User user, String base) {
        List<JsonObject> notices = new ArrayList<>();
        if (user.access == 1) notices.add(o("Header", "Vi mangler din nøgle", "Text", "Send os en nøgle, så vi kan komme ind, når vi leverer."));
        return o("Name", user.name, "Id", user.id, "MyRecipes", base + "myrecipes", "Status", "Authenticated", "Messages", notices);
    }

    static String str(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    boolean emailAvailable(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}") && !users.containsKey(email.trim().toLowerCase());
    }

    String city(String postCode) {
        PostCode p = postCodes.get(postCode == null ? "" : postCode.trim());
        if (p == null) throw new Fail(404, "Ukendt postnummer", "Postnummeret " + postCode + " findes ikke.");
        return p.city;
    }

    boolean addressValid(String houseNo, String postCode, String street) {
        PostCode p = postCodes.get(postCode == null ? "" : postCode.trim());
        return p != null && street != null && p.streets.stream().anyMatch(s -> s.equalsIgnoreCase(street.trim()))
                && houseNo != null && houseNo.trim().matches("\\d{1,4}[a-zA-Z]?");
    }

    /** PostalArea list: the streets of a post code whose names start with the typed text. */
    List<JsonObject> streets(String postCode, String prefix) {
        List<JsonObject> list = new ArrayList<>();
        PostCode p = postCodes.get(postCode == null ? "" : postCode.trim());
        if (p == null) return list;
        String start = prefix == null ? "" : prefix.trim().toLowerCase(Catalog.DA);
        for (String street : p.streets) if (street.toLowerCase(Catalog.DA).startsWith(start)) list.add(o("Name", street, "PostCode", p.postCode));
        return list;
    }

    /**
     * Checks a RegistrationForm (sent as {"userRequest": form}); Field names are those the sign-up
     * pages look for. With create, a form without errors makes the user.
     */
    JsonObject register(JsonObject body, boolean create) {
        JsonObject form = body.has("userRequest") ? body.getAsJsonObject("userRequest") : body;
        List<JsonObject> errors = new ArrayList<>();
        String email = str(form, "Email");
        if (email.isEmpty()) errors.add(error("Email", "E-mail mangler", "Skriv din e-mail."));
        else if (!emailAvailable(email)) errors.add(error("Email", "Ugyldig e-mail", "E-mailen er ugyldig eller allerede i brug."));
        if (str(form, "Password").length() < 6) errors.add(error("Password", "Adgangskode", "Adgangskoden skal have mindst 6 tegn."));
        boolean shipment = form.has("UseShipmentAddress") && form.get("UseShipmentAddress").getAsBoolean();
        checkAddress(form.getAsJsonObject("Address"), "Address.", errors);
        if (shipment) checkAddress(form.getAsJsonObject("ShipmentAddress"), "ShipmentAddress.", errors);
        if (create && !(form.has("AcceptConditions") && form.get("AcceptConditions").getAsBoolean())) {
            errors.add(error("AcceptConditions", "Betingelser", "Du skal acceptere handelsbetingelserne."));
        }
        if (!errors.isEmpty()) return o("Severity", "Error", "Messages", errors);
        if (!create) return o("Severity", "Success", "Messages", errors);
        JsonObject used = form.getAsJsonObject(shipment ? "ShipmentAddress" : "Address");
        User user = new User();
        user.id = String.valueOf(nextUser++);
        user.email = email;
        user.password = str(form, "Password");
        user.name = str(form.getAsJsonObject("Address"), "Name");
        user.access = used.has("Access") ? used.get("Access").getAsInt() : 0;
        users.put(email.toLowerCase(), user);
        return o("Severity", "Information", "Messages", List.of(o("Header", "Velkommen", "Text", "Din bruger er oprettet.", "Field", "")));
    }

    private static JsonObject error(String field, String header, String text) { return o("Header", header, "Text", text, "Field", field); }

    private void checkAddress(JsonObject address, String prefix, List<JsonObject> errors) {
        if (str(address, "Name").isEmpty()) errors.add(error(prefix + "Name", "Navn", "Skriv dit navn."));
        if (!str(address, "PhoneNumber").matches("\\d{8}")) errors.add(error(prefix + "PhoneNumber", "Telefon", "Telefonnummeret skal have 8 cifre."));
        String postCode = str(address, "PostCode");
        if (!postCodes.containsKey(postCode)) errors.add(error(prefix + "PostCode", "Postnummer", "Postnummeret er ukendt."));
        else if (!addressValid("1", postCode, str(address, "StreetName"))) errors.add(error(prefix + "StreetName", "Vejnavn", "Vejen findes ikke i postnummeret."));
        else if (!addressValid(str(address, "HouseNo"), postCode, str(address, "StreetName"))) errors.add(error(prefix + "HouseNo", "Husnummer", "Skriv et gyldigt husnummer."));
    }

    JsonObject changePassword(User user, String oldPassword, String newPassword) {
        if (oldPassword == null || !oldPassword.equals(user.password)) throw new Fail(400, "Forkert adgangskode", "Den nuværende adgangskode er forkert.");
        if (newPassword == null || newPassword.length() < 6) throw new Fail(400, "Adgangskode", "Den nye adgangskode skal have mindst 6 tegn.");
        user.password = newPassword;
        return o("Header", "Adgangskode ændret", "Text", "Din adgangskode er ændret.");
    }

    /** Gives the user a new password; the "mail" with it goes to the server's output. */
    JsonObject sendNewPassword(String email) {
        User user = users.get(email == null ? "" : email.trim().toLowerCase());
        if (user == null) throw new Fail(400, "Ukendt e-mail", "Vi kender ingen bruger med e-mailen " + email + ".");
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 8; i++) password.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
        user.password = password.toString();
        System.out.println("stubserver: mail to " + user.email + ": your new password is " + user.password);
        return o("Header", "Ny adgangskode", "Text", "Vi har sendt en ny adgangskode til " + user.email + ".");
    }

    // ---- sales ----

    /** The number of deliveries of an item on a day, over all users (for stock). */
    int sold(String item, LocalDate date) {
        int count = 0;
        for (User user : users.values()) for (Delivery d : deliveries(user)) if (d.sale.item.equals(item) && d.date.equals(date)) count++;
        return count;
    }

    /**
     * Places (or with commit false only checks) a sale: a known item, a frequency the catalogue has,
     * an open delivery day with stock, and a voucher only for a first campaign order.
     */
    void order(User user, String item, int frequency, LocalDate ship, String voucher, boolean check) {
        Catalog.Sku sku = catalog.sku(item);
        if (sku == null) throw new Fail(400, "Ukendt vare", "Varen " + item + " findes ikke.");
        if (catalog.frequencyName(frequency) == null) throw new Fail(400, "Ukendt frekvens", "Frekvensen " + frequency + " findes ikke.");
        if (ship == null || !catalog.deliverable(sku, ship, this::sold)) throw new Fail(400, "Ikke ledig", sku.name() + " kan ikke leveres den dag.");
        boolean withVoucher = voucher != null && !voucher.isEmpty();
        if (withVoucher && (!voucher.equalsIgnoreCase(catalog.data.campaign.voucher) || !catalog.inCampaign(sku) || user.usedVoucher)) {
            throw new Fail(400, "Rabatkode", "Rabatkoden kan ikke bruges til denne bestilling.");
        }
        if (check) return;
        Sale sale = new Sale();
        sale.no = nextSale++;
        sale.item = item;
        sale.frequency = frequency;
        sale.start = ship;
        sale.discount = withVoucher ? catalog.data.campaign.discountPercent / 100.0 : 0;
        user.usedVoucher |= withVoucher;
        user.sales.add(sale);
    }

    /** The coming deliveries of a user's sales: subscriptions repeat over the next four weeks, minus cancelled days. */
    List<Delivery> deliveries(User user) {
        List<Delivery> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Sale sale : user.sales) {
            if (sale.frequency == 0) {
                if (!sale.start.isBefore(today)) list.add(new Delivery("L" + sale.no, sale, sale.start, true));
                continue;
            }
            LocalDate end = (sale.start.isAfter(today) ? sale.start : today).plusWeeks(4);
            for (LocalDate d = sale.start; d.isBefore(end); d = d.plusWeeks(sale.frequency)) {
                if (!d.isBefore(today) && !sale.skipped.contains(d)) {
                    list.add(new Delivery("S" + sale.no + "-" + d.format(DateTimeFormatter.BASIC_ISO_DATE), sale, d, d.equals(sale.start)));
                }
            }
        }
        return list;
    }

    /** List of OrderLineGroup: one group per delivery day, its order lines and the delivery fee. */
    List<JsonObject> orderLines(User user, String base) {
        TreeMap<LocalDate, List<JsonObject>> byDate = new TreeMap<>();
        for (Delivery d : deliveries(user)) {
            Catalog.Sku sku = catalog.sku(d.sale.item);
            double price = sku.price() * (d.first ? 1 - d.sale.discount : 1);
            byDate.computeIfAbsent(d.date, k -> new ArrayList<>()).add(o("LineId", d.lineId, "ItemNo", sku.id, "Amount", sku.amount(), "Description", sku.name(),
                    "SubTitle", sku.subTitle(), "LinePrice", kr(price), "PriceDetail", o("NormalPrice", kr(sku.price())),
                    "SubscriptionId", d.sale.frequency > 0 ? "S" + d.sale.no : null, "Interval", String.valueOf(d.sale.frequency),
                    "IntervalString", catalog.frequencyName(d.sale.frequency), "ShipmentDate", d.date, "ImageUri", Catalog.img(base, sku.image()),
                    "ProductDetails", Catalog.productUrl(base, sku.id), "IsBox", sku.isBox()));
        }
        List<JsonObject> groups = new ArrayList<>();
        byDate.forEach((date, lines) -> {
            lines.add(o("Fee", true, "Description", "Levering", "LinePrice", kr(catalog.data.deliveryFee), "ShipmentDate", date, "IsReadOnly", true));
            groups.add(o("Header", "Levering " + Catalog.longDate(date), "Lines", lines));
        });
        return groups;
    }

    /** List of Subscription: the user's running subscriptions. */
    List<JsonObject> subscriptions(User user, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (Sale sale : user.sales) {
            if (sale.frequency == 0) continue;
            Catalog.Sku sku = catalog.sku(sale.item);
            list.add(o("Id", "S" + sale.no, "Subscription", true, "Title", sku.name(), "PersonsDaysText", sku.amount(),
                    "FrequencyText", catalog.frequencyName(sale.frequency), "Image", Catalog.img(base, sku.image())));
        }
        return list;
    }

    /** Cancels one delivery: a single sale goes, a subscription skips that day. */
    void deleteLine(User user, String lineId) {
        for (Delivery d : deliveries(user)) {
            if (!d.lineId.equals(lineId)) continue;
            if (d.sale.frequency == 0) user.sales.remove(d.sale);
            else d.sale.skipped.add(d.date);
            return;
        }
        throw new Fail(404, "Ukendt ordrelinje", "Ordrelinjen " + lineId + " findes ikke.");
    }

    void unsubscribe(User user, String subscriptionId) {
        if (!user.sales.removeIf(s -> s.frequency > 0 && ("S" + s.no).equals(subscriptionId))) {
            throw new Fail(404, "Ukendt abonnement", "Abonnementet " + subscriptionId + " findes ikke.");
        }
    }

    /** List of RecipeGroup: the recipes of the user's coming meal boxes, one group per week. */
    List<JsonObject> myRecipes(User user, String base) {
        TreeMap<LocalDate, Map<String, JsonObject>> byWeek = new TreeMap<>();
        for (Delivery d : deliveries(user)) {
            Catalog.Sku sku = catalog.sku(d.sale.item);
            if (sku.box == null) continue;
            LocalDate monday = Catalog.monday(d.date);
            for (Catalog.Recipe r : catalog.weekRecipes(sku.box, monday, sku.days)) {
                byWeek.computeIfAbsent(monday, k -> new LinkedHashMap<>()).putIfAbsent(r.id, catalog.recipeRef(r, sku.persons, monday, base));
            }
        }
        List<JsonObject> groups = new ArrayList<>();
        byWeek.forEach((monday, recipes) -> groups.add(o("Header", Catalog.weekTitle(monday), "Recipes", a(recipes.values()))));
        return groups;
    }
}
