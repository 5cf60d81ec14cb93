package apistandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which can't be had here. It serves every call of
 * data/network/LannorenApi from a JSON data file (stubs/api-data.json is one), on this machine:
 * app status, publish data, app content and gadgets; take-away items by category and search in
 * pages, neighbour categories and a cart for each gadget; created ratings; program steps.
 * Errors are answered as {"error":{"message":...}} with an HTTP error status.
 *
 * Start: java apistandin.ApiStandInServer data.json [port] (port 0 takes a free one).
 */
public class ApiStandInServer {

    private final JsonObject data;
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Cart lines of each take-away gadget, by gadget id. */
    private final Map<String, JsonArray> carts = new HashMap<>();
    /** Steps passed in each program, by program id. */
    private final Map<String, Integer> programSteps = new HashMap<>();
    private long nextId;

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        ApiStandInServer server = start(new File(args[0]), port);
        System.out.println("API stand-in serving " + args[0] + " on http://localhost:" + server.getPort());
    }

    public static ApiStandInServer start(File dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new ApiStandInServer(JsonParser.parseReader(reader).getAsJsonObject(), port);
        }
    }

    private ApiStandInServer(JsonObject data, int port) throws IOException {
        this.data = data;
        nextId = data.get("first_new_id").getAsLong();
        JsonObject takeAway = data.getAsJsonObject("take_away");
        for (String gadgetId : takeAway.keySet()) {
            JsonObject shop = takeAway.getAsJsonObject(gadgetId);
            carts.put(gadgetId, shop.has("cart") ? shop.getAsJsonArray("cart").deepCopy() : new JsonArray());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An answer with its HTTP status; a null body is sent as an empty 204. */
    private static class Answer extends RuntimeException {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Answer error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Answer(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            synchronized (this) {
                answer = new Answer(200, route(exchange));
            }
        } catch (Answer a) {
            answer = a;
        } catch (RuntimeException e) {
            answer = error(400, "Bad request: " + e);
        }
        byte[] bytes = answer.body == null ? new byte[0] : gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        int status = answer.body == null && answer.status == 200 ? 204 : answer.status;
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Matcher call;

    /** True when the call is this method on a path matching the pattern; its groups go to call. */
    private boolean is(String method, String path, String expectedMethod, String pattern) {
        call = Pattern.compile(pattern).matcher(path);
        return method.equals(expectedMethod) && call.matches();
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String m = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // /{version}/apps/{app uid}/{path}
        String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/", 4);
        if (parts.length < 4 || !parts[1].equals("apps") || !parts[2].equals(data.get("app_uid").getAsString())) {
            throw error(404, "Unknown app");
        }
        String path = parts[3];
        if (is(m, path, "GET", "status")) {
            return data.get("status");
        } else if (is(m, path, "GET", "publish_data")) {
            return data.get("publish_data");
        } else if (is(m, path, "GET", "content")) {
            return data.get("content");
        } else if (is(m, path, "GET", "gadgets/(\\d+)")) {
            return gadget(call.group(1));
        } else if (is(m, path, "POST", "gadgets/(\\d+)/ratings")) {
            return createRating(call.group(1), body(exchange).getAsJsonObject("rating"));
        } else if (is(m, path, "POST", "gadgets/\\d+/programs/(\\d+)/next_step")) {
            return nextStep(call.group(1), body(exchange).get("code").getAsString());
        } else if (is(m, path, "GET", "gadgets/(\\d+)/take_away/items")) {
            return items(call.group(1), query);
        } else if (is(m, path, "GET", "gadgets/(\\d+)/take_away/categories/(\\d+)/(next|prev)")) {
            return neighbour(call.group(1), call.group(2), call.group(3).equals("next"));
        } else if (is(m, path, "POST", "gadgets/(\\d+)/take_away/products/(\\d+)/cart")
                || is(m, path, "DELETE", "gadgets/(\\d+)/take_away/products/(\\d+)/cart")) {
            return changeCart(call.group(1), call.group(2), m.equals("POST"));
        } else if (is(m, path, "GET", "gadgets/(\\d+)/take_away/cart")) {
            return cart(call.group(1));
        } else if (is(m, path, "DELETE", "gadgets/(\\d+)/take_away/cart/\\w+/(\\d+)")) {
            removeLine(call.group(1), Long.parseLong(call.group(2)));
            return null;
        }
        throw error(404, "No such call: " + m + " " + path);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                result.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return result;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- gadgets and ratings

    private JsonObject gadget(String id) {
        for (String list : new String[]{"content", "extra"}) {
            for (JsonElement gadget : data.getAsJsonObject(list).getAsJsonArray("gadgets")) {
                if (gadget.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return gadget.getAsJsonObject();
                }
            }
        }
        throw error(404, "No gadget " + id);
    }

    private static boolean setting(JsonObject gadget, String key) {
        JsonObject settings = gadget.getAsJsonObject("settings");
        return settings != null && settings.has(key) && settings.get(key).getAsBoolean();
    }

    private static JsonObject findById(JsonArray items, long id) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("id").getAsLong() == id) {
                return item;
            }
            JsonObject found = item.has("items") ? findById(item.getAsJsonArray("items"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives the rating an id and a time. A gadget that moderates ratings answers it unconfirmed;
     * otherwise it is confirmed and added to its item.
     */
    private JsonObject createRating(String gadgetId, JsonObject rating) {
        JsonObject gadget = gadget(gadgetId);
        JsonObject item = findById(gadget.getAsJsonArray("items"), rating.get("information_data_id").getAsLong());
        if (item == null) {
            throw error(404, "No item to rate");
        }
        int rate = rating.has("rate") ? rating.get("rate").getAsInt() : 0;
        if (rate < 1 || rate > 5) {
            throw error(422, "The rate must be from 1 to 5");
        }
        rating.addProperty("id", nextId++);
        rating.addProperty("created_at", System.currentTimeMillis() / 1000);
        boolean confirmed = !setting(gadget, "is_ratings_moderated");
        rating.addProperty("is_confirmed", confirmed);
        if (confirmed) {
            if (!item.has("ratings")) {
                item.add("ratings", new JsonArray());
            }
            item.getAsJsonArray("ratings").add(rating);
        }
        return rating;
    }

    /** Moves the program one step on when the code is the one its next step asks for. */
    private JsonObject nextStep(String programId, String code) {
        for (JsonElement element : data.getAsJsonArray("programs")) {
            JsonObject program = element.getAsJsonObject();
            if (program.get("id").getAsString().equals(programId)) {
                JsonArray codes = program.getAsJsonArray("codes");
                int step = programSteps.getOrDefault(programId, 0);
                if (step >= codes.size()) {
                    throw error(422, "The program is finished");
                }
                if (!codes.get(step).getAsString().equals(code)) {
                    throw error(422, "Wrong code");
                }
                programSteps.put(programId, ++step);
                JsonObject participation = new JsonObject();
                participation.addProperty("program_id", program.get("id").getAsLong());
                participation.addProperty("current_step", step);
                participation.addProperty("is_finished", step == codes.size());
                return participation;
            }
        }
        throw error(404, "No program " + programId);
    }

    // ---------------------------------------------------------------- take-away catalogue

    private JsonArray shopItems(String gadgetId) {
        JsonObject shop = data.getAsJsonObject("take_away").getAsJsonObject(gadgetId);
        if (shop == null) {
            throw error(404, "No take-away gadget " + gadgetId);
        }
        return shop.getAsJsonArray("items");
    }

    /** The item as the API sends it: children counted, not listed. */
    private static JsonObject listed(JsonObject item, String gadgetId) {
        JsonObject copy = item.deepCopy();
        copy.remove("items");
        copy.addProperty("added_widget_id", Long.parseLong(gadgetId));
        if ("category".equals(item.get("type").getAsString())) {
            copy.addProperty("items_count", item.has("items") ? item.getAsJsonArray("items").size() : 0);
        }
        return copy;
    }

    private static void collect(JsonArray items, String search, boolean deep, List<JsonObject> into) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (search == null || item.get("name").getAsString().toLowerCase().contains(search)) {
                into.add(item);
            }
            if (deep && item.has("items")) {
                collect(item.getAsJsonArray("items"), search, true, into);
            }
        }
    }

    /**
     * One page of a level (the gadget's top level, or a category's children). A search looks at
     * product names only, in the whole tree with scope all_levels. element_type "items" keeps
     * products only. Pages start at 1.
     */
    private JsonObject items(String gadgetId, Map<String, String> query) {
        JsonArray level = shopItems(gadgetId);
        if (query.containsKey("category_id")) {
            JsonObject category = findById(level, Long.parseLong(query.get("category_id")));
            if (category == null) {
                throw error(404, "No category " + query.get("category_id"));
            }
            level = category.has("items") ? category.getAsJsonArray("items") : new JsonArray();
        }
        String search = query.containsKey("search") ? query.get("search").toLowerCase() : null;
        List<JsonObject> found = new ArrayList<>();
        collect(search != null && "all_levels".equals(query.get("search_scope")) ? shopItems(gadgetId) : level,
                search, search != null && "all_levels".equals(query.get("search_scope")), found);
        if (search != null || "items".equals(query.get("element_type"))) {
            found.removeIf(item -> "category".equals(item.get("type").getAsString()));
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(found.size(), page * perPage); i++) {
            pageItems.add(listed(found.get(i), gadgetId));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("items", pageItems);
        wrapper.addProperty("total_pages_count", (found.size() + perPage - 1) / perPage);
        return wrapper;
    }

    private static JsonArray parentLevel(JsonArray items, long id) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("id").getAsLong() == id) {
                return items;
            }
            JsonArray found = item.has("items") ? parentLevel(item.getAsJsonArray("items"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next or previous category among the category's siblings. */
    private JsonObject neighbour(String gadgetId, String categoryId, boolean next) {
        JsonArray siblings = parentLevel(shopItems(gadgetId), Long.parseLong(categoryId));
        if (siblings == null) {
            throw error(404, "No category " + categoryId);
        }
        List<JsonObject> categories = new ArrayList<>();
        collect(siblings, null, false, categories);
        categories.removeIf(item -> !"category".equals(item.get("type").getAsString()));
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).get("id").getAsString().equals(categoryId)) {
                int n = next ? i + 1 : i - 1;
                if (n < 0 || n >= categories.size()) {
                    throw error(404, "No " + (next ? "next" : "previous") + " category");
                }
                return listed(categories.get(n), gadgetId);
            }
        }
        throw error(404, "No category " + categoryId);
    }

    // ---------------------------------------------------------------- cart

    private JsonArray cartOf(String gadgetId) {
        shopItems(gadgetId);
        return carts.get(gadgetId);
    }

    private static int inCart(JsonArray cart, long productId) {
        int count = 0;
        for (JsonElement line : cart) {
            if (line.getAsJsonObject().get("product_id").getAsLong() == productId) {
                count += line.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return count;
    }

    /**
     * Adds or removes one piece of a product. An add beyond the remaining quantity or the limit
     * per order adds nothing; a remove of a product that isn't in the cart removes nothing.
     */
    private JsonObject changeCart(String gadgetId, String productId, boolean add) {
        JsonArray cart = cartOf(gadgetId);
        JsonObject product = findById(shopItems(gadgetId), Long.parseLong(productId));
        if (product == null || "category".equals(product.get("type").getAsString())) {
            throw error(404, "No product " + productId);
        }
        long id = product.get("id").getAsLong();
        int count = inCart(cart, id);
        JsonObject line = null;
        for (JsonElement element : cart) {
            if (element.getAsJsonObject().get("product_id").getAsLong() == id) {
                line = element.getAsJsonObject();
            }
        }
        int added = 0;
        int removed = 0;
        if (add) {
            boolean remainingLimited = !product.has("is_remaining_quantity_not_limited")
                    || !product.get("is_remaining_quantity_not_limited").getAsBoolean();
            boolean available = (!remainingLimited || count < product.get("remaining_quantity").getAsInt())
                    && (!product.has("max_quantity_per_order") || product.get("max_quantity_per_order").isJsonNull()
                    || count < product.get("max_quantity_per_order").getAsInt());
            if (available) {
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("item_id", nextId++);
                    line.addProperty("item_type", "product");
                    line.addProperty("product_id", id);
                    line.addProperty("quantity", 0);
                    cart.add(line);
                }
                line.addProperty("quantity", line.get("quantity").getAsInt() + 1);
                added = 1;
            }
        } else if (line != null) {
            int quantity = line.get("quantity").getAsInt() - 1;
            line.addProperty("quantity", quantity);
            if (quantity <= 0) {
                cart.remove(line);
            }
            removed = 1;
        }
        JsonObject response = new JsonObject();
        response.addProperty("items_added", added);
        response.addProperty("items_removed", removed);
        return response;
    }

    /** Fills a line for the API: its product, price, initial price and discount. */
    private JsonObject orderItem(String gadgetId, JsonObject line) {
        JsonObject item = line.deepCopy();
        if (line.has("product_id")) {
            JsonObject product = listed(findById(shopItems(gadgetId), line.get("product_id").getAsLong()), gadgetId);
            item.add("product", product);
            float price = product.get("price").getAsFloat();
            int discount = product.has("discount") ? product.get("discount").getAsInt() : 0;
            item.addProperty("initial_price", price);
            item.addProperty("discount", discount);
            item.addProperty("price", price * (100 - discount) / 100);
        }
        if (line.has("sub_products")) {
            JsonArray subProducts = new JsonArray();
            for (JsonElement sub : line.getAsJsonArray("sub_products")) {
                subProducts.add(orderItem(gadgetId, sub.getAsJsonObject()));
            }
            item.add("sub_products", subProducts);
        }
        return item;
    }

    /** The cart as an order, with the tax of the gadget's settings. */
    private JsonObject cart(String gadgetId) {
        JsonArray items = new JsonArray();
        for (JsonElement line : cartOf(gadgetId)) {
            items.add(orderItem(gadgetId, line.getAsJsonObject()));
        }
        JsonObject settings = gadget(gadgetId).getAsJsonObject("settings");
        JsonObject order = new JsonObject();
        order.add("items", items);
        for (String key : new String[]{"tax_percent", "tax_is_included", "tax_title"}) {
            if (settings.has(key)) {
                order.add(key, settings.get(key));
            }
        }
        return order;
    }

    private static boolean removeLine(JsonArray lines, long itemId) {
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("item_id").getAsLong() == itemId) {
                lines.remove(element);
                return true;
            }
            if (line.has("sub_products") && removeLine(line.getAsJsonArray("sub_products"), itemId)) {
                return true;
            }
        }
        return false;
    }

    private void removeLine(String gadgetId, long itemId) {
        if (!removeLine(cartOf(gadgetId), itemId)) {
            throw error(404, "No cart line " + itemId);
        }
    }
}
