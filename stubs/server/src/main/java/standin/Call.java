// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: one HTTP request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request as a handler sees it: method, path parameters, query, headers, body. */
public final class Call {
    public final String method;
    public final String path;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    private final Map<String, List<String>> query;
    private final HttpExchange exchange;
    private final String body;
    /** The signed-in user (from the Bearer token) on /gateway paths. */
    JsonObject user;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.query = parse(exchange.getRequestURI().getRawQuery());
        this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    /** A path parameter that must be a number (else 400). */
    public long pathLong(String name) {
        try {
            return Long.parseLong(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "invalid_request", name + " must be a number");
        }
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queries(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user of a /gateway call. */
    public JsonObject user() {
        return user;
    }

    /** An application/x-www-form-urlencoded body, first value of each field. */
    public Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        parse(body).forEach((key, values) -> form.put(key, values.get(0)));
        return form;
    }

    /** A JSON object body (400 when it isn't one). */
    public JsonObject json() {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "invalid_request", "body is not a JSON object");
        }
    }

    /** A JSON array body (400 when it isn't one). */
    public JsonArray jsonArray() {
        try {
            return JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            throw Reply.fail(400, "invalid_request", "body is not a JSON array");
        }
    }

    /** A whole-number query parameter, or the fallback when absent (400 when not a number). */
    public long number(String name, long fallback) {
        String value = query(name);
        try {
            return value == null ? fallback : Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw Reply.fail(400, "invalid_request", name + " must be a number");
        }
    }

    private static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return result;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
