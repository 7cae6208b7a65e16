/*
 * Shows the chosen staff member's name in a full-screen dialog fragment and lets the user pick
 * another. Tapping the root view opens StaffListFragment as a child dialog. Its pick comes back
 * through onStaffSelected and goes to the presenter, which calls showSelectedStaffName to update
 * the label.
 */
package com.opentable.rallanix.ui.makereservation.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.databinding.FragmentStaffSelectedBinding
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment
import com.opentable.rallanix.utils.showDialog

private const val TAG_STAFF_LIST_FRAGMENT = "TAG_STAFF_LIST_FRAGMENT_FOR_SELECTED_STAFF"

class SelectedStaffFragment : MVPFullScreenDialogFragment<SelectedStaffPresenter>(), SelectedStaffView,
    StaffListFragment.StaffListFragmentListener {

    private var _binding: FragmentStaffSelectedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is cleared when
     * the view is destroyed.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentStaffSelectedBinding.inflate(inflater, container, false)
        val view: View = binding.root
        view.setOnClickListener {
            childFragmentManager.showDialog(TAG_STAFF_LIST_FRAGMENT, { StaffListFragment.newInstance() })
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStaffSelected(staff: Staff) {
        presenter.staffSelected(staff)
    }

    override fun showSelectedStaffName(staffName: String?) {
        if (staffName != null) {
            binding.selectStaffName.setText(staffName)
        } else {
            // A null name falls back to the placeholder prompt string resource.
            binding.selectStaffName.setText(R.string.staff_select_your_name)
        }
    }
}
