/*
 * Provides the screen for entering a credit card, backed by EditCreditCardViewModel. The card info
 * view reports input through updateCard, which pushes each non-null card into the view model's
 * cardSubject and enables or disables the toolbar's save item. Tapping the first toolbar menu item
 * shows the progress overlay and disables save. Each paymentState message hides the overlay again
 * and shows the message in a Snackbar.
 */
package com.opentable.rallanix.features.reservation_details.edit_credit_card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View

import androidx.activity.viewModels

import cardinfo.CreditCardInfoListener

import com.google.android.material.snackbar.Snackbar
import com.opentable.rallanix.R
import com.opentable.rallanix.features.reservation_details.edit_credit_card.model.EditCreditCardViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityEditCreditCardBinding

import java.util.Optional

import menus.prepareMenu
import menus.setItemEnabled

import payments.CreditCard

/**
 * Edit a credit card.
 */
@AndroidEntryPoint
class EditCreditCardDialogActivity : Hilt_EditCreditCardDialogActivity<ActivityEditCreditCardBinding>(), CreditCardInfoListener {

    private val viewModel: EditCreditCardViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater) = ActivityEditCreditCardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.creditCardInfo.apply {
            setListener(this@EditCreditCardDialogActivity)
            cardInfoProcessFlag = 1
            hideQRPaymentView()
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            setTitle(R.string.add_a_credit_card)
            setNavigationOnClickListener { finish() }
        }

        // A message marks the end of the work, so progress is hidden before the Snackbar appears.
        viewModel.paymentState.e(this) { message ->
            showProgress(false)
            showMessage(message)
        }
    }

    override fun updateCard(card: CreditCard?, shouldEnable: Boolean) {
        // A null card is not pushed, so cardSubject keeps the last entered card after the input is
        // cleared; only the save item reflects the change.
        if (card != null) {
            viewModel.cardSubject.onNext(Optional.of(card))
        }
        // Save is enabled only when both conditions hold: for example, a card with shouldEnable
        // false still leaves save disabled.
        val isCardEntered = card != null && shouldEnable
        // The safe calls skip the update while the toolbar menu is not yet inflated.
        binding.toolbar.menu?.findItem(R.id.save)?.setItemEnabled(isCardEntered)
    }

    private fun showMessage(message: String) {
        Snackbar.make(this, binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    private fun showProgress(showProgress: Boolean) {
        // INVISIBLE hides the overlay and spinner while keeping their layout space, and save is
        // disabled while progress shows.
        binding.progressOverlay.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
        binding.progressbar.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
        binding.toolbar.menu?.findItem(R.id.save)?.setItemEnabled(!showProgress)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        binding.toolbar.prepareMenu()
        with(binding.toolbar) {
            inflateMenu(R.menu.toolbar_make)
            // Returning true marks the click as handled.
            this.menu?.getItem(0)?.setOnMenuItemClickListener {
                showProgress(true)
                true
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

}
