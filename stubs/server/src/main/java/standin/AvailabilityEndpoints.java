// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start. Not part of the app. This file: availability, worked
// out from the seeded availability plan (the day's shifts, their seating plans, turn times and
// pacing) less what the stored reservations and live slot locks take, for the whole restaurant and
// for each dining area (the seating plans' tables and combinations that name it), and the slot locks.
package standin;

import static standin.GatewayEndpoints.OWNERS_APP;
import static standin.GatewayEndpoints.V4;
import static standin.GatewayEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A slot is "Yes" when a reservable table (or combination) of the category seats the party and is
 * free for the party's turn, "Maybe" (NonReservableSlotsOnly) when only a non-reservable one is,
 * else "No"; a large party (the plan's LargePartySize) is never more than "Maybe". Reservations
 * without tables take the smallest free table that seats them (of their dining area, if they name one).
 * A dining area's availability is worked out the same way from the units of that area alone.
 */
final class AvailabilityEndpoints {
    private static final int DEFAULT_TURN_MINUTES = 90;
    private static final int DEFAULT_INTERVAL_MINUTES = 15;
    private static final int LOCK_MINUTES = 5;
    private static final List<String> NOT_TAKING = Arrays.asList("Cancelled", "NoShow");
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");

    /** A table or a combination of tables (by the tables' names). */
    private static final class Unit {
        String category;
        int min;
        int max;
        boolean reservable;
        long diningArea;
        List<String> tables;
    }

    /** What takes tables and covers for a while: a reservation or a slot lock. */
    private static final class Taker {
        Instant start;
        Instant end;
        int partySize;
        long diningArea;
        List<String> tables = new ArrayList<>();
    }

    /** A restaurant's plan and takers, for one request. */
    private final class Day {
        final long rid;
        final JsonObject entry;
        final JsonObject plan;
        final ZoneId zone;
        final List<Taker> takers = new ArrayList<>();

        Day(Call call, String exceptReservationId) {
            entry = gateway.restaurant(call);
            rid = call.pathLong("rid");
            plan = entry.getAsJsonObject("availability").getAsJsonObject("AvailabilityPlan");
            zone = State.zone(entry);
            for (JsonElement element : state.records(rid, "reservations")) {
                JsonObject reservation = element.getAsJsonObject();
                if (NOT_TAKING.contains(text(reservation, "State")) || text(reservation, "ReservationId").equals(exceptReservationId)) continue;
                Taker taker = taker(reservation, "Scheduled", reservation.get("TurnTime").getAsInt());
                String end = text(reservation, "Departed") != null ? text(reservation, "Departed") : text(reservation, "Completed");
                if (end != null) taker.end = GatewayEndpoints.instant(end);
                takers.add(taker);
            }
            for (JsonElement element : state.records(rid, "slotLocks")) {
                JsonObject lock = element.getAsJsonObject();
                if (GatewayEndpoints.instant(text(lock, "ExpiresUTC")).isAfter(state.now())) takers.add(taker(lock, "DateTime", lock.get("TurnTime").getAsInt()));
            }
        }

        private Taker taker(JsonObject record, String startField, int turnMinutes) {
            Taker taker = new Taker();
            taker.start = GatewayEndpoints.instant(text(record, startField));
            taker.end = taker.start.plus(turnMinutes, ChronoUnit.MINUTES);
            taker.partySize = record.get("PartySize").getAsInt();
            JsonElement area = record.get("DiningArea");
            if (area != null && area.isJsonObject() && area.getAsJsonObject().get("Id") != null && !area.getAsJsonObject().get("Id").isJsonNull()) {
                taker.diningArea = area.getAsJsonObject().get("Id").getAsLong();
            }
            record.getAsJsonArray("Tables").forEach(table -> taker.tables.add(table.getAsString()));
            return taker;
        }

        /** The shifts (ShiftTemplate) of a date: its custom day, else its weekday's default. */
        List<JsonObject> shifts(LocalDate date) {
            String dayTemplate = null;
            for (JsonElement element : plan.getAsJsonArray("WeeklyDefaults")) {
                if (text(element.getAsJsonObject(), "DayOfWeek").equalsIgnoreCase(date.getDayOfWeek().name())) dayTemplate = text(element.getAsJsonObject(), "DayTemplateReference");
            }
            for (JsonElement element : plan.getAsJsonArray("CustomDays")) {
                JsonObject custom = element.getAsJsonObject();
                if (!date.toString().equals(text(custom, "Date"))) continue;
                if (custom.has("Closed") && custom.get("Closed").getAsBoolean()) return new ArrayList<>();
                dayTemplate = text(custom, "DayTemplateReference");
            }
            List<JsonObject> shifts = new ArrayList<>();
            JsonObject template = byId(plan.getAsJsonArray("DayTemplates"), dayTemplate);
            if (template == null) return shifts;
            for (JsonElement reference : template.getAsJsonArray("ShiftTemplateReferences")) {
                JsonObject shift = byId(plan.getAsJsonArray("ShiftTemplates"), reference.getAsString());
                if (shift != null) shifts.add(shift);
            }
            return shifts;
        }

        /** The tables and combinations of the shift's seating plans, smallest first. */
        List<Unit> units(JsonObject shift) {
            List<Unit> units = new ArrayList<>();
            for (JsonElement reference : shift.getAsJsonArray("SeatingPlanReferences")) {
                JsonObject seating = byId(plan.getAsJsonArray("SeatingPlans"), reference.getAsString());
                if (seating == null) continue;
                for (JsonElement table : seating.getAsJsonArray("Tables")) units.add(unit(table.getAsJsonObject(), Arrays.asList(tableName(text(table.getAsJsonObject(), "Id")))));
                for (JsonElement combination : seating.getAsJsonArray("TableCombinations")) {
                    List<String> tables = new ArrayList<>();
                    combination.getAsJsonObject().getAsJsonArray("Tables").forEach(name -> tables.add(name.getAsString()));
                    units.add(unit(combination.getAsJsonObject(), tables));
                }
            }
            units.sort(Comparator.comparingInt(u -> u.max));
            return units;
        }

        private String tableName(String tableId) {
            for (JsonElement layout : plan.getAsJsonArray("PhysicalLayouts")) {
                JsonObject table = byId(layout.getAsJsonObject().getAsJsonArray("PhysicalTables"), tableId);
                if (table != null) return text(table, "Name");
            }
            return tableId;
        }

        /** The names of the tables taken at some moment of [start, end). */
        Set<String> taken(List<Unit> units, Instant start, Instant end) {
            Set<String> taken = new HashSet<>();
            List<Taker> unseated = new ArrayList<>();
            for (Taker taker : takers) {
                if (!taker.start.isBefore(end) || !taker.end.isAfter(start)) continue;
                if (taker.tables.isEmpty()) unseated.add(taker);
                taken.addAll(taker.tables);
            }
            for (Taker taker : unseated) {
                Unit unit = free(taker.diningArea == 0 ? units : inArea(units, taker.diningArea), taken, null, taker.partySize, false);
                if (unit != null) taken.addAll(unit.tables);
            }
            return taken;
        }
    }

    private final GatewayEndpoints gateway;
    private final State state;

    AvailabilityEndpoints(GatewayEndpoints gateway, State state) {
        this.gateway = gateway;
        this.state = state;
    }

    void register(StandInServer server) {
        gateway.route(server, "GET", "/gateway/proxies/owners/app/api/restaurant/{rid}/v3/availability", call -> Reply.json(
                availability(new Day(call, null), GatewayEndpoints.date(call.query("date")), (int) call.number("partySize", 0))));
        gateway.route(server, "GET", OWNERS_APP + "/reservation/{reservationId}/availability/for-date-time", call -> Reply.json(
                availability(new Day(call, reservation(call).get("ReservationId").getAsString()), GatewayEndpoints.date(call.query("date")), (int) call.number("partySize", 0))));
        gateway.route(server, "GET", OWNERS_APP + "/reservation/{reservationId}/availability/for-party-sizes", this::forPartySizes);
        gateway.route(server, "POST", V4 + "/SlotLock", this::createSlotLock);
        gateway.route(server, "DELETE", V4 + "/SlotLock/{id}", this::deleteSlotLock);
    }

    /** The RestaurantAvailabilityDTO of a date for a party: each shift's slots by table category. */
    private JsonObject availability(Day day, LocalDate date, int partySize) {
        if (partySize < 1) throw Reply.fail(400, "invalid_request", "partySize must be at least 1");
        JsonArray shiftInfos = new JsonArray();
        for (JsonObject shift : day.shifts(date)) {
            List<Unit> units = day.units(shift);
            JsonArray categories = new JsonArray();
            for (String category : categories(units)) {
                JsonArray times = new JsonArray();
                for (int minute = minutes(shift, "StartTime"); minute < minutes(shift, "EndTime"); minute += interval(shift)) {
                    times.add(slot(day, shift, units, date, minute, category, partySize));
                }
                JsonObject byCategory = new JsonObject();
                byCategory.addProperty("Category", category);
                byCategory.add("AvailabilityForTimes", times);
                categories.add(byCategory);
            }
            JsonObject info = new JsonObject();
            info.add("name", shift.get("Name"));
            info.addProperty("startDateTime", date.atStartOfDay().plusMinutes(minutes(shift, "StartTime")).toString());
            info.addProperty("endDateTime", date.atStartOfDay().plusMinutes(minutes(shift, "EndTime")).toString());
            info.add("availabilityForCategories", categories);
            info.add("alaCarteExperience", JsonNull.INSTANCE);
            info.add("standardDiningArea", JsonNull.INSTANCE);
            shiftInfos.add(info);
        }
        JsonArray diningAreas = new JsonArray();
        JsonElement areas = day.entry.getAsJsonObject("availability").get("DiningAreas");
        if (areas != null && areas.isJsonArray()) {
            for (JsonElement area : areas.getAsJsonArray()) {
                JsonObject dto = new JsonObject();
                dto.addProperty("rid", day.rid);
                dto.add("diningAreaId", area.getAsJsonObject().get("Id"));
                dto.add("name", area.getAsJsonObject().get("Name"));
                diningAreas.add(dto);
            }
        }
        JsonObject availability = new JsonObject();
        availability.addProperty("date", date.toString());
        availability.addProperty("partySize", partySize);
        availability.add("shiftInfos", shiftInfos);
        availability.add("ticketingExperiences", new JsonArray());
        availability.add("experiences", day.entry.getAsJsonObject("availability").get("Experiences"));
        availability.add("diningAreas", diningAreas);
        return availability;
    }

    /** One TimeAvailabilityDTO: the slot's availability, the shift's pacing then, and each experience's availability. */
    private JsonObject slot(Day day, JsonObject shift, List<Unit> units, LocalDate date, int minute, String category, int partySize) {
        LocalDateTime time = date.atStartOfDay().plusMinutes(minute);
        Instant start = time.atZone(day.zone).toInstant();
        Set<String> taken = day.taken(units, start, start.plus(turnTime(shift, partySize), ChronoUnit.MINUTES));
        JsonArray reasons = new JsonArray();
        String available = available(day, units, taken, category, partySize, reasons);
        JsonArray forAreas = new JsonArray();
        JsonElement areas = day.entry.getAsJsonObject("availability").get("DiningAreas");
        if (areas != null && areas.isJsonArray()) {
            for (JsonElement area : areas.getAsJsonArray()) {
                JsonObject forArea = new JsonObject();
                forArea.add("DiningAreaId", area.getAsJsonObject().get("Id"));
                JsonArray areaReasons = new JsonArray();
                forArea.addProperty("Available", available(day, inArea(units, area.getAsJsonObject().get("Id").getAsLong()), taken, category, partySize, areaReasons));
                forArea.add("OverbookingReasons", areaReasons);
                forAreas.add(forArea);
            }
        }
        int interval = interval(shift);
        int limit = Integer.MAX_VALUE;
        for (JsonElement element : shift.getAsJsonArray("PacingConstraints")) {
            JsonObject pacing = element.getAsJsonObject();
            if (minutes(pacing, "StartTime") <= minute && minute < minutes(pacing, "EndTime")) limit = pacing.get("LimitPerInterval").getAsInt();
        }
        Map<Integer, Integer> parties = new TreeMap<>();
        int covers = 0;
        for (Taker taker : day.takers) {
            if (taker.start.isBefore(start) || !taker.start.isBefore(start.plus(interval, ChronoUnit.MINUTES))) continue;
            covers += taker.partySize;
            parties.merge(taker.partySize, 1, Integer::sum);
        }
        JsonArray partyCounts = new JsonArray();
        parties.forEach((size, count) -> {
            JsonObject partyCount = new JsonObject();
            partyCount.addProperty("PartySize", size);
            partyCount.addProperty("Count", count);
            partyCounts.add(partyCount);
        });
        JsonArray experiences = new JsonArray();
        for (JsonElement experience : day.entry.getAsJsonObject("availability").getAsJsonArray("Experiences")) {
            JsonObject forExperience = new JsonObject();
            forExperience.add("ExperienceId", experience.getAsJsonObject().get("experienceId"));
            forExperience.addProperty("Available", available);
            forExperience.add("OverbookingReasons", reasons);
            forExperience.add("AvailabilityForCustomDiningAreas", forAreas);
            experiences.add(forExperience);
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("Time", time.format(HH_MM));
        slot.addProperty("Available", available);
        slot.addProperty("PacingCount", covers);
        slot.addProperty("PacingLimit", limit);
        slot.add("OverbookingReasons", reasons);
        slot.add("PartyPacingCounts", partyCounts);
        slot.add("PartyPacingLimits", new JsonArray());
        slot.addProperty("TicketExperienceId", 0);
        slot.add("AvailabilityForCustomDiningAreas", forAreas);
        slot.add("AvailabilityForExperiences", experiences);
        return slot;
    }

    /**
     * AvailabilityForPartySizesDTO: for the date and time (HH:mm) of an existing reservation, each
     * party size's slot by table category, leaving the reservation itself out.
     */
    private Reply forPartySizes(Call call) {
        JsonObject reservation = reservation(call);
        Day day = new Day(call, reservation.get("ReservationId").getAsString());
        LocalDate date = GatewayEndpoints.date(call.query("date"));
        LocalDateTime time = at(date, String.valueOf(call.query("time")));
        List<Integer> partySizes = new ArrayList<>();
        call.queries("partySizes").forEach(size -> partySizes.add(Integer.parseInt(size)));
        Object[] found = shiftAt(day, time);
        JsonArray categories = new JsonArray();
        if (found != null) {
            JsonObject shift = (JsonObject) found[0];
            LocalDate shiftDate = (LocalDate) found[1];
            int minute = (int) ChronoUnit.MINUTES.between(shiftDate.atStartOfDay(), time);
            List<Unit> units = day.units(shift);
            for (String category : categories(units)) {
                JsonArray times = new JsonArray();
                for (int partySize : partySizes) {
                    JsonObject slot = slot(day, shift, units, shiftDate, minute, category, partySize);
                    slot.remove("AvailabilityForCustomDiningAreas");
                    slot.remove("AvailabilityForExperiences");
                    slot.addProperty("PartySize", partySize);
                    times.add(slot);
                }
                JsonObject byCategory = new JsonObject();
                byCategory.addProperty("Category", category);
                byCategory.add("AvailabilityForTimes", times);
                categories.add(byCategory);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("date", date.toString());
        result.addProperty("time", call.query("time"));
        result.add("partySizes", Reply.GSON.toJsonTree(partySizes));
        result.addProperty("confirmationNumber", call.number("confirmationNumber", 0));
        result.add("availabilityForCategories", categories);
        result.add("ticketExperience", new JsonArray());
        return Reply.json(result);
    }

    /**
     * Holds the smallest free table that seats the party at DateTime (of the Category, if given)
     * until ExpiresUTC (default five minutes); 409 when none is free.
     */
    private Reply createSlotLock(Call call) {
        Day day = new Day(call, null);
        JsonObject query = call.json();
        Instant start = GatewayEndpoints.instant(text(query, "DateTime"));
        int partySize = query.get("PartySize").getAsInt();
        Object[] found = shiftAt(day, LocalDateTime.ofInstant(start, day.zone));
        if (found == null) throw Reply.fail(409, "not_available", "no shift at " + text(query, "DateTime"));
        JsonObject shift = (JsonObject) found[0];
        List<Unit> units = day.units(shift);
        int turnTime = turnTime(shift, partySize);
        Set<String> taken = day.taken(units, start, start.plus(turnTime, ChronoUnit.MINUTES));
        Unit unit = free(units, taken, text(query, "Category"), partySize, true);
        if (unit == null) unit = free(units, taken, text(query, "Category"), partySize, false);
        if (unit == null) throw Reply.fail(409, "not_available", "no table is free for " + partySize);
        JsonObject lock = query.deepCopy();
        lock.addProperty("SlotLockId", "lock-" + state.nextSequence());
        lock.addProperty("RID", day.rid);
        lock.addProperty("DateTime", start.toString());
        lock.addProperty("ExpiresUTC", text(query, "ExpiresUTC") == null ? state.now().plus(LOCK_MINUTES, ChronoUnit.MINUTES).toString()
                : GatewayEndpoints.instant(text(query, "ExpiresUTC")).toString());
        lock.add("Tables", Reply.GSON.toJsonTree(unit.tables));
        lock.addProperty("TurnTime", turnTime);
        lock.add("DiningArea", JsonNull.INSTANCE);
        state.records(day.rid, "slotLocks").add(lock);
        return Reply.json(lock);
    }

    private Reply deleteSlotLock(Call call) {
        gateway.restaurant(call);
        JsonObject lock = gateway.record(call, "slotLocks", "SlotLockId", "id");
        state.records(call.pathLong("rid"), "slotLocks").remove(lock);
        return Reply.empty(204);
    }

    // ---- shared ----

    private JsonObject reservation(Call call) {
        gateway.restaurant(call);
        return gateway.record(call, "reservations", "ReservationId", "reservationId");
    }

    /** The shift (and its date) whose hours hold the time; a time after midnight may belong to the day before. */
    private static Object[] shiftAt(Day day, LocalDateTime time) {
        for (LocalDate date : new LocalDate[] {time.toLocalDate(), time.toLocalDate().minusDays(1)}) {
            int minute = (int) ChronoUnit.MINUTES.between(date.atStartOfDay(), time);
            for (JsonObject shift : day.shifts(date)) {
                if (minutes(shift, "StartTime") <= minute && minute < minutes(shift, "EndTime")) return new Object[] {shift, date};
            }
        }
        return null;
    }

    /** The smallest unit of the category (any when null) that seats the party, is free and, when asked, reservable. */
    private static Unit free(List<Unit> units, Set<String> taken, String category, int partySize, boolean reservable) {
        for (Unit unit : units) {
            if ((category == null || category.equals(unit.category)) && unit.min <= partySize && partySize <= unit.max
                    && (!reservable || unit.reservable) && unit.tables.stream().noneMatch(taken::contains)) {
                return unit;
            }
        }
        return null;
    }

    /** "Yes" when a reservable unit of the category seats the party and is free, "Maybe" when only a non-reservable one does, else "No"; a large party is never more than "Maybe". */
    private static String available(Day day, List<Unit> units, Set<String> taken, String category, int partySize, JsonArray reasons) {
        Unit unit = free(units, taken, category, partySize, true);
        String available = unit != null ? "Yes" : free(units, taken, category, partySize, false) != null ? "Maybe" : "No";
        if (available.equals("Maybe")) reasons.add("NonReservableSlotsOnly");
        int largePartySize = day.plan.get("LargePartySize").getAsInt();
        if (largePartySize > 0 && partySize >= largePartySize && !available.equals("No")) {
            available = "Maybe";
            reasons.add("LargePartiesAreNotReservable");
        }
        return available;
    }

    /** The units of a dining area: the seating plan's tables and combinations whose DiningAreaId names it. */
    private static List<Unit> inArea(List<Unit> units, long diningArea) {
        List<Unit> inArea = new ArrayList<>();
        for (Unit unit : units) if (unit.diningArea == diningArea) inArea.add(unit);
        return inArea;
    }

    private static Unit unit(JsonObject dto, List<String> tables) {
        Unit unit = new Unit();
        unit.category = text(dto, "Category");
        unit.min = dto.get("MinimumPartySize").getAsInt();
        unit.max = dto.get("MaximumPartySize").getAsInt();
        unit.reservable = dto.get("Reservable").getAsBoolean();
        unit.diningArea = dto.has("DiningAreaId") ? dto.get("DiningAreaId").getAsLong() : 0;
        unit.tables = tables;
        return unit;
    }

    private static Set<String> categories(List<Unit> units) {
        Set<String> categories = new LinkedHashSet<>();
        units.forEach(unit -> categories.add(unit.category));
        return categories;
    }

    /** The shift's turn time for the party: that of the smallest listed party size that holds it, else of the largest. */
    private static int turnTime(JsonObject shift, int partySize) {
        JsonObject chosen = null;
        for (JsonElement element : shift.getAsJsonArray("TurnTimes")) {
            JsonObject turn = element.getAsJsonObject();
            int size = turn.get("PartySize").getAsInt();
            int chosenSize = chosen == null ? 0 : chosen.get("PartySize").getAsInt();
            boolean holds = size >= partySize;
            if (chosen == null || holds && (chosenSize < partySize || size < chosenSize) || !holds && chosenSize < partySize && size > chosenSize) chosen = turn;
        }
        return chosen == null ? DEFAULT_TURN_MINUTES : chosen.get("ExpectedTurnTime").getAsInt();
    }

    private static int interval(JsonObject shift) {
        JsonArray pacing = shift.getAsJsonArray("PacingConstraints");
        return pacing.isEmpty() ? DEFAULT_INTERVAL_MINUTES : pacing.get(0).getAsJsonObject().get("IntervalMinutes").getAsInt();
    }

    /** "HH:mm" (hours may pass 24 for after midnight) as minutes from the day's start. */
    private static int minutes(JsonObject object, String field) {
        String[] parts = text(object, field).split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private static LocalDateTime at(LocalDate date, String time) {
        try {
            String[] parts = time.split(":");
            return date.atStartOfDay().plusHours(Integer.parseInt(parts[0])).plusMinutes(Integer.parseInt(parts[1]));
        } catch (RuntimeException e) {
            throw Reply.fail(400, "invalid_request", "not a time (HH:mm): " + time);
        }
    }

    private static JsonObject byId(JsonArray records, String id) {
        for (JsonElement record : records) if (String.valueOf(id).equals(text(record.getAsJsonObject(), "Id"))) return record.getAsJsonObject();
        return null;
    }
}
