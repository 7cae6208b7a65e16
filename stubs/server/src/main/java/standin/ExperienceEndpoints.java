// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the restaurant's
// experiences (from its availability details), their add-ons and their price breakdowns.
package standin;

import static standin.GatewayEndpoints.OWNERS_APP;
import static standin.GatewayEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExperienceEndpoints {
    private static final String EXPERIENCES = "/gateway/proxies/promotedInventoryExperiences/v1/restaurants/{rid}";

    private final GatewayEndpoints gateway;
    private final State state;

    ExperienceEndpoints(GatewayEndpoints gateway, State state) {
        this.gateway = gateway;
        this.state = state;
    }

    void register(StandInServer server) {
        gateway.route(server, "GET", EXPERIENCES + "/experiences/{experienceId}", call -> Reply.json(
                experience(gateway.restaurant(call), call.pathLong("experienceId"), call.query("version") == null ? null : (int) call.number("version", 0))));
        gateway.route(server, "POST", EXPERIENCES + "/add-ons", this::addOns);
        gateway.route(server, "GET", OWNERS_APP + "/experience/{experienceId}/version/{version}/price-breakdown", call -> Reply.json(breakdown(
                experience(gateway.restaurant(call), call.pathLong("experienceId"), (int) call.pathLong("version")), call.number("partySize", 0), null)));
        gateway.route(server, "GET", "/gateway/proxies/owners/aggregator/experiences/restaurant/{rid}/reservation/{reservationId}/priceBreakdown", this::reservationBreakdown);
    }

    /** The restaurant's experience (ExperienceDTO) of the id and version (any version when null), else 404. */
    static JsonObject experience(JsonObject entry, long experienceId, Integer version) {
        for (JsonElement element : entry.getAsJsonObject("availability").getAsJsonArray("Experiences")) {
            JsonObject experience = element.getAsJsonObject();
            if (experience.get("experienceId").getAsLong() == experienceId && (version == null || experience.get("version").getAsInt() == version)) {
                return experience;
            }
        }
        throw Reply.fail(404, "not_found", "no experience " + experienceId + " version " + version);
    }

    /** The add-ons (ExperienceAddOnDTO) of the ids in the body's items, in that order; unknown ids are left out. */
    private Reply addOns(Call call) {
        gateway.restaurant(call);
        long rid = call.pathLong("rid");
        JsonArray items = new JsonArray();
        for (JsonElement id : call.json().getAsJsonArray("items")) {
            JsonObject addOn = state.find(rid, "experienceAddOns", "id", id.getAsString());
            if (addOn != null) items.add(addOn);
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return Reply.json(response);
    }

    /** The breakdown of the reservation's experience order: its experience, quantity and add-ons. */
    private Reply reservationBreakdown(Call call) {
        JsonObject entry = gateway.restaurant(call);
        JsonObject reservation = gateway.record(call, "reservations", "ReservationId", "reservationId");
        JsonObject order = reservation.has("ExperienceOrder") && reservation.get("ExperienceOrder").isJsonObject() ? reservation.getAsJsonObject("ExperienceOrder") : null;
        if (order == null) throw Reply.fail(404, "not_found", "the reservation has no experience");
        JsonObject details = order.getAsJsonObject("ExperienceDetails");
        JsonObject payment = order.has("PaymentDetails") && order.get("PaymentDetails").isJsonObject() ? order.getAsJsonObject("PaymentDetails") : null;
        long quantity = payment != null && payment.has("TotalQuantity") && !payment.get("TotalQuantity").isJsonNull()
                ? payment.get("TotalQuantity").getAsLong() : reservation.get("PartySize").getAsLong();
        JsonObject experience = experience(entry, details.get("Id").getAsLong(), details.get("VersionId").getAsInt());
        return Reply.json(breakdown(experience, quantity, addOns(state, call.pathLong("rid"), details)));
    }

    /** The add-ons of an order's ExperienceDetails with their quantities: [{addOn, quantity}]. */
    static JsonArray addOns(State state, long rid, JsonObject details) {
        JsonArray ordered = new JsonArray();
        JsonElement orders = details.get("AddOns");
        if (orders == null || !orders.isJsonArray()) return ordered;
        for (JsonElement element : orders.getAsJsonArray()) {
            JsonObject addOn = state.find(rid, "experienceAddOns", "id", text(element.getAsJsonObject(), "ItemId"));
            if (addOn == null) throw Reply.fail(400, "invalid_request", "unknown add-on " + element);
            JsonObject line = new JsonObject();
            line.add("addOn", addOn);
            line.add("quantity", element.getAsJsonObject().get("Quantity"));
            ordered.add(line);
        }
        return ordered;
    }

    /**
     * ExperiencePaymentBreakdownDTO: the subtotal (price per cover times covers, plus the add-ons),
     * then each service charge and gratuity on the subtotal, then each tax on the subtotal and the
     * taxable charges. Amounts in minor units of the experience's multiplier.
     */
    static JsonObject breakdown(JsonObject experience, long partySize, JsonArray addOns) {
        JsonObject price = experience.getAsJsonObject("pricePerCover");
        if (price == null || price.isJsonNull()) throw Reply.fail(404, "not_found", "the experience has no price");
        if (partySize < 1) throw Reply.fail(400, "invalid_request", "partySize must be at least 1");
        long subtotal = price.get("minUnitAmount").getAsLong() * partySize;
        if (addOns != null) {
            for (JsonElement line : addOns) {
                JsonObject addOn = line.getAsJsonObject().getAsJsonObject("addOn");
                subtotal += addOn.getAsJsonObject("pricePerItem").get("minUnitAmount").getAsLong() * line.getAsJsonObject().get("quantity").getAsLong();
            }
        }
        JsonArray lines = new JsonArray();
        lines.add(line("subtotal", subtotal, "Subtotal"));
        long taxable = subtotal;
        JsonObject parts = price.has("priceBreakDown") && price.get("priceBreakDown").isJsonObject() ? price.getAsJsonObject("priceBreakDown") : new JsonObject();
        JsonArray charges = new JsonArray();
        if (parts.has("serviceCharges") && parts.get("serviceCharges").isJsonArray()) charges.addAll(parts.getAsJsonArray("serviceCharges"));
        if (parts.has("gratuity") && parts.get("gratuity").isJsonObject()) charges.add(parts.get("gratuity"));
        for (JsonElement element : charges) {
            JsonObject charge = element.getAsJsonObject();
            long amount = share(subtotal, charge);
            if (charge.has("taxable") && !charge.get("taxable").isJsonNull() && charge.get("taxable").getAsBoolean()) taxable += amount;
            lines.add(line(charge == parts.get("gratuity") ? "gratuity" : "serviceCharge", amount, text(charge, "label")));
        }
        if (parts.has("taxes") && parts.get("taxes").isJsonArray()) {
            for (JsonElement tax : parts.getAsJsonArray("taxes")) lines.add(line("tax", share(taxable, tax.getAsJsonObject()), text(tax.getAsJsonObject(), "label")));
        }
        JsonObject breakdown = new JsonObject();
        breakdown.add("currencyCode", price.get("currencyCode"));
        breakdown.add("multiplier", price.get("multiplier"));
        breakdown.add("breakdown", lines);
        return breakdown;
    }

    /** The sum of a breakdown's lines. */
    static long total(JsonObject breakdown) {
        long total = 0;
        for (JsonElement line : breakdown.getAsJsonArray("breakdown")) total += line.getAsJsonObject().get("amount").getAsLong();
        return total;
    }

    private static long share(long amount, JsonObject rate) {
        return Math.round((double) amount * rate.get("numerator").getAsLong() / rate.get("denominator").getAsLong());
    }

    private static JsonObject line(String type, long amount, String label) {
        JsonObject line = new JsonObject();
        line.addProperty("type", type);
        line.addProperty("amount", amount);
        line.addProperty("label", label);
        return line;
    }
}
