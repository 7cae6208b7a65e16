/*
 * Holds only an unassigned static ShiftNavigatorViewModel field and a DEFAULT_VALUE of zero.
 */
package com.opentable.rallanix.features.shift;

public final class ShiftNavigatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShiftNavigatorViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
