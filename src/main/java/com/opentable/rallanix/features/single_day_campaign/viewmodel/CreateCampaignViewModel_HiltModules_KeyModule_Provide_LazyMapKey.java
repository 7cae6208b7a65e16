/*
 * Holds only a static CreateCampaignViewModel field, never assigned here, and a zero
 * DEFAULT_VALUE.
 */
package com.opentable.rallanix.features.single_day_campaign.viewmodel;

public final class CreateCampaignViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static CreateCampaignViewModel keepFieldType;
    public static final int DEFAULT_VALUE = 0;
}
