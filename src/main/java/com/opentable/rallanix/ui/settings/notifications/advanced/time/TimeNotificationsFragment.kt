/*
 * Shows and changes when push notifications fire for one subscription class type, passed in
 * through the arguments set by get. onCreate hands that class type to the presenter right after
 * injection. Every row and radio button forwards the tap to the presenter and never changes the
 * checked state itself. The presenter then calls back through the view methods to check one
 * button, set the custom subtitle or open the custom-time dialog. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionTimeType
import com.opentable.rallanix.databinding.FragmentTimeNotificationsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.settings.notifications.advanced.time.custom.CustomTimeFragment
import com.opentable.rallanix.utils.showDialog

class TimeNotificationsFragment : MVPFragment<TimeNotificationsPresenter>(), TimeNotificationsView {

    companion object {
        @JvmStatic
        val FRAGMENT_CLASS_TYPE = "FRAGMENT_CLASS_TYPE"

        @JvmStatic
        fun get(classType: SubscriptionClassType): TimeNotificationsFragment {
            val args = Bundle()
            args.putSerializable(FRAGMENT_CLASS_TYPE, classType)
            val fragment = TimeNotificationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentTimeNotificationsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection supplies the presenter, so it must run first; init then gives the presenter
        // the class type that its later calls read.
        activityComponent.inject(this)
        presenter.init(classType)
    }

    /**
     * Reads the arguments on each access; a fragment created without get has no entry, and the
     * cast of that null to a non-null type throws.
     */
    private val classType: SubscriptionClassType
        get() = arguments?.getSerializable(FRAGMENT_CLASS_TYPE) as SubscriptionClassType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A row and its button send the same time type, so tapping either has the same effect.
        binding = FragmentTimeNotificationsBinding.inflate(inflater, container, false).apply {
            sameShiftRow.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.SAME_SHIFT) }
            sameDayRow.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.SAME_DAY) }
            anytimeRow.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.ALL_FUTURE_DAYS) }
            customRow.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.CUSTOM) }
            sameShiftButton.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.SAME_SHIFT) }
            sameDayButton.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.SAME_DAY) }
            anytimeButton.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.ALL_FUTURE_DAYS) }
            customButton.setOnClickListener { presenter.selectTimeType(SubscriptionTimeType.CUSTOM) }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The setters below dereference binding with !!, so they hold only while the view exists.
        binding = null
    }

    /**
     * Exactly one button ends up checked: for example, SAME_DAY checks sameDayButton and unchecks
     * the other three.
     */
    override fun setSubscriptionTimeType(timeType: SubscriptionTimeType) {
        binding!!.sameShiftButton.isChecked = timeType == SubscriptionTimeType.SAME_SHIFT
        binding!!.sameDayButton.isChecked = timeType == SubscriptionTimeType.SAME_DAY
        binding!!.anytimeButton.isChecked = timeType == SubscriptionTimeType.ALL_FUTURE_DAYS
        binding!!.customButton.isChecked = timeType == SubscriptionTimeType.CUSTOM
    }

    override fun setCustomSubtitle(text: String) {
        binding!!.customSubtitle.text = text
    }

    /**
     * The dialog gets the same class type, so it edits the same class's days-in-advance value.
     */
    override fun selectDaysInAdvance() {
        parentFragmentManager.showDialog("customTimeDlg") { CustomTimeFragment.get(classType) }
    }
}
