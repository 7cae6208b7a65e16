// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the gateway reads of
// the app's start, sign-in, restaurant choice and shift screen, answered from the server's state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user sees the restaurants that the seed links to them; a restaurant's reads answer
 * 404 for an unknown rid and 403 for one the user isn't linked to. Later endpoints are added the
 * same way in {@link #register}.
 */
final class GatewayEndpoints {
    static final String V4 = "/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}";
    static final String OWNERS_APP = "/gateway/proxies/ownersApp/api/restaurant/{rid}";
    private static final int SEARCH_PAGE_SIZE = 20;
    private static final int STATS_WEEKS = 4;
    private static final List<String> NOT_VISITS = Arrays.asList("Cancelled", "NoShow");
    /** Reservation states of a visit still to come, and of a visit that took place. */
    static final List<String> UPCOMING = Arrays.asList("NotConfirmed", "LeftMessage", "Confirmed", "PartiallyArrived", "AllArrived", "Late");
    static final List<String> VISITED = Arrays.asList("Done", "AssumedDone", "AssumedSeated", "Paid", "BusTable");

    private final State state;

    GatewayEndpoints(State state) {
        this.state = state;
    }

    void register(StandInServer server) {
        route(server, "GET", "/gateway/proxies/aggregator/user/0/restaurants", this::userRestaurants);
        route(server, "GET", "/gateway/proxies/ownersApp/api/search/restaurants", this::searchRestaurants);
        route(server, "GET", "/gateway/proxies/ownersApp/api/toggles/global", call -> Reply.json(state.seed.get("globalToggles")));
        route(server, "GET", OWNERS_APP + "/aggregate/minimal", call -> Reply.json(minimal(restaurant(call))));
        route(server, "GET", V4, call -> Reply.json(restaurant(call).get("restaurant")));
        route(server, "GET", OWNERS_APP + "/access", this::access);
        route(server, "GET", OWNERS_APP + "/configuration", this::configuration);
        route(server, "GET", V4 + "/Policies", this::policies);
        route(server, "GET", "/gateway/proxies/aggregator/restaurantProfileFeatures/{rid}", this::dinerProfile);
        route(server, "GET", "/gateway/proxies/posRestaurant/api/v1/pos/restaurants/{rid}/status", this::posStatus);
        route(server, "GET", V4 + "/Tag", call -> Reply.json(sequenced(call, "tags")));
        route(server, "GET", "/gateway/proxies/owners/venue/umami_venue/api/Tag", call -> Reply.json(state.seed.get("globalTags")));
        route(server, "GET", "/gateway/proxies/aggregator/restaurant/{rid}/availabilityplan/{setupId}", this::availabilityPlan);
        route(server, "GET", "/gateway/proxies/owners/venue/umami_venue/api/HolidaysForLocale", this::holidays);
        route(server, "GET", OWNERS_APP + "/shiftday/{shiftDay}", this::shiftDayBlocks);
        route(server, "GET", V4 + "/Reservation", this::reservationsOfBusinessDay);
        route(server, "GET", V4 + "/Reservation/{resid}", this::reservation);
        route(server, "GET", V4 + "/Note", this::notes);
        route(server, "GET", "/gateway/proxies/datasourceCovers/api/v1/reservations/summary_by_shift_dow/", this::shiftStats);
        new RestaurantEndpoints(this, state).register(server);
        new GuestEndpoints(this, state).register(server);
        new AvailabilityEndpoints(this, state).register(server);
        new ExperienceEndpoints(this, state).register(server);
        new ReservationEndpoints(this, state).register(server);
    }

    /** Every gateway handler runs holding the state's lock. */
    void route(StandInServer server, String method, String pattern, StandInServer.Handler handler) {
        server.route(method, pattern, call -> {
            synchronized (state) {
                return handler.handle(call);
            }
        });
    }

    // ---- restaurants ----

    private Reply userRestaurants(Call call) {
        boolean includeLockedOut = Boolean.parseBoolean(call.query("includelockedoutrestaurants"));
        List<String> products = call.queries("products");
        List<String> permissions = split(call.query("filterpermissions"));
        JsonArray result = new JsonArray();
        for (JsonElement element : call.user().getAsJsonArray("restaurants")) {
            JsonObject link = element.getAsJsonObject();
            JsonObject entry = state.restaurant(link.get("rid").getAsLong());
            if (entry == null) continue;
            if (!includeLockedOut && entry.getAsJsonObject("policies").get("LockoutEnabled").getAsBoolean()) continue;
            if (!products.isEmpty() && !intersects(products, entry.getAsJsonArray("supportedProducts"))) continue;
            if (!permissions.isEmpty() && !intersects(permissions, link.getAsJsonArray("permissions"))) continue;
            result.add(userRestaurant(entry));
        }
        return Reply.json(result);
    }

    /** By a part of the name (any case) or of the rid, among the user's restaurants, a page at a time. */
    private Reply searchRestaurants(Call call) {
        String query = call.query("query") == null ? "" : call.query("query").toLowerCase(Locale.ROOT);
        int pageIndex = (int) call.number("pageIndex", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.user().getAsJsonArray("restaurants")) {
            JsonObject entry = state.restaurant(element.getAsJsonObject().get("rid").getAsLong());
            if (entry == null) continue;
            JsonObject restaurant = entry.getAsJsonObject("restaurant");
            if (restaurant.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(query)
                    || restaurant.get("RID").getAsString().contains(query)) {
                found.add(minimal(entry));
            }
        }
        JsonArray items = new JsonArray();
        found.stream().skip((long) pageIndex * SEARCH_PAGE_SIZE).limit(SEARCH_PAGE_SIZE).forEach(items::add);
        JsonObject results = new JsonObject();
        results.addProperty("totalResults", found.size());
        results.addProperty("totalPages", (found.size() + SEARCH_PAGE_SIZE - 1) / SEARCH_PAGE_SIZE);
        results.addProperty("pageIndex", pageIndex);
        results.addProperty("pageSize", SEARCH_PAGE_SIZE);
        results.add("items", items);
        return Reply.json(results);
    }

    /** The matched permissions that open the app (the seed's accessPermissions); none -> 403. */
    private Reply access(Call call) {
        restaurant(call);
        JsonArray matched = new JsonArray();
        for (JsonElement permission : link(call, call.pathLong("rid")).getAsJsonArray("permissions")) {
            if (state.seed.getAsJsonArray("accessPermissions").contains(permission)) matched.add(permission);
        }
        if (matched.isEmpty()) throw Reply.fail(403, "access_restricted", "no permission opens this restaurant");
        JsonObject access = new JsonObject();
        access.add("matched", matched);
        return Reply.json(access);
    }

    private Reply configuration(Call call) {
        JsonObject entry = restaurant(call);
        JsonObject configuration = new JsonObject();
        configuration.add("toggles", entry.get("toggles"));
        configuration.add("permissions", link(call, call.pathLong("rid")).get("permissions"));
        configuration.add("features", entry.get("features"));
        configuration.add("pollingIntervals", entry.get("pollingIntervals"));
        return Reply.json(configuration);
    }

    private Reply policies(Call call) {
        JsonObject entry = restaurant(call);
        JsonObject policies = entry.getAsJsonObject("policies").deepCopy();
        policies.add("RID", entry.getAsJsonObject("restaurant").get("RID"));
        policies.add("SequenceId", entry.getAsJsonObject("restaurant").get("SequenceId"));
        return Reply.json(policies);
    }

    private Reply dinerProfile(Call call) {
        JsonObject entry = restaurant(call);
        JsonObject features = new JsonObject();
        features.add("Groceries", entry.get("groceries"));
        JsonObject profile = new JsonObject();
        profile.add("Rid", entry.getAsJsonObject("restaurant").get("RID"));
        profile.add("Features", features);
        return Reply.json(profile);
    }

    private Reply posStatus(Call call) {
        JsonObject status = new JsonObject();
        status.add("pos_integration_enabled", restaurant(call).get("posIntegration"));
        return Reply.json(status);
    }

    private static JsonObject userRestaurant(JsonObject entry) {
        JsonObject restaurant = entry.getAsJsonObject("restaurant");
        JsonObject dto = new JsonObject();
        dto.add("city", restaurant.get("City"));
        for (String field : new String[] {"countryID", "countryCode", "groupName"}) dto.add(field, entry.get(field));
        dto.add("isTestRestaurant", restaurant.get("IsTestRestaurant"));
        dto.add("languageCode", entry.get("languageCode"));
        dto.add("restaurantName", restaurant.get("Name"));
        dto.add("rid", restaurant.get("RID"));
        dto.add("romsId", entry.get("romsId"));
        dto.add("stateName", restaurant.get("State"));
        dto.add("supportedProducts", entry.get("supportedProducts"));
        return dto;
    }

    /** The MinimalRestaurantDTO (also a search result item) of a restaurant. */
    private static JsonObject minimal(JsonObject entry) {
        JsonObject restaurant = entry.getAsJsonObject("restaurant");
        JsonObject address = new JsonObject();
        String[][] fields = {{"address", "Address"}, {"address2", "Address2"}, {"city", "City"}, {"state", "State"}, {"zipCode", "ZipCode"}, {"country", "Country"}};
        for (String[] field : fields) address.add(field[0], restaurant.get(field[1]));
        JsonObject dto = new JsonObject();
        dto.add("rid", restaurant.get("RID"));
        dto.add("name", restaurant.get("Name"));
        dto.add("isTest", restaurant.get("IsTestRestaurant"));
        dto.addProperty("isConnect", entry.getAsJsonArray("supportedProducts").contains(new JsonPrimitive("Guest_Center_Connect")));
        dto.add("isGroceryEnabled", entry.get("groceries"));
        dto.add("address", address);
        return dto;
    }

    // ---- shifts ----

    /** The plan whose id is asked for (the restaurant's LiveRestaurantSetupId), else 404. */
    private Reply availabilityPlan(Call call) {
        JsonObject entry = restaurant(call);
        JsonObject details = entry.has("availability") ? entry.getAsJsonObject("availability").deepCopy() : null;
        if (details == null || !details.getAsJsonObject("AvailabilityPlan").get("AvailabilityPlanId").getAsString().equals(call.path("setupId"))) {
            throw Reply.fail(404, "not_found", "no availability plan " + call.path("setupId"));
        }
        if (!Boolean.parseBoolean(call.query("includeExperiences"))) details.add("Experiences", new JsonArray());
        return Reply.json(details);
    }

    /** Holidays of the locale (each seeded by month and day) on the dates from StartDate to endDate. */
    private Reply holidays(Call call) {
        LocalDate start = date(call.query("StartDate"));
        LocalDate end = date(call.query("endDate"));
        JsonArray result = new JsonArray();
        for (int year = start.getYear(); year <= end.getYear(); year++) {
            for (JsonElement element : state.seed.getAsJsonArray("holidays")) {
                JsonObject holiday = element.getAsJsonObject();
                if (!holiday.get("Locale").getAsString().equalsIgnoreCase(String.valueOf(call.query("Locale")))) continue;
                LocalDate date = MonthDay.parse("--" + holiday.get("MonthDay").getAsString()).atYear(year);
                if (date.isBefore(start) || date.isAfter(end)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("Date", date.toString());
                dto.add("HolidayName", holiday.get("HolidayName"));
                dto.add("Closed", holiday.get("Closed"));
                result.add(dto);
            }
        }
        return Reply.json(result);
    }

    /** The day's online and waitlist block end times (ISO zoned), null when the day isn't blocked. */
    private Reply shiftDayBlocks(Call call) {
        restaurant(call);
        LocalDate day = date(call.path("shiftDay"));
        JsonObject blocks = new JsonObject();
        blocks.add("coverBlockEndTime", JsonNull.INSTANCE);
        blocks.add("waitlistBlockEndTime", JsonNull.INSTANCE);
        for (JsonElement element : state.records(call.pathLong("rid"), "shiftDayBlocks")) {
            if (element.getAsJsonObject().get("day").getAsString().equals(day.toString())) {
                blocks.add("coverBlockEndTime", element.getAsJsonObject().get("coverBlockEndTime"));
                blocks.add("waitlistBlockEndTime", element.getAsJsonObject().get("waitlistBlockEndTime"));
            }
        }
        return Reply.json(blocks);
    }

    /** The reservations of a business day (the restaurant's day, which starts at its StartOfDayHour). */
    private Reply reservationsOfBusinessDay(Call call) {
        JsonObject entry = restaurant(call);
        LocalDate day = date(call.query("businessDay"));
        boolean includeGuest = Boolean.parseBoolean(call.query("includeGuest"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.records(call.pathLong("rid"), "reservations")) {
            JsonObject reservation = element.getAsJsonObject();
            if (businessDay(entry, reservation).equals(day)) found.add(withGuest(entry, reservation, includeGuest));
        }
        found.sort(Comparator.comparing(r -> instant(r.get("Scheduled").getAsString())));
        JsonArray result = new JsonArray();
        found.forEach(result::add);
        return Reply.json(result);
    }

    private Reply reservation(Call call) {
        JsonObject entry = restaurant(call);
        JsonObject reservation = state.find(call.pathLong("rid"), "reservations", "ReservationId", call.path("resid"));
        if (reservation == null) throw Reply.fail(404, "not_found", "no reservation " + call.path("resid"));
        return Reply.json(withGuest(entry, reservation, true));
    }

    /** Notes that overlap startDate..endDate, by start, at most count. */
    private Reply notes(Call call) {
        restaurant(call);
        Instant start = instant(call.query("startDate"));
        Instant end = instant(call.query("endDate"));
        long count = call.number("count", Long.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.records(call.pathLong("rid"), "notes")) {
            JsonObject note = element.getAsJsonObject();
            if (instant(note.get("Start").getAsString()).isBefore(end) && instant(note.get("End").getAsString()).isAfter(start)) found.add(note);
        }
        found.sort(Comparator.comparing(n -> instant(n.get("Start").getAsString())));
        JsonArray result = new JsonArray();
        found.stream().limit(count).forEach(result::add);
        return Reply.json(result);
    }

    /**
     * Average covers and parties of the shift's hours (restaurant time) on the same weekday over
     * the weeks before it; cancellations and no-shows don't count.
     */
    private Reply shiftStats(Call call) {
        long rid = call.number("rid", -1);
        JsonObject entry = linkedRestaurant(call, rid);
        LocalDateTime start = localDateTime(call.query("startDateTime"));
        LocalDateTime end = localDateTime(call.query("endDateTime"));
        ZoneId zone = State.zone(entry);
        int covers = 0;
        int parties = 0;
        for (JsonElement element : state.records(rid, "reservations")) {
            JsonObject reservation = element.getAsJsonObject();
            if (NOT_VISITS.contains(reservation.get("State").getAsString())) continue;
            LocalDateTime scheduled = LocalDateTime.ofInstant(instant(reservation.get("Scheduled").getAsString()), zone);
            for (int week = 1; week <= STATS_WEEKS; week++) {
                if (!scheduled.isBefore(start.minusWeeks(week)) && scheduled.isBefore(end.minusWeeks(week))) {
                    covers += reservation.get("PartySize").getAsInt();
                    parties++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("average_covers", (float) covers / STATS_WEEKS);
        data.addProperty("average_parties", (float) parties / STATS_WEEKS);
        JsonObject stats = new JsonObject();
        stats.add("data", data);
        return Reply.json(stats);
    }

    JsonObject withGuest(JsonObject entry, JsonObject reservation, boolean includeGuest) {
        JsonObject copy = reservation.deepCopy();
        copy.remove("Guest");
        JsonElement guestId = reservation.get("GuestId");
        JsonObject guest = guestId == null || guestId.isJsonNull() ? null
                : state.find(entry.getAsJsonObject("restaurant").get("RID").getAsLong(), "guests", "GuestId", guestId.getAsString());
        if (guest != null && !copy.has("GuestDescription")) {
            String last = guest.has("LastName") && !guest.get("LastName").isJsonNull() ? " " + guest.get("LastName").getAsString() : "";
            copy.addProperty("GuestDescription", guest.get("FirstName").getAsString() + last);
        }
        if (includeGuest && guest != null) copy.add("Guest", guest);
        return copy;
    }

    static LocalDate businessDay(JsonObject entry, JsonObject reservation) {
        JsonElement hour = entry.getAsJsonObject("restaurant").getAsJsonObject("AdministrationSettings").get("StartOfDayHour");
        int startOfDayHour = hour == null || hour.isJsonNull() ? 0 : hour.getAsInt();
        return instant(reservation.get("Scheduled").getAsString()).atZone(State.zone(entry)).minusHours(startOfDayHour).toLocalDate();
    }

    // ---- shared ----

    /** The restaurant of the {rid} path parameter, linked to the signed-in user. */
    JsonObject restaurant(Call call) {
        return linkedRestaurant(call, call.pathLong("rid"));
    }

    JsonObject linkedRestaurant(Call call, long rid) {
        JsonObject entry = state.restaurant(rid);
        if (entry == null) throw Reply.fail(404, "not_found", "no restaurant " + rid);
        link(call, rid);
        // A restaurant whose entry holds "outage": true (set by a test) is down: its calls answer 503.
        if (entry.has("outage") && entry.get("outage").getAsBoolean()) throw Reply.fail(503, "service_unavailable", "restaurant " + rid + " is down");
        return entry;
    }

    /** The user's link to a restaurant (its permissions), else 403. */
    static JsonObject link(Call call, long rid) {
        for (JsonElement element : call.user().getAsJsonArray("restaurants")) {
            if (element.getAsJsonObject().get("rid").getAsLong() == rid) return element.getAsJsonObject();
        }
        throw Reply.fail(403, "forbidden", "restaurant " + rid + " is not the user's");
    }

    /** Records changed after sinceSequenceId (deleted ones only with includeDeleted), oldest first, at most count. */
    JsonArray sequenced(Call call, String kind) {
        restaurant(call);
        long since = call.number("sinceSequenceId", 0);
        boolean includeDeleted = Boolean.parseBoolean(call.query("includeDeleted"));
        long count = call.number("count", Long.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.records(call.pathLong("rid"), kind)) {
            JsonObject record = element.getAsJsonObject();
            boolean deleted = record.has("Deleted") && record.get("Deleted").getAsBoolean();
            if (record.get("SequenceId").getAsLong() > since && (includeDeleted || !deleted)) found.add(record);
        }
        found.sort(Comparator.comparingLong(r -> r.get("SequenceId").getAsLong()));
        JsonArray result = new JsonArray();
        found.stream().limit(count).forEach(result::add);
        return result;
    }

    /** The stored record of a kind whose field has the path parameter's value, else 404. */
    JsonObject record(Call call, String kind, String field, String param) {
        JsonObject record = state.find(call.pathLong("rid"), kind, field, call.path(param));
        if (record == null) throw Reply.fail(404, "not_found", "no " + field + " " + call.path(param));
        return record;
    }

    /** A field's text, or null when absent or JSON null. */
    static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static boolean intersects(List<String> wanted, JsonArray have) {
        for (JsonElement value : have) if (wanted.contains(value.getAsString())) return true;
        return false;
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<>() : Arrays.asList(list.split(";"));
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(String.valueOf(text));
        } catch (DateTimeParseException e) {
            throw Reply.fail(400, "invalid_request", "not a date (yyyy-MM-dd): " + text);
        }
    }

    /** A time as the gateway and the app write it: with an offset or Z, or without (then UTC). */
    static Instant instant(String text) {
        try {
            boolean zoned = String.valueOf(text).matches(".*(Z|[+-]\\d{2}:\\d{2})$");
            return zoned ? OffsetDateTime.parse(text).toInstant() : LocalDateTime.parse(String.valueOf(text)).toInstant(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            throw Reply.fail(400, "invalid_request", "not a UTC time: " + text);
        }
    }

    private static LocalDateTime localDateTime(String text) {
        try {
            return LocalDateTime.parse(String.valueOf(text));
        } catch (DateTimeParseException e) {
            throw Reply.fail(400, "invalid_request", "not a local date-time: " + text);
        }
    }
}
