// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the payment card
// vault, which stores a tokenised card for a guest.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PaymentEndpoints {
    /**
     * The card's brand and last four travel in the token id that the card tokeniser makes:
     * tok_&lt;brand&gt;_&lt;last four&gt;_&lt;anything&gt;, e.g. tok_Visa_4242_x1y2 (the brand without "_").
     */
    private static final Pattern TOKEN = Pattern.compile("tok_([^_]+)_(\\d{4})_.+");

    private final State state;
    private final AuthEndpoints auth;

    PaymentEndpoints(State state, AuthEndpoints auth) {
        this.state = state;
        this.auth = auth;
    }

    void register(StandInServer server) {
        server.route("POST", "/api/v1/cards/", this::saveCard);
    }

    /** Body {token_id, source, customer_id, gpid, restaurant_id} -> {card_id, last_four, card_type}. */
    private Reply saveCard(Call call) {
        AuthEndpoints.Grant grant = auth.bearer(call);
        if (grant == null || grant.user != null) throw Reply.fail(401, "invalid_token", "needs a client-credentials access token");
        JsonObject request = call.json();
        String tokenId = text(request, "token_id");
        Matcher token = TOKEN.matcher(String.valueOf(tokenId));
        if (!token.matches() || text(request, "customer_id") == null || text(request, "restaurant_id") == null) {
            throw Reply.fail(400, "invalid_request", "token_id, customer_id and restaurant_id are required");
        }
        synchronized (state) {
            for (JsonElement card : state.cards) {
                if (tokenId.equals(card.getAsJsonObject().get("token_id").getAsString())) return Reply.json(reply(card.getAsJsonObject()));
            }
            JsonObject card = request.deepCopy();
            card.addProperty("card_id", "card-" + state.nextSequence());
            card.addProperty("card_type", token.group(1));
            card.addProperty("last_four", token.group(2));
            state.cards.add(card);
            return Reply.json(reply(card));
        }
    }

    private static JsonObject reply(JsonObject card) {
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"card_id", "last_four", "card_type"}) reply.add(field, card.get(field));
        return reply;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }
}
