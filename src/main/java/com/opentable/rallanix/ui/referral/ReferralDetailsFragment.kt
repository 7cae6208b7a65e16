/*
 * Shows a full-screen dialog for viewing or editing a referral's first and last name, company,
 * location, email and phone, with a presenter making the decisions. Arguments set by newInstance
 * fix the mode and, in onCreate, give the presenter either a starting name or an existing
 * referrer. onCreateView then builds the toolbar, fields and error panel, so it needs the mode to
 * be set already. Field edits go to the presenter as text streams and phone updates, and the
 * presenter calls back through the view methods to fill fields, show warnings, progress and
 * errors, publish the result and close.
 */
package com.opentable.rallanix.ui.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.reservation.Referrer
import com.opentable.rallanix.databinding.FragmentReferralDetailsBinding
import androidx.core.os.BundleCompat
import com.opentable.rallanix.ui.MVPBase.MVPFullScreenDialogFragment
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.setMakeIcon
import com.opentable.rallanix.utils.TintUtils
import com.opentable.rallanix.widget.PhoneInfoRowDelegate

class ReferralDetailsFragment : MVPFullScreenDialogFragment<ReferralDetailsPresenter>(), ReferralDetailsView {
    private var _binding: FragmentReferralDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreate and read by initToolbar and initFields, so it must be set before the
     * view is created or lateinit access throws.
     */
    private lateinit var mode: ReferralDetailsMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        // A fragment built by either newInstance overload carries only one of these two keys, so
        // the other value arrives here as null.
        val name = requireArguments().getString(ARG_INITIAL_NAME)
        val referrer: Referrer? = BundleCompat.getParcelable(requireArguments(), ARG_REFERRER, Referrer::class.java)
        // Arguments without a readable mode fall back to READ, even though both newInstance
        // overloads default to EDIT.
        mode = requireArguments().getSerializable(ARG_MODE) as? ReferralDetailsMode ?: ReferralDetailsMode.READ

        presenter.init(name, referrer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call runs first, but its returned view is discarded in favour of the inflated
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentReferralDetailsBinding.inflate(inflater, container, false)
        initToolbar()
        initFields()
        initErrorDialog()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    private fun initToolbar() {
        // The save item and its click handler exist only in EDIT mode, while the navigation close
        // handler below is wired in both modes.
        if (mode == ReferralDetailsMode.EDIT) {
            binding.toolbar.inflateMenu(R.menu.toolbar_make)
            TintUtils.tintToolbarIcons(binding.toolbar)
            binding.toolbar.menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
                presenter.onSubmitClick()
                true
            }
        }
        binding.toolbar.setNavigationOnClickListener { presenter.onCloseClick() }
    }

    private fun initFields() {
        // Each field hands the presenter an Observable of its text; skipInitialValue drops the
        // event RxBinding emits for the text already present at subscription, so only later
        // changes come through.
        RxTextView.afterTextChangeEvents(binding.firstNameRow.editText)
                .skipInitialValue()
                .map { event: TextViewAfterTextChangeEvent ->
                    return@map event.view().text.toString()
                }
                .also { presenter.onFirstNameUpdate(it) }

        RxTextView.afterTextChangeEvents(binding.lastNameRow.editText)
                .skipInitialValue()
                .map { event: TextViewAfterTextChangeEvent ->
                    return@map event.view().text.toString()
                }
                .also { presenter.onLastNameUpdate(it) }

        RxTextView.afterTextChangeEvents(binding.companyRow.editText)
                .skipInitialValue()
                .map { event: TextViewAfterTextChangeEvent ->
                    return@map event.view().text.toString()
                }
                .also { presenter.onCompanyUpdate(it) }

        RxTextView.afterTextChangeEvents(binding.locationRow.editText)
                .skipInitialValue()
                .map { event: TextViewAfterTextChangeEvent ->
                    return@map event.view().text.toString()
                }
                .also { presenter.onLocationUpdate(it) }

        RxTextView.afterTextChangeEvents(binding.emailRow.editText)
                .skipInitialValue()
                .map { event: TextViewAfterTextChangeEvent ->
                    return@map event.view().text.toString()
                }
                .also { presenter.onEmailAddressUpdate(it) }

        // The phone row validates its input itself and reports the outcome through the delegate
        // instead of as a text stream.
        binding.phoneRow.setPhoneValidatingEnabled(true)
        binding.phoneRow.setPhoneInfoRowDelegate(object : PhoneInfoRowDelegate {
            override fun updatePhoneInfo(countryId: String,
                                         formattedPhone: String,
                                         countryCode: Int,
                                         phoneValue: String,
                                         isValidPhone: Boolean,
                                         fromFocusChange: Boolean) {
                // Only the country id, country code, raw value and validity are forwarded; the
                // formatted number and the focus-change flag are ignored.
                presenter.onPhoneNumberUpdate(countryId, countryCode, phoneValue, isValidPhone)
            }

            override fun showCountrySelectionFragment(fragment: CountrySelectionFragment, listener: FragmentResultListener) {
                fragment.show(parentFragmentManager, null)
                // The listener goes on the same manager the picker is shown on and is tied to
                // viewLifecycleOwner, so it is removed when this view is destroyed.
                parentFragmentManager.setFragmentResultListener("SELECTED_COUNTRY_REQ_KEY", viewLifecycleOwner, listener)
            }
        })

        // READ mode disables input on every row, but only the first-name row also hides its clear
        // button.
        if (mode == ReferralDetailsMode.READ) {
            binding.firstNameRow.setShowClearButton(false)
            binding.firstNameRow.editText.isEnabled = false
            binding.lastNameRow.editText.isEnabled = false
            binding.companyRow.editText.isEnabled = false
            binding.locationRow.editText.isEnabled = false
            binding.emailRow.editText.isEnabled = false
            binding.phoneRow.editText.isEnabled = false
        }
    }

    private fun initErrorDialog() {
        // The message is fixed to the network error text; retrying is left to the presenter.
        binding.errorLayout.tvErrorMessage.setText(R.string.errMessage_network_error)
        binding.errorLayout.btnNetworkerrorTryAgain.setOnClickListener { presenter.onErrorRetryClick() }
    }

    override fun updateTitle(isNewReferral: Boolean) {
        // A new referral gets the add title; any other referral shows the edit title.
        binding.toolbar.setTitle(if (isNewReferral) R.string.add_new_referral_title else R.string.edit_referral)
    }

    override fun setFirstName(firstName: String) = binding.firstNameRow.editText.setText(firstName)

    override fun setLastName(lastName: String) = binding.lastNameRow.editText.setText(lastName)

    // A referrer without a phone leaves the row as it is, so its validation starts with what the user types.
    override fun setPhoneNumber(phoneNumber: String) {
        if (phoneNumber.isNotEmpty()) binding.phoneRow.initWithPhoneNumber(phoneNumber)
    }

    override fun setCompany(company: String) = binding.companyRow.editText.setText(company)

    override fun setLocation(location: String) = binding.locationRow.editText.setText(location)

    override fun setEmail(email: String) = binding.emailRow.editText.setText(email)

    override fun setSubmitButtonEnabled(enabled: Boolean) {
        // In READ mode the menu has no save item, so findItem returns null and this call changes
        // nothing.
        val save = binding.toolbar.menu?.findItem(R.id.save)
        save?.let {
            it.setMakeIcon(if (enabled) MakeButtonStatus.ENABLED else MakeButtonStatus.DISABLED)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.progressbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisible(visible: Boolean) {
        binding.errorLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Dismissing removes the dialog; any result must be published through setResult before this is
     * called.
     */
    override fun close() = dismiss()

    override fun showFirstNameWarning(show: Boolean) = binding.firstNameRow.displayWarning(show)

    override fun showLastNameWarning(show: Boolean) = binding.lastNameRow.displayWarning(show)

    override fun showPhoneNumberWarning(show: Boolean) = binding.phoneRow.displayWarning(show)

    override fun showCompanyWarning(show: Boolean) = binding.companyRow.displayWarning(show)

    override fun setResult(referral: Referral) {
        // Delivers the referral to the listener registered for SELECTED_REFERRAL_REQ_KEY on the
        // parent fragment manager, stored under SELECTED_REFERRAL_BUNDLE_KEY.
        setFragmentResult(SELECTED_REFERRAL_REQ_KEY, bundleOf(SELECTED_REFERRAL_BUNDLE_KEY to referral))
    }

    companion object {
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_INITIAL_NAME = "ARG_INITIAL_NAME"
        private const val ARG_REFERRER = "ARG_REFERRER"

        /**
         * Public so callers can register for the result and read the referral out of its bundle.
         */
        const val SELECTED_REFERRAL_REQ_KEY = "SELECTED_REFERRAL_REQ_KEY"
        const val SELECTED_REFERRAL_BUNDLE_KEY = "SELECTED_REFERRAL_BUNDLE_KEY"

        /**
         * Starts a screen from a name only, with no referrer stored, so onCreate passes a null
         * referrer to the presenter.
         */
        fun newInstance(initialNameValue: String, modeValue: ReferralDetailsMode = ReferralDetailsMode.EDIT): ReferralDetailsFragment =
                ReferralDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_MODE, modeValue)
                        putString(ARG_INITIAL_NAME, initialNameValue)
                    }
                }

        /**
         * Starts a screen from an existing referrer, with no name stored, so onCreate passes a
         * null name to the presenter.
         */
        fun newInstance(referrerValue: Referrer, modeValue: ReferralDetailsMode = ReferralDetailsMode.EDIT): ReferralDetailsFragment =
                ReferralDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_MODE, modeValue)
                        putParcelable(ARG_REFERRER, referrerValue)
                    }
                }
    }
}
