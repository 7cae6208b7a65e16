/*
 * Models a restaurant's availability data as nested plain types with public fields. The top level
 * lists dining areas, experiences and ticketed experiences, plus one availability plan. The plan
 * links its parts by id strings, such as ShiftTemplateReferences and SeatingPlanReferences, rather
 * than by object references. findTableName is the only lookup provided: it walks the physical
 * layouts to turn a table id into its name. Gson @SerializedName annotations map the lower-case
 * fields to capitalised JSON keys.
 */
package com.opentable.rallanix.lib.dto.shift;

import com.google.gson.annotations.SerializedName;
import com.opentable.rallanix.lib.dto.diningareas.DiningAreaDTO;
import com.opentable.rallanix.lib.dto.experiences.ExperienceDTO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AvailabilityDetailsDTO {
    /**
     * Both seating bounds are raw strings; nothing here parses them or checks their order.
     */
    public static class SeatingTimeRange {
        public String FirstSeating;
        public String LastSeating;
    }

    /**
     * Plain int bounds with no check that MinPartySize is at most MaxPartySize; an unset value
     * reads as 0.
     */
    public static class PartySizeRange {
        public int MaxPartySize;
        public int MinPartySize;
    }

    public static class DateRange {
        public String EndDate;
        public String StartDate;
    }

    /**
     * Id is the key that findTableName compares against, and Name is the value it returns.
     */
    public static class PhysicalTable {
        public int    Angle;
        public float  Height;
        public String Id;
        public String Name;
        public String Shape;
        public float  Width;
        public float  X;
        public float  Y;
    }

    /**
     * Tables holds id strings rather than Table objects.
     */
    public static class TableCombination {
        public String       Category;
        public String       Id;
        public int          MaximumPartySize;
        public int          MinimumPartySize;
        public String       Name;
        public boolean      Reservable;
        public List<String> Tables;
    }

    public static class Table {
        public String  Category;
        public String  Id;
        public int     MaximumPartySize;
        public int     MinimumPartySize;
        /**
         * A string key, not a PhysicalTable object; nothing here verifies that it matches an
         * existing PhysicalTable.Id.
         */
        public String  PhysicalTableReference;
        public boolean Reservable;
    }

    public static class SeatingPlan {
        public String                 Id;
        public String                 Name;
        public String                 PhysicalLayoutReference;
        public List<TableCombination> TableCombinations;
        public List<Table>            Tables;
    }

    public static class PhysicalLayout {
        public int                  DisplayOrder;
        public float                Height;
        public String               Id;
        public String               Name;
        public List<PhysicalTable>  PhysicalTables;
        public float                Width;
    }

    public static class TableGroupTemplate {
        public String       Id;
        public List<String> TargetIds;
    }

    public static class ExperienceTemplate {
        public long   ExperienceId;
        public String Id;
    }

    /**
     * Links to other templates only through the two string reference lists; the three range lists
     * are kept as given, with no merging or overlap check.
     */
    public static class AvailabilityGroupTemplate {
        public List<DateRange>     DateRanges;
        public List<String>        ExperienceTemplateReferences;
        public String              Id;
        public List<PartySizeRange> PartySizeRanges;
        public List<SeatingTimeRange> SeatingTimeRanges;
        public List<String> TableGroupTemplateReferences;
    }

    public static class SubShift {
        /**
         * Pairs a TargetId string with a Reservable flag; SubShift uses this one type for both the
         * table list and the table-combination list.
         */
        public static class ReservabilityAdjustment {
            public boolean Reservable;
            public String  TargetId;
        }
        public List<String>                          AvailabilityGroupTemplateReferences;
        public boolean                               EndInclusive;
        public String                                EndTime;
        public String                                Name;
        public String                                StartTime;
        public List<ReservabilityAdjustment>         TableCombinationReservabilityAdjustments;
        public List<ReservabilityAdjustment>         TableReservabilityAdjustments;
    }

    public static class TurnTime {
        public int ExpectedTurnTime;
        public int PartySize;
    }

    public static class ShiftTemplate {
        public static class TicketExperienceReference {
            /**
             * Long wrappers, unlike the primitive long ids elsewhere, so either value can be null
             * and must be checked before unboxing.
             */
            public Long VersionId;
            public Long Id;
        }

        public static class PacingConstraint {
            public String EndTime;
            public int    IntervalMinutes;
            public int    LimitPerInterval;
            public String StartTime;
        }

        /**
         * Repeats PacingConstraint's fields plus a PartySize; the two are separate types with no
         * shared parent, so a change to one is not reflected in the other.
         */
        public static class LargePartyPacingConstraint {
            public String EndTime;
            public int    IntervalMinutes;
            public int    LimitPerInterval;
            public int    PartySize;
            public String StartTime;
        }

        public List<String> AvailabilityGroupTemplateReferences;
        public String EndTime;
        public String Id;
        public List<LargePartyPacingConstraint>      LargePartyPacingConstraints;
        public String                                Name;
        public List<PacingConstraint>                PacingConstraints;
        public List<String>                          SeatingPlanReferences;
        public String                                StartTime;
        public List<SubShift>                        SubShifts;
        /**
         * Gson reads and writes this lower-case field under the capitalised JSON key, so a rename
         * of the key must be made in the annotation.
         */
        @SerializedName("ReservabilityGroupTemplateReferences")
        public List<String> reservabilityGroupTemplateReferences;
        public List<TicketExperienceReference>       TicketExperiences;
        public List<TurnTime> TurnTimes;
    }

    /**
     * Date is a raw string, and Closed is primitive, so it reads false when unset.
     */
    public static class CustomDay {
        public boolean Closed;
        public String  Date;
        public String  DayTemplateReference;
    }

    public static class DayTemplate {
        public String       Id;
        public String       Name;
        public List<String> ShiftTemplateReferences;
    }

    /**
     * DayOfWeek is a free string with no enum or format check.
     */
    public static class WeeklyDefault {
        public String DayOfWeek;
        public String DayTemplateReference;
    }

    public static class AvailabilityPlanDTO {
        public List<AvailabilityGroupTemplate>                       AvailabilityGroupTemplates;
        public String                                                AvailabilityPlanId;
        public List<CustomDay>                                       CustomDays;
        public List<DayTemplate>                                     DayTemplates;
        public List<ExperienceTemplate>                              ExperienceTemplates;
        /**
         * A plain int, so it reads 0 when never set.
         */
        public int                                                   LargePartySize;
        public List<PhysicalLayout>                                  PhysicalLayouts;
        public long                                                  RID;
        public List<SeatingPlan>                                     SeatingPlans;

        public List<ShiftTemplate>                                   ShiftTemplates;
        public List<TableGroupTemplate>                              TableGroupTemplates;
        public List<WeeklyDefault>                                   WeeklyDefaults;
        @SerializedName("AccessGroupTemplates")
        public List<AccessGroupTemplate>                             accessGroupTemplates;
        @SerializedName("ReservabilityGroupTemplates")
        public List<ReservabilityGroupTemplate>                      reservabilityGroupTemplates;

        /**
         * Searches each physical layout in list order, and each layout's tables in list order, for
         * a PhysicalTable whose Id equals tableId, then returns that table's Name. It returns null
         * when PhysicalLayouts is null or when no table matches. It also returns null when the
         * matching table's Name is itself null. For example, with layouts [A: {t1 "Window"}, B:
         * {t1 "Bar"}], findTableName("t1") returns "Window".
         */
        @Nullable
        public String findTableName(final String tableId) {
            // Without any layouts there is nothing to search, so the lookup ends with null.
            if (this.PhysicalLayouts == null) {
                return null;
            }
            for (final PhysicalLayout physicalLayout : this.PhysicalLayouts) {
                // A layout without a table list is skipped rather than ending the whole search.
                if (physicalLayout.PhysicalTables == null) {
                    continue;
                }

                for (final PhysicalTable physicalTable : physicalLayout.PhysicalTables) {
                    // equals is called on the stored Id, so a null tableId simply matches nothing;
                    // each PhysicalTable.Id must be non-null here or this line throws.
                    if (physicalTable.Id.equals(tableId)) {
                        // First match wins, so a duplicate id in a later table or layout is never
                        // reached.
                        return physicalTable.Name;
                    }
                }
            }

            return null;
        }
    }

    /**
     * PricePerCover is a plain int; its unit is not set in this type, and the currency is carried
     * by TicketExperienceDTO.Currency.
     */
    public static class TicketTypeDTO {
        public long Id;
        public int  PricePerCover;
    }

    /**
     * Rid, ExperienceId and VersionId are primitive longs, so an absent value reads as 0 rather
     * than null.
     */
    public static class TicketExperienceDTO {
        public String                          Currency;
        public String                          Description;
        public long                            ExperienceId;
        public long                            Rid;
        public List<TicketTypeDTO>             TicketTypes;
        public String                          Title;
        public long                            VersionId;
    }

    public List<DiningAreaDTO>         DiningAreas;
    public List<ExperienceDTO>         Experiences;
    public List<TicketExperienceDTO>   TicketExperiences;
    public AvailabilityPlanDTO         AvailabilityPlan;
}
