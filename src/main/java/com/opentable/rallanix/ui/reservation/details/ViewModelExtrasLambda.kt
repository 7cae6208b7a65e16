/*
 * Supplies CreationExtras for building a ViewModel by combining an optional extras producer with a
 * lazily resolved store owner.
 */
package com.opentable.rallanix.ui.reservation.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelExtrasLambda(
    private val extrasProducer: Function0<@JvmSuppressWildcards CreationExtras>?,
    private val owner: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * The explicit producer wins, and the owner is read only when there is none; otherwise the
     * owner's default extras are used, or Empty as a last resort.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)

}
