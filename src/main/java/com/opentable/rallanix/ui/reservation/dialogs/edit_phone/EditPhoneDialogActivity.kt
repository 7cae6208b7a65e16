/*
 * Hosts a screen for adding, editing or removing a reservation phone number, and returns the
 * outcome to the caller as an activity result. The initial number arrives as an intent extra. It
 * picks the title, pre-fills the phone row and is handed to the presenter. Phone row edits go to
 * the presenter, which enables or disables the toolbar save item and chooses the action string.
 * Both save and the confirmed remove end in saveNumberAndClose, which packs the number and action
 * into the result intent and finishes.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_phone

import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.databinding.ActivityEditReservationPhoneDialogBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.setMakeIcon
import com.opentable.rallanix.widget.PhoneInfoRowDelegate

class EditPhoneDialogActivity : MVPActivity<EditPhoneDialogPresenter>(), EditPhoneDialogView {

    private lateinit var binding: ActivityEditReservationPhoneDialogBinding

    /**
     * Set to true on the first remove press, and never reset here; while it is true the next press
     * asks the presenter to remove.
     */
    private var isRemovedPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the init calls below, all of which use presenter.
        component.inject(this)

        binding = ActivityEditReservationPhoneDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()
        initPhoneRow()
        initRemovePhoneButton()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        TintUtils.tintToolbarIcons(binding.toolbar)
        // initToolbar in onCreate also calls this; each run re-attaches the submit handler and
        // lets the presenter set the save item's enabled state.
        initToolbarMenu()
        return super.onCreateOptionsMenu(menu)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { close() }
        initToolbarMenu()
    }

    private fun initToolbarMenu() {
        binding.toolbar.inflateMenu(R.menu.toolbar_make)
        // The first menu item is treated as the save action, and its click submits through the
        // presenter.
        binding.toolbar.menu?.getItem(0)?.setOnMenuItemClickListener {
            presenter.onSubmitClick()
            return@setOnMenuItemClickListener true
        }
        presenter.onMenuInit()
    }

    private fun initPhoneRow() {
        binding.phoneInfoRow.setPhoneValidatingEnabled(true)
        binding.phoneInfoRow.setPhoneInfoRowDelegate(object : PhoneInfoRowDelegate {
            override fun showCountrySelectionFragment(
                fragment: CountrySelectionFragment,
                listener: FragmentResultListener
            ) {
                fragment.show(supportFragmentManager, null)
                // The country picker reports its choice as a fragment result under this key;
                // FragmentManager drops the listener when this activity's lifecycle is destroyed.
                supportFragmentManager.setFragmentResultListener(
                    "SELECTED_COUNTRY_REQ_KEY",
                    this@EditPhoneDialogActivity,
                    listener
                )
            }

            override fun updatePhoneInfo(
                countryId: String,
                formattedPhone: String,
                countryCode: Int,
                phoneValue: String,
                isValidPhone: Boolean,
                fromFocusChange: Boolean
            ) {
                // Only the country code and formatted text are forwarded; validity, raw value and
                // country id are dropped, so the presenter enables save for any non-empty text,
                // valid or not.
                this@EditPhoneDialogActivity.presenter.onPhoneNumberUpdate(
                    countryCode,
                    formattedPhone
                )
            }
        })

        // A missing extra means adding a new number; any string, even an empty one, takes the edit
        // path and pre-fills the row.
        val initialPhone = intent?.extras?.getString(INTENT_KEY_PHONE)
        presenter.setInitialPhoneNumber(initialPhone)
        if (initialPhone == null) {
            setTitle(R.string.add_phone_number)
        } else {
            setTitle(R.string.edit_phone_number)
            binding.phoneInfoRow.initWithPhoneNumber(initialPhone)
        }
    }

    private fun initRemovePhoneButton() {
        // The first press asks for confirmation, the second one removes the number
        binding.btnRemoveNumber.setOnClickListener {
            if (isRemovedPressed) {
                presenter.removePressed()
            } else {
                isRemovedPressed = true
                updateRemoveButtonState()
            }
        }
    }

    private fun updateRemoveButtonState() {
        // The red background with the confirm label marks the armed state; otherwise the button
        // shows the gray default label.
        if (isRemovedPressed) {
            binding.btnRemoveNumber.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
            binding.btnRemoveNumber.setText(R.string.remove_phone_number_confirm)
        } else {
            binding.btnRemoveNumber.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_gray
                )
            )
            binding.btnRemoveNumber.setText(R.string.remove_phone_number)
        }
    }

    override fun setSubmitButtonEnabled(enabled: Boolean) {
        // Looked up by id and null-safe, so this does nothing if the menu or save item is absent.
        val saveButton = binding.toolbar.menu?.findItem(R.id.save)
        saveButton?.setMakeIcon(if (enabled) MakeButtonStatus.ENABLED else MakeButtonStatus.DISABLED)
    }

    override fun setRemoveButtonVisible(visible: Boolean) {
        binding.btnRemoveNumber.isVisible = visible
    }

    /**
     * On removal phoneNumber is null and action is "Delete"; the caller reads both extras under
     * the keys from EditPhoneDialogActivityKt.
     */
    override fun saveNumberAndClose(phoneNumber: PhoneNumber?, action: String) {
        val intent = Intent()
        intent.putExtra(INTENT_KEY_PHONE, phoneNumber)
        intent.putExtra(INTENT_KEY_ACTION, action)
        setResult(RESULT_OK, intent)
        close()
    }

    /**
     * Both the navigation button and the result path come through here, so the keyboard is always
     * hidden before finishing.
     */
    private fun close() {
        KeyboardUtils.hideKeyboard(this, binding.phoneInfoRow)
        finish()
    }
}
