/*
 * Shows a parent fragment's tags as chips in a flexbox, optionally followed by an add-tag chip.
 * Dagger injects the view model in onInject, using components taken from the application and the
 * parent fragment. The fragment then rebuilds the chip row whenever the view model's uiState
 * changes. Clicks on a tag chip or the add-tag chip go to the parent fragment as a
 * TagClickListener. The newInstance flag makes onResume ask the view model to show the add-tag
 * chip.
 */
package com.opentable.rallanix.features.tags.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.opentable.guestcenter.features.tags.R
import com.opentable.rallanix.features.tags.databinding.FragmentTagsBinding
import com.opentable.rallanix.features.tags.databinding.LayoutTagChipBinding
import com.opentable.rallanix.features.tags.di.DaggerTagsComponent
import com.opentable.rallanix.features.tags.di.TagsParentComponentProvider
import com.opentable.rallanix.features.tags.model.TagsViewModel
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment

class TagsFragment : ViewBindingFragment<FragmentTagsBinding>() {

    internal lateinit var viewModel: TagsViewModel

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTagsBinding =
        FragmentTagsBinding.inflate(inflater, container, false)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Everything inflated through this fragment's layoutInflater, including each chip, gets
        // OTKitAppTheme styling.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.OTKitAppTheme)
        return LayoutInflater.from(contextThemeWrapper)
    }

    override fun onInject() {
        // Throws if the application is not a CoreComponentProvider or the parent fragment is not a
        // TagsParentComponentProvider.
        DaggerTagsComponent.factory().create(
            (requireActivity().application as CoreComponentProvider).coreComponent(),
            (requireParentFragment() as TagsParentComponentProvider).tagsParentComponent(),
            this
        ).inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Missing arguments count as false; when the flag is true, showAddTag runs on every
        // resume, not just the first.
        if (arguments?.getBoolean(ARG_PARAM1, false) == true) {
            viewModel.showAddTag()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission clears the flexbox and rebuilds all chips, so chips never pile up across
        // updates.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.flexboxTags.removeAllViews()
            for (tag in uiState.tags) {
                val tagBinding = LayoutTagChipBinding.inflate(layoutInflater)
                // A string resource, when present, wins over the plain label.
                tag.labelStringResource?.let {
                    tagBinding.tagChip.setText(it)
                } ?: run {
                    tagBinding.tagChip.text = tag.label
                }
                // The parent is looked up at click time and must implement TagClickListener.
                tagBinding.tagChip.setOnClickListener {
                    (requireParentFragment() as TagClickListener).onClick(tag)
                }
                binding.flexboxTags.addView(tagBinding.root)
            }
            // The add-tag chip always comes after every tag chip.
            if (uiState.isAddTagVisible) {
                val tagBinding = LayoutTagChipBinding.inflate(layoutInflater)
                tagBinding.tagChip.setText(R.string.add_tags)
                tagBinding.tagChip.setOnClickListener {
                    (requireParentFragment() as TagClickListener).onAddTagClicked()
                }
                binding.flexboxTags.addView(tagBinding.root)
            }
        }
    }

    companion object {

        const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(isAddTagShown: Boolean = false): TagsFragment {
            return TagsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_PARAM1, isAddTagShown)
                }
            }
        }
    }
}
