/*
 * Holds the tag state for the edit-tags dialog and pushes it to an EditTagsView. Callers load the
 * selected, restaurant and shared tags through setReceivedTags, and onViewAttached then renders
 * them. onSelectSharedTagClick alternates between adding and removing a group of shared tags from
 * the selection, flipping a private flag on each call and re-rendering. Submitting first records
 * the change from the initial selection with the analytics tracker, then hands the final list back
 * to the view. Closing dismisses the view without a result.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_tags

import com.opentable.rallanix.analytics.TagUpdateAnalytics
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.shared_tag.SharedTagViewModel
import com.opentable.rallanix.data.model.shared_tag.SharedTagsViewModel
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.makereservation.tags.EditTagsView

class EditTagsDialogPresenter(
        rxDefaultTransformations: RxDefaultTransformations,
        private val tagAnalytics: TagUpdateAnalytics
) : Presenter<EditTagsView>(rxDefaultTransformations) {
    /**
     * These read-only lists are replaced, not mutated: += and -= below assign a new list each
     * time.
     */
    var selectedTags: List<Tag> = emptyList()
    var restaurantTags: List<Tag> = emptyList()
    var sharedTags: SharedTagsViewModel = SharedTagsViewModel()
    private var sharedTagsToSelect: List<SharedTagViewModel> = emptyList()
    /**
     * True means the next shared-tag click adds the group, false means it removes it. Starts at
     * true.
     */
    private var select = true

    companion object {
        const val RESTAURANT_TAGS: String = "RestaurantTags"
        const val TAGS_LIST: String = "TagsList"
    }

    /**
     * Renders whatever setReceivedTags stored, so that call must come before attaching for the
     * received tags to appear.
     */
    override fun onViewAttached(view: EditTagsView) {
        super.onViewAttached(view)
        view.showTags(restaurantTags,
                      selectedTags,
                      sharedTags)
    }

    fun setReceivedTags(selectedReceivedTags: List<Tag> = emptyList(),
                        restaurantReceivedTags: List<Tag> = emptyList(),
                        sharedReceivedTags: SharedTagsViewModel = SharedTagsViewModel()) {
        selectedTags = selectedReceivedTags
        restaurantTags = restaurantReceivedTags
        sharedTags = sharedReceivedTags
    }

    fun onSubmitClick(selectedTags: List<Tag>, initialSelectedTags: List<Tag>) {
        // Tracking happens before the view closes, so it is recorded even if the view is already
        // gone.
        tagAnalytics.trackTagsUpdate(initialSelectedTags = initialSelectedTags, selectedTags = selectedTags)

        view?.closeWithResult(selectedTags = selectedTags)
    }

    fun onCloseClick() {
        view?.close()
    }

    fun onSelectSharedTagClick() {

        if (select) {
            sharedTagsToSelect.forEach {
                // first throws if no restaurant tag has the shared tag's id, so every shared id
                // must be present in restaurantTags.
                val tag = restaurantTags.first { restaurantTag -> restaurantTag.tagId == it.id }
                // Skips tags that are already selected, so repeated adds never create duplicates.
                if (!selectedTags.contains(tag))
                    selectedTags += tag
            }
        } else {
            sharedTagsToSelect.forEach {
                val tag = restaurantTags.first { restaurantTag -> restaurantTag.tagId == it.id }
                // minus drops only the first equal element. For example, [A, B] minus A gives [B],
                // and a tag that is not present leaves the list unchanged.
                selectedTags -= tag
            }

        }
        select = !select
        // Receives the already-flipped flag, so the view learns which action the next click will
        // take.
        view?.showSharedTagsToSelect(tags = sharedTagsToSelect, select = select)
        view?.showTags(allTags = restaurantTags, selectedTags = selectedTags, sharedTags = sharedTags)
    }
}
