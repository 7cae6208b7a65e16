/*
 * Seven weekday constants in Monday-first order, where the value is ordinal plus one. Each can be
 * read as the DAY_OF_WEEK field and can act as an adjuster that sets that field on another
 * temporal. Field methods answer DAY_OF_WEEK directly and reject other ChronoFields. Fields that
 * are not ChronoFields are handed back to the field itself. plusDays wraps around the week in both
 * directions.
 */
package j$.time;

import j$.time.format.DateTimeFormatterBuilder;
import j$.time.format.TextStyle;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalField;

import java.util.Locale;

public enum DayOfWeek implements TemporalAccessor, j$.time.temporal.TemporalAdjuster {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * The constants array is cached once, since values() returns a fresh array on each call.
     */
    private static final DayOfWeek[] DAYS = values();

    public static DayOfWeek of(int day) {
        // Only 1 to 7 are accepted: of(1) is MONDAY and of(7) is SUNDAY.
        if (day < 1 || day > 7) {
            throw new DateTimeException("Invalid value for DayOfWeek: " + day);
        }
        return DAYS[day - 1];
    }

    @Override
    public final long getLong(TemporalField field) {
        if (field == j$.time.temporal.ChronoField.DAY_OF_WEEK) {
            return getValue();
        } else if (field instanceof j$.time.temporal.ChronoField) {
            throw new j$.time.temporal.UnsupportedTemporalTypeException(DateTimeUtils.format("Unsupported field: ", field));
        }
        return field.getFrom(this);
    }

    public int getValue() {
        return ordinal() + 1;
    }

    public String getDisplayName(TextStyle style, Locale locale) {
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.appendText(j$.time.temporal.ChronoField.DAY_OF_WEEK, style);
        return builder.toFormatter(locale).format(this);
    }

    @Override
    public final boolean isSupported(TemporalField field) {
        if (field instanceof j$.time.temporal.ChronoField) {
            return field == j$.time.temporal.ChronoField.DAY_OF_WEEK;
        }
        // A null field gives false here rather than an exception.
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public final j$.time.temporal.ValueRange range(TemporalField field) {
        if (field == j$.time.temporal.ChronoField.DAY_OF_WEEK) {
            return field.range();
        }
        return TemporalAccessor.super.range(field);
    }

    @Override
    public final int get(TemporalField field) {
        if (field == j$.time.temporal.ChronoField.DAY_OF_WEEK) {
            return getValue();
        }
        return TemporalAccessor.super.get(field);
    }

    public final DayOfWeek plusDays(long days) {
        // Java's remainder keeps the sign, so amount lies in -6..6, and adding 7 keeps the sum
        // non-negative. For example, SUNDAY.plusDays(-8) gives amount -1, then (6 + 6) % 7 = 5,
        // which is SATURDAY.
        int amount = (int) (days % 7);
        return DAYS[((ordinal() + (amount + 7)) % 7)];
    }

    @Override
    public final Object query(j$.time.temporal.TemporalQuery query) {
        // The precision query reports DAYS as the smallest unit this value carries.
        if (query == j$.time.temporal.TemporalQueries.precision()) {
            return ChronoUnit.DAYS;
        }
        return TemporalAccessor.super.query(query);
    }

    @Override
    public final Temporal adjustInto(Temporal temporal) {
        // The adjuster replaces only the day-of-week field of the target temporal; how the date
        // moves is up to that temporal's with method.
        return temporal.with(j$.time.temporal.ChronoField.DAY_OF_WEEK, getValue());
    }
}
