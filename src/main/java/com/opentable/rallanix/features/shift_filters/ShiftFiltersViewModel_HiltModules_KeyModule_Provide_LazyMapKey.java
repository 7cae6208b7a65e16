/*
 * Holds only an unassigned static ShiftFiltersViewModel field and a DEFAULT_VALUE of zero.
 */
package com.opentable.rallanix.features.shift_filters;

public final class ShiftFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShiftFiltersViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
