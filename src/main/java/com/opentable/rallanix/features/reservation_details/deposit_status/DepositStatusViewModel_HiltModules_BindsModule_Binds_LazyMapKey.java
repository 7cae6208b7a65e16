package com.opentable.rallanix.features.reservation_details.deposit_status;

public final class DepositStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * The value is 0 in every key class shown; only the class differs.
     */
    public static final int lazyMapKey = 0;
    // Holds a reference to the view model type.
    static DepositStatusViewModel keepFieldType;
}
