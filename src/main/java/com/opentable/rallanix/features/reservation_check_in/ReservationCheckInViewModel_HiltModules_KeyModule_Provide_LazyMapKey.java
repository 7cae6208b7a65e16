package com.opentable.rallanix.features.reservation_check_in;

public final class ReservationCheckInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * The value is 0 in every key class shown; only the class differs.
     */
    public static final int lazyMapKey = 0;
    // Holds a reference to the view model type.
    static ReservationCheckInViewModel keepFieldType;
}
