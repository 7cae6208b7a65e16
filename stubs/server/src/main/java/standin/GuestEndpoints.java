// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the gateway's guest
// book (get, create, update, search, guest share), what it tells of a guest (reservation summaries
// and statistics, auto tags, CRM profile, visit spend, venga notes), from the state.
package standin;

import static standin.GatewayEndpoints.UPCOMING;
import static standin.GatewayEndpoints.V4;
import static standin.GatewayEndpoints.VISITED;
import static standin.GatewayEndpoints.array;
import static standin.GatewayEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class GuestEndpoints {
    private static final int SEARCH_LIMIT = 50;
    private static final String[][] SEARCH_FIELDS = {{"email", "Email"}, {"first_name", "FirstName"}, {"gpid", "GPID"},
        {"guest_id", "GuestId"}, {"last_name", "LastName"}, {"notes", "Notes"}, {"notes_biography", "NotesBiography"},
        {"notes_food_and_drink", "NotesFoodAndDrink"}, {"notes_seating", "NotesSeating"},
        {"notes_special_relationship", "NotesSpecialRelationship"}, {"phonetic_first_name", "PhoneticFirstName"},
        {"phonetic_last_name", "PhoneticLastName"}, {"rid", "RID"}, {"sequence_id", "SequenceId"}, {"tags", "Tags"}};
    private static final String[][] PHONE_FIELDS = {{"label", "Label"}, {"number", "Number"},
        {"normalized_number", "NormalizedNumber"}, {"country_code", "CountryCode"}, {"primary", "Primary"}};
    private static final String CRM = "/gateway/proxies/crm/uiService/v1/restaurant/{rid}";

    private final GatewayEndpoints gateway;
    private final State state;

    GuestEndpoints(GatewayEndpoints gateway, State state) {
        this.gateway = gateway;
        this.state = state;
    }

    void register(StandInServer server) {
        gateway.route(server, "GET", V4 + "/Guest/{guestId}", call -> Reply.json(guest(call)));
        gateway.route(server, "PUT", V4 + "/Guest/{guestId}", this::updateGuest);
        gateway.route(server, "POST", V4 + "/Guest", this::createGuest);
        gateway.route(server, "GET", "/gateway/proxies/guestSearch/api/v3/search", this::search);
        gateway.route(server, "POST", "/gateway/proxies/guestShare/api/v1/guests/actions/match", this::match);
        gateway.route(server, "GET", V4 + "/Guest/{guestId}/ReservationSummaries", this::reservationSummaries);
        gateway.route(server, "GET", "/gateway/proxies/aggregator/guestReservationStatistics/{rid}/{guestId}", this::statistics);
        gateway.route(server, "POST", "/gateway/proxies/owners/guestProfile/api/v1/restaurant/{rid}/intel", this::autoTags);
        gateway.route(server, "GET", CRM + "/guest/{guestId}", this::crmProfile);
        gateway.route(server, "GET", CRM + "/config", this::crmConfig);
        gateway.route(server, "GET", "/gateway/proxies/owners/bff/api/restaurant/{rid}/reservation/{reservationId}/guest/{guestId}/visit-spend", this::visitSpend);
        gateway.route(server, "GET", "/gateway/proxies/gcProxy/venga/v1/restaurant/{rid}/guest/{guestId}", this::vengaNotes);
    }

    private JsonObject guest(Call call) {
        gateway.restaurant(call);
        return gateway.record(call, "guests", "GuestId", "guestId");
    }

    // ---- guest book ----

    /** Replaces what the GuestDTO gives (not its id or restaurant) and answers the stored guest. */
    private Reply updateGuest(Call call) {
        JsonObject guest = guest(call);
        JsonObject update = call.json();
        for (String field : new String[] {"GuestId", "RID", "SequenceId", "TimeStamp"}) update.remove(field);
        update.entrySet().forEach(e -> guest.add(e.getKey(), e.getValue()));
        return Reply.json(state.complete("guests", call.pathLong("rid"), guest));
    }

    /** Stores a new guest under a new GuestId; a first or last name is required. */
    private Reply createGuest(Call call) {
        gateway.restaurant(call);
        JsonObject guest = call.json();
        if (text(guest, "FirstName") == null && text(guest, "LastName") == null) throw Reply.fail(400, "invalid_request", "a name is required");
        for (String field : new String[] {"GuestId", "SequenceId", "TimeStamp"}) guest.remove(field);
        state.records(call.pathLong("rid"), "guests").add(state.complete("guests", call.pathLong("rid"), guest));
        return Reply.json(guest);
    }

    /** Guests (not deleted) matching every word of the query in a name, the email or a phone's digits. */
    private Reply search(Call call) {
        long rid = call.number("rid", -1);
        gateway.linkedRestaurant(call, rid);
        String[] words = String.valueOf(call.query("query")).toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.records(rid, "guests")) {
            JsonObject guest = element.getAsJsonObject();
            if (guest.get("Deleted").getAsBoolean()) continue;
            StringBuilder names = new StringBuilder();
            for (String field : new String[] {"FirstName", "LastName", "Email"}) names.append(' ').append(text(guest, field));
            StringBuilder digits = new StringBuilder();
            for (JsonElement phone : phones(guest)) digits.append(' ').append(String.valueOf(text(phone.getAsJsonObject(), "Number")).replaceAll("\\D", ""));
            boolean all = true;
            for (String word : words) {
                String wordDigits = word.replaceAll("\\D", "");
                all &= names.toString().toLowerCase(Locale.ROOT).contains(word) || wordDigits.length() >= 3 && digits.toString().contains(wordDigits);
            }
            if (all) found.add(searchResult(rid, guest));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_items", found.size());
        result.add("results", array(found.subList(0, Math.min(SEARCH_LIMIT, found.size()))));
        return Reply.json(result);
    }

    /** A GuestSearchDTO: the guest in snake case, its auto tags and its profiles at the other restaurants. */
    private JsonObject searchResult(long rid, JsonObject guest) {
        JsonObject result = new JsonObject();
        for (String[] field : SEARCH_FIELDS) result.add(field[0], guest.has(field[1]) ? guest.get(field[1]) : JsonNull.INSTANCE);
        JsonArray phones = new JsonArray();
        for (JsonElement phone : phones(guest)) {
            JsonObject dto = new JsonObject();
            for (String[] field : PHONE_FIELDS) dto.add(field[0], phone.getAsJsonObject().get(field[1]));
            phones.add(dto);
        }
        result.add("phone_numbers", phones);
        result.addProperty("sharing_enabled", text(guest, "GPID") != null);
        result.add("autotags", autoTags(rid, text(guest, "GuestId")));
        JsonArray profiles = new JsonArray();
        for (long other : state.restaurants.keySet()) {
            JsonObject same = other == rid || text(guest, "GPID") == null ? null : state.find(other, "guests", "GPID", text(guest, "GPID"));
            if (same == null) continue;
            JsonObject profile = new JsonObject();
            JsonObject restaurant = new JsonObject();
            restaurant.addProperty("rid", other);
            restaurant.add("name", state.restaurant(other).getAsJsonObject("restaurant").get("Name"));
            profile.add("restaurant", restaurant);
            for (String[] field : SEARCH_FIELDS) if (field[0].startsWith("notes")) profile.add(field[0], same.get(field[1]));
            // The guest's tags there, as shared tags (the tag id stands in for its name).
            JsonArray tags = new JsonArray();
            for (JsonElement id : same.has("Tags") && same.get("Tags").isJsonArray() ? same.getAsJsonArray("Tags") : new JsonArray()) {
                JsonObject tag = new JsonObject();
                tag.add("id", id);
                tag.add("name", id);
                tags.add(tag);
            }
            profile.add("tags", tags);
            profiles.add(profile);
        }
        JsonObject aggregate = new JsonObject();
        aggregate.add("profiles", profiles);
        aggregate.addProperty("context_rid", rid);
        result.add("aggregate_data", aggregate);
        return result;
    }

    /** Links the guests [{rid, guest_id}, ...] as one person (the first is primary); answers the match id. */
    private Reply match(Call call) {
        List<JsonObject> guests = new ArrayList<>();
        for (JsonElement element : call.jsonArray()) {
            long rid = element.getAsJsonObject().get("rid").getAsLong();
            gateway.linkedRestaurant(call, rid);
            JsonObject guest = state.find(rid, "guests", "GuestId", text(element.getAsJsonObject(), "guest_id"));
            if (guest == null) throw Reply.fail(404, "not_found", "no guest " + element);
            guests.add(guest);
        }
        if (guests.size() < 2) throw Reply.fail(400, "invalid_request", "a match needs two guests");
        String matchId = "match-" + state.nextSequence();
        for (JsonObject guest : guests) {
            JsonObject match = new JsonObject();
            match.addProperty("MatchId", matchId);
            match.addProperty("IsPrimary", guest == guests.get(0));
            match.add("PrimaryGuestId", guests.get(0).get("GuestId"));
            guest.add("Match", match);
            state.complete("guests", guest.get("RID").getAsLong(), guest);
        }
        return Reply.json(matchId);
    }

    // ---- what the restaurant knows of a guest ----

    private Reply reservationSummaries(Call call) {
        guest(call);
        JsonArray summaries = new JsonArray();
        String[] fields = {"ReservationId", "Scheduled", "State", "PartySize", "AddedToWaitList", "Tables", "Origin",
            "OpenTableNotes", "OpenTableTags", "Server", "ConsumerReservationType", "SequenceId"};
        for (JsonObject reservation : reservationsOf(call.pathLong("rid"), call.path("guestId"))) {
            JsonObject summary = new JsonObject();
            for (String field : fields) summary.add(field, reservation.has(field) ? reservation.get(field) : JsonNull.INSTANCE);
            summaries.add(summary);
        }
        return Reply.json(summaries);
    }

    /** Upcoming, cancelled, no-show and visited counts of the guest at each restaurant where the same person (GPID) is a guest. */
    private Reply statistics(Call call) {
        JsonObject guest = guest(call);
        call.number("context_rid", 0);
        JsonArray statistics = new JsonArray();
        for (long rid : state.restaurants.keySet()) {
            JsonObject same = rid == call.pathLong("rid") ? guest
                    : text(guest, "GPID") == null ? null : state.find(rid, "guests", "GPID", text(guest, "GPID"));
            if (same == null) continue;
            int[] counts = new int[4];
            for (JsonObject reservation : reservationsOf(rid, text(same, "GuestId"))) {
                String status = text(reservation, "State");
                counts[UPCOMING.contains(status) ? 0 : "Cancelled".equals(status) ? 1 : "NoShow".equals(status) ? 2 : 3]++;
            }
            JsonObject restaurant = new JsonObject();
            restaurant.add("name", state.restaurant(rid).getAsJsonObject("restaurant").get("Name"));
            restaurant.addProperty("rid", rid);
            JsonObject statistic = new JsonObject();
            String[] names = {"uncompleted", "cancels", "no_shows", "visits"};
            for (int i = 0; i < names.length; i++) statistic.addProperty(names[i], counts[i]);
            statistic.add("restaurant", restaurant);
            statistics.add(statistic);
        }
        JsonObject result = new JsonObject();
        result.add("statistics", statistics);
        return Reply.json(result);
    }

    /** AutoTagDTOs of the guests ({guestIds}) from the restaurant's rules (a name, a category and the visits that earn it). */
    private Reply autoTags(Call call) {
        gateway.restaurant(call);
        if (!"autotag".equals(call.query("type"))) throw Reply.fail(400, "invalid_request", "type must be autotag");
        JsonArray tags = new JsonArray();
        for (JsonElement guestId : call.json().getAsJsonArray("guestIds")) tags.addAll(autoTags(call.pathLong("rid"), guestId.getAsString()));
        return Reply.json(tags);
    }

    private JsonArray autoTags(long rid, String guestId) {
        long visits = reservationsOf(rid, guestId).stream().filter(r -> VISITED.contains(text(r, "State"))).count();
        JsonArray tags = new JsonArray();
        for (JsonElement element : state.records(rid, "autoTagRules")) {
            JsonObject rule = element.getAsJsonObject();
            if (visits < rule.get("minVisits").getAsLong()) continue;
            JsonObject tag = new JsonObject();
            tag.addProperty("tagType", "autotag");
            tag.add("categoryId", rule.get("categoryId"));
            tag.add("name", rule.get("name"));
            tag.addProperty("guestId", guestId);
            tag.addProperty("rid", rid);
            tags.add(tag);
        }
        return tags;
    }

    /** The ModularGuestProfileDTO: the restaurant's CRM features and the guest's third-party sections. */
    private Reply crmProfile(Call call) {
        JsonObject guest = guest(call);
        JsonObject crm = crm(call);
        JsonObject profile = new JsonObject();
        profile.addProperty("rid", call.path("rid"));
        profile.add("id", guest.get("GuestId"));
        profile.add("locale", gateway.restaurant(call).getAsJsonObject("restaurant").get("Locale"));
        profile.add("features", crm.get("features"));
        JsonArray sections = new JsonArray();
        for (JsonElement element : crm.has("profiles") ? crm.getAsJsonArray("profiles") : new JsonArray()) {
            if (call.path("guestId").equals(text(element.getAsJsonObject(), "guestId"))) sections = element.getAsJsonObject().getAsJsonArray("integrationSummary");
        }
        profile.add("integrationSummary", sections);
        return Reply.json(profile);
    }

    private Reply crmConfig(Call call) {
        JsonObject crm = crm(call);
        JsonObject config = new JsonObject();
        config.addProperty("rid", call.path("rid"));
        config.add("locale", gateway.restaurant(call).getAsJsonObject("restaurant").get("Locale"));
        config.add("features", crm.get("features"));
        config.add("settings", crm.get("settings"));
        return Reply.json(config);
    }

    private JsonObject crm(Call call) {
        // A restaurant without partner integrations has an empty CRM: no features, no guest's summary.
        JsonObject crm = gateway.restaurant(call).getAsJsonObject("crm");
        return crm == null ? new JsonObject() : crm;
    }

    /** The guest's spend over all their checks, and the checks of this reservation (GuestVisitSpendDTO). */
    private Reply visitSpend(Call call) {
        JsonObject guest = guest(call);
        JsonObject reservation = gateway.record(call, "reservations", "ReservationId", "reservationId");
        if (!call.path("guestId").equals(text(reservation, "GuestId"))) throw Reply.fail(404, "not_found", "not this guest's reservation");
        List<JsonObject> checks = checksOf(call.pathLong("rid"), call.path("guestId"));
        JsonObject spend = new JsonObject();
        spend.addProperty("checks", checks.size());
        spend.add("currency", gateway.restaurant(call).getAsJsonObject("restaurant").get("Currency"));
        spend.add("guestId", guest.get("GuestId"));
        spend.addProperty("rid", call.pathLong("rid"));
        spend.addProperty("spend", checks.stream().mapToDouble(c -> c.getAsJsonObject("checkTotal").get("itemsTotal").getAsDouble()).sum());
        spend.addProperty("visits", reservationsOf(call.pathLong("rid"), call.path("guestId")).stream().filter(r -> VISITED.contains(text(r, "State"))).count());
        JsonArray reservationChecks = new JsonArray();
        checks.stream().filter(c -> call.path("reservationId").equals(text(c, "reservationId"))).forEach(reservationChecks::add);
        JsonObject result = new JsonObject();
        result.add("guestSpend", success(spend));
        result.add("guestCheck", success(reservationChecks));
        return Reply.json(result);
    }

    /**
     * The restaurant's venga notes of the guest with the visits of the last twelve months, the most
     * recent visit (restaurant time) and the average spend per cover from the checks; 204 when none.
     */
    private Reply vengaNotes(Call call) {
        guest(call);
        long rid = call.pathLong("rid");
        JsonObject notes = state.find(rid, "venga", "guestId", call.path("guestId"));
        if (notes == null) return Reply.empty(204);
        ZoneId zone = State.zone(state.restaurant(rid));
        JsonObject dto = new JsonObject();
        for (String field : new String[] {"notes", "most_ordered_items", "review_avg"}) dto.add(field, notes.get(field));
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject reservation : reservationsOf(rid, call.path("guestId"))) {
            if (VISITED.contains(text(reservation, "State"))) visits.add(reservation);
        }
        visits.sort(Comparator.comparing(r -> GatewayEndpoints.instant(text(r, "Scheduled"))));
        dto.addProperty("past12mos_visits", visits.stream().filter(r -> GatewayEndpoints.instant(text(r, "Scheduled"))
                .isAfter(state.now().atZone(zone).minusYears(1).toInstant())).count());
        dto.addProperty("recent_visit", visits.isEmpty() ? null
                : LocalDateTime.ofInstant(GatewayEndpoints.instant(text(visits.get(visits.size() - 1), "Scheduled")), zone).toString());
        List<JsonObject> checks = checksOf(rid, call.path("guestId"));
        int covers = checks.stream().mapToInt(c -> c.get("partySize").getAsInt()).sum();
        JsonObject coverSpend = new JsonObject();
        coverSpend.add("currency", state.restaurant(rid).getAsJsonObject("restaurant").get("Currency"));
        coverSpend.addProperty("amount", Math.round(checks.stream().mapToDouble(c -> c.getAsJsonObject("checkTotal").get("itemsTotal").getAsDouble()).sum() * 100.0 / covers) / 100.0);
        dto.add("cover_spend_avg", covers == 0 ? JsonNull.INSTANCE : coverSpend);
        return Reply.json(dto);
    }

    // ---- shared ----

    private List<JsonObject> reservationsOf(long rid, String guestId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.records(rid, "reservations")) {
            if (guestId.equals(text(element.getAsJsonObject(), "GuestId"))) found.add(element.getAsJsonObject());
        }
        return found;
    }

    /** The POS checks (GuestCheckDTO) of the guest's reservations. */
    private List<JsonObject> checksOf(long rid, String guestId) {
        List<String> reservationIds = new ArrayList<>();
        reservationsOf(rid, guestId).forEach(r -> reservationIds.add(text(r, "ReservationId")));
        List<JsonObject> checks = new ArrayList<>();
        for (JsonElement check : state.records(rid, "checks")) {
            if (reservationIds.contains(text(check.getAsJsonObject(), "reservationId"))) checks.add(check.getAsJsonObject());
        }
        return checks;
    }

    private static JsonArray phones(JsonObject guest) {
        return guest.has("PhoneNumbers") && guest.get("PhoneNumbers").isJsonArray() ? guest.getAsJsonArray("PhoneNumbers") : new JsonArray();
    }

    private static JsonObject success(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("data", data);
        return response;
    }
}
