/*
 * Picks the ViewModelProvider.Factory for building a ViewModel, using a fragment and a lazily
 * resolved store owner.
 */
package com.opentable.rallanix.ui.reservation.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * The owner's default factory is preferred. When the owner has none, the fragment's own
     * default factory is used, so a factory is always returned.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)

}
