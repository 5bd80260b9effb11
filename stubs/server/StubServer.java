/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver and gson) that answers every call of web_services.APIServices, and
 * serves the privacy page that Registration's terms link opens.
 *
 * Request bodies arrive AES-encrypted as text/plain (see security.AesEncription; the key is the
 * system property "api.aes.key"); the YOO-AUTH-TOKEN header must be the SHA-1 of
 * "@#!" + YOO-EMAIL-ID + "yoolottospa". Answers are plain JSON in the shape of the app's
 * model classes; refusals are {"error": "..."} with a 4xx code. Devices, users, passwords,
 * coins, referral codes and payouts live in memory; every answer is computed from the request
 * and that state. The settings below are public fields, so tests can change them; the ad
 * providers of the provider-info answer come from ad-providers.json next to this file.
 *
 * Start: StubServer.start(port) (0 = a free port), or main with the port as argument
 * (default 8080); the app finds it through ServiceGenerator.API_BASE_URL ("api.base.url").
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    // ---------------------------------------------------------------- settings
    /** Coins credited once per user for each promotion source sent with an empty code. */
    public final Map<String, Double> bonuses = new LinkedHashMap<>();
    /** Typed promotion codes (upper case) and the coins each credits, once per user. */
    public final Map<String, Double> promotionCodes = new LinkedHashMap<>();
    public double coinsPerVideoImpression = 10, coinsPerBannerImpression = 2, coinsPerInterstitialImpression = 5;
    /** Exchange rate: dollars paid per coin. */
    public double dollarsPerCoin = 0.001;
    public double referrerBonus = 500, refereeBonus = 250;
    /** Coins per minute of reported cycle run time (campaign and time-based programs); 0 = off. */
    public double coinsPerRunMinute = 0;
    public long timePerYooBux = 0;
    public boolean forceAppUpdate = false, cancelAppUpdate = false, impressionBasedUsers = true;
    public String appUrl = "market://details?id=com.brirovo";
    public String storeLink = "https://play.google.com/store/apps/details?id=com.brirovo";
    /** The launcher answer's five settings. */
    public String fpdSessionCount = "2", cpiOfferFlow = "2", watchEarnFlow = "1", networkVideoTime = "15000", yoolottoVideoTime = "30";
    public String cashWelcome = "Cash is paid to the e-mail you give, within 3 business days.";
    public String paypalWelcome = "PayPal payouts go to your PayPal e-mail.", paypalDetail = "Make sure the e-mail is the one of your PayPal account.";
    public String aesKey = System.getProperty("api.aes.key", "brirovo-local-key");
    /** The provider-info answer's "videos_details": ad providers, caps, timers, placements. */
    public JsonObject videosDetails = loadProviders();

    // ---------------------------------------------------------------- state
    public static class User {
        public String identity, source, password, yearOfBirth, gender, city, state, campCode, referredBy;
        public boolean guest, loggedIn;
        public double coins;
        public int userId, logins;
        public final Set<String> promotions = new HashSet<>();
    }

    public static class Device {
        public String serial, identity;
    }

    public static class Payout {
        public String identity, email, method;
        public double dollars, coins;
    }

    /** Users by identity: e-mail, Facebook id, Twitter name, or device serial for a guest. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Devices by serial, with the identity last seen on them. */
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Payout> payouts = new ArrayList<>();
    /** Impressions reported per "video|banner|interstitial:network". */
    public final Map<String, Integer> impressions = new LinkedHashMap<>();
    /** Devices (or users without a device id) that have claimed a referral. */
    public final Set<String> referralClaims = new HashSet<>();
    /** Every call answered (once its state changes are made), as "path identity", in order. */
    public final List<String> calls = new ArrayList<>();

    private HttpServer http;
    private final Gson gson = new Gson();

    public StubServer() {
        bonuses.put("registeration_bonus", 10000.0);
        bonuses.put("FPD_promotion", 500.0);
        bonuses.put("WatchYoolottoVideo", 250.0);
        bonuses.put("NetworkVideo", 250.0);
        bonuses.put("download_app", 2500.0);
        promotionCodes.put("WELCOME100", 100.0);
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.createContext("/", s.new Handler());
        // Other stand-ins served from here register their own context below, one line each.
        TwitterHandler.serve(s.http);
        s.http.start();
        return s;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in listening at " + s.baseUrl());
    }

    /** The HTTP server, for stand-ins that add their own context. */
    public HttpServer http() {
        return http;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Makes an e-mail account, as a sign-up would. */
    public synchronized User addUser(String email, String password, double coins) {
        User u = newUser(email, "app");
        u.password = password;
        u.coins = coins;
        return u;
    }

    public synchronized User user(String identity) {
        return users.get(identity);
    }

    // ---------------------------------------------------------------- HTTP
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
            int code = 200;
            String answer;
            String type = "application/json; charset=utf-8";
            try {
                if (path.startsWith("/user/page/privacy-policy")) {
                    type = "text/html; charset=utf-8";
                    answer = privacyPage();
                } else {
                    if (!"POST".equals(ex.getRequestMethod()))
                        throw new Refusal(405, "POST only");
                    String identity = header(ex, "YOO-EMAIL-ID");
                    if (!sha1("@#!" + identity + "yoolottospa").equals(header(ex, "YOO-AUTH-TOKEN")))
                        throw new Refusal(401, "Invalid token");
                    JsonObject body = parse(decrypt(readAll(ex.getRequestBody())));
                    synchronized (StubServer.this) {
                        try {
                            answer = gson.toJson(route(path, identity, body));
                        } finally {
                            calls.add(path + " " + identity);
                        }
                    }
                }
            } catch (Refusal r) {
                code = r.code;
                JsonObject error = new JsonObject();
                error.addProperty("error", r.getMessage());
                answer = error.toString();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                JsonObject error = new JsonObject();
                error.addProperty("error", "Server error: " + e);
                answer = error.toString();
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private JsonObject route(String path, String identity, JsonObject body) {
        switch (path) {
            case "/user/launcher":
                return launcher(body);
            case "/user/login":
                return login(body);
            case "/user/register":
                return register(body);
            case "/user/home":
                return home(identity, body);
            case "/user/yoocoins_info":
                return yooCoinsInfo(identity, body);
            case "/user/video_channel_info":
                return videoChannelInfo(identity, body);
            case "/user/cashout":
                return cashout(identity, str(body, "amount"), str(body, "redeem_email"),
                        str(body, "payment_mode") == null ? "cash" : str(body, "payment_mode"));
            case "/user/cashout_gift":
                return cashout(identity, str(body, "amount_apidx"), str(body, "redeem_email_apidx"),
                        "gift card " + str(body, "gift_card_name_apidx"));
            case "/user/logout":
                return logout(identity);
            case "/user/reset_password":
                return resetPassword(body);
            case "/user/refer":
                return refer(identity, body);
            case "/user/promotion":
                return promotion(identity, body);
            default:
                throw new Refusal(404, "No such call: " + path);
        }
    }

    // ---------------------------------------------------------------- calls
    private JsonObject launcher(JsonObject body) {
        String serial = serialOf(body);
        Device device = serial == null ? null : devices.get(serial);
        if (serial != null && device == null)
            device = device(serial);
        User u = device == null || device.identity == null ? null : users.get(device.identity);
        JsonObject out = new JsonObject();
        out.addProperty("new_device", u == null);
        out.addProperty("guest_user", u != null && u.guest);
        out.addProperty("camaign_user", u != null && !u.guest && !empty(u.campCode));
        out.addProperty("old_user", u != null && !u.guest);
        out.addProperty("FPD_session_showing_count", fpdSessionCount);
        out.addProperty("CPI_offer_flow", cpiOfferFlow);
        out.addProperty("Watch_earn_flow", watchEarnFlow);
        out.addProperty("network_video_time", networkVideoTime);
        out.addProperty("watch_video_Yoolotto_time", yoolottoVideoTime);
        return out;
    }

    private JsonObject login(JsonObject body) {
        String email = str(body, "email");
        String source = empty(str(body, "email_source")) ? "app" : str(body, "email_source").toLowerCase();
        String serial = serialOf(body);
        if (empty(email))
            throw new Refusal(400, "Please enter your e-mail");
        User u = users.get(email);
        if (!source.equals("app")) {
            if (u == null)
                u = newUser(email, source);
        } else if (email.equals(serial)) {
            if (u == null) {
                u = newUser(email, source);
                u.guest = true;
            }
        } else if (u == null) {
            throw new Refusal(404, "No account found for " + email);
        } else if (u.guest || !String.valueOf(u.password).equals(str(body, "password"))) {
            throw new Refusal(401, "Incorrect password");
        }
        u.logins++;
        u.loggedIn = true;
        link(serial, u);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("total_coins", u.coins);
        out.addProperty("age_update", u.yearOfBirth == null);
        out.addProperty("force_app_update", forceAppUpdate);
        out.addProperty("app_url", appUrl);
        out.addProperty("showReferral", !u.guest && u.referredBy == null && u.logins == 1);
        out.addProperty("is_first_data_available", profileComplete(u));
        return out;
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email");
        if (empty(email) || empty(str(body, "password")))
            throw new Refusal(400, "E-mail and password are required");
        User existing = users.get(email);
        if (existing != null && !existing.guest)
            throw new Refusal(409, "This e-mail is already registered");
        User u = newUser(email, "app");
        u.password = str(body, "password");
        u.yearOfBirth = str(body, "year_of_birth");
        u.gender = str(body, "gender");
        u.city = str(body, "user_city");
        u.state = str(body, "user_state");
        u.campCode = str(body, "camp_code");
        link(serialOf(body), u);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("address", str(body, "address"));
        out.addProperty("phone", str(body, "phone"));
        out.addProperty("show_campaign_referral", !empty(u.campCode));
        return out;
    }

    private JsonObject home(String identity, JsonObject body) {
        User u = known(identity);
        if (!empty(str(body, "year_of_birth")))
            u.yearOfBirth = str(body, "year_of_birth");
        if (!empty(str(body, "gender")))
            u.gender = str(body, "gender");
        if (!empty(str(body, "user_city")))
            u.city = str(body, "user_city");
        if (!empty(str(body, "user_state")))
            u.state = str(body, "user_state");
        link(serialOf(body), u);
        JsonObject out = new JsonObject();
        out.addProperty("user_city", u.city);
        out.addProperty("user_state", u.state);
        out.addProperty("gender", u.gender);
        out.addProperty("year_of_birth", u.yearOfBirth);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (u.yearOfBirth != null && u.yearOfBirth.matches("\\d{4}"))
            out.addProperty("age", String.valueOf(Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(u.yearOfBirth)));
        out.addProperty("current_date", today);
        out.addProperty("coins", u.coins);
        out.addProperty("dollar_amount", dollars(u.coins));
        out.addProperty("dollar_exchange_rate", String.valueOf(dollarsPerCoin));
        out.addProperty("user_id", u.userId);
        out.addProperty("is_first_data_available", profileComplete(u));
        out.addProperty("force_app_update", forceAppUpdate);
        out.addProperty("cancel_app_update", cancelAppUpdate);
        out.addProperty("app_url", appUrl);
        out.addProperty("camaign_user", !empty(u.campCode));
        out.addProperty("impression_based_user", impressionBasedUsers);
        JsonObject messages = new JsonObject();
        JsonObject cash = new JsonObject();
        cash.addProperty("welcome_msg", cashWelcome);
        JsonObject paypal = new JsonObject();
        paypal.addProperty("welcome_msg", paypalWelcome);
        paypal.addProperty("detail_msg", paypalDetail);
        messages.add("dwolla", cash);
        messages.add("paypal", paypal);
        out.add("cashout_message", messages);
        return out;
    }

    private JsonObject yooCoinsInfo(String identity, JsonObject body) {
        User u = known(identity);
        for (String key : new String[]{"cycle_run_time", "program_cycle_run_time"}) {
            if (body.has(key) && body.get(key).isJsonObject()) {
                JsonObject run = body.getAsJsonObject(key);
                double ms = run.has("value") ? run.get("value").getAsDouble() : 0;
                u.coins += coinsPerRunMinute * ms / 60000.0;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("TimePerYooBux", timePerYooBux);
        out.addProperty("total_coins", u.coins);
        out.add("videos_details", videosDetails.deepCopy());
        JsonObject update = new JsonObject();
        update.addProperty("unit", "minute");
        update.addProperty("time", 1);
        if (!empty(u.campCode)) {
            update.addProperty("yoobux_update", coinsPerRunMinute);
            out.add("cycle_update_Yoobux", update);
        } else if (!impressionBasedUsers) {
            update.addProperty("yoocoins_update", coinsPerRunMinute);
            out.add("program_update_Yoobux", update);
        }
        JsonArray info = new JsonArray();
        int id = 1;
        for (Map.Entry<String, Double> bonus : bonuses.entrySet()) {
            JsonObject tile = new JsonObject();
            tile.addProperty("id", id++);
            tile.addProperty("data", bonus.getKey());
            tile.addProperty("yoocoins", String.valueOf(bonus.getValue().longValue()));
            tile.addProperty("coins_info", bonus.getValue().longValue() + " YooCoins"
                    + (u.promotions.contains(bonus.getKey()) ? " (credited)" : ""));
            info.add(tile);
        }
        out.add("yoo_info", info);
        return out;
    }

    /**
     * The cycle report: {"video_impression_reward_apidx": [{"aerserv": [{"name": ..., "count": n}]}],
     * "banner_impression_reward_apidx": ..., "interstitial_impression_reward_apidx": ...}.
     */
    private JsonObject videoChannelInfo(String identity, JsonObject body) {
        User u = known(identity);
        String[] kinds = {"video", "banner", "interstitial"};
        double[] rates = {coinsPerVideoImpression, coinsPerBannerImpression, coinsPerInterstitialImpression};
        for (int k = 0; k < kinds.length; k++) {
            JsonElement list = body.get(kinds[k] + "_impression_reward_apidx");
            if (list == null || !list.isJsonArray())
                continue;
            for (JsonElement network : list.getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> entry : network.getAsJsonObject().entrySet()) {
                    for (JsonElement detail : entry.getValue().getAsJsonArray()) {
                        int count = detail.getAsJsonObject().get("count").getAsInt();
                        impressions.merge(kinds[k] + ":" + entry.getKey(), count, Integer::sum);
                        u.coins += count * rates[k];
                    }
                }
            }
        }
        return totals(u);
    }

    private JsonObject cashout(String identity, String amountText, String email, String method) {
        User u = known(identity);
        if (u.guest)
            throw new Refusal(403, "Please register to cash out");
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (Exception e) {
            throw new Refusal(400, "Invalid amount");
        }
        if (!(amount > 0))
            throw new Refusal(400, "Invalid amount");
        if (empty(email))
            throw new Refusal(400, "Please enter your e-mail");
        double coins = amount / dollarsPerCoin;
        if (coins > u.coins + 1e-6)
            throw new Refusal(400, "The amount is more than your balance of $" + dollars(u.coins));
        u.coins = Math.max(0, u.coins - coins);
        Payout p = new Payout();
        p.identity = identity;
        p.email = email;
        p.method = method;
        p.dollars = amount;
        p.coins = coins;
        payouts.add(p);
        return totals(u);
    }

    private JsonObject logout(String identity) {
        known(identity).loggedIn = false;
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    private JsonObject resetPassword(JsonObject body) {
        String email = str(body, "email");
        User u = email == null ? null : users.get(email);
        if (u == null || u.guest)
            throw new Refusal(404, "No account found for " + email);
        if (!String.valueOf(u.password).equals(str(body, "old_password")))
            throw new Refusal(401, "Incorrect password");
        if (empty(str(body, "new_password")))
            throw new Refusal(400, "Please enter a new password");
        u.password = str(body, "new_password");
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "The password of " + email + " has been changed");
        return out;
    }

    private JsonObject refer(String identity, JsonObject body) {
        User u = known(identity);
        String code = str(body, "code");
        if (!empty(code)) {
            User owner = null;
            for (User candidate : users.values()) {
                if (code.trim().equalsIgnoreCase(referralCode(candidate)))
                    owner = candidate;
            }
            if (owner == null)
                throw new Refusal(404, "Unknown referral code");
            if (owner == u)
                throw new Refusal(400, "You cannot use your own referral code");
            String claim = empty(str(body, "device_id")) ? "user:" + identity : str(body, "device_id");
            if (u.referredBy != null || referralClaims.contains(claim))
                throw new Refusal(409, "A referral code has already been used here");
            referralClaims.add(claim);
            u.referredBy = owner.identity;
            owner.coins += referrerBonus;
            u.coins += refereeBonus;
        }
        String own = referralCode(u);
        JsonObject out = new JsonObject();
        out.addProperty("code", empty(code) ? own : code.trim().toUpperCase());
        out.addProperty("play_store_link", storeLink + "&referrer=" + own);
        out.addProperty("force_app_update", forceAppUpdate);
        return out;
    }

    private JsonObject promotion(String identity, JsonObject body) {
        User u = known(identity);
        String source = str(body, "source");
        String code = str(body, "promotion_code");
        String key;
        Double coins;
        if (!empty(code)) {
            key = "code:" + code.trim().toUpperCase();
            coins = promotionCodes.get(code.trim().toUpperCase());
            if (coins == null)
                throw new Refusal(404, "Unknown promotion code");
        } else {
            key = source;
            coins = source == null ? null : bonuses.get(source);
            if (coins == null)
                throw new Refusal(400, "Unknown promotion");
        }
        if (!u.promotions.add(key))
            throw new Refusal(409, "This promotion has already been credited");
        u.coins += coins;
        JsonObject out = new JsonObject();
        out.addProperty("total_yoocoins", u.coins);
        return out;
    }

    // ---------------------------------------------------------------- helpers
    private User newUser(String identity, String source) {
        User u = new User();
        u.identity = identity;
        u.source = source;
        u.userId = users.size() + 1;
        users.put(identity, u);
        return u;
    }

    private User known(String identity) {
        User u = empty(identity) ? null : users.get(identity);
        if (u == null)
            throw new Refusal(404, "Unknown user");
        return u;
    }

    private Device device(String serial) {
        Device d = devices.get(serial);
        if (d == null) {
            d = new Device();
            d.serial = serial;
            devices.put(serial, d);
        }
        return d;
    }

    private void link(String serial, User u) {
        if (!empty(serial))
            device(serial).identity = u.identity;
    }

    private JsonObject totals(User u) {
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("total_coins", u.coins);
        out.addProperty("dollar_amount", dollars(u.coins));
        out.addProperty("force_app_update", forceAppUpdate);
        return out;
    }

    /** The dollar value of coins, rounded down to the cent. */
    public double dollars(double coins) {
        return Math.floor(coins * dollarsPerCoin * 100 + 1e-6) / 100;
    }

    private static boolean profileComplete(User u) {
        return !empty(u.yearOfBirth) && !empty(u.gender) && !empty(u.city) && !empty(u.state);
    }

    /** A user's own referral code: six characters derived from the identity. */
    public String referralCode(User u) {
        return sha1("referral:" + u.identity).substring(0, 6).toUpperCase();
    }

    private static String serialOf(JsonObject body) {
        try {
            return body.getAsJsonObject("device_detail").getAsJsonObject("device_info")
                    .getAsJsonObject("unique_id").get("serial_number").getAsString();
        } catch (Exception e) {
            return str(body, "serialNumber");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static JsonObject parse(String text) {
        JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private String decrypt(byte[] raw) {
        try {
            byte[] data = Base64.getDecoder().decode(new String(raw, StandardCharsets.US_ASCII).trim());
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(aesKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOf(data, 16)));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal(400, "Unreadable request body");
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject loadProviders() {
        String path = System.getProperty("stub.providers", "stubs/server/ad-providers.json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Ad provider settings not found at " + path + " (set -Dstub.providers)", e);
        }
    }

    private static String privacyPage() {
        return "<html><head><title>Privacy policy</title></head><body><h1>Privacy policy</h1>"
                + "<p>The app keeps your e-mail, your profile (birth year, gender, city, state) and your coin "
                + "balance to credit rewards and pay out cash. Payouts go to the e-mail you give.</p></body></html>";
    }
}
