/*
 * Stand-in for the app's backend (the server behind ObbevikApi), which can't be had here. A small HTTP
 * server on this machine that answers every endpoint of ObbevikApi with the JSON the app's beans read,
 * keeps its state in memory and loads its catalogue, shops, cities and texts from stubs/backend/data.json
 * (the pictures they link to are in stubs/backend/images/).
 * One-time codes are written to the log, as an SMS gateway would send them, and tests read them with
 * lastCode(phone). LiqPay and Google Pay are outside payment services: it gives their parameters, and
 * nothing here pays an order, but for a Google Pay token (which only a test can have the Google Pay
 * stand-in give) whose 3-D Secure check returns.
 * In-process: ObbevikBackend.start(0) picks a free port, url() is the base URL, stop() ends it.
 * Command line: see README.md. The app is pointed at it with -Dobbevik.api.url=<url>.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObbevikBackend {

    public static final Path DATA = Paths.get("stubs", "backend", "data.json");
    private static final ZoneId KYIV = ZoneId.of("Europe/Kyiv");
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /** Codes a phone may be sent within CODE_WINDOW_MS before the answer is 412. */
    private static final int CODES_PER_WINDOW = 5;
    private static final long CODE_WINDOW_MS = 30 * 60 * 1000L;
    private static final String CREATED = "created", PREORDER = "000000013";
    private static final List<String> COURIER_STATES = List.of(PREORDER, "000000002", "000000003", "000000004",
            "000000005", "000000006", "000000007", "000000009");
    private static final List<String> PICKUP_STATES = List.of(PREORDER, "000000002", "000000003", "000000004",
            "000000005", "000000009");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<Integer, JsonObject> dishes = new LinkedHashMap<>();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Deque<Long>> codeTimes = new HashMap<>();
    private final Map<String, Client> clientsByPhone = new HashMap<>();
    private final Map<String, Client> sessions = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> postedReviews = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Headers> lastHeaders = new HashMap<>();
    private int nextClientId = 100001, nextOrderId = 1001, nextCartId = 1, nextMessageId = 1, nextAddressId = 1;

    private static class Client {
        int id, cartId;
        String phone, refCode, fcmToken = "", promocode;
        String name, email, birthday;
        Integer sex, faveShop;
        boolean subscribeToNews = true;
        double bonuses, totalSpend;
        final JsonArray addresses = new JsonArray();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final List<JsonObject> cart = new ArrayList<>();
        Map<Integer, Integer> additions;
        final List<JsonObject> messages = new ArrayList<>();
    }

    private static class Order {
        Client client;
        JsonObject json;
        int usedBonuses;
    }

    /** An answer other than 200 with a body. */
    private static class Reply {
        final int status;
        final JsonElement body;
        String html;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final Reply NO_CONTENT = new Reply(204, null);

    /** An error answer: {title, message} and, for the cart, data [{cause: productId}]. */
    private static class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path (with the pieces matched by "*"), query, JSON body, headers. */
    private class Call {
        final HttpExchange exchange;
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final List<String> args = new ArrayList<>();
        Client client;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        boolean is(String method, String pattern) {
            if (!this.method.equals(method)) return false;
            Matcher m = Pattern.compile(pattern.replace("*", "([^/]+)")).matcher(path);
            if (!m.matches()) return false;
            args.clear();
            for (int i = 1; i <= m.groupCount(); i++) args.add(m.group(i));
            return true;
        }

        int arg(int i) {
            try {
                return Integer.parseInt(args.get(i));
            } catch (NumberFormatException e) {
                throw fail(404, "Не знайдено", "Немає такого запису: " + args.get(i));
            }
        }

        int intQuery(String name, int byDefault) {
            try {
                return Integer.parseInt(query.getOrDefault(name, ""));
            } catch (NumberFormatException e) {
                return byDefault;
            }
        }

        int cityId() {
            try {
                return Integer.parseInt(exchange.getRequestHeaders().getFirst("Accept-City"));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        String baseUrl() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }
    }

    private ObbevikBackend(HttpServer server, Path dataFile) throws IOException {
        this.server = server;
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        JsonObject defaults = data.getAsJsonObject("productDefaults");
        // A parent category's page lists its children's products too (children have no page of their own).
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("children")) {
                c.getAsJsonObject().getAsJsonArray("products").addAll(
                        byId(data.getAsJsonArray("categories"), child.getAsString()).getAsJsonArray("products"));
            }
        }
        for (JsonElement c : data.getAsJsonArray("categories")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject dish = p.getAsJsonObject();
                defaults.entrySet().forEach(e -> {
                    if (!dish.has(e.getKey())) dish.add(e.getKey(), e.getValue().deepCopy());
                });
                dish.add("category", obj("id", c.getAsJsonObject().get("id"), "name", c.getAsJsonObject().get("name")));
                dishes.put(dish.get("id").getAsInt(), dish);
            }
        }
        for (JsonElement s : data.getAsJsonArray("shops")) {
            JsonObject shop = s.getAsJsonObject();
            shop.add("city", byId(data.getAsJsonArray("cities"), shop.get("city").getAsInt()));
        }
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on localhost; port 0 takes a free one. */
    public static ObbevikBackend start(int port) throws IOException {
        ObbevikBackend backend = new ObbevikBackend(HttpServer.create(new InetSocketAddress("localhost", port), 0), DATA);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A header of the last request to this path (as "/api/v1/service/cities"), or null. */
    public synchronized String lastHeader(String path, String name) {
        Headers headers = lastHeaders.get(path);
        return headers == null ? null : headers.getFirst(name);
    }

    /** The last one-time code sent to this phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone(phone));
    }

    /** Sends the client with this phone a message, as the service's staff would. */
    public synchronized void message(String phone, String title, String text) {
        message(clientsByPhone.get(phone(phone)), title, text);
    }

    /** The FCM token that the client with this phone sent last, or "". */
    public synchronized String fcmToken(String phone) {
        return clientsByPhone.get(phone(phone)).fcmToken;
    }

    /** The feedback received so far, as the app sent it. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) throws IOException {
        ObbevikBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("backend stand-in listening on " + backend.url());
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/images/")) {
            serveImage(exchange);
            return;
        }
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (this) {
                lastHeaders.put(call.path, exchange.getRequestHeaders());
                Object result = route(call);
                reply = result instanceof Reply ? (Reply) result : new Reply(200, (JsonElement) result);
            }
        } catch (Fail f) {
            reply = new Reply(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, error("Помилка сервера", String.valueOf(e)));
        }
        byte[] out = reply.html != null ? reply.html.getBytes(StandardCharsets.UTF_8)
                : reply.body == null ? null : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        send(exchange, reply.status, (reply.html != null ? "text/html" : "application/json") + "; charset=utf-8", out);
    }

    /** Logs the request and answers it with this status and body (none when null). */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] out) throws IOException {
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out == null ? -1 : out.length);
        if (out != null) exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** A picture that an answer links to (see linked), from the images folder beside the data file. */
    private void serveImage(HttpExchange exchange) throws IOException {
        Path images = DATA.resolveSibling("images");
        Path file = DATA.resolveSibling(exchange.getRequestURI().getPath().substring(1)).normalize();
        byte[] out = file.startsWith(images) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        send(exchange, out == null ? 404 : 200, "image/png", out);
    }

    private Object route(Call c) {
        if (c.path.startsWith("/api/v1/client/")) {
            c.client = sessions.get(String.valueOf(c.exchange.getRequestHeaders().getFirst("X-Auth-Token")));
            if (c.client == null) throw fail(401, "Сесія завершилась", "Увійдіть знову за номером телефону");
        }
        // sign-in
        if (c.is("POST", "/api/v1/code/create")) return sendCode(c.body, clientsByPhone.containsKey(phone(c.body)) ? 204 : 201);
        if (c.is("POST", "/api/v1/code/resend")) return resendCode(c.body);
        if (c.is("POST", "/api/v1/login")) return login(c);
        if (c.is("POST", "/api/v1/client/logout")) return logout(c, false);
        if (c.is("DELETE", "/api/v1/client/profile")) return logout(c, true);
        // client
        if (c.is("GET", "/api/v1/client/profile")) return profile(c.client);
        if (c.is("PATCH", "/api/v1/client/profile")) return saveProfile(c);
        if (c.is("PATCH", "/api/v1/client/address")) return saveAddress(c);
        if (c.is("POST", "/api/v1/client/phone")) return sendPhoneChange(c);
        if (c.is("PATCH", "/api/v1/client/phone")) return changePhone(c);
        if (c.is("POST", "/api/v1/client/fcm_token")) {
            c.client.fcmToken = string(c.body, "token", "");
            return NO_CONTENT;
        }
        if (c.is("GET", "/api/v1/client/finance")) return finances(c.client);
        if (c.is("GET", "/api/v1/client/favorites")) return favorites(c.client);
        if (c.is("POST", "/api/v1/client/favorites/*")) return favorite(c, true);
        if (c.is("DELETE", "/api/v1/client/favorites/*")) return favorite(c, false);
        if (c.is("POST", "/api/v1/client/reviews")) return review(c);
        if (c.is("POST", "/api/v1/client/order/rate")) return rate(c);
        if (c.is("GET", "/api/v1/client/messages/counts")) return obj("unreadCount",
                c.client.messages.stream().filter(m -> !m.get("read").getAsBoolean()).count());
        if (c.is("GET", "/api/v1/client/messages")) return page(reversed(c.client.messages), c);
        if (c.is("PATCH", "/api/v1/client/messages/*/read")) return readMessage(c);
        // cart and orders
        if (c.is("GET", "/api/v1/client/cart")) return cart(c.client, "courier", 0);
        if (c.is("POST", "/api/v1/client/cart/add")) return addToCart(c);
        if (c.is("POST", "/api/v1/client/cart/reset")) {
            clearCart(c.client);
            return NO_CONTENT;
        }
        if (c.is("POST", "/api/v1/client/cart/promocode")) return promocode(c);
        if (c.is("POST", "/api/v1/client/cart/precheckout")) return precheckout(c);
        if (c.is("POST", "/api/v1/client/cart/checkout")
                || c.is("POST", "/api/v1/client/orders/portmone/google_pay")) return checkout(c);
        if (c.is("GET", "/api/v1/client/orders")) {
            List<JsonElement> list = new ArrayList<>();
            orders.values().stream().filter(o -> o.client == c.client).forEach(o -> list.add(0, o.json));
            return page(list, c);
        }
        if (c.is("GET", "/api/v1/client/orders/*")) return advance(order(c)).json;
        if (c.is("GET", "/api/v1/client/orders/*/status")) {
            Order order = advance(order(c));
            return obj("id", order.json.get("id"), "status", order.json.get("state"));
        }
        if (c.is("POST", "/api/v1/client/orders/*/recheckout")) return recheckout(c);
        if (c.is("GET", "/api/v1/client/orders/*/payment/liqpay/payment_params")) return liqpayParams(c);
        if (c.is("GET", "/api/v1/client/orders/*/payment/liqpay/google_pay/credentials")) {
            unpaid(order(c));
            return googlePayData();
        }
        if (c.is("POST", "/api/v1/client/orders/*/payment/liqpay/google_pay")) return googlePay(c);
        if (c.is("GET", "/liqpay/3ds/*")) {
            Reply page = new Reply(200, null);
            page.html = "<html><body><h1>LiqPay 3-D Secure</h1><a href=\"" + c.baseUrl() + "liqpay/3ds/" + c.arg(0)
                    + "/return\">Підтвердити</a></body></html>";
            return page;
        }
        if (c.is("GET", "/liqpay/3ds/*/return")) {
            Order order = orders.get(c.arg(0));
            if (order == null) throw fail(404, "Не знайдено", "Замовлення не знайдено");
            JsonObject json = order.json;
            if (!json.get("isPaid").getAsBoolean()) {
                json.addProperty("isPaid", true);
                json.addProperty("couldRecheckout", false);
                json.addProperty("state", accepted(json));
            }
            return obj("id", json.get("id"), "status", "paid");
        }
        // catalogue, shops and content
        if (c.is("GET", "/api/v1/catalog/categories/products")) return data.get("categories");
        if (c.is("GET", "/api/v1/catalog/products/accompanying")) return dishList(data.getAsJsonArray("accompanying"));
        if (c.is("GET", "/api/v1/catalog/products/*/suggested")) {
            JsonObject dish = dish(c.arg(0));
            JsonArray ids = data.getAsJsonObject("suggested").getAsJsonArray(dish.get("id").getAsString());
            return dishList(ids == null ? new JsonArray() : ids);
        }
        if (c.is("GET", "/api/v1/shops")) return shops("1".equals(c.query.get("depend_city")) ? c.cityId() : -1);
        if (c.is("GET", "/api/v1/shops/*")) return shop(c.arg(0));
        if (c.is("GET", "/api/v1/service/cities")) return data.get("cities");
        if (c.is("GET", "/api/v1/service/images")) return linked(data.getAsJsonArray("images"), "src", c);
        if (c.is("GET", "/api/v1/service/questions")) return data.get("questions");
        if (c.is("POST", "/api/v1/service/feedback")) return feedback(c, false);
        if (c.is("POST", "/api/v1/service/feedback/app")) return feedback(c, true);
        if (c.is("GET", "/api/v1/content/payment_methods")) return data.get("paymentMethods");
        if (c.is("GET", "/api/v1/content/delivery_methods")) return data.get("deliveryMethods");
        if (c.is("GET", "/api/v1/content/news")) return page(list(data.getAsJsonArray("news")), c);
        if (c.is("GET", "/api/v1/content/news/*")) {
            JsonObject news = byId(data.getAsJsonArray("news"), c.arg(0));
            if (news == null) throw fail(404, "Не знайдено", "Новину не знайдено");
            return news;
        }
        if (c.is("GET", "/api/v1/content/reviews")) {
            List<JsonElement> all = reversed(postedReviews);
            all.addAll(list(data.getAsJsonArray("reviews")));
            return page(all, c);
        }
        throw fail(404, "Не знайдено", c.method + " " + c.path);
    }

    // ---- one-time codes, login, session

    private static String phone(JsonObject body) {
        return phone(string(body, "phoneNumber", ""));
    }

    /** "+380 50 123-45-67" and "380501234567" are the same phone: "+380501234567". */
    private static String phone(String raw) {
        return "+" + raw.replaceAll("\\D", "");
    }

    private Reply sendCode(JsonObject body, int status) {
        String phone = phone(body);
        if (!phone.matches("\\+380[1-9]\\d{8}")) throw fail(422, "Невірний номер телефону", "Перевірте номер і спробуйте ще раз");
        Deque<Long> times = codeTimes.computeIfAbsent(phone, p -> new ArrayDeque<>());
        long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() > CODE_WINDOW_MS) times.pollFirst();
        if (times.size() >= CODES_PER_WINDOW) throw fail(412, "Забагато спроб", "Спробуйте через 30 хвилин");
        times.addLast(now);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        log("SMS to " + phone + ": код для входу " + code);
        return status == 204 ? NO_CONTENT : new Reply(status, new JsonObject());
    }

    private Reply resendCode(JsonObject body) {
        if (!codeTimes.containsKey(phone(body))) throw fail(422, "Код не запитано", "Спочатку введіть номер телефону");
        return sendCode(body, 204);
    }

    private void checkCode(String phone, JsonObject body) {
        String code = codes.get(phone);
        if (code == null || !code.equals(string(body, "code", ""))) throw fail(422, "Невірний код", "Перевірте код з SMS");
        codes.remove(phone);
    }

    private Reply login(Call c) {
        String phone = phone(c.body);
        checkCode(phone, c.body);
        Client client = clientsByPhone.get(phone);
        boolean created = client == null, referred = false;
        if (created) {
            client = new Client();
            client.id = nextClientId++;
            client.phone = phone;
            client.refCode = refCode();
            client.cartId = nextCartId++;
            clientsByPhone.put(phone, client);
            JsonObject welcome = data.getAsJsonObject("welcomeMessage");
            message(client, welcome.get("title").getAsString(), welcome.get("message").getAsString());
            String invitedBy = string(c.body, "referralCode", "");
            for (Client inviter : clientsByPhone.values()) {
                if (inviter != client && inviter.refCode.equals(invitedBy)) {
                    double bonus = data.get("referralBonus").getAsDouble();
                    inviter.bonuses += bonus;
                    client.bonuses += bonus;
                    message(inviter, "Бонуси за друга", "Ваш друг зареєструвався за запрошенням: +" + (int) bonus + " бонусів");
                    referred = true;
                }
            }
        }
        String token = new java.math.BigInteger(130, random).toString(32);
        sessions.put(token, client);
        JsonObject clientJson = obj("userId", String.valueOf(client.id), "phoneNumber", client.phone, "refCode", client.refCode,
                "finances", finances(client), "profile", profile(client), "adresses", client.addresses);
        // 201 tells the app that the new client came by an invitation (it congratulates on the bonus).
        return new Reply(referred ? 201 : 200, obj("accessToken", token, "fmcToken", obj("token", client.fcmToken), "client", clientJson));
    }

    private String refCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return code.toString();
    }

    private Reply logout(Call c, boolean deleteAccount) {
        if (deleteAccount) {
            sessions.values().removeIf(client -> client == c.client);
            clientsByPhone.remove(c.client.phone);
            orders.values().removeIf(order -> order.client == c.client);
        } else {
            sessions.remove(c.exchange.getRequestHeaders().getFirst("X-Auth-Token"));
        }
        return NO_CONTENT;
    }

    private Reply sendPhoneChange(Call c) {
        Client owner = clientsByPhone.get(phone(c.body));
        if (owner != null && owner != c.client) throw fail(422, "Номер вже зайнятий", "Цей номер належить іншому акаунту");
        return sendCode(c.body, 201);
    }

    private JsonObject changePhone(Call c) {
        String phone = phone(c.body);
        if (clientsByPhone.containsKey(phone) && clientsByPhone.get(phone) != c.client)
            throw fail(422, "Номер вже зайнятий", "Цей номер належить іншому акаунту");
        checkCode(phone, c.body);
        clientsByPhone.remove(c.client.phone);
        c.client.phone = phone;
        clientsByPhone.put(phone, c.client);
        return new JsonObject();
    }

    // ---- profile, addresses, favourites, messages

    private JsonObject profile(Client client) {
        return obj("name", client.name, "email", client.email, "birthday", client.birthday, "sex", client.sex,
                "referralCode", client.refCode, "isSubscribeToNews", client.subscribeToNews, "adresses", client.addresses,
                "faveShop", client.faveShop == null ? null : byId(data.getAsJsonArray("shops"), client.faveShop));
    }

    private JsonObject saveProfile(Call c) {
        Client client = c.client;
        JsonObject b = c.body;
        if (b.has("name")) client.name = string(b, "name", null);
        if (b.has("email")) client.email = string(b, "email", null);
        // An empty birthday is no date, so it is kept as none.
        String birthday = string(b, "birthday", "");
        if (b.has("birthday")) client.birthday = birthday.isEmpty() ? null : birthday;
        if (b.has("sex")) client.sex = b.get("sex").getAsInt();
        if (b.has("subscribe_to_news")) client.subscribeToNews = b.get("subscribe_to_news").getAsBoolean();
        if (b.has("street")) {
            JsonObject address = actualAddress(client, c.cityId());
            for (String key : new String[]{"street", "house", "room", "entrance", "floor", "intercomCode"}) {
                if (b.has(key)) address.add(key, b.get(key));
            }
            // The form sends 0.0 when no place was picked on it: the place known from the map stays.
            if (b.has("latitude") && b.get("latitude").getAsDouble() != 0) {
                address.add("latitude", b.get("latitude"));
                address.add("longitude", b.get("longitude"));
            }
            JsonObject city = b.has("city") ? byId(data.getAsJsonArray("cities"), b.get("city").getAsInt()) : null;
            if (city != null) address.add("city", city);
        }
        return new JsonObject();
    }

    /** A place picked on the map becomes the actual address: a known one again, else a new one. */
    private JsonObject saveAddress(Call c) {
        String street = string(c.body, "address", ""), house = string(c.body, "house", null);
        JsonObject found = null;
        for (JsonElement a : c.client.addresses) {
            JsonObject address = a.getAsJsonObject();
            boolean same = street.equals(string(address, "street", null)) && Objects.equals(house, string(address, "house", null));
            address.addProperty("isActual", same);
            if (same) found = address;
        }
        if (found == null) {
            found = actualAddress(c.client, c.cityId());
            found.addProperty("street", street);
            found.addProperty("house", house);
        }
        found.add("latitude", c.body.get("latitude"));
        found.add("longitude", c.body.get("longitude"));
        return found;
    }

    /** The client's actual address; a new one in the request's city when there is none. */
    private JsonObject actualAddress(Client client, int cityId) {
        for (JsonElement a : client.addresses) {
            if (a.getAsJsonObject().get("isActual").getAsBoolean()) return a.getAsJsonObject();
        }
        JsonObject address = obj("id", nextAddressId++, "isActual", true, "city", byId(data.getAsJsonArray("cities"), cityId));
        client.addresses.add(address);
        return address;
    }

    private JsonObject finances(Client client) {
        JsonArray done = new JsonArray();
        orders.values().stream().filter(o -> o.client == client && "000000009".equals(o.json.get("state").getAsString()))
                .forEach(o -> done.add(obj("total", o.json.get("resultPrice").getAsInt() / 100.0)));
        return obj("bonuses", client.bonuses, "totalSpend", client.totalSpend, "orders", done);
    }

    private JsonArray favorites(Client client) {
        JsonArray list = dishList(gson.toJsonTree(client.favorites).getAsJsonArray());
        list.forEach(dish -> dish.getAsJsonObject().addProperty("inFavorites", true));
        return list;
    }

    private Reply favorite(Call c, boolean add) {
        int id = dish(c.arg(0)).get("id").getAsInt();
        if (add) c.client.favorites.add(id);
        else c.client.favorites.remove(id);
        return NO_CONTENT;
    }

    private void message(Client client, String title, String text) {
        client.messages.add(obj("id", nextMessageId++, "title", title, "message", text,
                "created_at", ZonedDateTime.now(KYIV).format(SERVER_TIME), "read", false));
    }

    private Reply readMessage(Call c) {
        int id = c.arg(0);
        JsonObject message = c.client.messages.stream().filter(m -> m.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> fail(404, "Не знайдено", "Повідомлення не знайдено"));
        message.addProperty("read", true);
        return NO_CONTENT;
    }

    private Reply review(Call c) {
        String comment = string(c.body, "comment", "").trim();
        if (comment.isEmpty()) throw fail(422, "Порожній відгук", "Напишіть кілька слів");
        postedReviews.add(obj("comment", comment, "name", c.client.name == null ? "Клієнт" : c.client.name,
                "createdAt", ZonedDateTime.now(KYIV).format(DAY), "reply", null));
        return new Reply(201, new JsonObject());
    }

    private Reply rate(Call c) {
        Order order = orders.get(intOf(c.body, "order", -1));
        if (order == null || order.client != c.client) throw fail(404, "Не знайдено", "Замовлення не знайдено");
        int rating = intOf(c.body, "rating", 0);
        if (rating < 1 || rating > 5) throw fail(422, "Невірна оцінка", "Оцінка від 1 до 5");
        order.json.add("rating", obj("rating", rating, "deliveryRating", c.body.get("deliveryRating"),
                "reasons", c.body.get("reasons"), "comment", c.body.get("comment")));
        return new Reply(201, new JsonObject());
    }

    private Reply feedback(Call c, boolean aboutApp) {
        JsonObject question = byId(data.getAsJsonArray("questions"), intOf(c.body, "question", -1));
        if (question == null || question.get("isApp").getAsBoolean() != aboutApp) throw fail(422, "Невірна тема", "Оберіть тему звернення");
        if (!aboutApp && byId(data.getAsJsonArray("shops"), intOf(c.body, "shop", -1)) == null)
            throw fail(422, "Оберіть заклад", "Вкажіть заклад, якого стосується звернення");
        feedback.add(c.body);
        log("feedback: " + c.body);
        return new Reply(201, new JsonObject());
    }

    // ---- catalogue and shops

    private JsonObject dish(int id) {
        JsonObject dish = dishes.get(id);
        if (dish == null) throw fail(404, "Не знайдено", "Страву не знайдено");
        return dish;
    }

    private JsonArray dishList(JsonArray ids) {
        JsonArray list = new JsonArray();
        ids.forEach(id -> {
            JsonObject dish = dishes.get(id.getAsInt()).deepCopy();
            dish.add("category", obj("id", dish.getAsJsonObject("category").get("id")));
            list.add(dish);
        });
        return list;
    }

    private JsonArray shops(int cityId) {
        JsonArray all = data.getAsJsonArray("shops");
        if (byId(data.getAsJsonArray("cities"), cityId) == null) return all;
        JsonArray inCity = new JsonArray();
        all.forEach(s -> {
            if (s.getAsJsonObject().getAsJsonObject("city").get("id").getAsInt() == cityId) inCity.add(s);
        });
        return inCity;
    }

    private JsonObject shop(int id) {
        JsonObject shop = byId(data.getAsJsonArray("shops"), id);
        if (shop == null) throw fail(404, "Не знайдено", "Заклад не знайдено");
        return shop;
    }

    /** Ray casting over the shop's delivery zone, a polygon of {latitude, longitude} points. */
    private static boolean inZone(JsonObject shop, double lat, double lng) {
        JsonArray zone = shop.getAsJsonArray("areas");
        boolean inside = false;
        for (int i = 0, j = zone.size() - 1; i < zone.size(); j = i++) {
            double latI = zone.get(i).getAsJsonObject().get("latitude").getAsDouble(), lngI = zone.get(i).getAsJsonObject().get("longitude").getAsDouble();
            double latJ = zone.get(j).getAsJsonObject().get("latitude").getAsDouble(), lngJ = zone.get(j).getAsJsonObject().get("longitude").getAsDouble();
            if ((latI > lat) != (latJ > lat) && lng < (lngJ - lngI) * (lat - latI) / (latJ - latI) + lngI) inside = !inside;
        }
        return inside;
    }

    // ---- cart

    private JsonObject addToCart(Call c) {
        JsonArray causes = new JsonArray();
        List<JsonObject> lines = new ArrayList<>();
        JsonArray items = c.body.has("items") ? c.body.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int product = intOf(item, "product", -1), count = intOf(item, "count", 0);
            JsonObject dish = dishes.get(product);
            Integer modifier = item.has("modifier") && !item.get("modifier").isJsonNull() ? item.get("modifier").getAsInt() : null;
            boolean modifierOk = dish != null && (dish.getAsJsonArray("modifiers").isEmpty()
                    || modifier != null && byId(dish.getAsJsonArray("modifiers"), modifier) != null);
            if (!modifierOk) causes.add(obj("cause", product));
            else if (count > 0) lines.add(obj("product", product, "count", count, "modifier", modifier));
        }
        if (!causes.isEmpty()) {
            JsonObject error = error("Деяких страв немає", "Приберіть з кошика страви, яких уже немає в меню");
            error.add("data", causes);
            throw new Fail(422, error);
        }
        c.client.cart.clear();
        c.client.cart.addAll(lines);
        c.client.additions = null;
        if (c.body.has("additions")) {
            c.client.additions = new HashMap<>();
            for (JsonElement a : c.body.getAsJsonArray("additions")) {
                c.client.additions.put(intOf(a.getAsJsonObject(), "additionRule", -1), intOf(a.getAsJsonObject(), "count", 0));
            }
        }
        return cart(c.client, "courier", 0);
    }

    private void clearCart(Client client) {
        client.cart.clear();
        client.additions = null;
        client.promocode = null;
    }

    private JsonObject promocode(Call c) {
        String code = string(c.body, "promocode", "").trim();
        JsonObject promo = promo(code);
        if (promo != null) c.client.promocode = promo.get("code").getAsString();
        JsonObject cart = cart(c.client, "courier", 0);
        cart.addProperty("promocodeMessage", promo != null ? "Промокод застосовано: " + promo.get("promotion").getAsString()
                : "Промокод " + code + " не знайдено");
        cart.addProperty("error", promo == null);
        return cart;
    }

    private JsonObject promo(String code) {
        for (JsonElement p : data.getAsJsonArray("promocodes")) {
            if (p.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return p.getAsJsonObject();
        }
        return null;
    }

    /**
     * The cart priced from the catalogue: items, included additions past their free count, the promo
     * code's discount (hryvnias), delivery for the given method (courier pays below its minimum sum)
     * and bonuses used (hryvnias). Prices are in kopecks.
     */
    private JsonObject cart(Client client, String deliverySlug, int bonuses) {
        JsonArray orderItems = new JsonArray();
        int itemsPrice = 0;
        for (JsonObject line : client.cart) {
            JsonObject dish = dishes.get(line.get("product").getAsInt());
            int count = line.get("count").getAsInt(), price = dish.get("price").getAsInt();
            itemsPrice += price * count;
            orderItems.add(obj("product", dish, "count", count, "itemPrice", price, "priceResult", price * count,
                    "name", dish.get("name"), "imageSmall", dish.get("imageSmall"), "numberOfPieces", dish.get("numberOfPieces")));
        }
        JsonArray additions = new JsonArray();
        int additionsPrice = 0;
        if (!client.cart.isEmpty()) {
            for (JsonElement r : data.getAsJsonArray("additionRules")) {
                JsonObject rule = r.getAsJsonObject().deepCopy();
                String field = rule.remove("dishField").getAsString();
                int free = 0;
                for (JsonObject line : client.cart) {
                    free += dishes.get(line.get("product").getAsInt()).get(field).getAsInt() * line.get("count").getAsInt();
                }
                int id = rule.get("id").getAsInt();
                int count = client.additions == null ? free : client.additions.getOrDefault(id, 0);
                int price = (int) Math.round(Math.max(0, count - free) * rule.get("price").getAsDouble() * 100);
                additionsPrice += price;
                additions.add(obj("id", id, "additionRule", rule, "count", count, "maxCount", rule.get("maxCount"),
                        "maxFreeCount", free, "totalAddPrice", price));
            }
        }
        JsonArray specialOffer = new JsonArray();
        int discount = 0;
        JsonObject promo = client.promocode == null || client.cart.isEmpty() ? null : promo(client.promocode);
        if (promo != null) {
            discount = promo.has("percent") ? itemsPrice * promo.get("percent").getAsInt() / 100
                    : Math.min(itemsPrice, promo.get("amount").getAsInt() * 100);
            specialOffer.add(obj("id", promo.get("id"), "promotion", promo.get("promotion"), "discount", discount / 100.0,
                    "giftCount", 0, "giftChoices", new JsonArray()));
        }
        JsonObject delivery = deliveryMethod(deliverySlug);
        int deliveryPrice = client.cart.isEmpty() || itemsPrice >= delivery.get("minSumForCheckout").getAsInt()
                ? 0 : delivery.get("deliveryPrice").getAsInt();
        int resultPrice = Math.max(0, itemsPrice + additionsPrice - discount + deliveryPrice - bonuses * 100);
        return obj("id", client.cartId, "orderItems", orderItems, "additions", additions, "specialOffer", specialOffer,
                "itemsPrice", itemsPrice, "deliveryPrice", deliveryPrice, "resultPrice", resultPrice,
                "promocodeMessage", "", "error", false);
    }

    private JsonObject deliveryMethod(String slug) {
        for (JsonElement m : data.getAsJsonArray("deliveryMethods")) {
            if (m.getAsJsonObject().get("slug").getAsString().equals(slug)) return m.getAsJsonObject();
        }
        throw new IllegalStateException("no delivery method " + slug);
    }

    // ---- checkout and orders

    private JsonObject precheckout(Call c) {
        JsonObject priced = checkoutCart(c);
        boolean googlePay = false;
        for (JsonElement m : data.getAsJsonArray("paymentMethods")) googlePay |= "liqpay_google_pay".equals(m.getAsJsonObject().get("type").getAsString());
        return obj("resultPrice", priced.get("resultPrice"), "specialOffer", priced.get("specialOffer"),
                "liqPayGPayData", googlePay ? googlePayData() : null, "googlePayData", null);
    }

    /** Checks a CheckOut body against the client's cart and prices it; adds "delivery" (the method). */
    private JsonObject checkoutCart(Call c) {
        if (c.client.cart.isEmpty()) throw fail(422, "Кошик порожній", "Додайте страви до кошика");
        JsonObject deliveryInfo = objectOf(c.body, "deliveryInfo"), paymentInfo = objectOf(c.body, "paymentInfo");
        c.body.add("deliveryInfo", deliveryInfo);
        c.body.add("paymentInfo", paymentInfo);
        JsonObject delivery = byId(data.getAsJsonArray("deliveryMethods"), intOf(deliveryInfo, "deliveryMethod", -1));
        if (delivery == null) throw fail(422, "Оберіть спосіб доставки", "Кур'єр або самовивіз");
        int bonuses = intOf(paymentInfo, "usedBonusesCount", 0);
        if (bonuses < 0 || bonuses > c.client.bonuses) throw fail(422, "Недостатньо бонусів", "На рахунку " + (int) c.client.bonuses + " бонусів");
        JsonObject priced = cart(c.client, delivery.get("slug").getAsString(), bonuses);
        priced.add("delivery", delivery);
        return priced;
    }

    private Reply checkout(Call c) {
        JsonObject priced = checkoutCart(c);
        Client client = c.client;
        JsonObject in = c.body.getAsJsonObject("deliveryInfo");
        JsonObject delivery = priced.getAsJsonObject("delivery");
        JsonObject payment = byId(data.getAsJsonArray("paymentMethods"), intOf(c.body.getAsJsonObject("paymentInfo"), "paymentMethod", -1));
        if (payment == null) throw fail(422, "Оберіть спосіб оплати", "Готівка, картка або Google Pay");
        boolean deferred = in.has("deferred") && in.get("deferred").getAsBoolean();
        boolean save = in.has("isSaveAddress") && !in.get("isSaveAddress").isJsonNull() && in.get("isSaveAddress").getAsBoolean();
        JsonObject info = obj("deliveryMethod", delivery, "deliveryTime", in.get("deliveryTime"), "deferred", deferred, "isIsSaveAddress", save);
        int city = c.cityId();
        if ("pickup".equals(delivery.get("slug").getAsString())) {
            JsonObject shop = byId(data.getAsJsonArray("shops"), intOf(in, "selectedShop", -1));
            if (shop == null) throw fail(422, "Оберіть заклад", "Вкажіть заклад для самовивозу");
            info.add("selectedShop", obj("id", shop.get("id"), "address", shop.get("address")));
            city = shop.getAsJsonObject("city").get("id").getAsInt();
            if (save) client.faveShop = shop.get("id").getAsInt();
        } else {
            JsonObject address = in;
            for (JsonElement a : client.addresses) {
                if (in.has("address") && !in.get("address").isJsonNull() && a.getAsJsonObject().get("id").getAsInt() == in.get("address").getAsInt()) {
                    address = a.getAsJsonObject().deepCopy();
                    address.add("flat", address.get("room"));
                }
            }
            if (string(address, "street", "").isEmpty()) throw fail(422, "Вкажіть адресу", "Куди доставити замовлення?");
            if (address.has("latitude") && !address.get("latitude").isJsonNull()) {
                double lat = address.get("latitude").getAsDouble(), lng = address.get("longitude").getAsDouble();
                boolean served = false;
                for (JsonElement s : data.getAsJsonArray("shops")) served |= inZone(s.getAsJsonObject(), lat, lng);
                if (!served) throw fail(422, "Адреса поза зоною доставки", "Оберіть самовивіз або іншу адресу");
            }
            for (String key : new String[]{"street", "house", "flat", "entrance", "floor", "intercomCode"}) info.add(key, address.get(key));
            if (save && address == in) {
                for (JsonElement a : client.addresses) a.getAsJsonObject().addProperty("isActual", false);
                client.addresses.add(obj("id", nextAddressId++, "isActual", true, "city", byId(data.getAsJsonArray("cities"), city),
                        "street", in.get("street"), "house", in.get("house"), "room", in.get("flat"), "entrance", in.get("entrance"),
                        "floor", in.get("floor"), "intercomCode", in.get("intercomCode"), "latitude", in.get("latitude"), "longitude", in.get("longitude")));
            }
        }
        JsonObject clientInfo = objectOf(c.body, "clientInfo");
        Order order = new Order();
        order.client = client;
        int id = nextOrderId++;
        order.json = obj("id", id, "order_id", String.valueOf(id), "createdAt", ZonedDateTime.now(KYIV).format(SERVER_TIME),
                "clientInfo", obj("name", string(clientInfo, "name", client.name), "phone", string(clientInfo, "phone", client.phone)),
                "orderItems", priced.get("orderItems"), "city", city, "deliveryInfo", info, "specialOffer", priced.get("specialOffer"),
                "itemsPrice", priced.get("itemsPrice"), "deliveryPrice", priced.get("deliveryPrice"), "additions", priced.get("additions"),
                "comment", string(c.body, "comment", ""), "isPaid", false);
        pay(order, payment, intOf(c.body.getAsJsonObject("paymentInfo"), "usedBonusesCount", 0),
                string(c.body.getAsJsonObject("paymentInfo"), "chargeFrom", "0"));
        orders.put(id, order);
        clearCart(client);
        client.cartId = nextCartId++;
        message(client, "Замовлення №" + id + " прийнято", "Сума " + order.json.get("resultPrice").getAsInt() / 100.0 + " грн");
        return new Reply(201, obj("id", id));
    }

    /**
     * Sets the payment of an order and what follows from it: bonuses are taken, a card or Google Pay
     * order waits for its payment ("created", can be re-checked-out), cash and card-on-delivery orders
     * are accepted at once.
     */
    private void pay(Order order, JsonObject payment, int bonuses, String chargeFrom) {
        JsonObject json = order.json;
        order.client.bonuses += order.usedBonuses - bonuses;
        order.usedBonuses = bonuses;
        int price = json.get("itemsPrice").getAsInt() + json.get("deliveryPrice").getAsInt() - bonuses * 100;
        for (JsonElement a : json.getAsJsonArray("additions")) price += a.getAsJsonObject().get("totalAddPrice").getAsInt();
        for (JsonElement s : json.getAsJsonArray("specialOffer")) price -= (int) Math.round(s.getAsJsonObject().get("discount").getAsDouble() * 100);
        double change;
        try {
            change = Double.parseDouble(chargeFrom);
        } catch (NumberFormatException e) {
            change = 0;
        }
        json.addProperty("resultPrice", Math.max(0, price));
        json.add("paymentInfo", obj("usesBonuses", bonuses, "changeFrom", change, "paymentMethod", payment));
        String type = payment.get("type").getAsString();
        boolean online = type.equals("liqpay") || type.endsWith("google_pay");
        json.addProperty("state", online ? CREATED : accepted(json));
        json.addProperty("couldRecheckout", online);
    }

    /** The first state of an accepted order: a preorder when its delivery is deferred. */
    private static String accepted(JsonObject order) {
        return order.getAsJsonObject("deliveryInfo").get("deferred").getAsBoolean() ? PREORDER : "000000002";
    }

    private Order order(Call c) {
        Order order = orders.get(c.arg(0));
        if (order == null || order.client != c.client) throw fail(404, "Не знайдено", "Замовлення не знайдено");
        return order;
    }

    private Order unpaid(Order order) {
        if (order.json.get("isPaid").getAsBoolean() || !order.json.get("couldRecheckout").getAsBoolean())
            throw fail(422, "Замовлення не чекає оплати", "Його вже оплачено або обрано оплату при отриманні");
        return order;
    }

    /** Each time an accepted order is asked for, it moves one step on; at the end the bonuses come. */
    private Order advance(Order order) {
        JsonObject json = order.json;
        String state = json.get("state").getAsString();
        List<String> steps = "pickup".equals(json.getAsJsonObject("deliveryInfo").getAsJsonObject("deliveryMethod").get("slug").getAsString())
                ? PICKUP_STATES : COURIER_STATES;
        int at = steps.indexOf(state);
        if (at < 0 || at == steps.size() - 1) return order;
        String next = steps.get(at + 1);
        json.addProperty("state", next);
        if (at + 1 == steps.size() - 1) {
            double paid = json.get("resultPrice").getAsInt() / 100.0;
            double bonus = Math.floor(paid * data.get("bonusPercent").getAsDouble() / 100);
            order.client.totalSpend += paid;
            order.client.bonuses += bonus;
            message(order.client, "Замовлення №" + json.get("id") + " виконано", "Нараховано бонусів: " + bonus);
        }
        return order;
    }

    private JsonObject recheckout(Call c) {
        Order order = unpaid(order(c));
        JsonObject payment = byId(data.getAsJsonArray("paymentMethods"), intOf(c.body, "paymentMethod", -1));
        if (payment == null) throw fail(422, "Оберіть спосіб оплати", "Готівка, картка або Google Pay");
        int bonuses = intOf(c.body, "usedBonusesCount", 0);
        if (bonuses < 0 || bonuses > order.client.bonuses + order.usedBonuses)
            throw fail(422, "Недостатньо бонусів", "На рахунку " + (int) order.client.bonuses + " бонусів");
        pay(order, payment, bonuses, string(c.body, "chargeFrom", "0"));
        return order.json;
    }

    /**
     * A Google Pay token for an order waiting for payment goes to LiqPay, which asks for the card's
     * 3-D Secure check first: 402 with the check's page and the address it returns to, where the
     * order becomes paid. A token for another gateway or merchant is declined.
     */
    private Reply googlePay(Call c) {
        Order order = unpaid(order(c));
        JsonObject token;
        try {
            JsonObject payData = JsonParser.parseString(string(c.body, "pay_data", "")).getAsJsonObject();
            token = JsonParser.parseString(payData.getAsJsonObject("paymentMethodData").getAsJsonObject("tokenizationData")
                    .get("token").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            token = new JsonObject();
        }
        if (!"liqpay".equals(string(token, "gateway", ""))
                || !data.getAsJsonObject("liqpay").get("gatewayMerchantId").getAsString().equals(string(token, "gatewayMerchantId", "")))
            throw fail(422, "Оплату відхилено", "Google Pay не передав дані картки");
        String id = order.json.get("id").getAsString();
        JsonObject error = error("Потрібне підтвердження", "Підтвердіть оплату в банку");
        error.add("data", obj("redirectUrl", c.baseUrl() + "liqpay/3ds/" + id, "returnTo", c.baseUrl() + "liqpay/3ds/" + id + "/return"));
        throw new Fail(402, error);
    }

    private JsonObject liqpayParams(Call c) {
        Order order = unpaid(order(c));
        JsonObject liqpay = data.getAsJsonObject("liqpay");
        String id = order.json.get("id").getAsString();
        String resultUrl = c.baseUrl() + "liqpay/result/" + id, serverUrl = c.baseUrl() + "api/v1/liqpay/callback";
        JsonObject params = obj("version", 3, "public_key", liqpay.get("publicKey"), "action", "pay",
                "amount", order.json.get("resultPrice").getAsInt() / 100.0, "currency", "UAH",
                "description", "Замовлення №" + id, "order_id", id, "result_url", resultUrl, "server_url", serverUrl);
        String encoded = Base64.getEncoder().encodeToString(gson.toJson(params).getBytes(StandardCharsets.UTF_8));
        String privateKey = liqpay.get("privateKey").getAsString();
        String signature;
        try {
            signature = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((privateKey + encoded + privateKey).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return obj("data", encoded, "signature", signature, "params", obj("serverUrl", serverUrl, "resultUrl", resultUrl));
    }

    private JsonObject googlePayData() {
        JsonArray card = new JsonArray();
        card.add("CARD");
        JsonArray networks = new JsonArray();
        networks.add("MASTERCARD");
        networks.add("VISA");
        JsonArray methods = new JsonArray();
        methods.add("PAN_ONLY");
        methods.add("CRYPTOGRAM_3DS");
        return obj("allowedPaymentMethods", card, "tokenizationType", "PAYMENT_GATEWAY", "allowedCardNetworks", networks,
                "allowedCardAuthMethods", methods, "gateway", "liqpay",
                "gatewayMerchantId", data.getAsJsonObject("liqpay").get("gatewayMerchantId"));
    }

    // ---- JSON helpers

    private JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private JsonObject error(String title, String message) {
        return obj("title", title, "message", message);
    }

    private Fail fail(int status, String title, String message) {
        return new Fail(status, error(title, message));
    }

    private static JsonObject byId(JsonArray array, Object id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(String.valueOf(id))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String string(JsonObject o, String key, String byDefault) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : byDefault;
    }

    private static int intOf(JsonObject o, String key, int byDefault) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : byDefault;
        } catch (NumberFormatException e) {
            return byDefault;
        }
    }

    private static JsonObject objectOf(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** A copy of the items whose picture paths under key are full addresses on this server. */
    private static JsonArray linked(JsonArray items, String key, Call c) {
        JsonArray copy = items.deepCopy();
        for (JsonElement e : copy) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(key) && !item.get(key).isJsonNull()) item.addProperty(key, c.baseUrl() + item.get(key).getAsString());
        }
        return copy;
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static List<JsonElement> reversed(List<JsonObject> items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(i -> list.add(0, i));
        return list;
    }

    /** The items of one page (pages count from 1) and the number of pages, for ?page=&limit=. */
    private JsonObject page(List<JsonElement> all, Call c) {
        int limit = Math.max(1, c.intQuery("limit", 10)), page = Math.max(1, c.intQuery("page", 1));
        JsonArray items = new JsonArray();
        all.stream().skip((long) (page - 1) * limit).limit(limit).forEach(items::add);
        return obj("items", items, "pages", (all.size() + limit - 1) / limit);
    }
}
