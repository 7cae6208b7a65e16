/*
 * Shows a feedback form and a confirmation panel, one at a time, and forwards every button press
 * to the presenter. Submitting passes the field's text to the presenter, which sends it and then
 * calls showConfirmation. The confirmation button leads back to showForm, which reloads the
 * message and clears the field. The view binding only exists between onCreateView and
 * onDestroyView, so every view method here must run inside that window.
 */
package com.opentable.rallanix.ui.settings.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.opentable.rallanix.databinding.FragmentFeedbackBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment

class FeedbackFragment : MVPFragment<FeedbackPresenter>(), FeedbackView {

    private var _binding: FragmentFeedbackBinding? = null

    /**
     * Non-null accessor for the binding; it throws if used before inflation or after onDestroyView
     * has cleared the field.
     */
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentFeedbackBinding.inflate(inflater, container, false)

        binding.feedbackFormButton.setOnClickListener {
            handleSubmitClick()
        }

        binding.feedbackConfirmationButton.setOnClickListener {
            presenter.onConfirmationClick()
        }

        // Keeps the submit button enabled only while the field holds non-whitespace text, so "   "
        // leaves it disabled.
        binding.feedbackFormField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.feedbackFormButton.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Called from the presenter's onViewAttached; the support text gets its listener here, but it
     * only becomes visible through showSupportClickableText.
     */
    override fun initialize() {
        showForm()

        binding.feedbackClickableText.setOnClickListener {
            presenter.onSupportClick()
        }
    }

    private fun handleSubmitClick() {
        presenter.onSubmitClick(binding.feedbackFormField.text.toString())
    }

    override fun showForm() {
        val message = presenter.getMessage()

        binding.feedbackFormMessage.text = message
        // Clearing the field also fires the text watcher, which disables the submit button for the
        // next entry.
        binding.feedbackFormField.setText("")
        toggleContainers(false)
    }

    override fun showConfirmation() {
        toggleContainers(true)
    }

    /**
     * Exactly one of the two containers is visible after each call.
     */
    private fun toggleContainers(showConfirmation: Boolean) {
        binding.feedbackFormContainer.visibility = if (showConfirmation) View.GONE else View.VISIBLE
        binding.feedbackConfirmationContainer.visibility = if (showConfirmation) View.VISIBLE else View.GONE
    }

    override fun showSupportClickableText() {
        binding.feedbackClickableText.visibility = View.VISIBLE
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
