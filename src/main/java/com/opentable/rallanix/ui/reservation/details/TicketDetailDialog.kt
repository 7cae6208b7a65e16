/*
 * Shows a dialog with a toolbar title and a coloured description about a ticket, built through
 * show, which stores the three values in the fragment arguments. onCreateView inflates the binding
 * and draws the arguments, onSaveInstanceState copies them into the saved state, and
 * onViewStateRestored reapplies them after recreation. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.opentable.rallanix.ui.reservation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.opentable.rallanix.databinding.DialogTicketBinding

class TicketDetailDialog : DialogFragment() {
    private var _binding: DialogTicketBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTicketBinding.inflate(inflater, container, false)
        renderInformation()
        setListeners()
        return binding.root
    }

    private fun renderInformation() {
        // With no arguments the title and colour fall back to 0 and the description to an empty
        // string.
        binding.ticketStatusToolbar.setTitle(arguments?.getInt(EXTRA_TITLE_ID) ?: 0)
        binding.description.text = arguments?.getString(EXTRA_DESCRIPTION) ?: ""
        binding.description.setTextColor(arguments?.getInt(EXTRA_TEXT_COLOR) ?: 0)
    }


    private fun setListeners() {
        // Dismissing while allowing state loss avoids an exception if the toolbar is tapped after
        // the state was saved.
        binding.ticketStatusToolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        arguments?.apply {
            outState.putInt(EXTRA_TITLE_ID, getInt(EXTRA_TITLE_ID))
            outState.putString(EXTRA_DESCRIPTION, getString(EXTRA_DESCRIPTION))
            outState.putInt(EXTRA_TEXT_COLOR, getInt(EXTRA_TEXT_COLOR))
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            binding.ticketStatusToolbar.setTitle(getInt(EXTRA_TITLE_ID))
            binding.description.text = getString(EXTRA_DESCRIPTION) ?: ""
            binding.description.setTextColor(getInt(EXTRA_TEXT_COLOR))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live
        // on.
        _binding = null
    }

    companion object {
        const val EXTRA_TITLE_ID = "EXTRA_TITLE"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val EXTRA_TEXT_COLOR = "EXTRA_TEXT_COLOR"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, title: Int, description: String, textColor: Int) {
            val dialog = TicketDetailDialog().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TITLE_ID, title)
                    putString(EXTRA_DESCRIPTION, description)
                    putInt(EXTRA_TEXT_COLOR, textColor)
                }
            }

            dialog.show(fragmentManager, TicketDetailDialog::class.java.name)
        }
    }
}
