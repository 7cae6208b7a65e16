/*
 * Turns an untyped owner producer into a producer typed as ViewModelStoreOwner.
 */
package com.opentable.rallanix.ui.reservation.details

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(private val ownerProducer: Function0<@JvmSuppressWildcards Any?>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The cast throws if the producer returns null or anything that is not an owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
