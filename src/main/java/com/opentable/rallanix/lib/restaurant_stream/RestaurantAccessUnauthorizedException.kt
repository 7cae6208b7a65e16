/*
 * Exception wrapping the cause when access to a restaurant is unauthorized.
 */
package com.opentable.rallanix.lib.restaurant_stream

class RestaurantAccessUnauthorizedException(t: Throwable) : Exception(t)
