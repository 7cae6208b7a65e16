/*
 * True only for a non-null Int that is zero or greater.
 */
package com.opentable.rallanix.utils

fun Int?.isPositiveValue(): Boolean = this != null && this >= 0
