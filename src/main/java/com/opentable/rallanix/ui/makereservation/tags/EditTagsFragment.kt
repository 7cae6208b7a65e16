/*
 * Full-screen dialog, driven by an EditTagsPresenter, that lets the user pick tags from a list.
 * The presenter pushes rows, selection and shared-tag data into showTags, and the adapter tracks
 * row clicks. The save item hands the adapter's selection and the selection captured on the first
 * showTags to the presenter. The presenter can also show a shared-tags prompt, and tapping it
 * passes a copy of the current selection first. Results leave through closeWithResult, which
 * notifies the parent fragment and dismisses.
 */
package com.opentable.rallanix.ui.makereservation.tags

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.shared_tag.SharedTagViewModel
import com.opentable.rallanix.data.model.shared_tag.SharedTagsViewModel
import com.opentable.rallanix.databinding.FragmentEditTagsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.ViewUtils
import com.opentable.rallanix.utils.setMakeIcon

class EditTagsFragment: MVPFullScreenDialogFragment<EditTagsPresenter>(), EditTagsView {

    companion object {
        const val EXTRA_SELECTED_TAG = "SELECTED_TAG"

        @JvmStatic
        fun newInstance(selectedTag: Tag?) = EditTagsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_SELECTED_TAG, selectedTag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this);
    }

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    private var _binding: FragmentEditTagsBinding? = null

    /**
     * Must be assigned before onCreateView, because setupTagsRecyclerView and both click handlers
     * read it.
     */
    lateinit var adapter: EditTagsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private lateinit var listener: SelectedTagsListener
    private var selectedTag: Tag? = null
    private val initialSelectedTags: MutableList<Tag> = mutableListOf()
    private var initialSelectedTagsCaptured = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentEditTagsBinding.inflate(inflater, container, false)

        setupToolbar()
        setListeners()
        setupTagsRecyclerView()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The dialog must be a child of a fragment that implements SelectedTagsListener. Otherwise
        // requireParentFragment throws IllegalStateException or the cast throws
        // ClassCastException.
        listener = requireParentFragment() as SelectedTagsListener
        selectedTag = arguments?.getParcelable(EXTRA_SELECTED_TAG)
    }

    private fun setupToolbar() {
        binding.editTagsToolbar.inflateMenu(R.menu.toolbar_make)
        TintUtils.tintToolbarIcons(binding.editTagsToolbar)
    }

    private fun setListeners() {
        binding.editTagsToolbar.setNavigationOnClickListener { presenter.onCloseClick() }

        binding.editTagsToolbar.menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
            // Sends the adapter's current selection together with the one captured on the first
            // showTags. Returning true marks the click as handled.
            presenter.onSubmitClick(adapter.getSelectedTags(), initialSelectedTags)
            true
        }?.setMakeIcon(MakeButtonStatus.ENABLED)

        binding.txtSelectSharedTags.setOnClickListener {
            // toList copies the list, so later row clicks do not change what the presenter holds.
            presenter.selectedTags = adapter.getSelectedTags().toList()
            presenter.onSelectSharedTagClick()
        }
    }

    private fun setupTagsRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTags.layoutManager = layoutManager
        binding.rvTags.adapter = adapter

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.rvTags.addItemDecoration(divider)

        binding.rvTags.isNestedScrollingEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showTags(allTags: List<Tag>, selectedTags: List<Tag>, sharedTags: SharedTagsViewModel) {
        // Only the first call's selection is kept; later calls (shared-tags clicks) leave it as is.
        if (!initialSelectedTagsCaptured) {
            initialSelectedTags.addAll(selectedTags)
            initialSelectedTagsCaptured = true
        }

        adapter.showTags(allTags)
        adapter.setSelectedTags(selectedTags)
        adapter.setSharedTags(sharedTags)
        adapter.notifyDataSetChanged()

        // indexOf gives -1 when selectedTag is null or absent, and then nothing scrolls. Example:
        // a measured height of 800 px and 100 px from dpToPx for 50 give an offset of 300, so the
        // row's top lands 300 px below the list top. An unmeasured list has height 0, and the
        // negative result is clamped to 0.
        val selectedTagIdx = allTags.indexOf(selectedTag)
        if (selectedTagIdx >= 0) {
            val center = binding.rvTags.measuredHeight / 2
            var offset = center - ViewUtils.dpToPx(50, resources)
            if (offset < 0) offset = 0
            layoutManager.scrollToPositionWithOffset(selectedTagIdx, offset)
        }
    }

    override fun showSharedTagsToSelect(tags: List<SharedTagViewModel>, select: Boolean) {
        val operation = getString(if (select) R.string.select_tags_postfix else R.string.unselect_tags_postfix)
        with(binding.txtSelectSharedTags) {
            visibility = View.VISIBLE
            val ids = tags.joinToString { it.name }
            // getQuantityString picks the plural form by tags.size. It then formats the count, the
            // comma-separated names and the select or unselect word.
            val str = SpannableString(this@EditTagsFragment.resources.getQuantityString(R.plurals.shared_tags_to_select_format, tags.size, tags.size, ids, operation))
            val color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            // Colours the last operation.length characters with the accent colour. Example: for 40
            // characters of text and a 6-letter word, indexes 34 to 39 are coloured.
            str.setSpan(ForegroundColorSpan(color), str.length - operation.length, str.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            text = str
        }
    }

    override fun close() {
        dismiss()
    }

    override fun closeWithResult(selectedTags: List<Tag>) {
        listener.onTagsSelected(selectedTags)
        close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }
}
