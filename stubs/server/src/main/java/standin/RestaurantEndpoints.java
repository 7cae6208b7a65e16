// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the gateway's
// reviews and their summary, push subscriptions, referrers and staff, answered from the state.
package standin;

import static standin.GatewayEndpoints.OWNERS_APP;
import static standin.GatewayEndpoints.V4;
import static standin.GatewayEndpoints.array;
import static standin.GatewayEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class RestaurantEndpoints {
    /** The summary covers the reviews submitted in this many days. */
    private static final int LOOK_BACK_DAYS = 90;
    private static final Map<String, Period> DATE_FILTERS =
            Map.of("2w", Period.ofWeeks(2), "1m", Period.ofMonths(1), "6m", Period.ofMonths(6), "1y", Period.ofYears(1));
    private static final Map<String, String> SORT_FIELDS = Map.of("review-date", "submissionUtc", "visit-date", "dined");
    private static final List<String> SCORES = Arrays.asList("overall", "food", "service", "ambience", "value", "noise");
    private static final List<String> STAR_NAMES = Arrays.asList("one", "two", "three", "four", "five");
    private static final String[] STAFF_COLORS = {"#2E7D32", "#1565C0", "#AD1457", "#EF6C00", "#6A1B9A", "#00838F"};

    private final GatewayEndpoints gateway;
    private final State state;

    RestaurantEndpoints(GatewayEndpoints gateway, State state) {
        this.gateway = gateway;
        this.state = state;
    }

    void register(StandInServer server) {
        gateway.route(server, "GET", OWNERS_APP + "/reviews", this::reviews);
        gateway.route(server, "GET", OWNERS_APP + "/reviews/summary", this::reviewsSummary);
        String subscriptions = "/gateway/proxies/umamiNotificationManager/api/public/v1/subscriptions/{deviceToken}";
        gateway.route(server, "GET", subscriptions, this::subscription);
        gateway.route(server, "POST", subscriptions, this::subscribe);
        String referrers = "/gateway/proxies/referralManagement/user/v1/restaurants/{rid}/referrers";
        gateway.route(server, "GET", referrers, call -> Reply.json(records(call, "referrals")));
        gateway.route(server, "POST", referrers, this::createReferral);
        gateway.route(server, "GET", V4 + "/Staff", call -> Reply.json(gateway.sequenced(call, "staff")));
        gateway.route(server, "POST", V4 + "/Staff", this::createStaff);
    }

    // ---- reviews ----

    /**
     * Reviews submitted within dateFilter (2w, 1m, 6m, 1y or all) whose overall rating rounds to
     * one of includeStars ("1,3"; empty = any), those without text only with includeRatingsOnly,
     * newest first by sortBy (review-date or visit-date).
     */
    private Reply reviews(Call call) {
        ZoneId zone = State.zone(gateway.restaurant(call));
        String dateFilter = String.valueOf(call.query("dateFilter"));
        String sortField = SORT_FIELDS.get(String.valueOf(call.query("sortBy")));
        if (!dateFilter.equals("all") && !DATE_FILTERS.containsKey(dateFilter) || sortField == null) {
            throw Reply.fail(400, "invalid_request", "unknown dateFilter or sortBy");
        }
        Instant since = dateFilter.equals("all") ? Instant.MIN : state.today(zone).minus(DATE_FILTERS.get(dateFilter)).atStartOfDay(zone).toInstant();
        List<String> stars = call.query("includeStars") == null || call.query("includeStars").isEmpty()
                ? null : Arrays.asList(call.query("includeStars").split(","));
        boolean ratingsOnly = Boolean.parseBoolean(call.query("includeRatingsOnly"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : records(call, "reviews")) {
            JsonObject review = element.getAsJsonObject();
            String text = text(review, "reviewText");
            boolean starred = stars == null || stars.contains(String.valueOf(Math.round(overall(review))));
            if (starred && (ratingsOnly || text != null && !text.isBlank()) && !submitted(review).isBefore(since)) found.add(review);
        }
        found.sort(Comparator.comparing((JsonObject r) -> GatewayEndpoints.instant(text(r, sortField))).reversed());
        JsonObject reviews = new JsonObject();
        reviews.addProperty("totalCount", found.size());
        reviews.add("reviews", array(found));
        return Reply.json(reviews);
    }

    /** Averages, the overall rating's distribution and the recommendations of the look-back days. */
    private Reply reviewsSummary(Call call) {
        gateway.restaurant(call);
        Instant since = state.now().minus(LOOK_BACK_DAYS, ChronoUnit.DAYS);
        JsonObject ratings = new JsonObject();
        JsonObject distribution = new JsonObject();
        STAR_NAMES.forEach(name -> distribution.addProperty(name, 0));
        int count = 0;
        int yes = 0;
        double[] sums = new double[SCORES.size()];
        int[] counts = new int[SCORES.size()];
        for (JsonElement element : records(call, "reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (review.get("rejected").getAsBoolean() || submitted(review).isBefore(since)) continue;
            count++;
            if (review.get("recommended").getAsBoolean()) yes++;
            String star = STAR_NAMES.get((int) Math.max(0, Math.min(4, Math.round(overall(review)) - 1)));
            distribution.addProperty(star, distribution.get(star).getAsInt() + 1);
            for (int i = 0; i < SCORES.size(); i++) {
                JsonElement score = review.getAsJsonObject("rating").get(SCORES.get(i));
                if (score == null || score.isJsonNull()) continue;
                sums[i] += score.getAsDouble();
                counts[i]++;
            }
        }
        for (int i = 0; i < SCORES.size(); i++) ratings.addProperty(SCORES.get(i), counts[i] == 0 ? null : (float) (sums[i] / counts[i]));
        JsonObject recommendations = new JsonObject();
        recommendations.addProperty("count", count);
        recommendations.addProperty("yes", yes);
        recommendations.addProperty("no", count - yes);
        ratings.add("overallRatingsDistribution", distribution);
        ratings.add("dinersRecommendations", recommendations);
        JsonObject summary = new JsonObject();
        summary.add("ratings", ratings);
        summary.addProperty("lookBackDays", LOOK_BACK_DAYS);
        summary.addProperty("totalNumberOfReviews", count);
        return Reply.json(summary);
    }

    private static double overall(JsonObject review) {
        JsonElement overall = review.getAsJsonObject("rating").get("overall");
        return overall == null || overall.isJsonNull() ? 0 : overall.getAsDouble();
    }

    private static Instant submitted(JsonObject review) {
        return GatewayEndpoints.instant(text(review, "submissionUtc"));
    }

    // ---- push subscriptions ----

    /** The subscription stored for a device token, else 404. */
    private Reply subscription(Call call) {
        JsonObject subscription = state.subscriptions.get(call.path("deviceToken"));
        if (subscription == null) throw Reply.fail(404, "not_found", "no subscription for this device");
        return Reply.json(subscription);
    }

    /** Stores the PushSubscriptionDTO of the device; its rids must be the user's restaurants. */
    private Reply subscribe(Call call) {
        JsonObject subscription = call.json();
        if (!call.path("deviceToken").equals(text(subscription.getAsJsonObject("device"), "device_token"))
                || !subscription.has("registered_rids") || !subscription.get("registered_rids").isJsonArray()) {
            throw Reply.fail(400, "invalid_request", "device.device_token must be the path's, and registered_rids a list");
        }
        for (JsonElement rid : subscription.getAsJsonArray("registered_rids")) GatewayEndpoints.link(call, rid.getAsLong());
        state.subscriptions.put(call.path("deviceToken"), subscription);
        return Reply.json(subscription);
    }

    // ---- referrers and staff ----

    /** Adds a referrer (CreateReferralQueryDTO) and answers its ReferralDTO. */
    private Reply createReferral(Call call) {
        gateway.restaurant(call);
        JsonObject query = call.json();
        if (text(query, "FirstName") == null || text(query, "LastName") == null) {
            throw Reply.fail(400, "invalid_request", "FirstName and LastName are required");
        }
        JsonObject referral = new JsonObject();
        referral.addProperty("GlobalPersonId", state.nextSequence());
        referral.addProperty("IsActive", true);
        for (String field : new String[] {"Email", "FirstName", "LastName", "CompanyName", "Location"}) referral.add(field, query.get(field));
        JsonArray phones = new JsonArray();
        if (query.has("PhoneNumber") && !query.get("PhoneNumber").isJsonNull()) phones.add(query.get("PhoneNumber"));
        referral.add("PhoneNumbers", phones);
        records(call, "referrals").add(referral);
        return Reply.json(referral);
    }

    /** Adds a staff member (CreateStaffQueryDTO: Name, Role) with initials and a display colour. */
    private Reply createStaff(Call call) {
        gateway.restaurant(call);
        JsonObject query = call.json();
        String name = text(query, "Name");
        if (name == null || name.isBlank() || text(query, "Role") == null) throw Reply.fail(400, "invalid_request", "Name and Role are required");
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) initials.append(Character.toUpperCase(word.charAt(0)));
        JsonArray staff = records(call, "staff");
        JsonObject member = new JsonObject();
        member.addProperty("Name", name.trim());
        member.add("Role", query.get("Role"));
        member.addProperty("Initials", initials.toString());
        member.addProperty("DisplayColor", STAFF_COLORS[staff.size() % STAFF_COLORS.length]);
        staff.add(state.complete("staff", call.pathLong("rid"), member));
        return Reply.json(member);
    }

    private JsonArray records(Call call, String kind) {
        gateway.restaurant(call);
        return state.records(call.pathLong("rid"), kind);
    }
}
