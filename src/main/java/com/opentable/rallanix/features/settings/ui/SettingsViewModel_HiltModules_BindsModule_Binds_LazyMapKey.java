/*
 * Holds only an unassigned static SettingsViewModel field and a zero constant.
 */
package com.opentable.rallanix.features.settings.ui;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SettingsViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
