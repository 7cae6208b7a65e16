/*
 * Holds a restaurant's profile and settings as a mutable data holder with public fields and no
 * methods. Two nested types group the passcode settings and the administration settings. @Nullable
 * marks the fields that callers should null-check before use.
 */
package com.opentable.rallanix.lib.dto.restaurant;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Silences warnings for fields that are never read inside this class.
 */
@SuppressWarnings("unused")
public class RestaurantDTO {
    public static class PasscodeSettings {
        @Nullable
        public String Passcode;
        @Nullable
        public List<String> Features;
    }

    public static class AdministrationSettings {
        /**
         * Integer rather than int, so a start-of-day hour that was never set stays null instead of
         * reading as 0.
         */
        @Nullable public Integer
        StartOfDayHour;
        @Nullable public Integer
        AssumedSeatedWaitingPeriodInHours;
    }

    /**
     * Boolean wrapper has three states: true, false, or null when unset. Unboxing null into a
     * boolean throws NullPointerException.
     */
    @Nullable public Boolean                  PasscodeEnabled;
    @Nullable public PasscodeSettings         PasscodeSettings;
    public           String                   RestaurantSetupActivationStatus;
    /**
     * Primitive fields such as this one read false or 0 until assigned, so an unset value cannot
     * be told apart from a real false or zero.
     */
    public           boolean                  IsSuspended;
    public           long                     RID;
    public           String                   Name;
    @Nullable public String                   Type;
    @Nullable public String                   EmailAddress;
    @Nullable public String                   TwitterAccountName;
    @Nullable public String                   FaxNumber;
    @Nullable public String                   FacebookURL;
    @Nullable public String                   Address;
    public           String                   Country;
    public           String                   State;
    public           String                   City;
    public           String                   Locale;
    @Nullable public String                   Address2;
    @Nullable public String                   Location;
    @Nullable public String                   ZipCode;
    public           String                   TimeZone;
    @Nullable public String                   Currency;
    @Nullable public String                   WebsiteURL;
    @Nullable public String                   ReservationPhoneNumber;
    @Nullable public String                   RestaurantPhoneNumber;
    public           boolean                  IsTestRestaurant;
    public           boolean                  WaitlistMessagingEnabled;
    public           long                     TimeStamp;
    public           long                     SequenceId;
    public           AdministrationSettings   AdministrationSettings;
    public           String                   LiveRestaurantSetupId;
    public           boolean                  PaymentsEnabled;
    public           boolean                  CreditCardEnabled;
    /**
     * Free-form string key/value pairs; may be null, so check before iterating or looking up keys.
     */
    @Nullable public Map<String, String>      CustomAttributes;
}
