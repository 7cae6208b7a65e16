/*
 * Shows a reservation's private dining details, or hides its whole root view. onInject reads the
 * id argument, builds the component and injects the view model; it must run before onViewCreated,
 * since the lateinit view model is read there. onViewCreated then observes the view model's state,
 * sending SuccessState to displayData and HiddenState to hiding the root. displayData fills each
 * row through two TextView helpers: one shows a "none" text for a null value, the other hides a
 * label and its value when the value is null.
 */
package com.opentable.rallanix.features.private_dining_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import com.opentable.rallanix.data.model.reservation.ExternalDetails
import com.opentable.rallanix.features.private_dining_summary.databinding.FragmentPrivateDiningSummaryBinding
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment displaying a summary details related to reservation i.e name, company, room, notes, type, start and end time, setup time and teardown time.
 */
class PrivateDiningSummaryFragment : ViewBindingFragment<FragmentPrivateDiningSummaryBinding>() {

    companion object {
        const val EXTRA_RESERVATION_ID = "reservation_id"

        @JvmStatic
        fun newInstance(reservationId: String): PrivateDiningSummaryFragment {
            return PrivateDiningSummaryFragment().apply {
                arguments = Bundle().apply {
                    // The key is the only way the id reaches onInject; a fragment made without
                    // this method gets a null id.
                    putString(EXTRA_RESERVATION_ID, reservationId)
                }
            }
        }
    }

    @Inject lateinit var viewModel: PrivateDiningSummaryViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the observer goes away with the view, and a recreated
        // view gets the latest state again.
        viewModel.data.observe(viewLifecycleOwner) {
            when (it) {
                is PrivateDiningSummaryUIState.SuccessState ->  displayData(it.data)
                is PrivateDiningSummaryUIState.HiddenState -> hidePrivateDiningSummary()
            }
        }
    }

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPrivateDiningSummaryBinding {
        return FragmentPrivateDiningSummaryBinding.inflate(inflater, container, false)
    }

    override fun onInject() {
        val reservationId = arguments?.getString(EXTRA_RESERVATION_ID)
        DaggerPrivateDiningSummaryComponent.factory()
            .create(
                coreComponent = (requireActivity().application as CoreComponentProvider).coreComponent(),
                fragment = this,
                reservationId = reservationId,
            )
            .inject(this)
    }

    private fun hidePrivateDiningSummary() {
        binding.root.visibility = GONE
    }


    private fun displayData(event: ExternalDetails) {
        // The root is set visible again here, so it shows once more after an earlier hidden state.
        binding.root.visibility = VISIBLE

        // The company row is hidden when it repeats the name, e.g. name "Acme" and company "Acme";
        // two nulls also count as equal.
        setCompanyVisibility(event.name != event.company)
        binding.eventNameLabel.setLabelText(event.name)
        binding.companyValue.setLabelText(event.company)
        binding.roomValue.setLabelText(event.room)
        binding.notesValue.setLabelText(event.notes)
        binding.eventTypeValue.setLabelText(event.type)

        // Both times are needed: if either is null, eventTime stays null and the whole time row is
        // hidden.
        val eventTime = if (event.startTime != null && event.endTime != null) {
            resources.getString(R.string.event_time, event.startTime, event.endTime)
        } else {
            null
        }

        binding.eventTimeLabel.setLabelTextAndVisibility(binding.eventTimeValue, eventTime)
        binding.setupLabel.setLabelTextAndVisibility(binding.setupValue, event.setupTime)
        binding.teardownLabel.setLabelTextAndVisibility(binding.teardownValue, event.teardownTime)
    }

    /**
     * Following extensions places values on [TextView], it is labelField. all the fields have data
     * coming from similar [TextView]
     */
    private fun TextView.setLabelText(value: String?) {
        // A null value shows the "none" text, and the field is disabled so it can look different
        // from real data.
        text = value ?: getString(R.string.none)
        isEnabled = value != null
    }

    /**
     * Following extensions places values on labelField and valueField of [TextView].
     * If value is not null, labelField and valueField will be shown.
     * Else, they will be hidden
     */
    private fun TextView.setLabelTextAndVisibility(valueField: TextView, value: String?) {
        // The label and its value field are shown or hidden together, so no label is left without
        // a value.
        visibility = if (value != null) VISIBLE else GONE
        valueField.text = value
        valueField.visibility = if (value != null) VISIBLE else GONE
    }

    private fun setCompanyVisibility(visible: Boolean) {
        binding.companyValue.visibility = if (visible) VISIBLE else GONE
        binding.companyLabel.visibility = if (visible) VISIBLE else GONE
    }
}
