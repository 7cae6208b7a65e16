/*
 * Full-screen dialog for creating a staff member, with a name field, a server-role checkbox, a
 * save action and a network-error panel. Each of these forwards user input to
 * StaffCreatingPresenter, which answers through the StaffCreatingView methods. All wiring happens
 * in onCreateView. The parent fragment must implement StaffCreatingFragmentListener to receive the
 * created Staff. An optional STAFF_NAME_KEY argument prefills the name.
 */
package com.opentable.rallanix.ui.makereservation.staff

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.widget.RxTextView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.databinding.FragmentStaffCreateBinding
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.setMakeIcon

class StaffCreatingFragment : MVPFullScreenDialogFragment<StaffCreatingPresenter>(), StaffCreatingView {

    private var _binding: FragmentStaffCreateBinding? = null
    private val binding get() = _binding!!

    private lateinit var resultListener: StaffCreatingFragmentListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentStaffCreateBinding.inflate(inflater, container, false)
        // The cast throws if there is no parent fragment or the parent does not implement the
        // listener. This fragment must therefore be added through such a parent's child fragment
        // manager.
        resultListener = parentFragment as StaffCreatingFragmentListener

        initToolbar()
        initNameRow()
        initCheckbox()
        initNetworkError()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initNetworkError() {
        binding.errorLayout.btnNetworkerrorTryAgain.setOnClickListener {
            presenter.retryClick()
        }
    }

    private fun initCheckbox() {
        binding.staffServerCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setServerRoleEnabled(isChecked)
        }
    }

    private fun initNameRow() {
        // Name edits are handed to the presenter as a stream before the preset text is written
        // below, so the prefilled name goes into the same field the presenter listens to.
        presenter.onStaffNameUpdate(
            RxTextView.afterTextChangeEvents(binding.staffName.editText)
                .map { it.view().text.toString() }
        )

        val arguments = arguments
        val staffNameInput = arguments?.getString(STAFF_NAME_KEY)
        if (staffNameInput != null) {
            binding.staffName.editText.setText(staffNameInput)
        }
    }

    private fun initToolbar() {
        binding.createStaffToolbar.inflateMenu(R.menu.toolbar_make)
        TintUtils.tintToolbarIcons(binding.createStaffToolbar)
        // Save starts disabled until the presenter calls enableSubmitButton(true).
        enableSubmitButton(false)
        binding.createStaffToolbar.menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
            presenter.onSubmitClick()
            true
        }

        binding.createStaffToolbar.setNavigationOnClickListener {
            presenter.onBackClick()
        }
    }

    override fun enableSubmitButton(enable: Boolean) {
        binding.createStaffToolbar.menu?.findItem(R.id.save)
            ?.setMakeIcon(if (enable) MakeButtonStatus.ENABLED else MakeButtonStatus.DISABLED)
    }

    override fun closeWithResult(staff: Staff) {
        // The keyboard is hidden while the view is still attached, and the listener gets the
        // result before the dialog is dismissed.
        KeyboardUtils.hideKeyboard(context, view)
        resultListener.onResult(staff)
        dismiss()
    }

    override fun close() {
        dismiss()
        // Here dismissal comes first, and the keyboard is hidden afterwards.
        KeyboardUtils.hideKeyboard(context, view)
    }

    override fun showNetworkError(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.errorLayout.root.visibility = visibility
    }

    override fun showDuplicationError() {
        // The dialog's only button just closes it, leaving the entered name in place for editing.
        val dialog = AlertDialog.Builder(activity)
            .setMessage(R.string.staff_name_duplication_message)
            .setPositiveButton(
                R.string.try_again
            ) { dialog: DialogInterface, id: Int ->
                dialog.dismiss()
            }
        dialog.create().show()
    }

    override fun enableServerCheckbox(enable: Boolean) {
        // Sets the checked state rather than enabling the control. A change fires the checkbox
        // listener, which reports the value back through setServerRoleEnabled.
        binding.staffServerCheckbox.isChecked = enable
    }

    override fun setSearchQuery(query: String) {
        // Writing the text triggers an after-text-change event, so the query also reaches the
        // presenter's name stream.
        binding.staffName.editText.setText(query)
    }

    interface StaffCreatingFragmentListener {
        fun onResult(staff: Staff)
    }
}
