/*
 * Shows a full-screen list of tags that the user toggles on and off, and reports the final
 * selection back to the parent fragment. The tag lists arrive as Bundle arguments built by
 * newInstance. onCreate reads them, and onCreateView builds the toolbar, the list and the
 * shared-tags link before handing both lists to the presenter. Drawing happens through the
 * EditTagsView callbacks showTags and showSharedTagsToSelect. The fragment owns the working
 * selectedTags list: row clicks change it in place, and save sends it to the presenter together
 * with the first selection that was shown.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_tags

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
import com.opentable.rallanix.databinding.EditTagRowLayoutBinding
import com.opentable.rallanix.databinding.FragmentEditTagsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment
import com.opentable.rallanix.ui.makereservation.tags.EditTagsView
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.ViewUtils
import com.opentable.rallanix.utils.getIconByCategoryId
import com.opentable.rallanix.utils.getLabel
import com.opentable.rallanix.utils.setMakeIcon
import javax.inject.Inject

class EditTagsDialogFragment : MVPFullScreenDialogFragment<EditTagsDialogPresenter>(),
  EditTagsView {

  private var _binding: FragmentEditTagsBinding? = null
  /**
   * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException from the !! operator.
   */
  private val binding: FragmentEditTagsBinding
    get() = _binding!!

  @Inject
  lateinit var resourceHelper: ResourceHelper

  private lateinit var adapter: ListAdapter
  private lateinit var layoutManager: LinearLayoutManager
  /**
   * Used only by showTags to scroll to this tag, so it must be set through setSelectedTag before
   * showTags runs.
   */
  private var selectedTag: Tag? = null
  private val initialSelectedTags: MutableList<Tag> = mutableListOf()
  /**
   * The flag makes the baseline get captured on the first showTags call only. Later calls cannot
   * replace the selection that save compares against.
   */
  private var initialSelectedTagsCaptured = false
  private var selectedTags: MutableList<Tag> = mutableListOf()

  private var receivedTags: List<Tag> = emptyList()
  private var restaurantTags: List<Tag> = emptyList()

  /**
   * Starts as an empty instance so rows can query restaurant names before showTags supplies the
   * real one.
   */
  private var sharedTags = SharedTagsViewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    activityComponent.inject(this)

    val tags: ArrayList<Tag>? = arguments?.getParcelableArrayList(TAG_LIST_ARGS)
    val restaurantTags: ArrayList<Tag>? = arguments?.getParcelableArrayList(RESTAURANT_TAG_LIST_ARGS)

    // Both lists are required; newInstance always puts both into the arguments.
    if (tags == null || restaurantTags == null)
      throw IllegalArgumentException("Fragment called with invalid arguments")

    this.receivedTags = tags
    this.restaurantTags = restaurantTags
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)

    _binding = FragmentEditTagsBinding.inflate(inflater, container, false)

    initToolbar()
    initRecyclerView()
    initSharedTags()

    // Runs last, so the binding and the lateinit layoutManager already exist if the presenter
    // calls showTags right away.
    presenter.setReceivedTags(receivedTags, restaurantTags)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view hierarchy while the fragment instance may live on; the binding getter
    // throws after this.
    _binding = null
  }

  private fun initToolbar() {
    binding.editTagsToolbar.apply {
      inflateMenu(R.menu.toolbar_make)
      TintUtils.tintToolbarIcons(this)
      setNavigationOnClickListener { presenter.onCloseClick() }
      menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
        // Passes the live lists, not copies, so the presenter sees every row toggle made up to the
        // moment of saving.
        presenter.onSubmitClick(selectedTags, initialSelectedTags)
        true
      }?.apply {
        setMakeIcon(MakeButtonStatus.ENABLED)
      }
    }
  }

  private fun initRecyclerView() {
    binding.rvTags.apply {
      layoutManager = LinearLayoutManager(this@EditTagsDialogFragment.context, LinearLayoutManager.VERTICAL, false).apply {
        // Also stores the manager in the fragment's own field, because showTags needs it for
        // scrollToPositionWithOffset.
        this@EditTagsDialogFragment.layoutManager = this
      }
      addItemDecoration(DividerItemDecoration(this@EditTagsDialogFragment.context, DividerItemDecoration.VERTICAL))
      isNestedScrollingEnabled = false
    }
  }

  private fun initSharedTags() {
    binding.txtSelectSharedTags.setOnClickListener {
      // Gives the presenter a snapshot of the selection at click time, not the list that later
      // clicks keep changing.
      presenter.selectedTags = selectedTags.toList()
      presenter.onSelectSharedTagClick()
    }
  }

  fun setSelectedTag(selectedTag: Tag?) {
    this.selectedTag = selectedTag
  }

  override fun showTags(
    allTags: List<Tag>,
    selectedTags: List<Tag>,
    sharedTags: SharedTagsViewModel
  ) {
    if (!initialSelectedTagsCaptured) {
      initialSelectedTags.addAll(selectedTags)
      initialSelectedTagsCaptured = true
    }
    // Copies the incoming list so that row toggles change only this fragment's working list.
    this.selectedTags = selectedTags.toMutableList()
    this.sharedTags = sharedTags
    adapter = ListAdapter(allTags)
    binding.rvTags.adapter = adapter

    // indexOf compares by equals and gives -1 when selectedTag is null or not listed, which skips
    // the scroll.
    val position = allTags.indexOf(selectedTag)
    if (position >= 0) {
      // Puts the tag near mid-list. For example, an 800 px list with 50 dp equal to 100 px gives
      // an offset of 300. If the list is not yet measured, the height is 0 and the negative result
      // is clamped to 0.
      val offset = (binding.rvTags.measuredHeight / 2) - ViewUtils.dpToPx(50, resources)
      layoutManager.scrollToPositionWithOffset(position, if (offset < 0) 0 else offset)
    }
  }

  override fun showSharedTagsToSelect(tags: List<SharedTagViewModel>, select: Boolean) {
    val requiredActionText = getString(if (select) R.string.select_tags_postfix else R.string.unselect_tags_postfix)
    binding.txtSelectSharedTags.visibility = View.VISIBLE
    val tagNames = tags.joinToString(", ") { it.name }
    // The plural form is chosen by tags.size. The count, the comma-joined names and the action
    // text then fill the format arguments.
    val txt = SpannableString(
      resources.getQuantityString(
        R.plurals.shared_tags_to_select_format,
        tags.size,
        tags.size,
        tagNames,
        requiredActionText
      )
    )
    val color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
    // Colors the last requiredActionText.length characters, for example 34 to 40 in a 40-character
    // text with a 6-character action. This only matches the action text when the formatted string
    // ends with it.
    txt.setSpan(
      ForegroundColorSpan(color),
      txt.length - requiredActionText.length,
      txt.length,
      Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    binding.txtSelectSharedTags.text = txt
  }

  override fun close() {
    dismiss()
  }

  override fun closeWithResult(selectedTags: List<Tag>) {
    (requireParentFragment() as EditTagsResultListener).onEditTagsResult(selectedTags)
    dismiss()
  }

  /**
   * An inner class so rows can read and change the fragment's selectedTags, sharedTags and
   * adapter.
   */
  private inner class ListAdapter(private val allTags: List<Tag>) : RecyclerView.Adapter<TagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      val binding = EditTagRowLayoutBinding.inflate(inflater, parent, false)
      return TagViewHolder(binding)
    }

    override fun getItemCount(): Int = allTags.count()

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
      val tag = allTags[position]
      // Selection state is decided again on every bind, so toggles show up after
      // notifyItemChanged.
      holder.bind(tag, selectedTags.contains(tag))
    }
  }

  private inner class TagViewHolder(
    val editTagRowLayoutBinding: EditTagRowLayoutBinding
  ) : RecyclerView.ViewHolder(editTagRowLayoutBinding.root) {

    fun bind(tag: Tag, selected: Boolean) {
      val context = itemView.context
      editTagRowLayoutBinding.apply {
        root.setOnClickListener {
          // Selected is the value from bind time. The rebind triggered next installs a listener
          // with the new state, so repeated clicks alternate between add and remove.
          if (selected) selectedTags.remove(tag) else selectedTags.add(tag)
          adapter.notifyItemChanged(adapterPosition)
        }
        ivIcon.setImageResource(tag.getIconByCategoryId())
        txtTitle.text = tag.getLabel(resourceHelper)
        ivIconChecked.setImageResource(if (selected) R.drawable.checked else R.drawable.unchecked)
        val backgroundColor = ContextCompat.getColor(context, if (selected) R.color.blue else R.color.white)
        root.setBackgroundColor(backgroundColor)

        val textColor = ContextCompat.getColor(context, if (selected) R.color.white else R.color.dark_text)
        txtTitle.setTextColor(textColor)
        // Show the restaurant name this tag is shared with. If not shared, remove the view
        val sharedRestaurant = sharedTags.restaurantName(tag.tagId)
        // A null or blank name hides the row's restaurant label entirely.
        if (sharedRestaurant.isNullOrBlank()) {
          txtSharedRestaurant.visibility = View.GONE
        } else {
          txtSharedRestaurant.visibility = View.VISIBLE
          val sharedRestaurantTextColor = ContextCompat.getColor(
            context,
            if (!selected) R.color.light_text else R.color.white
          )
          txtSharedRestaurant.setTextColor(sharedRestaurantTextColor)
          txtSharedRestaurant.text = sharedRestaurant
        }
      }
    }
  }

  companion object {
    private const val TAG_LIST_ARGS = "TagsList"
    private const val RESTAURANT_TAG_LIST_ARGS = "RestaurantTags"

    @JvmStatic
    fun newInstance(tagList: List<Tag>, restaurantList: List<Tag>): EditTagsDialogFragment {
      return EditTagsDialogFragment().apply {
        arguments = Bundle().apply {
          // Wraps the lists in ArrayList because the Bundle's putParcelableArrayList requires that
          // type.
          putParcelableArrayList(TAG_LIST_ARGS, ArrayList(tagList))
          putParcelableArrayList(RESTAURANT_TAG_LIST_ARGS, ArrayList(restaurantList))
        }
      }
    }
  }
}
