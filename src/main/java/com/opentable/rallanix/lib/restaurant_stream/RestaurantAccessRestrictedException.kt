/*
 * Exception wrapping the cause when access to a restaurant is restricted.
 */
package com.opentable.rallanix.lib.restaurant_stream

class RestaurantAccessRestrictedException(t: Throwable) : Exception(t)
