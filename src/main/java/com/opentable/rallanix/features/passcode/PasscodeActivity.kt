/*
 * Shows a passcode entry screen with a numeric keypad and a row of dot images, and returns
 * RESULT_OK to the caller once the view model reports a valid code. Key presses arrive through
 * onKeyboardItemClicked and go to the injected PasscodeViewModel, which owns the entered
 * characters. The activity only renders two LiveData streams from it: the character count becomes
 * filled dots, and the verification result either finishes the screen or shows a warning. The
 * Cancel key and the toolbar up arrow both behave as a back press.
 */
package com.opentable.rallanix.features.passcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.opentable.rallanix.features.passcode.databinding.ActivityPasscodeBinding
import com.opentable.rallanix.features.passcode.di.DaggerPasscodeComponent
import com.opentable.rallanix.features.passcode.view.KeyboardItem
import com.opentable.rallanix.features.passcode.view.KeyboardItemClickListener
import com.opentable.rallanix.features.passcode.view.PasscodeListAdapter
import com.opentable.rallanix.features.passcode.view.PasscodeUiState
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity
import javax.inject.Inject

class PasscodeActivity : ViewBindingActivity<ActivityPasscodeBinding>(), KeyboardItemClickListener {

    /**
     * Both lateinit fields are filled by onInject and used from onCreate onward, so injection has
     * to be done before onCreate's body runs.
     */
    @Inject lateinit var viewModel: PasscodeViewModel
    @Inject lateinit var adapter: PasscodeListAdapter

    companion object {
        private const val EXTRA_CUSTOM_TITLE = "ExtraCustomTitle"

        /**
         * The string extra replaces the toolbar title in customizeScreenTitle; launch this intent
         * for a result to receive RESULT_OK on success.
         */
        @JvmStatic
        fun startIntent(context: Context, featureType: String) =
            Intent(context, PasscodeActivity::class.java).apply {
                putExtra(EXTRA_CUSTOM_TITLE, featureType)
            }

        /**
         * Without the extra, customizeScreenTitle finds null and the toolbar keeps its default
         * title.
         */
        @JvmStatic
        fun startIntent(context: Context) =
                Intent(context, PasscodeActivity::class.java)
    }

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityPasscodeBinding {
        return ActivityPasscodeBinding.inflate(layoutInflater)
    }

    override fun onInject() {
        // The application object must implement CoreComponentProvider or this cast throws; the
        // component is also given the activity itself.
        DaggerPasscodeComponent.factory().create((application as CoreComponentProvider).coreComponent(), this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        customizeScreenTitle()
        setupKeyboard()

        observeViewModelChanges()
    }

    override fun onSupportNavigateUp(): Boolean {
        onCancel()
        return true
    }

    private fun customizeScreenTitle() {
        intent.getStringExtra(EXTRA_CUSTOM_TITLE)?.let {
            binding.toolbar.title = it
        }
    }

    private fun observeViewModelChanges() {
        // Any state other than Success, such as the Warning posted when verification errors, falls
        // to the else branch and shows the same warning as a rejected code.
        viewModel.uiState.observe(this) { uiState ->
            when(uiState) {
                is PasscodeUiState.Success -> if (uiState.isPasscodeValid) {
                    onSuccessCodeEntered()
                } else {
                    onInvalidCodeEntered()
                }

                else -> onInvalidCodeEntered()
            }
        }

        viewModel.characterCountState.observe(this) { countEntered ->
            showCharsEntered(countEntered)
        }
    }

    private fun showCharsEntered(characterCount: Int) {
        // Dots fill left to right by position: with characterCount 2, children at index 0 and 1
        // get the filled drawable and the rest get the empty one. Every child of the group must be
        // an ImageView or the cast throws.
        binding.content.passwordCharGroup.children.forEachIndexed { index, view ->
            val imageView = view as ImageView
            if (characterCount > index) {
                imageView.setImageResource(R.drawable.passcode_char_filled)
            } else {
                imageView.setImageResource(R.drawable.passcode_char_empty)
            }
        }
    }

    private fun setupKeyboard() {
        binding.content.passcodeKeyboardGrid.adapter = adapter

        //TODO: allow for custom items display
        val keyboardItems = listOf(
            KeyboardItem.Number("1"), KeyboardItem.Number("2"), KeyboardItem.Number("3"),
            KeyboardItem.Number("4"), KeyboardItem.Number("5"), KeyboardItem.Number("6"),
            KeyboardItem.Number("7"), KeyboardItem.Number("8"), KeyboardItem.Number("9"),
            KeyboardItem.Cancel, KeyboardItem.Number("0"), KeyboardItem.Delete
        )

        adapter.submitList(keyboardItems)
    }

    private fun onSuccessCodeEntered() {
        // Only a valid code sets a result; leaving through Cancel or the up arrow keeps the
        // default canceled result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onInvalidCodeEntered() {
        // Nothing in this activity hides the warning again once it is shown.
        binding.content.passcodeSubtitle.visibility = View.GONE
        binding.content.passcodeWarning.visibility = View.VISIBLE
    }

    /**
     * The Cancel key and the toolbar up arrow both end here, so they act like the system back
     * button.
     */
    private fun onCancel() = onBackPressed()

    override fun onKeyboardItemClicked(item: KeyboardItem) {
        // Number keys pass their label text to the view model, which appends it to the entered
        // code.
        when(item) {
            is KeyboardItem.Number -> viewModel.onKeyEntered(item.label)
            is KeyboardItem.Cancel -> onCancel()
            is KeyboardItem.Delete -> viewModel.onKeyDeleted()
        }
    }
}
