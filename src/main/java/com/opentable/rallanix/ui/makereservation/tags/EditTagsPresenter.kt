/*
 * Loads the current restaurant once when the view attaches and fills the presenter's tag state
 * from it, the reservation tags stream and the searched guest. After that, onSelectSharedTagClick
 * edits selectedTags in memory and redraws the view, alternating between adding and removing the
 * shared batch. onSubmitClick reports the change to analytics and returns the list the view passes
 * in. The shared-tag action depends on onViewAttached having run first.
 */
package com.opentable.rallanix.ui.makereservation.tags

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.TagUpdateAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.shared_tag.SharedTagViewModel
import com.opentable.rallanix.data.model.shared_tag.SharedTagsViewModel
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.GroupStatisticsStream
import com.opentable.rallanix.ui.makereservation.ReservationTagsStream
import com.opentable.rallanix.ui.makereservation.guest.SearchGuestStream
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.getSharedTags
import io.reactivex.rxkotlin.subscribeBy

/**
 * Tags step of making a reservation: shows the restaurant's tags with the reservation's current
 * selection and the searched guest's shared tags, toggles the shared tags as a batch, and hands
 * the edited selection back.
 */
class EditTagsPresenter(
    private val restaurantManager: RestaurantManager,
    private val resourceHelper: ResourceHelper,
    rxDefaultTransformations: RxDefaultTransformations,
    private val rxSchedulers: RxSchedulers,
    private val tagAnalytics: TagUpdateAnalytics,
    private val reservationTagsStream: ReservationTagsStream,
    private val groupStatisticsStream: GroupStatisticsStream,
    private val searchGuestStream: SearchGuestStream
) : Presenter<EditTagsView>(rxDefaultTransformations) {

    /**
     * Holds only the current restaurant's visible tags. It stays empty until a SUCCESS result
     * arrives, so an earlier shared-tag click finds no matches and changes nothing.
     */
    private var restaurantTags: List<Tag> = emptyList()
    /**
     * Public and mutable. It is seeded from reservationTagsStream and then changed only by
     * shared-tag clicks; onSubmitClick returns its parameter, not this field.
     */
    var selectedTags: List<Tag> = emptyList()
    private var sharedTags = SharedTagsViewModel()
    /**
     * Holds the guest's shared tags that match a restaurant tag id; this is the batch that each
     * shared-tag click adds or removes.
     */
    private var sharedTagsToSelect: List<SharedTagViewModel> = emptyList()
    // True while the next shared-tag click adds the batch; flipped after every click.
    private var select = true

    override fun onViewAttached(view: EditTagsView) {
        super.onViewAttached(view)
        // take(1) means only the first restaurant result is used, with work done on the io
        // scheduler and results delivered on the Android scheduler. A non-SUCCESS first result
        // leaves the state empty and the view blank.
        manageRxDisposable(
            restaurantManager.currentRestaurant()
                .take(1)
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(onNext = { result ->
                    if (result is Result.SUCCESS) {
                        val restaurant = result.data
                        restaurantTags = restaurant.tags.values.filter { it.visible }
                        // When the stream holds no tags, a null becomes an empty selection.
                        selectedTags = reservationTagsStream.get() ?: emptyList()
                        // With no searched guest, an empty SharedTagsViewModel is used, so nothing
                        // can be selected in bulk.
                        sharedTags = searchGuestStream.get()?.getSharedTags(restaurant.rid, resourceHelper)
                            ?: SharedTagsViewModel()
                        // Only shared tags that the restaurant also has can be selected here.
                        sharedTagsToSelect = sharedTags.tagsMap.values
                            .filter { shared -> restaurantTags.any { it.tagId == shared.id } }
                        this.view?.showTags(restaurantTags, selectedTags, sharedTags)
                        // The bulk-select control is offered only when at least one shared tag
                        // exists in the restaurant.
                        if (sharedTagsToSelect.isNotEmpty()) {
                            this.view?.showSharedTagsToSelect(sharedTagsToSelect, select)
                        }
                    }
                })
        )
    }

    /**
     * Analytics compares the caller's initial and final lists, and the view receives that same
     * final list.
     */
    fun onSubmitClick(selectedTags: List<Tag>, initialSelectedTags: List<Tag>) {
        tagAnalytics.trackTagsUpdate(initialSelectedTags, selectedTags)
        view?.closeWithResult(selectedTags)
    }

    fun onCloseClick() {
        view?.close()
    }

    fun onSelectSharedTagClick() {
        // Turns each selectable shared tag into the restaurant Tag with the same id; mapNotNull
        // drops any id with no matching restaurant tag.
        val batch = sharedTagsToSelect.mapNotNull { shared -> restaurantTags.firstOrNull { it.tagId == shared.id } }
        // For example, with selected [A] and batch [A, B], an add gives [A, B] without duplicating
        // A. The next click removes the whole batch and gives [], which also drops A even though
        // it was selected before the batch was added.
        selectedTags = if (select) selectedTags + batch.filterNot { selectedTags.contains(it) } else selectedTags - batch.toSet()
        // The flag flips after every click, so clicks alternate between adding and removing the
        // batch, starting with adding.
        select = !select
        view?.showSharedTagsToSelect(sharedTagsToSelect, select)
        view?.showTags(restaurantTags, selectedTags, sharedTags)
    }
}
