// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the gateway's
// writes of reservations (create, patch commits, card removal, deposit refunds), a reservation's
// history and the deposit (cancellation) policies, on the state.
package standin;

import static standin.GatewayEndpoints.OWNERS_APP;
import static standin.GatewayEndpoints.V4;
import static standin.GatewayEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class ReservationEndpoints {
    /** The fields a patch commit may set ("Reservation.X" / "Guest.X"); times among them are normalised to UTC. */
    private static final List<String> RESERVATION_FIELDS = Arrays.asList("CreditCard", "Scheduled", "PartySize", "Category",
            "TurnTime", "OverbookingReason", "State", "MinutesLate", "PartiallyArrived", "Arrived", "Departed", "Seated",
            "Completed", "KitchenPacingExempted", "VenueNotes", "Tags", "ModifiedBy", "GuestId");
    private static final List<String> GUEST_FIELDS = Arrays.asList("Tags", "NotesFoodAndDrink", "NotesSeating",
            "NotesSpecialRelationship", "Notes", "PhoneNumbers");
    private static final List<String> TIMES = Arrays.asList("Scheduled", "PartiallyArrived", "Arrived", "Departed", "Seated", "Completed");
    private static final List<String> CARD_FIELDS = Arrays.asList("CreditCardId", "CreditCardType", "CreditCardLastFour", "CreditCardZip", "CreditCardMMYY");
    private static final String[] CREATE_FIELDS = {"Origin", "State", "PartySize", "GuestId", "VenueNotes", "Tags", "Category",
        "Referrer", "KitchenPacingExempted", "SMSOptIn", "CreditCardId", "CreditCardType", "CreditCardLastFour", "DiningArea", "DinerPayment"};

    private final GatewayEndpoints gateway;
    private final State state;

    ReservationEndpoints(GatewayEndpoints gateway, State state) {
        this.gateway = gateway;
        this.state = state;
    }

    void register(StandInServer server) {
        gateway.route(server, "POST", V4 + "/Reservation", this::create);
        gateway.route(server, "GET", V4 + "/Reservation/{resid}/History", this::history);
        gateway.route(server, "PATCH", OWNERS_APP + "/commits", this::commits);
        gateway.route(server, "DELETE", OWNERS_APP + "/reservation/{reservationId}/credit-card", this::removeCreditCard);
        gateway.route(server, "POST", "/gateway/proxies/owners/reservationService/reservation/v2/payments/restaurants/{rid}/transactions/{reservationId}/refunds", this::refund);
        gateway.route(server, "GET", "/gateway/proxies/restaurantMessages/v1/{rid}/cancellation-policies/deposit-details/{date}/{time}/{partySize}", this::cancellationPolicy);
    }

    /**
     * Stores the MakeReservationRequestDTO as a reservation of a stored guest. A prepaid experience
     * is charged to the order's card at its breakdown's total (or waived); deposit details start
     * with nothing paid. The staff id in CommandParameters.ModifiedBy goes to the history.
     */
    private Reply create(Call call) {
        JsonObject entry = gateway.restaurant(call);
        long rid = call.pathLong("rid");
        JsonObject request = call.json();
        // A restaurant whose entry holds "createOutage": true (set by a test) takes no new reservation: 503.
        if (entry.has("createOutage") && entry.get("createOutage").getAsBoolean()) throw Reply.fail(503, "service_unavailable", "reservations cannot be created");
        if (request.get("PartySize") == null || request.get("PartySize").getAsInt() < 1) throw Reply.fail(400, "invalid_request", "PartySize must be at least 1");
        if (state.find(rid, "guests", "GuestId", text(request, "GuestId")) == null) throw Reply.fail(400, "invalid_request", "unknown GuestId");
        JsonObject reservation = new JsonObject();
        reservation.addProperty("Scheduled", GatewayEndpoints.instant(text(request, "Scheduled")).toString());
        for (String field : CREATE_FIELDS) if (request.has(field)) reservation.add(field, request.get(field));
        if (request.has("ExperienceOrder") && request.get("ExperienceOrder").isJsonObject()) {
            reservation.add("ExperienceOrder", experienceOrder(entry, request.getAsJsonObject("ExperienceOrder"), request.get("PartySize").getAsLong()));
        }
        if (request.has("DepositDetails") && request.get("DepositDetails").isJsonObject()) {
            JsonObject deposit = request.getAsJsonObject("DepositDetails").deepCopy();
            deposit.addProperty("TotalPaid", 0);
            deposit.addProperty("TotalRefunded", 0);
            deposit.add("Transactions", new JsonArray());
            reservation.add("DepositDetails", deposit);
            reservation.add("CancellationPolicyId", request.get("CancellationPolicyId"));
        }
        state.records(rid, "reservations").add(state.complete("reservations", rid, reservation));
        JsonObject parameters = request.has("CommandParameters") && request.get("CommandParameters").isJsonObject() ? request.getAsJsonObject("CommandParameters") : null;
        state.history(rid, reservation, "EntityAdded", text(parameters, "ModifiedBy"));
        return Reply.json(gateway.withGuest(entry, reservation, true));
    }

    private JsonObject experienceOrder(JsonObject entry, JsonObject order, long partySize) {
        JsonObject details = order.getAsJsonObject("ExperienceDetails");
        long rid = entry.getAsJsonObject("restaurant").get("RID").getAsLong();
        JsonObject experience = ExperienceEndpoints.experience(entry, details.get("Id").getAsLong(), details.get("VersionId").getAsInt());
        JsonObject stored = order.deepCopy();
        JsonObject payment = order.has("PaymentDetails") && order.get("PaymentDetails").isJsonObject() ? stored.getAsJsonObject("PaymentDetails") : null;
        if (payment == null) return stored;
        long total = ExperienceEndpoints.total(ExperienceEndpoints.breakdown(experience, partySize, ExperienceEndpoints.addOns(state, rid, details)));
        JsonObject card = payment.has("CreditCard") && payment.get("CreditCard").isJsonObject() ? payment.getAsJsonObject("CreditCard") : null;
        boolean charge = "submitted".equals(text(payment, "Status")) && text(card, "Token") != null;
        if ("submitted".equals(text(payment, "Status")) && !charge) throw Reply.fail(400, "invalid_request", "a prepaid experience needs a card");
        payment.addProperty("TotalPrice", total);
        payment.addProperty("TotalPaid", charge ? total : 0);
        payment.add("Currency", experience.getAsJsonObject("pricePerCover").get("currencyCode"));
        payment.addProperty("TotalQuantity", partySize);
        if (charge) payment.addProperty("Status", "paid");
        payment.add("Errors", new JsonArray());
        return stored;
    }

    /** The reservation's history (ReservationHistoryDTO), oldest first. */
    private Reply history(Call call) {
        gateway.restaurant(call);
        gateway.record(call, "reservations", "ReservationId", "resid");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement entry : state.records(call.pathLong("rid"), "history")) {
            if (call.path("resid").equals(text(entry.getAsJsonObject(), "ReservationId"))) entries.add(entry.getAsJsonObject());
        }
        entries.sort(Comparator.comparingLong(e -> e.get("Cursor").getAsLong()));
        return Reply.json(GatewayEndpoints.array(entries));
    }

    /**
     * Applies the commits of a RestaurantPatchCommitQueryDTO to the context's reservation and guest.
     * Each side is changed whole or not at all, and answers its own status: 404 when unknown, 400
     * when a commit is of an unknown type or holds a bad value, else 200.
     */
    private Reply commits(Call call) {
        gateway.restaurant(call);
        long rid = call.pathLong("rid");
        JsonObject query = call.json();
        JsonObject context = query.getAsJsonObject("context");
        JsonObject reservation = patched(rid, "reservations", "ReservationId", text(context, "reservationId"));
        JsonObject guest = patched(rid, "guests", "GuestId", text(context, "guestId"));
        String[] errors = {reservation == null ? "unknown reservation" : null, guest == null ? "unknown guest" : null};
        int[] statuses = {reservation == null ? 404 : 200, guest == null ? 404 : 200};
        String modifiedBy = null;
        for (JsonElement element : query.getAsJsonArray("commits")) {
            String[] type = String.valueOf(text(element.getAsJsonObject(), "type")).split("\\.", 2);
            JsonElement body = element.getAsJsonObject().get("body");
            boolean isReservation = type[0].equals("Reservation");
            int side = isReservation ? 0 : 1;
            JsonObject target = isReservation ? reservation : guest;
            List<String> fields = isReservation ? RESERVATION_FIELDS : type[0].equals("Guest") ? GUEST_FIELDS : List.of();
            if (type.length < 2 || !fields.contains(type[1])) {
                errors[side] = "unknown commit type " + String.join(".", type);
            } else if (errors[side] == null && type[1].equals("ModifiedBy")) {
                modifiedBy = body.isJsonNull() ? null : body.getAsString();
            } else if (errors[side] == null) {
                try {
                    errors[side] = apply(rid, target, type[1], body);
                } catch (RuntimeException e) {
                    errors[side] = "bad value for " + type[1];
                }
            }
            if (errors[side] != null && statuses[side] == 200) statuses[side] = 400;
        }
        JsonObject response = new JsonObject();
        response.add("deviceId", query.get("deviceId"));
        response.add("reservation", commit(rid, "reservations", reservation, text(context, "reservationId"), statuses[0], errors[0], modifiedBy));
        response.add("guest", commit(rid, "guests", guest, text(context, "guestId"), statuses[1], errors[1], null));
        response.add("clientDateTime", query.get("clientDateTime"));
        return Reply.json(response);
    }

    /** A copy of the stored record that the commits change, or null when unknown (or for no id, an empty one). */
    private JsonObject patched(long rid, String kind, String field, String id) {
        JsonObject stored = id == null ? new JsonObject() : state.find(rid, kind, field, id);
        return stored == null ? null : stored.deepCopy();
    }

    /** Sets one field from a commit's body; answers an error, or null. */
    private String apply(long rid, JsonObject target, String field, JsonElement body) {
        if (field.equals("CreditCard")) {
            JsonObject card = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            target.add("CreditCardId", card.has("creditCardId") ? card.get("creditCardId") : JsonNull.INSTANCE);
            target.add("CreditCardType", card.has("creditCardType") ? card.get("creditCardType") : JsonNull.INSTANCE);
            target.add("CreditCardLastFour", card.has("creditCardLastFour") ? card.get("creditCardLastFour") : JsonNull.INSTANCE);
        } else if (field.equals("PhoneNumbers")) {
            JsonArray phones = new JsonArray();
            for (JsonElement phone : body.getAsJsonArray()) {
                JsonObject dto = new JsonObject();
                phone.getAsJsonObject().entrySet().forEach(e -> dto.add(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue()));
                phones.add(dto);
            }
            target.add(field, phones);
        } else if (TIMES.contains(field) && !body.isJsonNull()) {
            target.addProperty(field, GatewayEndpoints.instant(body.getAsString()).toString());
        } else if (field.equals("PartySize") && body.getAsInt() < 1) {
            return "PartySize must be at least 1";
        } else if (field.equals("GuestId") && state.find(rid, "guests", "GuestId", body.getAsString()) == null) {
            return "unknown GuestId " + body.getAsString();
        } else {
            target.add(field, body);
        }
        return null;
    }

    /** Stores a side's changes when it had no error; its RestaurantPatchCommitItemDTO, or null when it wasn't in the context. */
    private JsonObject commit(long rid, String kind, JsonObject patched, String id, int code, String error, String modifiedBy) {
        if (id == null) return null;
        if (error == null) {
            JsonObject stored = state.find(rid, kind, kind.equals("guests") ? "GuestId" : "ReservationId", id);
            patched.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
            state.complete(kind, rid, stored);
            if (kind.equals("reservations")) state.history(rid, stored, "EntityChanged", modifiedBy);
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", code);
        status.addProperty("error", error);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("patchId", "patch-" + state.nextSequence());
        item.add("response", status);
        return item;
    }

    /** Takes the card off the reservation (body RemoveCreditCardRequestDTO); 404 when it has none. */
    private Reply removeCreditCard(Call call) {
        gateway.restaurant(call);
        JsonObject reservation = gateway.record(call, "reservations", "ReservationId", "reservationId");
        if (text(call.json(), "deviceId") == null) throw Reply.fail(400, "invalid_request", "deviceId is required");
        if (text(reservation, "CreditCardId") == null) throw Reply.fail(404, "not_found", "the reservation has no card");
        CARD_FIELDS.forEach(field -> reservation.add(field, JsonNull.INSTANCE));
        state.complete("reservations", call.pathLong("rid"), reservation);
        state.history(call.pathLong("rid"), reservation, "EntityChanged", null);
        return Reply.empty(204);
    }

    /**
     * Refunds part of a paid deposit (RequestRefundDTO) to the card it was paid with: refused (422)
     * above the paid balance; the same idempotencyKey answers the first refund again.
     */
    private Reply refund(Call call) {
        gateway.restaurant(call);
        long rid = call.pathLong("rid");
        JsonObject reservation = gateway.record(call, "reservations", "ReservationId", "reservationId");
        JsonObject request = call.json();
        String key = text(request, "idempotencyKey");
        for (JsonElement done : state.records(rid, "refunds")) {
            JsonObject earlier = done.getAsJsonObject();
            if (key != null && key.equals(text(earlier, "idempotencyKey")) && call.path("reservationId").equals(text(earlier, "reservationId"))) {
                return Reply.json(earlier.get("response"));
            }
        }
        JsonObject deposit = reservation.has("DepositDetails") && reservation.get("DepositDetails").isJsonObject() ? reservation.getAsJsonObject("DepositDetails") : null;
        int amount = request.get("amount").getAsInt();
        int paid = deposit == null ? 0 : deposit.get("TotalPaid").getAsInt();
        if (amount <= 0) throw Reply.fail(400, "invalid_request", "amount must be positive");
        if (amount > paid) return Reply.json(422, refundResponse("failed", "the amount is above the paid balance of " + paid, null));
        int refunded = deposit.get("TotalRefunded").getAsInt() + amount;
        deposit.addProperty("TotalPaid", paid - amount);
        deposit.addProperty("TotalRefunded", refunded);
        deposit.addProperty("Status", paid == amount ? "FullRefund" : "PartialRefund");
        JsonObject charge = deposit.getAsJsonArray("Transactions").get(0).getAsJsonObject();
        JsonObject transaction = charge.deepCopy();
        transaction.addProperty("Amount", amount);
        transaction.addProperty("Type", "Refund");
        transaction.addProperty("DateTimeUtc", state.now().toString());
        transaction.addProperty("PaymentProviderChargeId", "re_" + state.nextSequence());
        transaction.addProperty("RefundReason", "DepositRefund");
        transaction.add("Metadata", JsonNull.INSTANCE);
        deposit.getAsJsonArray("Transactions").add(transaction);
        state.complete("reservations", rid, reservation);
        state.history(rid, reservation, "EntityChanged", text(request.getAsJsonObject("trigger"), "userId"));
        JsonObject details = new JsonObject();
        details.add("totalAmount", deposit.get("TotalPrice"));
        details.add("currency", deposit.get("Currency"));
        details.add("currencyDenominator", deposit.get("CurrencyDenominator"));
        details.addProperty("currentRefundAmount", amount);
        details.addProperty("totalRefundAmount", refunded);
        JsonObject data = new JsonObject();
        data.addProperty("restaurantId", rid);
        data.addProperty("externalId", call.path("reservationId"));
        data.addProperty("totalRefundAmount", refunded);
        JsonArray chargeDetails = new JsonArray();
        chargeDetails.add(details);
        data.add("chargeDetails", chargeDetails);
        JsonObject done = new JsonObject();
        done.addProperty("idempotencyKey", key);
        done.addProperty("reservationId", call.path("reservationId"));
        done.add("response", refundResponse("success", null, data));
        state.records(rid, "refunds").add(done);
        return Reply.json(done.get("response"));
    }

    private static JsonObject refundResponse(String status, String errors, JsonObject data) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.addProperty("errors", errors);
        response.add("data", data);
        return response;
    }

    /**
     * The first of the restaurant's policies whose party sizes (MinPartySize..MaxPartySize) take
     * the party, as a CancellationPolicyDTO with the deposit's totals (per cover or per reservation);
     * {"Policy": null} when none does.
     */
    private Reply cancellationPolicy(Call call) {
        JsonObject entry = gateway.restaurant(call);
        GatewayEndpoints.date(call.path("date"));
        try {
            LocalTime.parse(call.path("time"));
        } catch (DateTimeParseException e) {
            throw Reply.fail(400, "invalid_request", "not a time (HH:mm): " + call.path("time"));
        }
        long partySize = call.pathLong("partySize");
        JsonObject found = null;
        for (JsonElement element : state.records(call.pathLong("rid"), "cancellationPolicies")) {
            JsonObject policy = element.getAsJsonObject();
            long max = policy.has("MaxPartySize") ? policy.get("MaxPartySize").getAsLong() : Long.MAX_VALUE;
            if (found == null && partySize >= policy.get("MinPartySize").getAsLong() && partySize <= max) found = policy;
        }
        JsonObject result = new JsonObject();
        result.add("Policy", found == null ? JsonNull.INSTANCE : policy(entry, found, partySize));
        return Reply.json(result);
    }

    private static JsonObject policy(JsonObject entry, JsonObject seeded, long partySize) {
        JsonObject deposit = seeded.getAsJsonObject("DepositDetails").deepCopy();
        boolean perCover = "PerCover".equals(text(deposit, "Type"));
        JsonObject totals = new JsonObject();
        totals.addProperty("TotalAmount", deposit.get("Amount").getAsLong() * (perCover ? partySize : 1));
        totals.addProperty("Quantity", perCover ? partySize : 1);
        deposit.add("Totals", totals);
        String locale = entry.getAsJsonObject("restaurant").get("Locale").getAsString();
        JsonObject language = new JsonObject();
        language.addProperty("IETF", locale);
        language.addProperty("Code", locale.split("-")[0]);
        language.addProperty("Region", locale.contains("-") ? locale.split("-")[1] : "");
        JsonObject message = new JsonObject();
        message.add("Message", seeded.get("Message"));
        message.add("Language", language);
        JsonObject messages = new JsonObject();
        messages.add("CancellationPolicy", message);
        JsonObject policy = new JsonObject();
        for (String field : new String[] {"Id", "Name", "PolicyType", "IsDefault"}) policy.add(field, seeded.get(field));
        policy.add("DepositDetails", deposit);
        policy.add("Messages", messages);
        return policy;
    }
}
