/*
 * Lets the user enter, change or remove a phone number and returns the outcome to the caller as an
 * activity result. onCreate parses the number from the "phone_intent_key" extra through
 * EditPhoneViewModel, and a missing or empty number marks the screen as a new number. Phone edits,
 * the remove confirmation and the Save menu item each build a state object and pass it to the view
 * model's mutableState.k. The lambda given to state.e applies each state's non-null fields to the
 * views, and for save or remove states it sets RESULT_OK and finishes. Country selection runs
 * CountryPickerActivity through activityLauncher and writes the returned region into the view
 * model and the field.
 */
package com.opentable.rallanix.features.reservation_details.edit_phone.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.opentable.rallanix.R
import com.opentable.rallanix.features.reservation_details.edit_phone.viewmodel.EditPhoneViewModel
import country.Country
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityEditPhoneBinding
import editphone.EditPhoneState
import editphone.SaveState
import model.SaveType
import request.SaveRequest

@AndroidEntryPoint
class EditPhoneActivity : BaseActivity<ActivityEditPhoneBinding>() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private val viewModel: EditPhoneViewModel by viewModels()

    /**
     * This stays null until onCreateOptionsMenu runs, so a showSave value that arrives earlier is
     * dropped by the safe call.
     */
    private var saveMenuItem: MenuItem? = null

    /**
     * This is registered as a field initializer because the Activity Result API requires
     * registration before the activity is started.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedCountry =
                        result.data?.getParcelableExtra<Country>(SELECTED_COUNTRY_INTENT_KEY)
                // A cancelled picker or a missing extra leaves both the stored region and the
                // field unchanged.
                selectedCountry?.let {
                    getViewModel().regionCode = selectedCountry.regionCode
                    binding.activityEditPhoneField.setCountry(selectedCountry.regionCode)
                }
            }
        }

    override fun inflate(inflater: LayoutInflater) = ActivityEditPhoneBinding.inflate(layoutInflater)

    /**
     * The keyboard is hidden with the phone field's window token before finishing so that it does
     * not linger after the screen closes; a null InputMethodManager just skips the hiding.
     */
    private fun hideKeyboardAndFinish() {
        val view = binding.activityEditPhoneField
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.activityEditPhoneToolbar)
        supportActionBar?.o(true)

        binding.activityEditPhoneToolbar.setNavigationOnClickListener { hideKeyboardAndFinish() }

        // The button stays hidden until a state with showRemove true arrives; INVISIBLE keeps its
        // layout space, so the layout does not shift.
        binding.activityEditPhoneRemoveButton.visibility = View.INVISIBLE

        binding.activityEditPhoneRemoveButton.setOnClickListener {
            // Deletion needs a confirmation: only the positive button passes a new EditPhoneState
            // to k, and the negative button just dismisses the dialog.
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.OpenTableDialogTheme)).apply {
                setTitle(getString(R.string.pe_confirm_delete_number_title))
                setMessage(getString(R.string.pe_confirm_delete_number_description))
                setPositiveButton(getString(R.string.pe_delete_dialog_positive)) { _, _ ->
                    getViewModel().mutableState.k(EditPhoneState(
                            false,
                            false,
                            null,
                            null))
                }
                setNegativeButton(getString(R.string.pe_delete_dialog_negative)) { _, _ -> }
            }.create().show()
        }

        // Every edit copies the listener's country and number into the view model, so the Save
        // handler always reads the latest input.
        binding.activityEditPhoneField.setOnEditPhoneListener {
            getViewModel().regionCode = it.country
            getViewModel().phoneNumber = it.phoneNumber
            viewModel.mutableState.k(EditPhoneState(
                    !viewModel.isNewNumber,
                    false,
                    null))
        }

        // Order matters here: parsePhoneNumber fills phoneNumber and regionCode, then isNewNumber
        // is set, and the initial state built below reads all three.
        val phone = intent.extras?.getString("phone_intent_key")
        viewModel.parsePhoneNumber(phone)
        // A null or empty extra counts as new; for example "" gives isNewNumber true, which later
        // makes Save report SaveType.Created.
        viewModel.isNewNumber = phone.isNullOrEmpty()

        viewModel.mutableState.k(EditPhoneState(
                !getViewModel().isNewNumber,
                getViewModel().phoneNumber != null,
                getViewModel().phoneNumber?.let { getViewModel().phoneNumberUtil.c(it) },
                getViewModel().regionCode))

        // A null field in a state means "leave this view unchanged", so each field is checked
        // before it is applied.
        viewModel.state.e(this) { editPhoneState ->

            if (editPhoneState.showSave != null) {
                saveMenuItem?.isEnabled = editPhoneState.showSave
            }

            if(editPhoneState.showRemove != null) {
                binding.activityEditPhoneRemoveButton.visibility =
                        if (editPhoneState.showRemove) View.VISIBLE else View.INVISIBLE
            }

            if(editPhoneState.showField != null) {
                // GONE removes the field from the layout, while the remove button only ever
                // becomes INVISIBLE.
                binding.activityEditPhoneField.visibility =
                        if (editPhoneState.showField) View.VISIBLE else View.GONE
            }

            if(editPhoneState.formattedPhoneNumber != null) {
                binding.activityEditPhoneField.setPhoneNumber(
                        editPhoneState.regionCode,
                        editPhoneState.formattedPhoneNumber!!)
            }

            // A state carrying saveState puts the request values into the result and closes the
            // screen; the save type is sent as the enum name, such as "Created" or "Update".
            if (editPhoneState.saveState != null) {
                val intent = Intent().apply {
                    putExtra(PHONE_INTENT_KEY, editPhoneState.saveState?.request?.instParam)
                    putExtra(NUMBER_INTENT_KEY, editPhoneState.saveState?.request?.number)
                    putExtra(INST_PARAM_INTENT_KEY, editPhoneState.saveState?.request?.instParam)
                    putExtra(PARAM_WITH_EXT_INTENT_KEY,
                            editPhoneState.saveState?.request?.paramsWithExt)
                    putExtra(SAVE_TYPE_INTENT_KEY, editPhoneState.saveState?.type?.name)
                }
                setResult(RESULT_OK, intent)
                finish()
            }

            // Each state with selectCountry true launches the picker again; the transition slides
            // the picker up while this screen stays in place.
            if (editPhoneState.selectCountry) {
                Intent(this, CountryPickerActivity::class.java).apply {
                    activityLauncher.launch(this)
                    overridePendingTransition(R.anim.slide_up, R.anim.stay)
                }
            }

            // A removal returns the removeState's inputParam together with the name of
            // SaveType.Removed, which lets the caller tell it apart from Created and Update.
            if (editPhoneState.removeState != null) {
                val intent = Intent().apply {
                    putExtra(PHONE_INTENT_KEY, editPhoneState.removeState?.inputParam)
                    putExtra(SAVE_TYPE_INTENT_KEY, SaveType.Removed.name)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.edit_phone_menu, menu)
        // The item is kept so that later states can enable or disable it; a null menu leaves it
        // null.
        saveMenuItem = menu?.findItem(R.id.toolbar_make_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.toolbar_make_save) {
            // With no parsed number the request is null, so Save sends nothing but still consumes
            // the click.
            val request = getViewModel().phoneNumber?.let {
                SaveRequest(
                        number = getViewModel().phoneNumberUtil.c(it),
                        paramsWithExt = getViewModel().phoneNumberUtil.c(it),
                        instParam = o7.b_2.o(it.s, "+"))
            }
            // The type follows from isNewNumber, which was set once in onCreate from whether the
            // incoming extra was empty.
            val type = if(getViewModel().isNewNumber) {
                SaveType.Created
            } else {
                SaveType.Update
            }
            request?.let { getViewModel().mutableState.k(SaveState(it, type)) }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.d()
        return true
    }

    private fun getViewModel() = viewModel
}
