// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: an HTTP reply.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a handler answers: a status, headers and a body. */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int status;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, String body) {
        this.status = status;
        this.body = body.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) headers.put("Content-Type", contentType);
    }

    /** 200 with the JSON of a JsonElement (or any object Gson can write). */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int status, Object value) {
        String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        return new Reply(status, "application/json; charset=utf-8", text);
    }

    /** A status without a body, e.g. 204. */
    public static Reply empty(int status) {
        return new Reply(status, null, "");
    }

    public static Reply redirect(String location) {
        Reply reply = new Reply(302, null, "");
        reply.headers.put("Location", location);
        return reply;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Ends a handler with an error reply: {"error": error, "error_description": description}. */
    public static Failure fail(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Failure(json(status, body));
    }

    /** Thrown by handlers (and the server's checks) to answer with an error. */
    public static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super("HTTP " + reply.status, null, false, false);
            this.reply = reply;
        }
    }
}
