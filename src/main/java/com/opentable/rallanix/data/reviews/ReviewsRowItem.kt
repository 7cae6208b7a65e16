/*
 * Base for review list rows. Every row exposes a mutable mainText and must be Parcelable.
 */
package com.opentable.rallanix.data.reviews

import android.os.Parcelable

abstract class ReviewsRowItem(var mainText: String) : Parcelable
