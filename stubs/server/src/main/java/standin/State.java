// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: the server's data,
// kept in memory as JSON shaped like the app's DTOs, seeded from one file (stubs/server/seed.json).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.LongSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The seed's dates may be given relative to today (in the restaurant's zone): "day+1" is
 * tomorrow's date (yyyy-MM-dd), "day-7T19:30" is 19:30 a week ago, written as a UTC instant
 * (yyyy-MM-ddTHH:mm:ssZ) as the gateway sends times. Handlers read and change this state while
 * holding its lock.
 */
public final class State {
    private static final Pattern RELATIVE = Pattern.compile("day([+-]\\d+)(?:T(\\d{2}:\\d{2}))?");

    final JsonObject seed;
    final JsonObject oidc;
    final Map<Long, JsonObject> restaurants = new LinkedHashMap<>();
    /** Cards stored by the card vault. */
    final JsonArray cards = new JsonArray();
    /** Push subscriptions (PushSubscriptionDTO) by device token. */
    final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    private final LongSupplier clock;
    private long sequence = 1000;

    State(Path file, LongSupplier clock) throws Exception {
        this.clock = clock;
        seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        oidc = seed.getAsJsonObject("oidc");
        if (seed.has("pushSubscriptions")) seed.getAsJsonObject("pushSubscriptions").entrySet().forEach(e -> subscriptions.put(e.getKey(), e.getValue().getAsJsonObject()));
        for (JsonElement element : seed.getAsJsonArray("restaurants")) {
            JsonObject entry = element.getAsJsonObject();
            long rid = entry.getAsJsonObject("restaurant").get("RID").getAsLong();
            ZoneId zone = zone(entry);
            JsonObject resolved = resolve(entry, today(zone), zone).getAsJsonObject();
            // A section that the seed leaves out is empty, as the service answers for a restaurant without it.
            for (String list : new String[] {"toggles", "features"}) absent(resolved, list, new JsonArray());
            absent(resolved, "pollingIntervals", new JsonObject());
            restaurants.put(rid, resolved);
            for (String kind : new String[] {"guests", "reservations", "tags", "staff", "notes"}) {
                for (JsonElement record : records(rid, kind)) complete(kind, rid, record.getAsJsonObject());
            }
            for (JsonElement record : records(rid, "reservations")) history(rid, record.getAsJsonObject(), "EntityAdded", null);
        }
    }

    public Instant now() {
        return Instant.ofEpochMilli(clock.getAsLong());
    }

    public LocalDate today(ZoneId zone) {
        return now().atZone(zone).toLocalDate();
    }

    synchronized long nextSequence() {
        return ++sequence;
    }

    /** A restaurant's entry of the seed (its "restaurant" is the RestaurantDTO), or null. */
    public synchronized JsonObject restaurant(long rid) {
        return restaurants.get(rid);
    }

    /** A restaurant's records of one kind ("reservations", "guests", "tags", ...), as stored. */
    public synchronized JsonArray records(long rid, String kind) {
        JsonObject entry = restaurants.get(rid);
        if (!entry.has(kind)) entry.add(kind, new JsonArray());
        return entry.getAsJsonArray(kind);
    }

    /** The push subscription (PushSubscriptionDTO) stored for a device token, or null. */
    public synchronized JsonObject subscription(String deviceToken) {
        return subscriptions.get(deviceToken);
    }

    /** The record of a kind whose field has the value, or null. */
    public synchronized JsonObject find(long rid, String kind, String field, String value) {
        for (JsonElement record : records(rid, kind)) {
            JsonElement got = record.getAsJsonObject().get(field);
            if (got != null && !got.isJsonNull() && got.getAsString().equals(value)) return record.getAsJsonObject();
        }
        return null;
    }

    /** The seeded user with this sign-in email (any case), or null. */
    public JsonObject user(String email) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return user.getAsJsonObject();
        }
        return null;
    }

    static ZoneId zone(JsonObject entry) {
        return ZoneId.of(entry.getAsJsonObject("restaurant").get("TimeZone").getAsString());
    }

    /**
     * Fills the fields that a stored record of the kind always has (ids, RID, sequence, stamps,
     * empty lists), keeping the given ones; for records the seed gives and the app creates.
     */
    public synchronized JsonObject complete(String kind, long rid, JsonObject record) {
        long sequenceId = nextSequence();
        record.addProperty("SequenceId", sequenceId);
        record.add("RID", "staff".equals(kind) ? new JsonPrimitive(String.valueOf(rid)) : new JsonPrimitive(rid));
        switch (kind) {
            case "reservations":
                absent(record, "ReservationId", new JsonPrimitive("res-" + sequenceId));
                absent(record, "Created", new JsonPrimitive(now().toString()));
                absent(record, "State", new JsonPrimitive("Confirmed"));
                absent(record, "ConfirmationNumber", new JsonPrimitive(sequenceId));
                absent(record, "TurnTime", new JsonPrimitive(90));
                absent(record, "QuotedWaitTime", new JsonPrimitive(0));
                absent(record, "PaymentTotal", new JsonPrimitive(0));
                absent(record, "TablesFixed", new JsonPrimitive(false));
                absent(record, "SMSOptIn", new JsonPrimitive(false));
                for (String list : new String[] {"Tables", "Tags", "OpenTableTags"}) absent(record, list, new JsonArray());
                record.addProperty("TimeStamp", now().toEpochMilli());
                break;
            case "guests":
                absent(record, "GuestId", new JsonPrimitive("guest-" + sequenceId));
                absent(record, "EmailMarketingOk", new JsonPrimitive(false));
                absent(record, "PaymentsEnabled", new JsonPrimitive(false));
                absent(record, "Deleted", new JsonPrimitive(false));
                record.addProperty("TimeStamp", now().toEpochMilli());
                break;
            case "tags":
                absent(record, "Visible", new JsonPrimitive(true));
                absent(record, "Custom", new JsonPrimitive(false));
                break;
            case "staff":
                absent(record, "Id", new JsonPrimitive("staff-" + sequenceId));
                absent(record, "Hidden", new JsonPrimitive(false));
                absent(record, "Deleted", new JsonPrimitive(false));
                record.addProperty("TimeStamp", now().toEpochMilli());
                break;
            case "notes":
                absent(record, "NoteId", new JsonPrimitive("note-" + sequenceId));
                absent(record, "Type", new JsonPrimitive("GeneralNote"));
                absent(record, "Deleted", new JsonPrimitive(false));
                break;
            default:
                break;
        }
        return record;
    }

    /**
     * Adds an entry (ReservationHistoryDTO) to a reservation's history: what the reservation is
     * now, what happened ("EntityAdded" or "EntityChanged") and the staff id that did it.
     */
    public synchronized void history(long rid, JsonObject reservation, String action, String modifiedBy) {
        JsonObject entry = new JsonObject();
        entry.add("ReservationId", reservation.get("ReservationId"));
        entry.addProperty("Cursor", nextSequence());
        entry.addProperty("Action", action);
        entry.addProperty("Date", "EntityAdded".equals(action) ? reservation.get("Created").getAsString() : now().toString());
        entry.addProperty("Trigger", "InHouse");
        entry.addProperty("ModifiedBy", modifiedBy);
        entry.add("Reservation", reservation.deepCopy());
        records(rid, "history").add(entry);
    }

    private static void absent(JsonObject record, String field, JsonElement value) {
        if (!record.has(field) || record.get(field).isJsonNull()) record.add(field, value);
    }

    /** A copy of the element with each relative date ("day+N", "day+NTHH:mm") written out. */
    private static JsonElement resolve(JsonElement element, LocalDate today, ZoneId zone) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), resolve(e.getValue(), today, zone)));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(resolve(item, today, zone)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(element.getAsString());
            if (m.matches()) {
                LocalDate date = today.plusDays(Long.parseLong(m.group(1)));
                if (m.group(2) == null) return new JsonPrimitive(date.toString());
                return new JsonPrimitive(date.atTime(LocalTime.parse(m.group(2))).atZone(zone).toInstant().toString());
            }
        }
        return element;
    }
}
