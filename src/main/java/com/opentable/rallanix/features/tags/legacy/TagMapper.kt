/*
 * Converts tag DTOs into Tag models. Global tags take a localized string resource from a fixed id
 * lookup, and fall back to the raw id as text when the id is unknown. Restaurant tags keep their
 * own label, and a missing category becomes no_category. Both paths turn category and applies-to
 * strings into enums with valueOf, so an unrecognized value throws IllegalArgumentException.
 */
package com.opentable.rallanix.features.tags.legacy

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import com.opentable.rallanix.data.model.TagType
import com.opentable.guestcenter.features.tags.R
import com.opentable.rallanix.lib.dto.tag.GlobalTagDTO
import com.opentable.rallanix.lib.dto.tag.RestaurantTagDTO

/**
 * Holds no mutable state; the label lookup is built once per instance.
 */
class TagMapper {

    /**
     * Keys are full global tag ids including their prefix, and a key missing here makes
     * globalTagMapper show the id itself. The internal seating ids match those in
     * TableTypeToTagExtensions, but map to different string resources than the ones those
     * extensions use.
     */
    private val globalTagLocalizedLabelLookup = mapOf(
        "gc:service/alert_chef" to R.string.global_tag_label_alert_chef,
        "gc:service/alert_manager" to R.string.global_tag_label_alert_manager,
        "gc:diet/allergy" to R.string.global_tag_label_allergy,
        "gc:service/anniversary" to R.string.global_tag_label_anniversary,
        "gc:service/birthday" to R.string.global_tag_label_birthday,
        "gc:service/delight" to R.string.global_tag_label_delight,
        "gc:profile/blogger" to R.string.global_tag_label_blogger,
        "gc:seating/booth" to R.string.global_tag_label_booth,
        "gc:service/business_meal" to R.string.global_tag_label_business_meal,
        "gc:service/special_occasion" to R.string.global_tag_label_special_occasion,
        "gc:profile/critic" to R.string.global_tag_label_critic,
        "gc:service/date" to R.string.global_tag_label_date,
        "gc:profile/employee" to R.string.global_tag_label_employee,
        "gc:profile/friend_of_employee" to R.string.global_tag_label_friend_of_employee,
        "gc:profile/friend_of_owner" to R.string.global_tag_label_friend_of_owner,
        "gc:diet/gluten_free" to R.string.global_tag_label_gluten_free,
        "gc:service/graduation" to R.string.global_tag_label_graduation,
        "gc:seating/highchair" to R.string.global_tag_label_highchair,
        "gc:profile/investor" to R.string.global_tag_label_investor,
        "gc:diet/no_red_meat" to R.string.global_tag_label_no_red_meat,
        "gc:seating/patio" to R.string.global_tag_label_patio,
        "gc:diet/pescatarian" to R.string.global_tag_label_pescatarian,
        "gc:service/pre-theatre" to R.string.global_tag_label_theatre,
        "gc:seating/quiet_table" to R.string.global_tag_label_quiet_table,
        "gc:profile/regular" to R.string.global_tag_label_regular,
        "gc:seating/smoking" to R.string.global_tag_label_smoking,
        "gc:seating/smoking_area" to R.string.global_tag_label_smoking_area,
        "gc:diet/vegan" to R.string.global_tag_label_vegan,
        "gc:diet/vegetarian" to R.string.global_tag_label_vegetarian,
        "gc:seating/view" to R.string.global_tag_label_view,
        "gc:profile/vip" to R.string.global_tag_label_vip,
        "gc:other/warning" to R.string.global_tag_label_warning,
        "gc:other/verified_for_entry" to R.string.global_tag_label_verified_for_entry,
        "gc:seating/wheelchair" to R.string.global_tag_label_wheelchair,
        "gc:seating/window" to R.string.global_tag_label_window,
        "ot:CapitalOne" to R.string.global_tag_label_capital_one,
        "ot:payment_enabled" to R.string.global_tag_label_payment_enabled,
        "ot:pop" to R.string.global_tag_label_pop,
        "ot:remote_waitlist" to R.string.global_tag_label_remote_waitlist,
        "ot:premium_access" to R.string.global_tag_label_premium_access,
        "ot:promoted_results" to R.string.global_tag_label_promoted_result,

        "internal:seating/bar_booked" to R.string.global_tag_label_bar_booked,
        "internal:seating/counter_booked" to R.string.global_tag_label_counter_booked,
        "internal:seating/hightop_booked" to R.string.global_tag_label_hightop_booked,
        "internal:seating/outdoor_booked" to R.string.global_tag_label_outdoor_booked,
    )

    /**
     * Exactly one of label and labelResId is set. For example, "gc:diet/vegan" gives label null
     * plus the vegan resource, while an unlisted id such as "gc:diet/keto" gives label
     * "gc:diet/keto" and a null resource. CategoryId and each AppliesTo entry must match enum
     * constant names exactly.
     */
    fun globalTagMapper(dto: GlobalTagDTO) : Tag =
        globalTagLocalizedLabelLookup[dto.TagId].let { labelResId ->
            // Tags without a localized label fall back to their raw id as label
            val label = if (labelResId == null) dto.TagId else null
            // Arguments are positional: id, category, text label, label resource, applies-to
            // types. The remaining Tag parameters keep their defaults.
            Tag(
                dto.TagId,
                TagCategory.valueOf(dto.CategoryId),
                label,
                labelResId,
                dto.AppliesTo.map { TagType.valueOf(it) }
            )
        }

    /**
     * Returns a function, so it can be handed as a value to a mapping operator. Custom tags
     * without a category are dropped. A custom tag with a category is kept, and so is a non-custom
     * tag without one, which becomes no_category. A null Custom counts as not custom.
     */
    fun restaurantTagMapper() : (List<RestaurantTagDTO>) -> List<Tag> =
        {
            it
                .filter { !(it.CategoryId == null && it.Custom == true) }
                .map {
                // The label resource and the sixth argument are null, so the visible text comes
                // straight from the DTO's Label. A null AppliesTo stays null rather than becoming
                // an empty list.
                Tag(
                        it.TagId,
                        it.CategoryId?.let{TagCategory.valueOf(it)} ?: TagCategory.no_category,
                        it.Label,
                        null,
                        it.AppliesTo?.map{TagType.valueOf(it)},
                        null,
                        it.Custom,
                    it.Visible
                )
            }
        }
}
