// Stand-in for the Twitter service the app signs in with and invites through: OAuth 1.0a request
// token, a plain authorize step (the account is named, no password), access token, the account's
// profile, its followers (on this service everyone who signed in follows everyone) and direct
// messages. Served under "/twitter/" of the stand-in server; tokens are not signature-checked.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request under "/twitter/" by path. The three OAuth steps are answered first; every
 * other path needs an access token from the access-token step. All of this runs under the
 * handler's lock, which account() also takes.
 */
public class TwitterHandler implements HttpHandler {
    public static class Account {
        public final long id;
        public final String screenName;

        Account(long id, String screenName) {
            this.id = id;
            this.screenName = screenName;
        }
    }

    /** A sent direct message: sender and recipient ids and the text. */
    public static class Message {
        public final long senderId, recipientId;
        public final String text;

        Message(long senderId, long recipientId, String text) {
            this.senderId = senderId;
            this.recipientId = recipientId;
            this.text = text;
        }
    }

    private static final Map<HttpServer, TwitterHandler> SERVED = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Pattern SCREEN_NAME = Pattern.compile("[A-Za-z0-9_]{1,15}");
    private static final Pattern OAUTH_PARAM = Pattern.compile("(oauth_[a-z_]+)=\"([^\"]*)\"");

    /** Accounts by lower-case screen name, in sign-up order. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** Request token -> {secret, verifier, screen name}; access token -> account. */
    private final Map<String, String[]> requestTokens = new HashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();

    /** Serves a fresh Twitter stand-in under "/twitter/" of the given server. */
    public static void serve(HttpServer http) {
        TwitterHandler handler = new TwitterHandler();
        http.createContext("/twitter/", handler);
        SERVED.put(http, handler);
    }

    /** The Twitter stand-in that server serves, for tests to read its state. */
    public static TwitterHandler of(HttpServer http) {
        return SERVED.get(http);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.substring(path.indexOf("/twitter/") + "/twitter/".length());
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        if (!body.startsWith("{")) {
            params.putAll(form(body));
        }
        Map<String, String> oauth = new HashMap<>();
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null) {
            Matcher m = OAUTH_PARAM.matcher(header);
            while (m.find()) {
                oauth.put(m.group(1), URLDecoder.decode(m.group(2), "UTF-8"));
            }
        }
        synchronized (this) {
            switch (path) {
                case "oauth/request_token":
                    requestToken(exchange);
                    return;
                case "oauth/authorize":
                    authorize(exchange, params);
                    return;
                case "oauth/access_token":
                    accessToken(exchange, oauth.get("oauth_token"), params.get("oauth_verifier"));
                    return;
                default:
                    break;
            }
            Account account = accessTokens.get(oauth.get("oauth_token"));
            if (account == null) {
                error(exchange, 401, 89, "Invalid or expired token.");
            } else if (path.equals("1.1/account/verify_credentials.json")) {
                send(exchange, 200, "application/json", user(account, exchange).toString());
            } else if (path.equals("1.1/followers/list.json")) {
                followers(exchange, params);
            } else if (path.equals("1.1/direct_messages/events/new.json")) {
                directMessage(exchange, account, body);
            } else {
                error(exchange, 404, 34, "Sorry, that page does not exist.");
            }
        }
    }

    private void requestToken(HttpExchange exchange) throws IOException {
        String token = UUID.randomUUID().toString(), secret = UUID.randomUUID().toString();
        requestTokens.put(token, new String[]{secret, null, null});
        send(exchange, 200, "text/plain", "oauth_token=" + token + "&oauth_token_secret=" + secret
                + "&oauth_callback_confirmed=true");
    }

    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        String[] request = requestTokens.get(params.get("oauth_token"));
        String screenName = params.get("screen_name");
        if (request == null) {
            error(exchange, 401, 89, "Invalid or expired token.");
        } else if (screenName == null || !SCREEN_NAME.matcher(screenName).matches()) {
            error(exchange, 400, 50, "User not found.");
        } else {
            Account account = account(screenName);
            request[1] = UUID.randomUUID().toString();
            request[2] = account.screenName;
            send(exchange, 200, "text/plain", "oauth_token=" + params.get("oauth_token")
                    + "&oauth_verifier=" + request[1]);
        }
    }

    /** The account of that screen name, made on its first sign-in (or by a test, as a follower). */
    public synchronized Account account(String screenName) {
        Account account = accounts.get(screenName.toLowerCase());
        if (account == null) {
            // Ids run 1000, 1001, ... in sign-up order, unlike Twitter's own ids. The screen name
            // keeps the case it had at its first sign-in.
            account = new Account(1000L + accounts.size(), screenName);
            accounts.put(screenName.toLowerCase(), account);
        }
        return account;
    }

    private void accessToken(HttpExchange exchange, String requestToken, String verifier) throws IOException {
        String[] request = requestTokens.get(requestToken);
        if (request == null || request[1] == null || !request[1].equals(verifier)) {
            error(exchange, 401, 89, "Invalid request token.");
            return;
        }
        requestTokens.remove(requestToken);
        Account account = accounts.get(request[2].toLowerCase());
        String token = account.id + "-" + UUID.randomUUID(), secret = UUID.randomUUID().toString();
        accessTokens.put(token, account);
        send(exchange, 200, "text/plain", "oauth_token=" + token + "&oauth_token_secret=" + secret
                + "&user_id=" + account.id + "&screen_name=" + account.screenName);
    }

    private void followers(HttpExchange exchange, Map<String, String> params) throws IOException {
        // Only screen_name picks the account here; user_id, count and cursor are ignored. Every
        // other account comes back in a single page, where Twitter pages through followers by
        // cursor.
        Account of = accounts.get(String.valueOf(params.get("screen_name")).toLowerCase());
        if (of == null) {
            error(exchange, 404, 50, "User not found.");
            return;
        }
        JsonArray users = new JsonArray();
        for (Account account : accounts.values()) {
            if (account != of) {
                users.add(user(account, exchange));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("users", users);
        answer.addProperty("next_cursor", 0);
        answer.addProperty("previous_cursor", 0);
        send(exchange, 200, "application/json", answer.toString());
    }

    private void directMessage(HttpExchange exchange, Account sender, String body) throws IOException {
        JsonObject event = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("event");
        JsonObject create = event.getAsJsonObject("message_create");
        long recipientId = create.getAsJsonObject("target").get("recipient_id").getAsLong();
        String text = create.getAsJsonObject("message_data").get("text").getAsString();
        boolean known = false;
        for (Account account : accounts.values()) {
            known |= account.id == recipientId;
        }
        if (!known) {
            error(exchange, 404, 50, "User not found.");
            return;
        }
        messages.add(new Message(sender.id, recipientId, text));
        // Event ids here count the stored messages (1, 2, ...) rather than being Twitter's own
        // ids.
        event.addProperty("id", String.valueOf(messages.size()));
        event.addProperty("created_timestamp", String.valueOf(System.currentTimeMillis()));
        create.addProperty("sender_id", String.valueOf(sender.id));
        JsonObject answer = new JsonObject();
        answer.add("event", event);
        send(exchange, 200, "application/json", answer.toString());
    }

    private static JsonObject user(Account account, HttpExchange exchange) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("id_str", String.valueOf(account.id));
        // The display name is just the screen name in this stub; Twitter keeps the two apart.
        user.addProperty("name", account.screenName);
        user.addProperty("screen_name", account.screenName);
        // The image URL points back at whatever host the request named, not at Twitter's image
        // server.
        user.addProperty("profile_image_url", "http://" + exchange.getRequestHeaders().getFirst("Host")
                + "/twitter/profile_images/" + account.screenName + "_normal.png");
        return user;
    }

    private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        send(exchange, status, "application/json",
                "{\"errors\":[{\"code\":" + code + ",\"message\":\"" + message + "\"}]}");
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
