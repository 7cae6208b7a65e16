/*
 * Holds only a static SingleDayCampaignViewModel field, never assigned here, and a zero
 * DEFAULT_VALUE.
 */
package com.opentable.rallanix.features.single_day_campaign.viewmodel;

public final class SingleDayCampaignViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static SingleDayCampaignViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
