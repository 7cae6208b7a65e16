/*
 * Seeds the guestbook search state once on creation with a GuestbookSearchState built from an
 * array holding only SearchOptions.DEFAULT.
 */
package com.opentable.rallanix.features.mgp.guestbook.search.viewmodel

import base.BaseViewModel
import base.RxSchedulers
import guestsearch.SearchOptions
import m2.N_2
import searchoption.SearchOption

class GuestbookSearchViewModel(private val rxSchedulers: RxSchedulers) : BaseViewModel() {

    val state = N_2<Any>()

    init {
        state.k(
            GuestbookSearchState(
                android.support.v4.media.session.a_2.U(arrayOf<SearchOption>(SearchOptions.DEFAULT)),
            ),
        )
    }
}
