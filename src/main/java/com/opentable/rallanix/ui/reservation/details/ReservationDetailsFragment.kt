/*
 * Shows one reservation's details and passes the user's edits to the presenter, acting as that
 * presenter's view. Data comes in two ways. The activity-scoped ReservationEventsViewModel pushes
 * server reservations and save or clear events into the presenter, and the presenter calls back
 * the view methods here to set text, visibility, colours and click listeners. Edits of phone,
 * status, time, party size and credit card go out as activities started for result with request
 * codes 101 to 105, and onActivityResult unpacks their extras back into presenter calls; note
 * fields report their text when they lose focus. The host activity must implement
 * ResoDetailsFragmentInteractionListener and receives the save and patch signals, and the view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.opentable.rallanix.ui.reservation.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.reservation.Referrer
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation.TicketOrder
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.databinding.BottomSheetEditPhoneNumberBinding
import com.opentable.rallanix.databinding.FragmentReservationDetailsBinding
import com.opentable.rallanix.databinding.TagViewBinding
import com.opentable.rallanix.features.guest_profile.third_party.ThirdPartyDetailsFragment
import com.opentable.rallanix.features.guest_profile.third_party.di.ParentComponentProvider
import com.opentable.rallanix.features.guest_profile.third_party.di.ThirdPartyDetailsParentComponent
import com.opentable.rallanix.features.guest_visit_spend.GuestVisitSpendActivity
import com.opentable.rallanix.features.private_dining_summary.PrivateDiningSummaryFragment
import com.opentable.rallanix.features.reservation_details.deposit_status.DepositStatusFragment
import com.opentable.rallanix.features.tags.di.TagsParentComponent
import com.opentable.rallanix.features.tags.di.TagsParentComponentProvider
import com.opentable.rallanix.features.tags.view.TagClickListener
import com.opentable.rallanix.features.tags.view.TagsFragment
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment
import com.opentable.rallanix.ui.reservation.ReservationEventsViewModel
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceSectionFragment
import com.opentable.rallanix.ui.reservation.details.experiences.ReservationExperienceStatusFragment
import com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card.EditCreditCardDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_party_size.EditPartySizeDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_phone.EditPhoneDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_status.EditStatusDialogActivity
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsDialogFragment
import com.opentable.rallanix.ui.reservation.dialogs.edit_tags.EditTagsResultListener
import com.opentable.rallanix.ui.reservation.dialogs.edit_time.EditTimeDialogActivity
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.IntentUtils
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.ViewUtils
import com.opentable.rallanix.utils.showDialog
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the details of a reservation and lets the user edit them.
 */
class ReservationDetailsFragment : MVPFragmentWithActivityScope<ReservationDetailsPresenter>(),
    ReservationDetailsView,
    ParentComponentProvider,
    TagsParentComponentProvider, TagClickListener, EditTagsResultListener {
    /**
     * Checked by every legacy tag method: when the TAG_FRAGMENT_REFACTOR experiment is enabled,
     * clearTags, addTag, prependTag and showAddTagsButton return without touching tagList.
     */
    @Inject
    internal lateinit var experimentConfig: ExperimentConfig

    /**
     * Read by setLastFour to decide whether a blank card number hides the card row, and by
     * setExperience to decide whether the experience section fragment is updated.
     */
    @Inject
    internal lateinit var restaurantConfigurationStore: RestaurantConfigurationStore

    /**
     * Used only to format the ticket order price inside the paid-ticket dialog message.
     */
    @Inject
    internal lateinit var currencyUtils: CurrencyUtils

    /**
     * Set from the host context in onAttach and used through safe calls, so any forwarding done
     * before attach is silently skipped.
     */
    private var listener: ResoDetailsFragmentInteractionListener? = null

    // Right and bottom margin of each tag view
    private var marginInPixels = 0

    /**
     * Both experience fragments are looked up in onCreateView; as lateinit properties they throw
     * UninitializedPropertyAccessException if setExperience runs before that lookup.
     */
    private lateinit var experienceSectionFragment: ReservationExperienceSectionFragment
    private lateinit var experiencesStatusFragment: ReservationExperienceStatusFragment

    /**
     * Filled by activityComponent.inject in onCreate together with the other injected fields.
     */
    @Inject
    internal lateinit var rxSchedulers: RxSchedulers

    /**
     * replace keeps at most one fragment in the deposit container across repeated calls, and
     * disallowAddToBackStack means Back does not undo the transaction; commit is asynchronous, so
     * the child appears after this method returns.
     */
    override fun showDepositStatus() {
        val fragment = DepositStatusFragment.newInstance()
        childFragmentManager
            .beginTransaction()
            .replace(R.id.deposit_status_fragment, fragment)
            .setReorderingAllowed(true)
            .disallowAddToBackStack()
            .commit()
    }

    /**
     * Same replace pattern as showDepositStatus; each call builds a fresh summary fragment for the
     * given reservation id, replacing any earlier one.
     */
    override fun showPrivateDiningSummary(reservationId: String) {
        val fragment = PrivateDiningSummaryFragment.newInstance(reservationId)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.private_dining_summary, fragment)
            .disallowAddToBackStack()
            .commit()
    }

    /**
     * add, unlike the replace used for the other child containers, puts a new TagsFragment into
     * tags_v2 on every call, so the number of calls decides how many instances the container
     * holds.
     */
    override fun showTagsV2() {
        val fragment = TagsFragment.newInstance(true)
        childFragmentManager.beginTransaction()
            .add(R.id.tags_v2, fragment).disallowAddToBackStack().commit()
    }

    /**
     * Callbacks the host activity must provide; onAttach rejects any context that does not
     * implement them, and the fragment uses them to report unsaved changes, patch progress and the
     * remove-card request.
     */
    interface ResoDetailsFragmentInteractionListener {
        /**
         * Hide reservation patch in progress
         */
        fun hidePatchingInProgress()

        /**
         * Notify the activity that the credit card should be removed
         */
        fun onRemoveCreditCard(reservationId: String)

        /**
         * Notify the activity we have changes to save or discard
         */
        fun onStateChanged(changed: Boolean)

        /**
         * Show reservation patch in progress
         */
        fun showPatchingInProgress()

        /**
         * Show reservation patch error
         */
        fun showReservationPatchError()

        /**
         * Show reservation patch success
         */
        fun showReservationPatchSuccess()
    }

    /**
     * Scoped to the activity rather than the fragment, so the host and any sibling fragments share
     * one instance that outlives this fragment's view; NewInstanceFactory builds it through its
     * no-argument constructor.
     */
    private val reservationDetailsViewModel: ReservationEventsViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() },
    )
    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView so the
     * fragment holds no views while it has no view.
     */
    private var _binding: FragmentReservationDetailsBinding? = null
    /**
     * Throws NullPointerException when read outside the onCreateView to onDestroyView window, for
     * example from a presenter callback that arrives after the view is destroyed.
     */
    private val binding: FragmentReservationDetailsBinding
        get() = _binding!!

    /**
     * Replaces any earlier third-party details fragment with one for this restaurant id and guest,
     * without a back stack entry.
     */
    override fun showThirdPartyData(rid: Long, guestId: String) {
        val fragment = ThirdPartyDetailsFragment.newInstance(rid, guestId)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.third_party_guest_data, fragment)
            .disallowAddToBackStack()
            .commit()
    }

    /**
     * Provides the host activity's component as parent component.
     */
    override fun thirdPartyDetailsParentComponent(): ThirdPartyDetailsParentComponent {
        // The same activityComponent is also returned by tagsParentComponent, so its type
        // satisfies both ThirdPartyDetailsParentComponent and TagsParentComponent.
        return activityComponent
    }

    /**
     * Provides the host activity's component as parent component.
     */
    override fun tagsParentComponent(): TagsParentComponent {
        return activityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // Converts 8 dp to pixels once; each tag view built later reuses this value for its right
        // and bottom margins.
        marginInPixels = ViewUtils.dpToPx(8, resources)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentReservationDetailsBinding.inflate(inflater, container, false)
        // The layout must host both experience fragments under these ids with these types; the
        // non-null as casts throw if either lookup returns null or another type.
        experienceSectionFragment =
            childFragmentManager
                .findFragmentById(
                    R.id.experiences_section_fragment,
                ) as ReservationExperienceSectionFragment
        experiencesStatusFragment =
            childFragmentManager
                .findFragmentById(
                    R.id.experiences_status_fragment,
                ) as ReservationExperienceStatusFragment
        // The root of the new binding is returned, so the view the framework displays is the one
        // the binding fields refer to.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes later binding reads fail fast instead of touching views
        // that are no longer on screen.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails attachment with a RuntimeException whose message names the context when the host
        // does not implement the listener, rather than failing later on a null listener.
        if (context is ResoDetailsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement ResoDetailsFragmentInteractionListener",
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner is the lifecycle owner, so delivery follows this fragment's
        // view and observers are removed when the view is destroyed.
        reservationDetailsViewModel.uiState.observe(viewLifecycleOwner) {
                // Each reservation emitted by uiState goes to the presenter together with this
                // view, and the presenter then calls the setters in this class.
                reservation ->
            presenter.onServerReservationUpdated(this, reservation)
        }
        // The events value is an Optional; orElse(null) turns an empty one into null, which falls
        // into the else branch along with unknown event types, and only the two handled events are
        // acknowledged with onEventHandled.
        reservationDetailsViewModel.events.observe(viewLifecycleOwner) { optionalEvents ->
            when (optionalEvents.orElse(null)) {
                is ReservationEventsViewModel.ReservationEvents.OnSaveClicked -> {
                    presenter.onSaveButtonClicked()
                    reservationDetailsViewModel.onEventHandled()
                }
                is ReservationEventsViewModel.ReservationEvents.OnClearCreditCardData -> {
                    presenter.clearCreditData()
                    reservationDetailsViewModel.onEventHandled()
                }
                else -> {}
            }
        }

        // The referral row is clickable whether or not its text is set; setReferralTextVisible
        // decides whether it can be seen.
        binding.referralLayout.setOnClickListener { presenter.onReferralClick() }
        // A touch anywhere on the root hides the keyboard and clears focus from the first focused
        // note field in the listed order; clearing focus fires that field's focus listener, which
        // sends its text to the presenter.
        binding.fragmentRoot.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(context, view)
            with(binding) {
                when {
                    this.editVisitNotes.editText.isFocused -> {
                        this.editVisitNotes.editText.clearFocus()
                    }

                    this.editGeneralNotes.editText.isFocused -> {
                        this.editGeneralNotes.editText.clearFocus()
                    }

                    this.editSpecialRelationship.editText.isFocused -> {
                        this.editSpecialRelationship.editText.clearFocus()
                    }

                    this.editSeatingPreferences.editText.isFocused -> {
                        this.editSeatingPreferences.editText.clearFocus()
                    }

                    this.editFoodAndDrink.editText.isFocused -> {
                        this.editFoodAndDrink.editText.clearFocus()
                    }
                }
            }
            // performClick's Boolean becomes the touch listener's result, so the touch counts as
            // consumed only when binding.root has a click listener to run.
            binding.root.performClick()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Each request code matches the one used by the open method that started the activity; any
        // other code goes to the superclass.
        when (requestCode) {
            // 101 is sent by openEditNumber, 102 by openStatusSelection, 103 by openDateSelector,
            // 104 by openPartySize and 105 by openEditCreditCard.
            101 -> onPhoneEditResult(resultCode, data)
            102 -> onStateEditResult(resultCode, data)
            103 -> onTimeEditResult(resultCode, data)
            104 -> onPartySizeEditResult(resultCode, data)
            105 -> onCreditCardEditResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setPartySize(
        partySize: Int,
        editable: Boolean,
    ) = with(binding) {
        // The text is set on every call; the underline and click listener are only added when
        // editable and are not removed by a later non-editable call.
        tvPartySize.text = partySize.toString()
        if (editable) {
            underlineTextView(tvPartySize)
            partySizeSection.setOnClickListener { presenter.onPartySizeClick() }
        }
    }

    private fun onCreditCardEditResult(
        resultCode: Int,
        data: Intent?,
    ) {
        // Results other than RESULT_OK, such as a cancelled dialog, leave the presenter untouched.
        if (resultCode == Activity.RESULT_OK) {
            val creditCardId = data?.extras?.getString("credit_card_id_key")
            val type = data?.extras?.getString("credit_card_type_key")
            val lastFour = data?.extras?.getString("credit_card_last_four_key")
            // All three card values must be present; if any extra is missing, the result is
            // dropped without telling the presenter.
            if (creditCardId != null && type != null && lastFour != null) {
                presenter.onCreditCardUpdated(creditCardId, type, lastFour)
            }
        }
    }

    private fun onTimeEditResult(
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            // Both values may be null when the extras or keys are missing, and they are passed to
            // the presenter as they are.
            val scheduleItem: ScheduleSectionItem? =
                data?.extras?.getParcelable("intentKeyReservation")
            val selectedStaff: Staff? = data?.extras?.getParcelable("EXTRA_KEY_SELECTED_STAFF")
            presenter.onTimeSelected(scheduleItem, selectedStaff)
        }
    }

    private fun onPartySizeEditResult(
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK, data and its extras must exist or the !! throws; Bundle.getInt returns
            // 0 for a missing key, so an absent party size arrives as 0.
            val partySize = data?.extras?.getInt("INTENT_KEY_PARTY_SIZE")!!
            // getString returns null for a missing key, so the table type extra must be present
            // here.
            val tableType = data.extras?.getString("INTENT_KEY_TABLE_TYPE")!!
            // turnTime is typed Int? but extras is known to be non-null at this point, so an
            // absent turn time arrives as 0 rather than null.
            val turnTime = data.extras?.getInt("INTENT_KEY_TURN_TIME")
            val selectedStaff: Staff? = data.extras?.getParcelable("EXTRA_KEY_SELECTED_STAFF")
            presenter.onPartySizeSelected(partySize, tableType, turnTime, selectedStaff)
        }
    }

    /**
     * Shared by the paid, unpaid and waived ticket states: it shows the ticket row, sets label and
     * colours, and makes the label open a detail dialog only when there is something to show.
     */
    private fun setTicketExperienceUiState(
        ticketInfoLabel: Int,
        ticketTextColor: Int,
        ticketIconColor: Int,
        dialogTitle: Int?,
        dialogContent: String?,
    ) = with(binding) {
        ticketInfoWrapper.visibility = View.VISIBLE
        tvTicketInfo.setText(ticketInfoLabel)
        tvTicketInfo.setTextColor(ticketTextColor)
        ticketInfoIcon.setColorFilter(ticketIconColor)
        // The dialog needs a title and non-blank content: the waived state passes null for both,
        // and a paid state with a null ticket order passes null content, so both take the else
        // branch.
        if (dialogTitle != null && dialogContent != null && dialogContent.isNotBlank()) {
            tvTicketInfo.setOnClickListener {
                TicketDetailDialog.show(
                    childFragmentManager,
                    dialogTitle,
                    dialogContent,
                    ticketTextColor,
                )
            }
            underlineTextView(tvTicketInfo)
        } else {
            // An empty listener replaces any dialog listener from an earlier state, so tapping the
            // label then does nothing.
            tvTicketInfo.setOnClickListener { }
        }
    }

    override fun disableTicketExperience() {
        binding.ticketInfoWrapper.visibility = View.GONE
    }

    /**
     * The container becomes visible even if the notes fragment is missing; the nullable cast then
     * makes init a no-op.
     */
    override fun displayVengaNotes(
        rid: Long,
        guestId: String,
    ) {
        binding.vengaContainer.visibility = View.VISIBLE
        val vengaNotesFragment =
            childFragmentManager.findFragmentById(
                R.id.venga_notes_fragment,
            ) as VengaNotesFragment?
        vengaNotesFragment?.init(rid, guestId)
    }

    override fun enableSpecials(enable: Boolean) {
        binding.specialsLayout.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun hideLastFour() {
        binding.lastFourWrapper.visibility = View.GONE
    }

    override fun hideTable() {
        binding.tableInfoContainer.visibility = View.GONE
    }

    override fun hideTags() {
        binding.tags.visibility = View.GONE
    }

    override fun hideVengaNotes() {
        binding.vengaContainer.visibility = View.GONE
    }

    /**
     * Shows the card row in dark red with the not-saved text; a later setLastFour call resets the
     * text and icon colours.
     */
    override fun setCCNotSaved() {
        val color =
            ContextCompat.getColor(
                requireContext(),
                R.color.otkit_color_red_dark,
            )
        binding.lastFourWrapper.visibility = View.VISIBLE
        binding.tvLastFour.text = getString(R.string.card_not_saved)
        binding.tvLastFour.setTextColor(color)
        binding.lastFourIcon.setColorFilter(color)
    }

    /**
     * Switches the time row on and the waitlist row off; showWaitlistTime does the opposite, so
     * whichever runs last decides which one shows.
     */
    override fun setDate(
        date: String,
        editable: Boolean,
    ) = with(binding) {
        tvDate.text = date
        if (editable) {
            underlineTextView(tvDate)
            timeSection.setOnClickListener { presenter.onDateClick() }
        }
        timeSection.visibility = View.VISIBLE
        waitlistTimeSection.visibility = View.GONE
    }

    override fun setGuestRequests(dinerNotes: String?) =
        with(binding) {
            // Blank or null notes hide the whole section, for example "  " gives GONE, yet the
            // text is still assigned.
            guestRequestsSection.visibility =
                if (!dinerNotes.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            tvGuestRequests.text = dinerNotes
        }

    /**
     * The spend row is made visible on every call; only the link styling and the click listener
     * depend on the flags.
     */
    override fun setGuestVisitSpend(
        enabled: Boolean,
        guestSpend: String,
        isClickable: Boolean,
    ) {
        binding.guestSpendLayout.visibility = View.VISIBLE
        binding.tvGuestSpend.text = guestSpend
        // Both flags must be true: enabled true with isClickable false clears the underline and
        // removes the listener, so a row that was clickable before stops reacting.
        if (enabled && isClickable) {
            // Only the underline bit is set or cleared; the other paint flags stay as they are.
            binding.tvGuestSpend.paintFlags = binding.tvGuestSpend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.guestSpendLayout.setOnClickListener { presenter.onGuestVisitSpendClick() }
        } else {
            binding.tvGuestSpend.paintFlags = binding.tvGuestSpend.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            binding.guestSpendLayout.setOnClickListener(null)
        }
    }

    /**
     * Read-only note setters share one pattern: the icon, header and body are forced visible, so
     * the section's own visibility, which depends on non-blank content, alone decides whether
     * anything shows.
     */
    override fun setReadOnlyFoodAndDrinkNotes(foodAndDrinkNotes: String?) =
        with(binding) {
            foodAndDrinkSection.visibility =
                if (!foodAndDrinkNotes.isNullOrBlank()) View.VISIBLE else View.GONE
            foodAndDrinkIcon.visibility = View.VISIBLE
            tvFoodAndDrinkHeader.visibility = View.VISIBLE
            tvFoodAndDrink.visibility = View.VISIBLE
            tvFoodAndDrink.text = foodAndDrinkNotes
        }

    /**
     * General-notes version of the read-only pattern: blank or null text hides the section.
     */
    override fun setReadOnlyGeneralNotes(generalNotes: String?) =
        with(binding) {
            generalNotesSection.visibility =
                if (!generalNotes.isNullOrBlank()) View.VISIBLE else View.GONE
            generalNotesIcon.visibility = View.VISIBLE
            tvGeneralNotesHeader.visibility = View.VISIBLE
            tvGeneralNotes.visibility = View.VISIBLE
            tvGeneralNotes.text = generalNotes
        }

    /**
     * Seating-notes version of the read-only pattern.
     */
    override fun setReadOnlySeatingNotes(seatingNotes: String?) =
        with(binding) {
            seatingPreferencesSection.visibility =
                if (!seatingNotes.isNullOrBlank()) View.VISIBLE else View.GONE
            seatingPreferencesIcon.visibility = View.VISIBLE
            tvSeatingPreferencesHeader.visibility = View.VISIBLE
            tvSeatingPreferences.visibility = View.VISIBLE
            tvSeatingPreferences.text = seatingNotes
        }

    /**
     * Special-relationship version of the read-only pattern.
     */
    override fun setReadOnlySpecialRelationshipNotes(specialRelationshipNotes: String?) =
        with(binding) {
            specialRelationshipSection.visibility =
                if (!specialRelationshipNotes.isNullOrBlank()) View.VISIBLE else View.GONE
            specialRelationshipIcon.visibility = View.VISIBLE
            tvSpecialRelationshipHeader.visibility = View.VISIBLE
            tvSpecialRelationship.visibility = View.VISIBLE
            tvSpecialRelationship.text = specialRelationshipNotes
        }

    /**
     * Visit-notes version of the read-only pattern.
     */
    override fun setReadOnlyVisitNotes(visitNotes: String?) =
        with(binding) {
            visitNotesSection.visibility =
                if (!visitNotes.isNullOrBlank()) View.VISIBLE else View.GONE
            visitNotesIcon.visibility = View.VISIBLE
            tvVisitNotesHeader.visibility = View.VISIBLE
            tvVisitNotes.visibility = View.VISIBLE
            tvVisitNotes.text = visitNotes
        }

    private fun onStateEditResult(
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            // The status arrives as a Serializable cast to String and must be present, because
            // ReservationState.from takes a non-null value.
            val stateString =
                data?.extras?.getSerializable(
                    "status_data_intent_key",
                ) as String?
            val state = ReservationState.from(stateString!!)
            // getInt defaults to 0 both when extras are missing and when the key is absent, so the
            // value alone cannot tell a real 0 from no value.
            val waitlistTime = data?.extras?.getInt("late_data_intent_key") ?: 0
            // hasExtra tells the two cases apart: key absent gives waitlistTime 0 and
            // lateDataExists false, while key present with 0 gives 0 and true.
            val lateDataExists = data?.hasExtra("late_data_intent_key") ?: false
            val selectedStaff: Staff? =
                data?.extras?.getParcelable("EXTRA_KEY_SELECTED_STAFF")
            presenter.onReservationStateUpdate(state, waitlistTime, selectedStaff, lateDataExists)
        }
    }

    /**
     * Tint, underline and click listener change only when editable; an invalid number tints the
     * phone icon red, and a valid one clears any earlier tint.
     */
    override fun setGuestPhone(
        phoneNumber: String,
        isValidPhone: Boolean,
        editable: Boolean,
    ) = with(binding) {
        tvGuestPhone.text = phoneNumber
        if (editable) {
            if (isValidPhone) {
                guestPhoneIcon.clearColorFilter()
            } else {
                guestPhoneIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red))
            }
            underlineTextView(tvGuestPhone)
            guestPhoneLayout.setOnClickListener { presenter.onPhoneClick() }
        }
    }

    override fun showPhonePopup(phoneNumber: String) {
        val dialog = BottomSheetDialog(requireContext())
        // The local binding shadows the fragment's binding, but a local is not in scope inside its
        // own initializer, so binding.root here is the fragment root and serves only for layout
        // parameters.
        val binding =
            BottomSheetEditPhoneNumberBinding.inflate(
                layoutInflater,
                binding.root,
                false,
            )
        // The call button's label is a resource string formatted with the number.
        binding.btnCall.text = getString(R.string.call_to_guest, phoneNumber)
        // Each action dismisses the sheet after running, so calling, editing or cancelling all
        // close it.
        binding.btnCall.setOnClickListener {
            onMakeCall(phoneNumber)
            dialog.dismiss()
        }
        binding.btnEditPhoneNumber.setOnClickListener {
            presenter.onEditPhoneNumberClick()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun onMakeCall(phoneNumber: String) {
        // A false result from launchPhoneDialer leads to a long toast instead of a call.
        if (!IntentUtils.launchPhoneDialer(requireContext(), phoneNumber)) {
            Toast.makeText(requireContext(), R.string.no_phone_app, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun openEditNumber(phoneNumber: String?) {
        val intent = Intent(context, EditPhoneDialogActivity::class.java)
        // The number extra is added only when one exists, so the edit dialog may open without a
        // starting value.
        phoneNumber?.let { intent.putExtra("phone_intent_key", it) }
        // Request code 101 brings the result back through onActivityResult to onPhoneEditResult.
        startActivityForResult(intent, 101)
    }

    private fun onPhoneEditResult(
        resultCode: Int,
        data: Intent?,
    ) {
        if (resultCode == Activity.RESULT_OK) {
            // The number and the action string may each be null; the presenter receives them
            // unchanged.
            val phoneNumberResult =
                data?.extras?.getParcelable<PhoneNumber>(
                    "phone_intent_key",
                )
            val actionString =
                data?.extras?.getString("action_intent_key")
            presenter.onPhoneNumberUpdated(phoneNumberResult, actionString)
        }
    }

    override fun setLastFour(
        lastFour: String,
        directDinerPaymentEnabled: Boolean,
        isEditable: Boolean,
    ) {
        // Overall, a non-blank number is shown whatever isEditable is; a blank one either hides
        // the row or shows the add-card prompt, as decided in the else branch.
        if (isEditable && lastFour.isNotBlank()) {
            binding.tvLastFour.text = lastFour
        } else {
            if (lastFour.isNotBlank()) {
                binding.tvLastFour.text = lastFour
            } else if (restaurantConfigurationStore.shouldHideCCFieldsForEdit() ||
                (directDinerPaymentEnabled &&
                    restaurantConfigurationStore.shouldDirectDinerPaymentSlice2Enabled())
            ) {
                hideLastFour()
            } else {
                binding.tvLastFour.text =
                    resources.getString(R.string.add_credit_card)
            }
        }
        // Listeners go on both the text and the icon so either can start the card edit; a
        // non-editable call leaves existing listeners in place.
        if (isEditable) {
            binding.tvLastFour.setOnClickListener {
                presenter.onCreditCardClicked()
            }
            binding.lastFourIcon.setOnClickListener {
                presenter.onCreditCardClicked()
            }
        }
        // Neutral colours and underline are applied on every path, even when the row was just
        // hidden, which undoes the red styling from setCCNotSaved.
        val textColor = ContextCompat.getColor(requireContext(), R.color.dark_text)
        val color = ContextCompat.getColor(requireContext(), R.color.otkit_color_ash_light)
        binding.lastFourIcon.setColorFilter(color)
        binding.tvLastFour.setTextColor(textColor)
        underlineTextView(binding.tvLastFour)
    }

    override fun removeCCNotSavedListeners() {
        // This clears the underline through the paint's flag and removes both card listeners,
        // which reverses the styling and listeners that setLastFour adds when editable.
        binding.tvLastFour.paint.isUnderlineText = false
        binding.tvLastFour.setOnClickListener(null)
        binding.lastFourIcon.setOnClickListener(null)
    }

    override fun setPaidTicketExperience(ticketOrder: TicketOrder?) {
        // The dialog message is built only when an order exists; with a null order the content is
        // null, and setTicketExperienceUiState then attaches no dialog.
        val paidSuccessfully =
            ticketOrder?.let {
                // The price, card type, last four digits and first line item's quantity fill the
                // resource string in that order; any null part is passed through as null.
                getString(R.string.paid_succesfully_message).format(
                    currencyUtils.formatPrice(it),
                    it.creditCard?.type,
                    it.creditCard?.lastFourDigits,
                    it.ticketExperience?.lineItems?.get(0)?.quantity,
                )
            }
        setTicketExperienceUiState(
            R.string.ticket_lable_paid,
            ContextCompat.getColor(requireContext(), R.color.dark_text),
            ContextCompat.getColor(requireContext(), R.color.res_detail_item_icon),
            R.string.ticket_paid_dialog_title,
            paidSuccessfully,
        )
    }

    override fun setUnpaidTicketExperience(ticketOrder: TicketOrder?) {
        // The unpaid state uses the error colour for both text and icon and always offers a dialog
        // with the fixed processing message.
        setTicketExperienceUiState(
            R.string.ticket_lable_not_paid,
            ContextCompat.getColor(requireContext(), R.color.error_text),
            ContextCompat.getColor(requireContext(), R.color.error_text),
            R.string.ticket_not_paid_dialog_title,
            getString(R.string.payment_processing_message),
        )
    }

    override fun setWaivedTicketExperience(ticketOrder: TicketOrder?) {
        // No title or content is given, so the waived label stays a plain, non-clickable label.
        setTicketExperienceUiState(
            R.string.ticket_lable_waived,
            ContextCompat.getColor(requireContext(), R.color.dark_text),
            ContextCompat.getColor(requireContext(), R.color.res_detail_item_icon),
            null,
            null,
        )
    }

    override fun setEditableVisitNotes(visitNotes: String?) {
        val editVisitNotes = binding.editVisitNotes
        editVisitNotes.visibility = View.VISIBLE
        // The text is set before the new listener is attached; each call replaces the field's
        // focus listener, so only one save hook is active per field.
        editVisitNotes.editText.setText(visitNotes)
        editVisitNotes.editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The note is reported when focus leaves the field, for example through
                    // clearNotesFocus or a touch on the fragment root, not on each keystroke.
                    presenter.saveUpdatedVisitNotes(getStringFromTextView(editVisitNotes.editText))
                }
            }
    }

    /**
     * Converts the field's CharSequence to a String so the presenter receives a plain string; an
     * empty field yields "".
     */
    private fun getStringFromTextView(textView: TextView): String {
        return textView.text.toString()
    }

    /**
     * Same focus-loss save as visit notes; the trailing Unit makes the with block, and so this
     * function, return Unit.
     */
    override fun setEditableGeneralNotes(generalNotes: String?) = with(binding) {
        editGeneralNotes.visibility = View.VISIBLE
        editGeneralNotes.editText.setText(generalNotes)
        editGeneralNotes.editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    presenter.saveUpdatedGeneralNotes(getStringFromTextView(editGeneralNotes.editText))
                }
            }
        Unit
    }

    /**
     * Same focus-loss save pattern for special relationship notes.
     */
    override fun setEditableSpecialRelationshipNotes(specialRelationshipNotes: String?) {
        val editSpecialRelationship = binding.editSpecialRelationship
        editSpecialRelationship.visibility = View.VISIBLE
        editSpecialRelationship.editText.setText(specialRelationshipNotes)
        editSpecialRelationship.editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    presenter.saveUpdatedSpecialRelationshipNotes(
                        getStringFromTextView(

                            editSpecialRelationship.editText,

                            ),
                    )
                }
            }
    }

    /**
     * Same focus-loss save pattern for seating notes.
     */
    override fun setEditableSeatingNotes(seatingNotes: String?) {
        val editSeatingPreferences = binding.editSeatingPreferences
        editSeatingPreferences.visibility = View.VISIBLE
        editSeatingPreferences.editText.setText(seatingNotes)
        editSeatingPreferences.editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    presenter.saveUpdatedSeatingNotes(getStringFromTextView(editSeatingPreferences.editText))
                }
            }
    }

    /**
     * Same focus-loss save pattern for food and drink notes.
     */
    override fun setEditableFoodAndDrinkNotes(foodAndDrinkNotes: String?) {
        val editFoodAndDrink = binding.editFoodAndDrink
        editFoodAndDrink.visibility = View.VISIBLE
        editFoodAndDrink.editText.setText(foodAndDrinkNotes)
        editFoodAndDrink.editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                if (!hasFocus) {
                    presenter.saveUpdatedFoodAndDrinkNotes(getStringFromTextView(editFoodAndDrink.editText))
                }
            }
    }

    override fun clearTags() {
        if (experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) {
            return
        }

        // removeAllViews also removes the add-tags chip, so showAddTagsButton must run again after
        // tags are rebuilt.
        binding.tagList.removeAllViews()
    }

    override fun addTag(
        iconRes: Int,
        label: String,
        disabled: Boolean,
    ) {
        if (experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) {
            return
        }

        val tag = generateTagView(iconRes, label, disabled)
        // Appends to the end of tagList, so tags appear in the order of calls.
        binding.tagList.addView(tag, tagViewParams)
    }

    override fun prependTag(
        iconRes: Int,
        label: String,
        disabled: Boolean,
    ) {
        if (experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) {
            return
        }

        val tag = generateTagView(iconRes, label, disabled)
        // Index 0 puts the new tag first: with tags A and B shown, prepending C gives C, A, B.
        binding.tagList.addView(tag, 0, tagViewParams)
    }

    /**
     * Each read builds a new LayoutParams object, so no two tag views share one; only the right
     * and bottom margins are set.
     */
    private val tagViewParams: FlexboxLayout.LayoutParams
        get() {
            val layoutParams =
                FlexboxLayout.LayoutParams(
                    ViewGroup
                        .LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            layoutParams.setMargins(0, 0, marginInPixels, marginInPixels)
            return layoutParams
        }

    /**
     * Builds a tag view that is not yet attached and has no click listener; the addTag overload
     * that takes a Tag builds its own clickable view instead.
     */
    private fun generateTagView(
        iconRes: Int,
        label: String,
        disabled: Boolean,
    ): View {
        val binding = TagViewBinding.inflate(layoutInflater, binding.root, false)
        val icon = binding.tagViewIcon
        val tagViewLabel = binding.tagViewLabel
        icon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), iconRes))
        // The empty drawable marks a label-only tag, so the icon is removed from layout rather
        // than left as blank space.
        if (iconRes == R.drawable.empty) {
            icon.visibility = View.GONE
        }
        tagViewLabel.text = label
        // A disabled tag is still added, only with isEnabled false.
        binding.root.isEnabled = !disabled
        return binding.root
    }

    override fun addTag(
        tag: Tag,
        iconRes: Int,
        label: String,
        disabled: Boolean,
    ) {
        if (experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) {
            return
        }

        // Here too the local binding shadows the fragment's, which is why the final addView goes
        // through this.binding to reach the fragment's tagList.
        val binding = TagViewBinding.inflate(layoutInflater, binding.root, false)
        val icon = binding.tagViewIcon
        val tagViewLabel = binding.tagViewLabel
        icon.setImageResource(iconRes)
        if (iconRes == R.drawable.empty) {
            icon.visibility = View.GONE
        }
        tagViewLabel.text = label
        binding.root.isEnabled = !disabled
        // Tapping routes the specific Tag to the presenter, the same call the TagsFragment path
        // reaches through onClick.
        binding.root.setOnClickListener { presenter.onTagClick(tag) }
        val layoutParams =
            FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        layoutParams.setMargins(0, 0, marginInPixels, marginInPixels)
        this.binding.tagList.addView(binding.root, layoutParams)
    }

    override fun showEditTagsScreen(
        tagList: List<Tag>,
        restaurantTags: List<Tag>,
        selectedTag: Tag?,
    ) {
        // The edited list comes back through onEditTagsResult, which this fragment implements as
        // EditTagsResultListener and forwards to presenter.saveUpdatedTags.
        val dialogFragment = EditTagsDialogFragment.newInstance(tagList, restaurantTags)
        dialogFragment.setSelectedTag(selectedTag)
        dialogFragment.show(childFragmentManager, null)
    }

    override fun showLoading() {
        // INVISIBLE keeps the layout's space while loading, so content does not shift when
        // hideLoading shows it again.
        binding.fragmentRoot.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.fragmentRoot.visibility = View.VISIBLE
    }

    override fun setReferralText(text: String) {
        // The underline flag is added on each call and never cleared here.
        binding.referralTextView.paintFlags = binding.referralTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.referralTextView.text = text
    }

    override fun setReferralTextVisible(visible: Boolean) {
        binding.referralLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun openReferrer(referrer: Referrer) {
        // The dialog is registered in the child manager under the fragment's class name; the
        // factory lambda is passed to showDialog rather than a ready fragment.
        childFragmentManager.showDialog(
            ReferralDetailsFragment::class.toString(),
        ) { ReferralDetailsFragment.newInstance(referrer) }
    }

    override fun enableKitchenPacingExempted(isEnabled: Boolean) {
        val switchKitchenPacingExempted = binding.switchKitchenPacingExempted
        // A disabled switch also loses its click listener, so only an enabled switch reports
        // changes.
        switchKitchenPacingExempted.isEnabled = isEnabled
        if (isEnabled) {
            switchKitchenPacingExempted.setOnClickListener {
                // A switch toggles before its click listener runs, so isChecked here is the new
                // value the user just chose.
                presenter.onKitchenPacingExempted(
                    switchKitchenPacingExempted
                        .isChecked,
                )
            }
        } else {
            switchKitchenPacingExempted.setOnClickListener(null)
        }
    }

    override fun setKitchenPacingExempted(value: Boolean) {
        // Setting isChecked from code does not call the OnClickListener, so restoring server state
        // does not echo back to the presenter.
        binding.switchKitchenPacingExempted.isChecked = value
    }

    override fun showExcludeFromParty(show: Boolean) {
        binding.kitchenPacingExemptedLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openDateSelector(
        reservation: Reservation,
        hasStaffSelection: Boolean,
    ) {
        // Request code 103 sends the chosen time and staff back through onTimeEditResult.
        startActivityForResult(
            EditTimeDialogActivity.startIntent(
                requireContext(),
                reservation,
                hasStaffSelection,
            ),
            103,
        )
    }

    override fun openPartySize(
        reservation: Reservation,
        hasStaffSelection: Boolean,
    ) {
        // Request code 104 sends the party size result back through onPartySizeEditResult.
        startActivityForResult(
            EditPartySizeDialogActivity.startIntent(
                requireContext(),
                reservation,
                hasStaffSelection,
            ),
            104,
        )
    }

    override fun openEditCreditCard(
        reservation: Reservation,
        restaurant: Restaurant,
    ) {
        // Request code 105 sends the new card id, type and last four digits back through
        // onCreditCardEditResult.
        startActivityForResult(
            EditCreditCardDialogActivity.startIntent(
                requireContext(),
                reservation,
                restaurant,
            ),
            105,
        )
    }

    override fun openRemoveCreditCard(reservationId: String) {
        // Removal is handled by the host activity, not by an activity started for result here.
        listener?.onRemoveCreditCard(reservationId)
    }

    override fun setSpecialsContent(
        isUkCountry: Boolean,
        specialsTextValue: String,
    ) = with(binding) {
        specialsText.text = specialsTextValue
        // The flag only changes the header wording; the specials text is the same in both cases.
        if (isUkCountry) {
            specialsHeader.setText(R.string.specials_uk_title)
        } else {
            specialsHeader.setText(R.string.specials_title)
        }
    }

    override fun openGuestVisitSpend(
        rid: Long,
        guestId: String,
        reservationId: String,
        restaurantName: String,
        zoneId: String?,
    ) {
        // Started without a request code, so no result comes back to this fragment.
        startActivity(
            GuestVisitSpendActivity.startIntent(
                requireContext(),
                rid,
                guestId,
                reservationId,
                restaurantName,
                zoneId,
            ),
        )
    }

    override fun setStatus(
        label: Int,
        icon: Int,
        editable: Boolean,
    ) = with(binding) {
        // As with the other editable rows, a non-editable call does not clear an earlier underline
        // or listener.
        if (editable) {
            underlineTextView(tvStatus)
            statusLayout.setOnClickListener { presenter.onStatusClick() }
        }
        tvStatus.setText(label)
        statusIcon.setImageResource(icon)
    }

    override fun openStatusSelection(
        reservation: Reservation,
        hasStaffSelection: Boolean,
    ) {
        // Request code 102 sends the new state, waitlist value and staff back through
        // onStateEditResult.
        startActivityForResult(
            EditStatusDialogActivity.startIntent(requireContext(), hasStaffSelection),
            102,
        )
    }

    override fun setTable(table: String) {
        // Makes the table row visible again after hideTable.
        binding.tableInfoContainer.visibility = View.VISIBLE
        binding.tvTable.text = table
    }

    override fun showAddTagsButton() {
        // With the refactor experiment enabled, tags are shown by the tags fragment instead
        if (experimentConfig.isExperimentEnabled(ExperimentNames.TAG_FRAGMENT_REFACTOR)) {
            return
        }

        // The chip is appended after whatever is already in tagList, so it ends up last only if it
        // is added after the tags.
        val binding: TagViewBinding = TagViewBinding.inflate(layoutInflater, binding.root, false)
        binding.tagViewIcon.visibility = View.GONE
        binding.tagViewLabel.text = getString(R.string.add_tags)
        binding.tagViewLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.blue_text,
            ),
        )
        // The chip is enabled on every call, unlike data tags, which may be added disabled.
        binding.root.isEnabled = true
        binding.root.setOnClickListener { presenter.onAddTagsClick() }
        val layoutParams =
            FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        layoutParams.setMargins(0, 0, marginInPixels, marginInPixels)
        this.binding.tagList.addView(binding.root, layoutParams)
    }

    override fun showWarning(warning: String) {
        // The warning stays visible once shown; nothing in this class hides it again.
        binding.tvWarning.text = warning
        binding.tvWarning.visibility = View.VISIBLE
    }

    override fun showWaitlistTime(
        countdownTime: String,
        quotedTime: String,
        waitlistOverTimeIcon: Int,
    ) = with(binding) {
        // Switches to the waitlist row and hides the normal time row, the reverse of setDate.
        ivWaitlistTimeIcon.setImageResource(waitlistOverTimeIcon)
        tvCountdown.text = countdownTime
        tvQuotedTime.text = quotedTime
        timeSection.visibility = View.GONE
        waitlistTimeSection.visibility = View.VISIBLE
    }

    override fun enableSaveReservationChangesLayout(enabled: Boolean) {
        // Tells the host whether there are changes to save or discard.
        listener?.onStateChanged(enabled)
    }

    /**
     * Patch results and progress are shown by the host, so these methods only forward to the
     * listener.
     */
    override fun showReservationPatchSuccess() {
        listener?.showReservationPatchSuccess()
    }

    override fun showReservationPatchError() {
        listener?.showReservationPatchError()
    }

    override fun savingState() {
        // Saving and saved map to showing and hiding the host's patch progress.
        listener?.showPatchingInProgress()
    }

    override fun savedState() {
        listener?.hidePatchingInProgress()
    }

    /**
     * Clearing focus on every note field fires the focus listener of whichever field held focus,
     * so its pending text reaches the presenter.
     */
    override fun clearNotesFocus() {
        with(binding) {
            this.editVisitNotes.editText.clearFocus()
            this.editGeneralNotes.editText.clearFocus()
            this.editSpecialRelationship.editText.clearFocus()
            this.editSeatingPreferences.editText.clearFocus()
            this.editFoodAndDrink.editText.clearFocus()
        }
    }

    override fun setExperience(reservation: Reservation) {
        val rid = reservation.restaurant.rid
        val reservationId = reservation.id
        val partySize = reservation.partySize
        // Despite the name, the value is true when the restaurant has the hide toggle, and in that
        // case the section fragment is not updated.
        val showDefaultUI =
            restaurantConfigurationStore.hasToggle(
                RestaurantToggleNames.AndroidHideReservationExperienceSection,
            )
        if (!showDefaultUI) {
            experienceSectionFragment.setExperienceOrder(rid, reservation.experienceOrder)
        }
        // The status fragment receives the purchase data whether or not the section fragment was
        // updated.
        experiencesStatusFragment.setExperiencePurchase(
            rid,
            reservationId,
            partySize,
            reservation.experienceOrder,
        )
    }

    override fun isViewFocused(viewId: Int): Boolean {
        with(binding) {
            // Maps the note field's layout ids to their inner EditText focus; any other id returns
            // false.
            return when (viewId) {
                R.id.edit_visit_notes -> this.editVisitNotes.editText.isFocused
                R.id.edit_general_notes -> this.editGeneralNotes.editText.isFocused
                R.id.edit_special_relationship -> this.editSpecialRelationship.editText.isFocused
                R.id.edit_seating_preferences -> this.editSeatingPreferences.editText.isFocused
                R.id.edit_food_and_drink -> this.editFoodAndDrink.editText.isFocused
                else -> false
            }
        }
    }

    private fun underlineTextView(textView: TextView) {
        // OR-ing only sets the underline bit and never clears it; removeCCNotSavedListeners and
        // setGuestVisitSpend clear it on their own.
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onClick(tag: Tag) {
        // Path for tags shown by TagsFragment: the click is logged by tag id and then handled like
        // a legacy tag click.
        Timber.d("Tag clicked: ${tag.tagId}")
        presenter.onTagClick(tag)
    }

    override fun onAddTagClicked() {
        // The add-tag entry point from TagsFragment leads to the same presenter call as the legacy
        // add-tags chip.
        Timber.d("Add Tag clicked.")
        presenter.onAddTagsClick()
    }

    override fun onEditTagsResult(tags: List<Tag>) {
        // The whole edited tag list from the edit-tags dialog is handed to the presenter to save.
        presenter.saveUpdatedTags(tags)
    }
}
