/*
 * Two subscription classes: a regular tier and a VIP tier.
 */
package com.opentable.rallanix.data.model

enum class SubscriptionClassType { REGULAR, VIP }
