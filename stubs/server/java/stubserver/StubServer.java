/*
 * Stand-in for the app's backend (the HTTP API of datalayer/json/ApiService), for local runs and
 * tests: a small working server on 127.0.0.1 with its own users, catalogue, prices, sales and
 * uploaded images, kept in memory and seeded from catalog.json, users.json and addresses.json.
 */
package stubserver;

import static stubserver.Catalog.a;
import static stubserver.Catalog.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the API under /v7/ and /v6-shape/. Answers are JSON objects with the payload under "d",
 * as the app's UnwrappingTypeAdapterFactory reads them; errors are InfoBlocks under "d" with the
 * HTTP status that the app's ErrorInterceptor maps (400, 401, 404, 500).
 */
public final class StubServer {

    private static final String[] VERSIONS = {"v7", "v6-shape"};

    private final HttpServer server;
    private final Catalog catalog = new Catalog();
    private final Shop shop = new Shop(catalog);
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<String>> recipeImages = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();

    /** One request, split into its path segments after the version prefix. */
    private static final class Req {
        String method, base;
        String[] path;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        HttpExchange exchange;

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.isBlank()) throw new Shop.Fail(400, "Tom forespørgsel", "Forespørgslen har ingen JSON.");
            try {
                return new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new Shop.Fail(400, "Ugyldig JSON", e.getMessage());
            }
        }

        JsonObject object() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new Shop.Fail(400, "Ugyldig JSON", "Forespørgslen skal være et JSON-objekt.");
            return json.getAsJsonObject();
        }

        JsonArray array() {
            JsonElement json = json();
            if (!json.isJsonArray()) throw new Shop.Fail(400, "Ugyldig JSON", "Forespørgslen skal være en JSON-liste.");
            return json.getAsJsonArray();
        }

        boolean is(String method, String... pattern) {
            if (!this.method.equals(method) || path.length != pattern.length) return false;
            for (int i = 0; i < pattern.length; i++) if (!pattern[i].equals("*") && !pattern[i].equals(path[i])) return false;
            return true;
        }
    }

    /** Answer bytes that are not JSON (images, the terms page). */
    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's root; the app's base URL is this plus its ApiVersion, e.g. "v7/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("stubserver: serving " + server.baseUrl() + "v7/ (and " + server.baseUrl() + "v6-shape/); stop with Ctrl-C");
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Object answer;
            int status = 200;
            try {
                answer = route(request(exchange));
                if (answer == null) throw new Shop.Fail(404, "Ikke fundet", "Adressen " + exchange.getRequestURI().getPath() + " findes ikke.");
            } catch (Shop.Fail fail) {
                status = fail.status;
                answer = o("Header", fail.header, "Text", fail.getMessage());
                if (status == 401) exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"stubserver\"");
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = o("Header", "Serverfejl", "Text", String.valueOf(e));
            }
            Raw raw = answer instanceof Raw ? (Raw) answer
                    : new Raw("application/json; charset=utf-8", o("d", (JsonElement) answer).toString().getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Content-Type", raw.type);
            exchange.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            if (raw.bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(raw.bytes);
                }
            }
        }
    }

    private static Req request(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.exchange = exchange;
        r.method = exchange.getRequestMethod();
        r.body = exchange.getRequestBody().readAllBytes();
        String[] segments = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        if (!Arrays.asList(VERSIONS).contains(segments[0])) throw new Shop.Fail(404, "Ikke fundet", "Brug /v7/ eller /v6-shape/.");
        r.base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/" + segments[0] + "/";
        r.path = new String[segments.length - 1];
        for (int i = 1; i < segments.length; i++) r.path[i - 1] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                r.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return r;
    }

    private Shop.User user(Req r) {
        Shop.User user = shop.login(r.exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) throw new Shop.Fail(401, "Login fejlede", "Forkert e-mail eller adgangskode.");
        return user;
    }

    private Catalog.Sku sku(String id, String unit) {
        Catalog.Sku sku = catalog.sku(id);
        if (sku == null || !"STK".equals(unit)) throw new Shop.Fail(404, "Ukendt vare", "Varen " + id + "/" + unit + " findes ikke.");
        return sku;
    }

    /** The item of an ItemUnit or ShipmentItem in a request body; unknown items are a bad request. */
    private Catalog.Sku bodySku(JsonObject item) {
        String unit = item.has("UnitCode") && !item.get("UnitCode").isJsonNull() ? Shop.str(item, "UnitCode") : "STK";
        Catalog.Sku sku = catalog.sku(Shop.str(item, "ItemNo"));
        if (sku == null || !"STK".equals(unit)) throw new Shop.Fail(400, "Ukendt vare", "Varen " + Shop.str(item, "ItemNo") + "/" + unit + " findes ikke.");
        return sku;
    }

    private Catalog.Sku box(String id, String unit) {
        Catalog.Sku sku = sku(id, unit);
        if (sku.box == null) throw new Shop.Fail(404, "Ingen måltidskasse", "Varen " + id + " er ikke en måltidskasse.");
        return sku;
    }

    /** A date from a path or body: yyyy-MM-dd, yyyyMMdd or the app's yyyy-MM-dd'T'HH:mm:ss. */
    private static LocalDate date(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        if (digits.length() < 8) throw new Shop.Fail(400, "Ugyldig dato", "Datoen '" + text + "' kan ikke læses.");
        try {
            return LocalDate.of(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)), Integer.parseInt(digits.substring(6, 8)));
        } catch (java.time.DateTimeException e) {
            throw new Shop.Fail(400, "Ugyldig dato", "Datoen '" + text + "' kan ikke læses.");
        }
    }

    // ---- routes ----

    private Object route(Req r) {
        String b = r.base;
        String[] p = r.path;
        // Catalogue
        if (r.is("GET", "products", "boxes")) return catalog.categories("box", b);
        if (r.is("GET", "products", "extra")) return catalog.categories("extra", b);
        if (r.is("GET", "products", "newitems")) return catalog.newItems(b);
        if (r.is("GET", "products", "families")) return catalog.families(b);
        if (r.is("GET", "products", "addontypes")) return catalog.addonTypes(b);
        if (r.is("GET", "addonsbyid", "*", "*")) return catalog.addons(sku(p[1], p[2]), b);
        if (r.is("GET", "product", "*", "*")) {
            String with = r.query.get("with");
            return catalog.product(sku(p[1], p[2]), b, with == null ? null : sku(with, "STK"));
        }
        if (r.is("GET", "mealboxmenu", "*", "*", "*", "*")) return catalog.menus(box(p[1], p[2]), date(p[3]), date(p[4]), b);
        if (r.is("GET", "ingredients", "*", "*", "*", "*")) return catalog.ingredientWeeks(sku(p[1], p[2]), date(p[3]), date(p[4]));
        if (r.is("GET", "ingredients", "*", "*")) return catalog.ingredientHolder(sku(p[1], p[2]), Catalog.monday(LocalDate.now()));
        if (r.is("GET", "orderingoptions", "*", "*")) return catalog.orderOption(List.of(sku(p[1], p[2])), b, shop::sold);
        if (r.is("GET", "recipes", "*")) return recipe(r, p[1]);
        if (r.is("GET", "recipes", "*", "images")) return thumbnails(p[1], b);
        if (r.is("GET", "chefs", "*")) return catalog.chefDetails(p[1], b);
        if (r.is("GET", "images", "*")) return image(p[1]);
        if (r.is("GET", "image", "mealbox", "background", "*", "*")) return image(slug(p[3]) + "-" + slug(p[4]) + ".png");
        if (r.is("GET", "videos", "*")) return new Raw("video/mp4", new byte[0]);
        if (r.is("GET", "terms")) return terms();
        if (r.is("GET", "sales", "signupcampaign")) return catalog.campaign(b);
        if (r.is("POST", "sales", "multipleorderingoptionscombined")) return orderingOptions(r);
        if (r.is("POST", "sales", "calculateprice")) return price(r);
        // Users
        if (r.is("GET", "user", "help")) return catalog.boxOptions(b);
        if (r.is("GET", "user")) return shop.user(user(r), b);
        if (r.is("POST", "user")) return shop.register(r.object(), true);
        if (r.is("POST", "user", "validate")) return shop.register(r.object(), false);
        if (r.is("POST", "user", "IsEmailAvaliable")) return new JsonPrimitive(shop.emailAvailable(Shop.str(r.object(), "email")));
        if (r.is("POST", "user", "CityNameByPostCode")) return new JsonPrimitive(shop.city(Shop.str(r.object(), "postCode")));
        if (r.is("POST", "user", "IsAddressValid")) {
            JsonObject body = r.object();
            return new JsonPrimitive(shop.addressValid(Shop.str(body, "houseno"), Shop.str(body, "postCode"), Shop.str(body, "streetName")));
        }
        if (r.is("POST", "user", "AutoCompleteStreetName2")) {
            JsonObject body = r.object();
            return a(shop.streets(Shop.str(body, "postCode"), Shop.str(body, "prefixText")));
        }
        if (r.is("POST", "user", "changepassword")) {
            JsonObject body = r.object();
            return shop.changePassword(user(r), Shop.str(body, "oldPassword"), Shop.str(body, "newPassword"));
        }
        if (r.is("POST", "user", "sendnewpassword")) return shop.sendNewPassword(Shop.str(r.object(), "userName"));
        if (r.is("GET", "myrecipes")) return a(shop.myRecipes(user(r), b));
        // Sales
        if (r.is("POST", "sales")) return sales(r, false);
        if (r.is("POST", "sales", "createmultiple")) return sales(r, true);
        if (r.is("GET", "sales2")) return a(shop.orderLines(user(r), b));
        if (r.is("GET", "sales", "hassubscriptions")) return a(shop.subscriptions(user(r), b));
        if (r.is("DELETE", "sales", "unsubscribe", "*")) {
            shop.unsubscribe(user(r), p[2]);
            return o();
        }
        if (r.is("DELETE", "sales", "*")) {
            shop.deleteLine(user(r), p[1]);
            return o();
        }
        if (r.is("POST", "image", "*")) return upload(r, p[1]);
        return null;
    }

    /** OrderOption for a list of ItemUnit delivered together. */
    private JsonObject orderingOptions(Req r) {
        List<Catalog.Sku> skus = new ArrayList<>();
        for (JsonElement unit : r.array()) skus.add(bodySku(unit.getAsJsonObject()));
        if (skus.isEmpty()) throw new Shop.Fail(400, "Ingen varer", "Listen af varer er tom.");
        return catalog.orderOption(skus, r.base, shop::sold);
    }

    /** PriceSummary for a list of ShipmentItem: the items' prices plus one delivery fee per delivery day. */
    private JsonObject price(Req r) {
        double total = 0;
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonElement element : r.array()) {
            JsonObject item = element.getAsJsonObject();
            total += bodySku(item).price();
            days.add(Shop.str(item, "ShipmentDate"));
        }
        total += catalog.data.deliveryFee * days.size();
        return o("TotalPrice", Catalog.kr(total));
    }

    /** POST sales (one ProductOrder) or sales/createmultiple (a list of ItemSubscription): all lines are checked first. */
    private JsonObject sales(Req r, boolean multiple) {
        Shop.User user = user(r);
        JsonArray lines = multiple ? r.array() : a(List.of(r.object()));
        for (boolean check : new boolean[] {true, false}) {
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                String unit = line.has("SalesUnit") && !line.get("SalesUnit").isJsonNull() ? Shop.str(line, "SalesUnit") : "STK";
                if (!"STK".equals(unit)) throw new Shop.Fail(400, "Ukendt enhed", "Enheden " + unit + " findes ikke.");
                int frequency = line.has("Frequency") ? line.get("Frequency").getAsInt() : 0;
                LocalDate ship = line.has("ShipmentDate") && !line.get("ShipmentDate").isJsonNull() ? date(Shop.str(line, "ShipmentDate")) : null;
                shop.order(user, Shop.str(line, "ItemNo"), frequency, ship, Shop.str(line, "Voucher"), check);
            }
        }
        return o("Header", "Tak for din bestilling", "Text", "Vi har modtaget din bestilling.");
    }

    private JsonObject recipe(Req r, String id) {
        Catalog.Recipe recipe = catalog.recipe(id);
        if (recipe == null) return null;
        try {
            int persons = Integer.parseInt(r.query.getOrDefault("persons", "2"));
            int week = Integer.parseInt(r.query.getOrDefault("week", String.valueOf(Catalog.week(LocalDate.now()))));
            return catalog.recipeDetails(recipe, persons, week, r.base);
        } catch (NumberFormatException e) {
            throw new Shop.Fail(400, "Ugyldig forespørgsel", "persons og week skal være tal.");
        }
    }

    /** A recipe id from a path; unknown ids are not found. */
    private String recipeId(String id) {
        if (catalog.recipe(id) != null) return id;
        throw new Shop.Fail(404, "Ukendt opskrift", "Opskriften " + id + " findes ikke.");
    }

    private JsonArray thumbnails(String id, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (String name : recipeImages.getOrDefault(recipeId(id), List.of())) list.add(o("Thumbnail", base + "images/" + name));
        return a(list);
    }

    /** POST image/{recipeId}: keeps the multipart part "image" and lists it in the recipe's thumbnails. */
    private JsonObject upload(Req r, String recipe) {
        user(r);
        String id = recipeId(recipe);
        byte[] image = part(r.body, r.exchange.getRequestHeaders().getFirst("Content-Type"), "image");
        if (image == null || image.length == 0) throw new Shop.Fail(400, "Intet billede", "Forespørgslen har ingen del med navnet image.");
        String name = "upload-" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, image);
        recipeImages.computeIfAbsent(id, k -> new ArrayList<>()).add(name);
        return o("Header", "Tak for dit billede", "Text", "Billedet er lagt op.");
    }

    /** The body of one named part of a multipart/form-data body, or null. */
    static byte[] part(byte[] body, String contentType, String name) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        byte[] delimiter = ("--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            int headersEnd = indexOf(body, blankLine, start);
            if (next < 0 || headersEnd < 0) return null;
            if (headersEnd < next) {
                String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
                if (headers.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * A path word as an image name: lower case, each run of other characters than a-z and 0-9 one
     * dash. The Meals tab asks for its cards' pictures by the box's subtitle, e.g. "Grøn aftensmad"
     * is gr-n-aftensmad; an alias such as familiekassen stays as it is.
     */
    private static String slug(String word) {
        return word.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /** An uploaded image, or for any other name a small one-colour PNG made from the name. */
    private Raw image(String name) {
        if (uploads.containsKey(name)) return new Raw("image/jpeg", uploads.get(name));
        if (!name.matches("[a-z0-9-]+\\.png")) return null;
        return new Raw("image/png", pictures.computeIfAbsent(name, n -> {
            BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            int colour = 0x404040 | (n.hashCode() & 0xBFBFBF);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) picture.setRGB(x, y, colour);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(picture, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        }));
    }

    private Raw terms() {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Handelsbetingelser</title></head><body><p>"
                + catalog.data.terms.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
