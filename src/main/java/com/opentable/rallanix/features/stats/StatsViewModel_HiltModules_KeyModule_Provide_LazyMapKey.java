/*
 * Holds only an unassigned static StatsViewModel field and a zero constant.
 */
package com.opentable.rallanix.features.stats;

public final class StatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static StatsViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
