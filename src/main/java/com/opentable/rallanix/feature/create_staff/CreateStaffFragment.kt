/*
 * Shows a form for creating a staff member from a name field and a server checkbox, and passes the
 * values to CreateStaffViewModel when the toolbar menu item or the error layout's retry button is
 * pressed. The view model's showError toggles the error message, and any staffCreated value calls
 * hideKeyboard, which hides the soft keyboard and dismisses the fragment. A name passed in the
 * arguments under STAFF_NAME_KEY prefills the field.
 */
package com.opentable.rallanix.feature.create_staff

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.opentable.rallanix.R
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.CreateStaffFragmentBinding
import toolbar.ToolbarHelper

@AndroidEntryPoint
class CreateStaffFragment : Hilt_CreateStaffFragment<CreateStaffFragmentBinding>() {
    /**
     * Created with viewModels(), so it is scoped to this fragment and the same instance outlives
     * view recreation.
     */
    private val viewModel: CreateStaffViewModel by viewModels()
    lateinit var staffListFragment: StaffListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The cast throws ClassCastException if the parent is any other fragment or there is no
        // parent, so this fragment must be shown as a child of a StaffListFragment.
        staffListFragment = parentFragment as StaffListFragment

        // The !! throws if binding is still null at this point.
        val createStaffBinding = binding!!
        createStaffBinding.apply {
            createStaffToolbar.inflateMenu(R.menu.toolbar_make)
            createStaffToolbar.setOnMenuItemClickListener {
                // Reads the text and checkbox at click time; checked becomes a SERVER staff type
                // and unchecked a HOST. Returning true marks the menu click as handled.
                viewModel.createStaff(staffName.editText.text.toString(), staffServerCheckbox.isChecked)
                true
            }

            // Navigating back hides the keyboard and dismisses without sending anything.
            createStaffToolbar.setNavigationOnClickListener {
                hideKeyboard()
            }

            ToolbarHelper.setup(createStaffToolbar)

            staffName.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })

            // Only a non-null argument overwrites the field, so without one the field keeps
            // whatever text it already has.
            val name = this@CreateStaffFragment.arguments?.getString(STAFF_NAME_KEY)
            if (name != null) {
                staffName.editText.setText(name)
            }

            errorLayout.apply {
                errorMessage.text = getString(R.string.server_error_message)
                // Retry resends the current field values, which may differ from those of the
                // failed attempt.
                retryButton.setOnClickListener {
                    viewModel.createStaff(staffName.editText.text.toString(), staffServerCheckbox.isChecked)
                }
            }
        }

        viewModel.run {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not collect duplicates.
            showError.observe(viewLifecycleOwner) { isErrorShown ->
                createStaffBinding.errorLayout.errorMessage.isVisible = isErrorShown
            }

            // The emitted name is ignored; any new value closes the dialog.
            staffCreated.observe(viewLifecycleOwner) {
                hideKeyboard()
            }
        }

        return createStaffBinding.root
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CreateStaffFragmentBinding =
        CreateStaffFragmentBinding.inflate(inflater, container, false)

    /**
     * Hides the soft keyboard and dismisses the dialog.
     */
    fun hideKeyboard() {
        val context = context
        val view = view
        // With no view the keyboard step is skipped, but dismiss still runs.
        if (view != null) {
            val inputManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        dismiss()
    }

    companion object {
        /**
         * Argument key read in onCreateView to prefill the name field.
         */
        const val STAFF_NAME_KEY = "STAFF_NAME_KEY"
    }
}
