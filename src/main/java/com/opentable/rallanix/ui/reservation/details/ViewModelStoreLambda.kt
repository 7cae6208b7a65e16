/*
 * Yields the ViewModelStore of a lazily resolved owner, as a zero-argument function.
 */
package com.opentable.rallanix.ui.reservation.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val owner: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Reading owner.value forces the owner to resolve the first time the store is requested.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
