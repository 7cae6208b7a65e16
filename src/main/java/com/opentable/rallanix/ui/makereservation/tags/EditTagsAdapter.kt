/*
 * Shows a list of tag rows. Each row has an icon, a label, a checked or unchecked mark and, when
 * the shared-tags model returns a restaurant name for that tag id, that name. The owner supplies
 * the rows with showTags, the current selection with setSelectedTags and the shared-tags model
 * with setSharedTags, then sends the notify call itself. A row click adds its tag to the adapter's
 * selection list or removes it, then rebinds that row. getSelectedTags returns that same list
 * object, not a copy.
 */
package com.opentable.rallanix.ui.makereservation.tags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.shared_tag.SharedTagsViewModel
import com.opentable.rallanix.databinding.EditTagRowLayoutBinding
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.getIconByCategoryId
import com.opentable.rallanix.utils.getLabel

/**
 * Adapter for allTags
 */
class EditTagsAdapter(
    private val resourceHelper: ResourceHelper
) : RecyclerView.Adapter<EditTagsAdapter.TagViewHolder>() {
    /**
     * Row order and item count come from this list. showTags replaces it whole without notifying,
     * so the caller must notify afterwards.
     */
    private var allTags: List<Tag> = emptyList()
    /**
     * Membership is tested with Tag equality. setSelectedTags replaces its contents, and clicks
     * edit this same list.
     */
    private val selectedTags: ArrayList<Tag> = ArrayList<Tag>()

    /**
     * Read on every bind, so binding a row before setSharedTags throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedTags: SharedTagsViewModel

    override fun getItemCount(): Int {
        return allTags.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            EditTagRowLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), resourceHelper
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(allTags[position], selectedTags.contains(allTags[position]))
    }

    fun showTags(allTags: List<Tag>) {
        this.allTags = allTags
    }

    fun setSelectedTags(selectedTags: List<Tag>) {
        this.selectedTags.clear()
        this.selectedTags.addAll(selectedTags)
    }

    fun getSelectedTags(): List<Tag> = selectedTags

    fun setSharedTags(sharedTags: SharedTagsViewModel) {
        this.sharedTags = sharedTags
    }

    inner class TagViewHolder(
        private val binding: EditTagRowLayoutBinding,
        private val resourceHelper: ResourceHelper,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: Tag, selected: Boolean) {
            binding.root.setOnClickListener {
                // selected is the value captured when this row was last bound. notifyItemChanged
                // below rebinds the row, so the next click sees the toggled state. Example: the
                // row is bound unselected, a click adds the tag, and the rebind then passes true.
                if (selected) {
                    selectedTags.remove(tag)
                } else {
                    selectedTags.add(tag)
                }
                notifyItemChanged(adapterPosition)

            }

            // icon
            binding.ivIcon.setImageResource(tag.getIconByCategoryId())

            // label
            binding.txtTitle.text = tag.getLabel(resourceHelper)

            binding.ivIconChecked.setImageResource(if (selected) R.drawable.checked else R.drawable.unchecked)
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (selected) R.color.blue else R.color.white
                )
            )
            binding.txtTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (selected) R.color.white else R.color.dark_text
                )
            )

            // shared restaurant name
            val restaurantName = sharedTags.restaurantName(tag.tagId)
            // A null or blank name hides the line with GONE, so it takes no space. Otherwise the
            // line is shown in a colour that matches the row's selected or unselected background.
            if (restaurantName.isNullOrBlank()) {
                binding.txtSharedRestaurant.visibility = View.GONE
            } else {
                binding.txtSharedRestaurant.visibility = View.VISIBLE
                binding.txtSharedRestaurant.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (selected) R.color.white else R.color.light_text
                    )
                )
                binding.txtSharedRestaurant.text = restaurantName
            }

        }
    }
}
