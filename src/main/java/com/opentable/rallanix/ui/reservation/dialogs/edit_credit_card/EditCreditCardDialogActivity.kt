/*
 * Lets the user enter a new credit card for a reservation and returns the saved card to the
 * activity that started it. startIntent packs the reservation and restaurant as extras, and
 * onCreate reads them back. If either is missing, onCreate finishes with RESULT_CANCELED;
 * otherwise it passes both to the presenter. The card form reports to the presenter through its
 * listener, and the toolbar save item calls presenter.onSubmitClick. The presenter answers through
 * the view methods: progress, error snackbars, or setCreditCardData, which finishes with RESULT_OK
 * and the card id, type and last four digits under the keys in EditCreditCardDialogActivityKt.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.data.model.reservation.CreditCard
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.databinding.ActivityEditReservationCreditCardDialogBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.customsnackbar.ReservationSnackbar
import com.opentable.rallanix.ui.customsnackbar.SnackbarType
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.utils.setMakeIcon
import com.opentable.rallanix.widget.CreditCardInfoView
import timber.log.Timber

class EditCreditCardDialogActivity : MVPActivity<EditCreditCardDialogPresenter>(), EditCreditCardDialogView {

    private lateinit var binding: ActivityEditReservationCreditCardDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the presenter is used below, including setListener.
        component.inject(this)

        binding = ActivityEditReservationCreditCardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be inflated first, since the form is reached through it.
        binding.creditCardInfo.setListener(presenter)

        val reservation = intent.getParcelableExtra<Reservation>(EXTRA_KEY_RESERVATION)
        val restaurant = intent.getParcelableExtra<Restaurant>(EXTRA_KEY_RESTAURANT)

        // Either extra missing ends the screen at once, before presenter.init runs, so the caller
        // only sees a cancel.
        if (reservation == null || restaurant == null) {
            Timber.e("Unable to edit credit card: Null Reservation passed to onCreate.")

            setResult(Activity.RESULT_CANCELED)
            finish()

            return
        }

        presenter.init(reservation = reservation, restaurant = restaurant)
        // Switches the card form to its edit layout
        binding.creditCardInfo.updateViewType(CreditCardInfoView.typeFull)

        initToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        TintUtils.tintToolbarIcons(binding.toolbar)
        // The save item is inflated into the toolbar's own menu, not the menu passed in.
        // getItem(0) therefore relies on it being that menu's first item.
        initToolbarMenu()
        return super.onCreateOptionsMenu(menu)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.add_a_credit_card)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initToolbarMenu() {
        binding.toolbar.inflateMenu(R.menu.toolbar_make)
        val menuItem = binding.toolbar.menu?.getItem(0)
        menuItem?.setOnMenuItemClickListener {
            presenter.onSubmitClick()
            // Hides the keyboard after the submit request, so the progress state and any snackbar
            // are not covered.
            hideKeyboard()
            true
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.creditCardInfo)
    }

    override fun setSubmitButtonEnabled(enabled: Boolean) {
        // If the save item is not in the menu yet, nothing happens.
        binding.toolbar.menu?.findItem(R.id.save)?.let {
            it.setMakeIcon(status = if (enabled) MakeButtonStatus.ENABLED else MakeButtonStatus.DISABLED)
        }
    }

    override fun progressBarEnabled(enabled: Boolean) {
        if (enabled) {
            binding.progressbar.visibility = View.VISIBLE
            binding.progressOverlay.visibility = View.VISIBLE
            // Turning progress on also disables save, so it cannot be sent twice. Turning progress
            // off leaves the button as it is, so re-enabling it is left to a separate
            // setSubmitButtonEnabled call.
            setSubmitButtonEnabled(false)
        } else {
            // INVISIBLE keeps the space the views take in the layout, unlike GONE.
            binding.progressbar.visibility = View.INVISIBLE
            binding.progressOverlay.visibility = View.INVISIBLE
        }
    }

    override fun displayNetworkError() {
        val message = getString(R.string.errMessage_network_error)
        displaySnackBar(message = message, type = SnackbarType.ERROR)
    }

    override fun displayCreditCardSaveError() {
        val message = getString(R.string.credit_card_update_error)
        displaySnackBar(message = message, type = SnackbarType.ERROR)
    }

    override fun displayPrepaidCardError() {
        val message = getString(R.string.credit_card_prepaid_error)
        displaySnackBar(message = message, type = SnackbarType.ERROR)
    }

    /**
     * A successful save ends the screen right away instead of updating it in place.
     */
    override fun setCreditCardData(payment: Payment, card: CreditCard) = saveAndClose(payment = payment, card = card)

    private fun saveAndClose(payment: Payment, card: CreditCard) {
        val intent = Intent().apply {
            // The caller reads these three values with the keys defined in
            // EditCreditCardDialogActivityKt.
            putExtra(INTENT_KEY_CREDIT_CARD_ID, payment.cardId)
            putExtra(INTENT_KEY_CREDIT_CARD_TYPE, card.type)
            putExtra(INTENT_KEY_CREDIT_CARD_LAST_FOUR, card.lastFourDigits)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun displaySnackBar(message: String, type: SnackbarType) {
        binding.editCreditCardRoot
                .let { ReservationSnackbar.make(it, type, message, Snackbar.LENGTH_LONG).show() }
    }

    companion object {
        /**
         * The result comes back through setResult, so callers should start this intent in a way
         * that delivers the result.
         */
        fun startIntent(context: Context, reservation: Reservation, restaurant: Restaurant): Intent {
            val intent = Intent(context, EditCreditCardDialogActivity::class.java)
            intent.putExtra(EXTRA_KEY_RESERVATION, reservation)
            intent.putExtra(EXTRA_KEY_RESTAURANT, restaurant)
            return intent
        }
    }
}
