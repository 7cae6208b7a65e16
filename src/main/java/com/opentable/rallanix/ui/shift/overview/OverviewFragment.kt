/*
 * Renders a shift overview as one grouped list: shift notes first, then an optional experiences
 * block, then reservation sections. Each block is a Groupie Section whose header row comes from
 * the private Section.setHeader extension. The presenter drives the screen through OverviewView.
 * visibilityToggle swaps between the list, progress, error and empty states so that only one of
 * those four views shows. Reservation rows open ReservationActivity directly, while experience
 * rows go back to the presenter through ExperienceClickListener. View fields and the adapter exist
 * only after onCreateView has run.
 */
package com.opentable.rallanix.ui.shift.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.notes.ShiftNoteDayRangeType
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.reservation.ReservationActivity
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity
import com.opentable.rallanix.ui.shift.MainActivity
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionModel
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType
import com.opentable.rallanix.ui.shift.overview.models.ShiftExperienceSectionViewModel
import com.opentable.rallanix.ui.shift.overview.models.ShiftNoteSection
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import javax.inject.Inject

class OverviewFragment : MVPFragmentWithActivityScope<OverviewPresenter>(), OverviewView, ExperienceClickListener {

    /**
     * View references stay null until setView runs in onCreateView, which is why every use below
     * goes through a safe call.
     */
    private var btnNetworkErrorTryAgain: Button? = null
    private var shiftReservationRecyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var errorMessage: LinearLayout? = null
    private var emptyGuestList: LinearLayout? = null
    private var tvErrorMessage: TextView? = null
    /**
     * Created in setRecyclerView, so a showData call before onCreateView throws, because this
     * lateinit is still unset.
     */
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>

    @Inject
    internal lateinit var restaurantConfigurationStore: RestaurantConfigurationStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_shift_overview, container, false)

        // Order matters here: setView fills the fields that setRecyclerView and setListeners read.
        // If these calls were swapped, their safe calls would silently do nothing.
        setView(view)
        setRecyclerView()
        setListeners()
        return view
    }

    private fun setView(view: View) {
        btnNetworkErrorTryAgain = view.findViewById(R.id.btn_networkerror_try_again)
        shiftReservationRecyclerView = view.findViewById(R.id.recycler)
        progressBar = view.findViewById(R.id.progressbar)
        errorMessage = view.findViewById(R.id.error_message)
        emptyGuestList = view.findViewById(R.id.empty_guest_list)
        tvErrorMessage = view.findViewById(R.id.tv_error_message)
    }

    private fun setRecyclerView() {
        shiftReservationRecyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = GroupAdapter()
        shiftReservationRecyclerView?.adapter = adapter
    }

    private fun setListeners() {
        btnNetworkErrorTryAgain?.setOnClickListener {
            // Retry only notifies the presenter; the fragment changes no state itself and waits
            // for the next show call.
            presenter.onClickNetworkErrorRetry()
        }
    }

    override fun showData(
        sections: List<OverviewSectionModel>,
        shiftNoteSections: List<ShiftNoteSection>,
        shiftExperienceSectionViewModel: ShiftExperienceSectionViewModel?
    ) {
        // Shows the list and hides the progress, error and empty views before the content is
        // rebuilt.
        shiftReservationRecyclerView?.visibilityToggle()
        // Clearing first makes each showData a full replacement; without it, sections from earlier
        // calls would stay in the adapter ahead of the new ones.
        adapter.clear()

        // The adapter appends, so the order of these calls fixes the screen order: notes, then
        // experiences, then reservation sections.
        addShiftNoteSections(shiftNoteSections)
        addShiftExperienceSection(shiftExperienceSectionViewModel)
        addSections(sections)
    }

    private fun addSections(sections: List<OverviewSectionModel>) {
        // Destructuring is positional and follows the component order of OverviewSectionModel, so
        // reordering its properties could remap these names without a compile error.
        sections.forEachIndexed { index, (sectionType, itemCount, items) ->

            val section = Section()
            section.setHeader(sectionType, itemCount)

            // This destructuring is positional too; reservation is the fifth component and
            // supplies the id used on click.
            items.forEach { (time, guestName, partySize, text, reservation) ->
                section.add(object : Item<GroupieViewHolder>() {
                    override fun getLayout(): Int {
                        return R.layout.shift_overview_row
                    }

                    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
                        val tvTime: TextView? = viewHolder.itemView.findViewById(R.id.tv_time)
                        val tvGuestName: TextView? = viewHolder.itemView.findViewById(R.id.tv_guest_name)
                        val tvInt: TextView? = viewHolder.itemView.findViewById(R.id.tv_int)
                        val tvNote: TextView? = viewHolder.itemView.findViewById(R.id.tv_note)

                        tvTime?.text = time
                        tvGuestName?.text = guestName

                        tvInt?.text = partySize

                        // Visibility is set on every bind because a recycled row view keeps the
                        // state of the row it last showed; a null note hides the view.
                        tvNote?.visibility = if (text != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        tvNote?.text = text

                        viewHolder.itemView.setOnClickListener {
                            // Reservation rows open the reservation screen themselves rather than
                            // going through the presenter.
                            ReservationActivity.startFromResoId(requireContext(), reservation.id)
                        }
                    }
                })
            }

            // Every section except the last gets a footer. With 3 sections, size.dec() is 2, so
            // indices 0 and 1 get footers and index 2 does not.
            if (index < sections.size.dec()) { // If this is not the last section, add a footer
                section.setFooter(object : Item<GroupieViewHolder>() {
                    override fun getLayout(): Int {
                        return R.layout.shift_overview_section_footer
                    }

                    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
                })
            }

            adapter.add(section)
        }
    }

    private fun addShiftNoteSections(shiftNoteSections: List<ShiftNoteSection>) {
        // Note sections get a header but never a footer; shiftName is shared by every note in the
        // section and serves as the label for SHIFT-range notes.
        shiftNoteSections.forEach { (sectionType, itemCount, shiftName, items) ->
            val section = Section()
            section.setHeader(sectionType, itemCount)

            items.forEach { (noteTitle, noteRangeStart, noteRangeEnd, noteRangeType, noteBody) ->
                section.add(object : Item<GroupieViewHolder>() {
                    override fun getLayout(): Int {
                        return R.layout.shift_overview_shift_note_row
                    }

                    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
                        val shiftNoteRowTitle: TextView? = viewHolder.itemView.findViewById(R.id.tv_shift_note_row_title)
                        shiftNoteRowTitle?.text = noteTitle

                        val shiftNoteRowBody: TextView? = viewHolder.itemView.findViewById(R.id.tv_shift_note_row_body)
                        shiftNoteRowBody?.text = noteBody

                        val shiftNoteRowDayRange: TextView? = viewHolder.itemView.findViewById(R.id.tv_shift_note_row_day_range)
                        shiftNoteRowDayRange?.text = getShiftDayRangeString(shiftName, noteRangeStart, noteRangeEnd, noteRangeType)
                    }
                })
            }

            adapter.add(section)
        }
    }

    /**
     * Picks the range label by type. SHIFT shows the shift name as is, DAY a fixed all-day string,
     * and MULTI_DAY formats start and end into its string; the other two ignore start and end.
     * Because the when is an expression over the enum, a new ShiftNoteDayRangeType value will not
     * compile until it gets a branch.
     */
    fun getShiftDayRangeString(shiftName: String, start: String, end: String, dayRange: ShiftNoteDayRangeType): String {
        return when (dayRange) {
            ShiftNoteDayRangeType.SHIFT -> shiftName
            ShiftNoteDayRangeType.DAY -> resources.getString(R.string.shift_overview_notes_all_day)
            ShiftNoteDayRangeType.MULTI_DAY -> resources.getString(R.string.shift_overview_notes_multi_all_day, start, end)
        }
    }

    private fun addShiftExperienceSection(shiftExperienceSectionViewModel: ShiftExperienceSectionViewModel?) {
        // A null view model adds no experience section at all, not even a header.
        shiftExperienceSectionViewModel?.let { viewModel ->
            val section = Section()
            section.setHeader(viewModel.type, viewModel.headerCount)
            viewModel.items.forEach { row ->
                section.add(object : Item<GroupieViewHolder>() {
                    override fun getLayout(): Int {
                        return R.layout.shift_overview_shift_experience_row
                    }

                    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
                        // Unlike the other lookups this one is non-null, so the row layout must
                        // contain this id or binding throws.
                        val experienceRowTitle: TextView = viewHolder.itemView.findViewById(R.id.txt_shift_experience_row_title)
                        val partiesCount: TextView? = viewHolder.itemView.findViewById(R.id.txt_party_count)
                        val coversCount: TextView? = viewHolder.itemView.findViewById(R.id.txt_cover_count)
                        experienceRowTitle.text = row.name
                        partiesCount?.text = row.partiesCount.toString()
                        coversCount?.text = row.coversCount.toString()

                        // Hands experienceId and version to the presenter through
                        // onExperienceClick; the details screen opens only when
                        // showExperienceDetailsScreen is called.
                        viewHolder.itemView.setOnClickListener {
                            onExperienceClick(row.experienceId, row.version)
                        }
                    }
                })
            }
            adapter.add(section)
        }
    }

    /**
     * The two-argument signature lets this sit beside Section's own setHeader, which the body
     * calls with the built header row.
     */
    private fun Section.setHeader(
        sectionType: OverviewSectionType,
        itemCount: Int
    ) {
        this.setHeader(object : Item<GroupieViewHolder>() {
            override fun getLayout(): Int {
                return R.layout.shift_overview_section_header
            }

            override fun bind(viewHolder: GroupieViewHolder, position: Int) {
                val tvTitle: TextView? = viewHolder.itemView.findViewById(R.id.tv_section_header)
                val ivIcon: ImageView? = viewHolder.itemView.findViewById(R.id.iv_section_header_icon)

                // The type's string resource takes itemCount as its format argument; for example,
                // a count of 4 is passed in as 4.
                tvTitle?.text = getString(sectionType.stringResource, itemCount)

                // also returns the icon when getIcon() is non-null, so run executes only for types
                // without an icon. Visibility is set on both paths because header views are
                // recycled.
                sectionType.getIcon()?.also { icon ->
                    ivIcon?.setImageResource(icon)
                    ivIcon?.visibility = View.VISIBLE
                } ?: run {
                    ivIcon?.visibility = View.GONE
                }
            }
        })
    }

    override fun showEmpty() {
        // Shows only the empty view; the adapter keeps its content but it stays hidden along with
        // the list.
        emptyGuestList?.visibilityToggle()
    }

    override fun showProgress() {
        progressBar?.visibilityToggle()
    }

    override fun showError() {
        // The network error text is set again on every call instead of being left to the layout.
        errorMessage?.visibilityToggle()
        tvErrorMessage?.setText(R.string.errMessage_network_error)
    }

    /**
     * Shows the receiver and hides the other three by comparing references; a receiver that is
     * none of the four would leave all four hidden.
     */
    private fun View.visibilityToggle() {
        progressBar?.visibility = if (progressBar == this) View.VISIBLE else View.GONE
        errorMessage?.visibility = if (errorMessage == this) View.VISIBLE else View.GONE
        emptyGuestList?.visibility = if (emptyGuestList == this) View.VISIBLE else View.GONE
        shiftReservationRecyclerView?.visibility = if (shiftReservationRecyclerView == this) View.VISIBLE else View.GONE
    }

    override fun showExperienceDetailsScreen(rid: Long, experienceId: Long, experienceVersion: Int) {
        // Needs the fragment attached, because requireContext throws IllegalStateException
        // otherwise.
        startActivity(ExperienceDetailsDialogActivity.startIntent(requireContext(), rid, experienceId, experienceVersion))
    }

    override fun onExperienceClick(experienceId: Long, version: Int) {
        presenter.onExperienceClick(experienceId, version)
    }
}
