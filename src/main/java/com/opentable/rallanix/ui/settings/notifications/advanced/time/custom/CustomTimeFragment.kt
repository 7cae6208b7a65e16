/*
 * Shows a dialog with a number picker for choosing how many days in advance a notification
 * subscription applies, and forwards every picker change, OK tap and cancel tap to
 * CustomTimePresenter. The presenter gets the subscription class type in onCreate, before any view
 * exists. It later calls back through CustomTimeView to set the picker's range, starting value and
 * subtitle, and to close the dialog. The view binding exists only between onCreateView and
 * onDestroyView, so those callbacks must arrive within that window.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time.custom

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.databinding.CustomTimePickerBinding
import com.opentable.rallanix.ui.MVPBase.MVPDialogFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.time.TimeNotificationsFragment

class CustomTimeFragment : MVPDialogFragment<CustomTimePresenter>(), CustomTimeView {
    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private var _binding: CustomTimePickerBinding? = null
    /**
     * Throws if read outside that window, and every view callback below goes through it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        // The arguments must hold a SubscriptionClassType under this key, or the cast throws and
        // onCreate fails.
        val classType =
            arguments?.getSerializable(TimeNotificationsFragment.FRAGMENT_CLASS_TYPE) as SubscriptionClassType

        presenter.init(classType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = CustomTimePickerBinding.inflate(inflater, container, false)

        // Each scroll only refreshes the subtitle, and nothing is saved until OK is tapped.
        binding.numberDaysPicker.setOnValueChangedListener { _, _, newVal ->
            presenter.setValue(newVal)
        }

        binding.okButton.setOnClickListener {
            // Sends the picker's current value, which stays within the min and max set by
            // configureDayPicker.
            presenter.daysSelected(binding.numberDaysPicker.value)
        }

        binding.cancelButton.setOnClickListener {
            presenter.cancelled()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun configureDayPicker(numberDaysInAdvance: Int, minDays: Int, maxDays: Int) {
        // Stops scrolling from wrapping, so the maximum does not jump back to the minimum.
        binding.numberDaysPicker.wrapSelectorWheel = false

        // On Android 10 and above, set the picker text to 24sp (converted to px) and hide the selection dividers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                24f,
                requireContext().resources.displayMetrics
            )
            binding.numberDaysPicker.setTextSize(textSize)
            binding.numberDaysPicker.setSelectionDividerHeight(0)
        }

        // The range is set before the value, so NumberPicker holds the starting count within the
        // new bounds.
        binding.numberDaysPicker.minValue = minDays
        binding.numberDaysPicker.maxValue = maxDays
        binding.numberDaysPicker.value = numberDaysInAdvance
    }

    override fun setSubTitleText(subTitle: String) {
        binding.subtitle.text = subTitle
    }

    override fun dismissNumberPicker() {
        dismiss()
    }

    companion object {
        @JvmStatic
        val FRAGMENT_CLASS_TYPE = "FRAGMENT_CLASS_TYPE"

        /**
         * Get an instance of [CustomTimeFragment].
         *
         * @param  classType [SubscriptionClassType] to configure the UI for.
         * @return [CustomTimeFragment] configured to dispense information about the passed in [classType].
         */
        @JvmStatic
        fun get(classType: SubscriptionClassType) = CustomTimeFragment().apply {
            arguments = Bundle().apply {
                putSerializable(FRAGMENT_CLASS_TYPE, classType)
            }
        }
    }
}
