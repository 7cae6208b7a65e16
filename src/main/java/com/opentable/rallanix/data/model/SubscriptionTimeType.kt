/*
 * Time windows a subscription can cover, from the same shift up to all future days, or CUSTOM.
 */
package com.opentable.rallanix.data.model

enum class SubscriptionTimeType { SAME_SHIFT, SAME_DAY, ALL_FUTURE_DAYS, CUSTOM }
