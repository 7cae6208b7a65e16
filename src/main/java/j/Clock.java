/*
 * Abstract clock exposing a zone and the current instant; the static factories return SystemClock
 * instances, reusing the shared UTC clock when asked for the UTC offset.
 */
package j$.time;

import java.util.Objects;

public abstract class Clock {

    public static Clock systemUTC() {
        return SystemClock.UTC;
    }

    public static Clock systemDefaultZone() {
        // A new clock is made on every call, fixed to the default zone at the moment of the call.
        return new SystemClock(ZoneId.systemDefault());
    }

    public static Clock system(ZoneId zone) {
        Objects.requireNonNull(zone, "zone");
        // Identity comparison: only the ZoneOffset.UTC object itself reuses the shared clock; any
        // other zone gets a new clock.
        return (zone == ZoneOffset.UTC) ? SystemClock.UTC : new SystemClock(zone);
    }

    protected Clock() {
    }

    public abstract ZoneId getZone();

    public abstract Instant instant();
}
