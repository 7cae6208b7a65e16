/*
 * Shows an editable tag list, seeds the view model from intent extras and returns the edited list
 * to the caller. onCreate wires the toolbar and recycler view, observes tagsState, then reads the
 * required "TagsList" and "RestaurantTags" extras and an optional "SelectedTag". The view model is
 * seeded only on a fresh start or while it is still empty, so a recreated activity keeps its
 * in-progress state. Choosing the save menu item reports to the view model's callback, puts the
 * state's tags into the result intent and finishes.
 */
package com.opentable.rallanix.features.edit_tags.view

import C2.ScrollListener
import Ki.IntentExtras
import La.ObserverAdapter
import Vd.setItemEnabled
import Vd.setUpToolbar
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bg.FilterParams
import com.opentable.rallanix.R
import com.opentable.rallanix.features.edit_tags.model.EditTagsState
import com.opentable.rallanix.features.edit_tags.model.EditTagsViewModel
import dagger.hilt.android.AndroidEntryPoint
import ed.ItemClickHandler
import f8.Tag
import te.TagAdapter
import x9.EditTagsDialogBinding
import y9.ClickListener
import java.util.ArrayList

@AndroidEntryPoint
class EditTagsDialogActivity : HiltBaseActivity<EditTagsDialogBinding>() {
    val viewModel: EditTagsViewModel by viewModels() // created as dependent to activity
    var adapter: TagAdapter? = null
    var selectedTag: Tag? = null
    var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            setSupportActionBar(binding.toolbar)
            toolbar.setUpToolbar()
            toolbar.setNavigationOnClickListener(ClickListener(this@EditTagsDialogActivity, 0))
        }
        with(binding.rvTags) {
            layoutManager = LinearLayoutManager(context).also { linearLayoutManager = it }

            addOnScrollListener(ScrollListener(this@EditTagsDialogActivity, 1))
            isNestedScrollingEnabled = false
        }
        binding.txtSelectSharedTags.setOnClickListener(ClickListener(this, 1))
        viewModel.tagsState.observe(this, ObserverAdapter(18, ItemClickHandler(this, 29)))
        // On UPSIDE_DOWN_CAKE and later the class-typed overload is used; earlier releases fall
        // back to the untyped overload.
        val tagsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.extras?.getParcelableArrayList("TagsList", Tag::class.java)
        } else {
            intent.extras?.getParcelableArrayList<Tag>("TagsList")
        }
        val restaurantTags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.extras?.getParcelableArrayList("RestaurantTags", Tag::class.java)
        } else {
            intent.extras?.getParcelableArrayList<Tag>("RestaurantTags")
        }
        selectedTag = intent.extras?.let { IntentExtras.getParcelable(it, "SelectedTag", Tag::class.java) }
        when {
            // Missing either list throws. Otherwise the view model is seeded when
            // savedInstanceState is null, or when it has no selected tags and no state tags. For
            // example, after the process is restored the bundle is non-null but a new view model
            // is empty, so it is seeded again.
            tagsList == null || restaurantTags == null -> {
                throw IllegalArgumentException("Fragment called with invalid arguments")
            }
            else -> viewModel.takeIf { savedInstanceState == null || it.selectedTags.isEmpty() && it.tagsState.value?.tags.isNullOrEmpty() }?.let {
                val filterParams = FilterParams(27, 0.toByte())
                // The incoming tags are copied into selectedTags, which is later passed to
                // resultCallback alongside the current state's tags.
                it.selectedTags.addAll(tagsList)
                // The tagsState observer registered above receives this state once the activity is
                // started.
                it.tagsState.value = EditTagsState(tagsList, restaurantTags, filterParams)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = EditTagsDialogBinding.inflate(layoutInflater)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_make, menu)
        // The save item is looked up through the toolbar's menu because the toolbar is the support
        // action bar, and it is enabled each time the menu is built.
        binding.toolbar.menu?.findItem(R.id.save)?.setItemEnabled(true)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.save) {
        // This relies on tagsState holding a value; the view model creates it with an initial
        // state.
        val state = viewModel.tagsState.value!!
        with(viewModel) {
            // The callback gets the tags copied in at launch (selectedTags) and the tags in the
            // current state.
            resultCallback.onResult(selectedTags, state.tags)
        }

        val returnIntent = Intent()
        // The current state's tags are also returned to the caller under "ResultSelectedTags",
        // wrapped in an ArrayList as this extra requires.
        returnIntent.putParcelableArrayListExtra("ResultSelectedTags", ArrayList(state.tags))
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}
