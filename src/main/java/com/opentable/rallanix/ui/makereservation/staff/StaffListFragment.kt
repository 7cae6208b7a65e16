/*
 * Shows a full-screen dialog for picking a staff member and hands the pick to a listener. Search
 * edits, show-all clicks, row clicks and close clicks go to the presenter. The overridden view
 * methods (showStaff, showProgressBar, showSearchCancelButton, showAddStaffFragment,
 * closeWithResult, close) update the screen. The inner adapter shows a title row, one row per
 * staff member and, in ALL and FILTERED modes, a trailing add-staff row. The chosen Staff goes to
 * the parent fragment if it implements the listener, otherwise to the activity.
 */
package com.opentable.rallanix.ui.makereservation.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.databinding.FragmentStaffListBinding
import com.opentable.rallanix.databinding.StaffRowLayoutBinding
import com.opentable.rallanix.databinding.WidgetRecyclerViewTitleBinding
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.setMakeIcon

class StaffListFragment : MVPFullScreenDialogFragment<StaffListPresenter>(), StaffListView,
    StaffCreatingFragment.StaffCreatingFragmentListener {

    /**
     * Receives the chosen Staff; implemented by the parent fragment or by the host activity.
     */
    interface StaffListFragmentListener {
        fun onStaffSelected(staff: Staff)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null binding getter throws if
     * read outside that window.
     */
    private var _binding: FragmentStaffListBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: ListAdapter

    private lateinit var resultListener: StaffListFragmentListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentStaffListBinding.inflate(inflater, container, false)

        // If neither the parent fragment nor the activity implements the listener, the cast throws
        // ClassCastException.
        resultListener =
            (if (parentFragment is StaffListFragmentListener) parentFragment else requireActivity()) as StaffListFragmentListener

        // These steps all use binding, so they must follow inflation. The adapter is lateinit, so
        // showStaff fails with an uninitialized-property error if it runs before initRecyclerView.
        initToolbar()
        initRecyclerView()
        initSearchRow()
        initShowAllButton()

        // Consumes clicks so they don't fall through to the views underneath
        binding.parentLayout.setOnClickListener {}

        return binding.root
    }

    private fun initShowAllButton() {
        binding.staffListShowAll.setOnClickListener {
            presenter.showAllStaff()
        }
    }

    private fun initSearchRow() {
        // Passes the presenter a stream of query strings. skipInitialValue drops the text already
        // present at subscription, so only edits are emitted.
        presenter.onSearchQuery(
            RxTextView.afterTextChangeEvents(binding.selectStaffSearchBar.searchField())
                .skipInitialValue()
                .map { event -> event.view().text.toString() }
        )

        binding.selectStaffSearchBar.searchCancel().setOnClickListener {
            // Clearing the field fires another after-text-change event, so the presenter gets an
            // empty query through the same stream.
            binding.selectStaffSearchBar.searchField().text?.clear()
        }
    }

    override fun showSearchCancelButton(show: Boolean) {
        binding.selectStaffSearchBar.searchCancel().isVisible = show
    }

    private fun initToolbar() {
        binding.selectStaffToolbar.inflateMenu(R.menu.toolbar_make)
        TintUtils.tintToolbarIcons(binding.selectStaffToolbar)
        // Looks up the save item by id and, if it exists, sets its icon to the disabled status.
        binding.selectStaffToolbar.menu?.findItem(R.id.save)?.apply {
            setMakeIcon(MakeButtonStatus.DISABLED)
        }
        binding.selectStaffToolbar.setNavigationOnClickListener { presenter.onCloseClick() }
    }

    private fun initRecyclerView() {
        binding.rvStaff.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val itemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.rvStaff.addItemDecoration(itemDecoration)

        adapter = ListAdapter()
        binding.rvStaff.adapter = adapter
    }

    /**
     * Reports the pick first, then hides the keyboard and dismisses.
     */
    override fun closeWithResult(selectedStaff: Staff) {
        resultListener.onStaffSelected(selectedStaff)
        close()
    }

    override fun close() {
        KeyboardUtils.hideKeyboard(context, view)
        dismiss()
    }

    /**
     * setStaffList does not notify the adapter. Each branch then calls enableAddStaffButton, which
     * calls notifyDataSetChanged, so the new list reaches the screen. RECENT shows the show-all
     * button and hides the add-staff row; ALL and FILTERED do the reverse.
     */
    override fun showStaff(staffList: List<Staff>, mode: StaffSelectorMode) {
        adapter.setStaffList(staffList, mode)
        when (mode) {
            StaffSelectorMode.ALL -> {
                binding.staffListShowAll.visibility = View.GONE
                adapter.enableAddStaffButton(true)
            }
            StaffSelectorMode.RECENT -> {
                binding.staffListShowAll.visibility = View.VISIBLE
                adapter.enableAddStaffButton(false)
            }
            StaffSelectorMode.FILTERED -> {
                binding.staffListShowAll.visibility = View.GONE
                adapter.enableAddStaffButton(true)
            }
        }
    }

    /**
     * Result from the child StaffCreatingFragment. Dismisses this dialog first, then forwards the
     * created staff to the listener.
     */
    override fun onResult(staff: Staff) {
        dismiss()
        resultListener.onStaffSelected(staff)
    }

    override fun showAddStaffFragment(staffName: String) {
        val staffCreatingFragment = StaffCreatingFragment()
        val bundle = Bundle()
        bundle.putSerializable("STAFF_NAME_KEY", staffName)
        staffCreatingFragment.arguments = bundle
        // Shown on childFragmentManager, so the creating dialog is a child of this fragment.
        staffCreatingFragment.show(childFragmentManager, null)
    }

    override fun showProgressBar(visible: Boolean) {
        // The progress bar and the main layout are shown alternately, never both at once.
        binding.progressbar.visibility = if (visible) View.VISIBLE else View.GONE
        binding.staffSelectingMainLayout.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Shows a title row at position 0, then one row per staff member, then optionally an add-staff
     * row.
     */
    private inner class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var addStuffButtonEnabled = false

        /**
         * View type ids: getItemViewType returns them and onCreateViewHolder switches on them, and
         * any other type falls through to the add-staff row.
         */
        private var titleViewHolderType = 0
        private val staffViewHolderType = 1
        private val textButtonViewHolderType = 2

        private var staffList: List<Staff> = listOf()
        private var currentMode: StaffSelectorMode = StaffSelectorMode.RECENT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(context)

            return when (viewType) {
                (staffViewHolderType) -> {
                    val binding = StaffRowLayoutBinding.inflate(layoutInflater, parent, false)
                    StaffViewHolder(binding)
                }
                (titleViewHolderType) -> {
                    val binding =
                        WidgetRecyclerViewTitleBinding.inflate(layoutInflater, parent, false)
                    TitleViewHolder(binding)
                }
                else -> {
                    val binding = StaffRowLayoutBinding.inflate(layoutInflater, parent, false)
                    TextButtonViewHolder(binding)
                }
            }
        }

        /**
         * Adds one position for the title, plus one for the add-staff row when enabled. With 3
         * staff that gives 5 when enabled and 4 when not.
         */
        override fun getItemCount() =
            if (addStuffButtonEnabled) staffList.size + 2 else staffList.size + 1

        fun setStaffList(staffList: List<Staff>, currentMode: StaffSelectorMode) {
            this.staffList = staffList
            this.currentMode = currentMode
        }

        /**
         * Staff rows fill positions 1 to staffList.size, and only the position after them can be
         * the add-staff row. With 3 staff and the button enabled, position 4 is the add-staff row.
         */
        override fun getItemViewType(position: Int): Int {
            return when {
                (position == 0) -> titleViewHolderType
                (position > staffList.size && addStuffButtonEnabled) -> textButtonViewHolderType
                else -> staffViewHolderType
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is StaffViewHolder -> holder.bind(staffList[position - 1])
                is TextButtonViewHolder -> holder.bind()
                is TitleViewHolder -> holder.bind(currentMode)
            }
        }

        fun enableAddStaffButton(enable: Boolean) {
            addStuffButtonEnabled = enable
            notifyDataSetChanged()
        }
    }

    private inner class StaffViewHolder constructor(private val binding: StaffRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(staff: Staff) {
            // The listener is set again on every bind because recycled holders get new staff, so
            // each click submits the staff bound at that moment.
            itemView.setOnClickListener {
                adapter.notifyDataSetChanged()
                presenter.onSubmitClick(staff)
            }
            binding.txtTitle.text = staff.name
        }
    }

    private inner class TextButtonViewHolder(private val binding: StaffRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            itemView.setOnClickListener { presenter.addNewStaffClick() }
            // Reuses the staff row layout. View types keep separate recycle pools, so the blue
            // text color never carries over to staff rows.
            binding.txtTitle.setText(R.string.add_staff_name_title)
            binding.txtTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_blue
                )
            )
        }
    }

    /**
     * Needs nothing from the fragment. It maps each StaffSelectorMode to its title string.
     */
    private class TitleViewHolder(private val binding: WidgetRecyclerViewTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mode: StaffSelectorMode) {
            val textId: Int = when (mode) {
                StaffSelectorMode.ALL -> R.string.staff_list_title_all_staff
                StaffSelectorMode.FILTERED -> R.string.staff_list_title_searched_staff
                StaffSelectorMode.RECENT -> R.string.staff_list_title_recent_staff
            }

            binding.txtRvTitle.setText(textId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): StaffListFragment {

            // The fragment takes no arguments, so this bundle stays empty.
            val args = Bundle()

            val fragment = StaffListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
