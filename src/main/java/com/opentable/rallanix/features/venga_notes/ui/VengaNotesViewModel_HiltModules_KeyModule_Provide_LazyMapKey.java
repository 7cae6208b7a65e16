/*
 * Holds only an unassigned static VengaNotesViewModel field and a DEFAULT_VALUE of zero.
 */
package com.opentable.rallanix.features.venga_notes.ui;

public final class VengaNotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static VengaNotesViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
