/*
 * Turns the filters emitted by ShiftFiltersStream into a FormScreen held in state, building a
 * reservation-list form or a shift-overview form depending on the class of the emitted filters.
 * Every checkbox, switch and select-all item has a callback that pushes a modified copy of the
 * filters it was built from back through shiftFiltersStream.update. Within this class the form is
 * rebuilt only by the subscription that loadFilters starts. loadFilters also sends an open event
 * to analytics.
 */
package com.opentable.rallanix.features.shift_filters

import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import com.opentable.rallanix.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dependency.FilterDependency
import filteranalytics.ShiftFiltersAnalytics
import filters.ReservationListFilters
import filters.ReservationStatusFilter
import filters.ReservationTypeFilter
import filters.ShiftFilterType
import filters.ShiftOverviewFilters
import filterstream.ShiftFiltersStream
import form.CheckboxItem
import form.FormScreen
import form.FormSection
import form.SelectAllItem
import form.SwitchItem
import java.util.Optional
import javax.inject.Inject
import text.PlainText
import text.ResourceText
import tracking.trackEvent

@HiltViewModel
class ShiftFiltersViewModel @Inject constructor(
    val rxSchedulers: RxSchedulers,
    val shiftFiltersStream: ShiftFiltersStream,
    val shiftFiltersAnalytics: ShiftFiltersAnalytics,
    val dependency: FilterDependency,
) : BaseViewModel() {

    val state = MutableLiveData<FormScreen>()

    var filterCache = LinkedHashMap<Any, Any>()

    var shiftFilterType = ShiftFilterType.RESERVATION_FILTERS

    /**
     * Builds the shift-overview form, which is one section of type checkboxes under the filters
     * title.
     */
    fun buildShiftOverviewFilters(filters: ShiftOverviewFilters): FormScreen {
        val title = ResourceText(R.string.section_filters)
        val header = PlainText("")
        // One checkbox per ReservationTypeFilter entry, checked when the current set contains that
        // type; for example, unchecking one of two selected types pushes a copy with one type
        // left.
        val items = ReservationTypeFilter.entries.map { type ->
            CheckboxItem(ResourceText(type.label), filters.types.contains(type)) { checked ->
                shiftFiltersStream.update(
                    filters.copy(
                        types = when {
                            checked -> filters.types + type
                            else -> filters.types - type
                        }
                    )
                )
            }
        }
        return FormScreen(title, a_2.U(FormSection(header, a_2.a0(items))))
    }

    fun buildReservationListFilters(filters: ReservationListFilters): FormScreen {
        val title = ResourceText(R.string.reservation_list_title)
        val groupByStatusSection = FormSection(
            ResourceText(R.string.section_group_by_status),
            event = SwitchItem(filters.groupByStatus) { checked ->
                shiftFiltersStream.update(filters.copy(groupByStatus = checked))
            },
        )

        // Captured once per build, so every status callback below adds to or removes from this
        // snapshot rather than the latest stream value; checking two boxes before the stream emits
        // again keeps only the second change.
        val statuses = filters.statuses
        // The select-all state compares counts: 4 selected out of 4 entries shows it checked, and
        // 3 out of 4 does not. Checking it sets every status and unchecking it clears them all.
        val allStatuses = ReservationStatusFilter.entries
        // Shown as checked while every status is selected.
        val selectAllStatuses = SelectAllItem(
            ResourceText(R.string.select_all),
            statuses.size == allStatuses.size,
        ) { checked ->
            shiftFiltersStream.update(
                filters.copy(statuses = if (checked) allStatuses.toSet() else emptySet())
            )
        }
        val statusItems = allStatuses.map { status ->
            CheckboxItem(ResourceText(status.label), statuses.contains(status)) { checked ->
                shiftFiltersStream.update(
                    filters.copy(
                        statuses = when {
                            checked -> statuses + status
                            else -> statuses - status
                        }
                    )
                )
            }
        }
        val statusSection = FormSection(
            ResourceText(R.string.section_filter_by_status),
            a_2.a0(statusItems),
            selectAllStatuses,
        )

        val types = filters.types
        val allTypes = ReservationTypeFilter.entries
        // Shown as checked while every type is selected.
        val selectAllTypes = SelectAllItem(
            ResourceText(R.string.select_all),
            types.size == allTypes.size,
        ) { checked ->
            shiftFiltersStream.update(
                filters.copy(types = if (checked) allTypes.toSet() else emptySet())
            )
        }
        val typeItems = allTypes.map { type ->
            CheckboxItem(ResourceText(type.label), types.contains(type)) { checked ->
                shiftFiltersStream.update(
                    filters.copy(
                        types = when {
                            checked -> types + type
                            else -> types - type
                        }
                    )
                )
            }
        }

        // The sections appear in this order: group by status, filter by status, filter by type.
        return FormScreen(
            title,
            a_2.U(
                groupByStatusSection,
                statusSection,
                FormSection(ResourceText(R.string.section_filter_by_type), a_2.a0(typeItems), selectAllTypes),
            )
        )
    }

    fun loadFilters(shiftFilterType: ShiftFilterType) {
        this.shiftFilterType = shiftFilterType
        val observable = shiftFiltersStream.observe()
            .r(rxSchedulers.main)
            .h(Optional.empty())
        // Each emission replaces state with a freshly built form. An empty Optional becomes null
        // and matches no branch, as does any other filter class, so in those cases state keeps its
        // previous value.
        val disposable = observable.subscribe { filters ->
            val value = if (filters.isPresent) filters.get() else null
            when (value) {
                is ReservationListFilters -> state.value = buildReservationListFilters(value)
                is ShiftOverviewFilters -> state.value = buildShiftOverviewFilters(value)
            }
        }
        disposables.add(disposable)

        val properties = LinkedHashMap<String, String>()
        // The event is chosen by enum ordinal, so 0 maps to the reservation list and 1 to the
        // shift overview; reordering the ShiftFilterType entries changes which event is sent, and
        // any further entry throws.
        val eventName = when (shiftFilterType.ordinal) {
            0 -> {
                properties["View"] = "Reservation list"
                "Open Reservation List Filter"
            }
            1 -> {
                properties["View"] = "Shift overview"
                "Open Shift Overview Filter"
            }
            else -> throw NoWhenBranchMatchedException()
        }
        trackEvent(shiftFiltersAnalytics.tracker, eventName, properties)
    }
}
