/*
 * Runs the guest step of making a reservation as the view half of a presenter pair: it looks up
 * every widget, feeds user input to the presenter and redraws whatever the presenter asks for.
 * onCreate injects dependencies and builds the tag inflater. onCreateView inflates the layout,
 * runs initView to fill the nullable view fields, and only then runs the init methods that wire
 * those fields. Text fields go to the presenter as RxBinding streams of strings; switches, buttons
 * and list rows go through click and check listeners. Two mirrored referral sections, a guest
 * result list and a referral result list, tag chips, shared notes, statistics and child fragments
 * for notes, tags, referrals and deposits are all driven by the presenter through the
 * MakeReservationGuestView overrides.
 */
package com.opentable.rallanix.ui.makereservation.guest

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.GuestStatistics
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.features.make_reservation.guest.WaiveDepositFragment
import com.opentable.rallanix.features.make_reservation.guest.di.GuestParentComponent
import com.opentable.rallanix.features.make_reservation.guest.di.ParentComponentProvider
import androidx.core.os.BundleCompat
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.makereservation.countryselection.CountrySelectionFragment
import com.opentable.rallanix.ui.makereservation.tags.EditTagsFragment
import com.opentable.rallanix.ui.makereservation.tags.SelectedTagsListener
import com.opentable.rallanix.ui.referral.ReferralDetailsFragment
import com.opentable.rallanix.ui.reservation.venga_notes.VengaNotesFragment
import com.opentable.rallanix.utils.CreditCardDetector
import com.opentable.rallanix.utils.CreditCardDetectorListener
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.ViewUtils
import com.opentable.rallanix.utils.getIconByCategoryId
import com.opentable.rallanix.utils.getLabel
import com.opentable.rallanix.utils.showDialog
import com.opentable.rallanix.widget.CreditCardInfoListener
import com.opentable.rallanix.widget.CreditCardInfoView
import com.opentable.rallanix.widget.GuestInfoRow
import com.opentable.rallanix.widget.PhoneInfoRow
import com.opentable.rallanix.widget.PhoneInfoRowDelegate
import com.opentable.rallanix.widget.SearchAppBar

import io.reactivex.Observable

/**
 * Also hands the activity's component to child fragments through guestParentComponent, and
 * receives the tags picked in the edit-tags dialog through onTagsSelected, which passes them
 * straight to the presenter.
 */
class MakeReservationGuestFragment : MVPFragment<MakeReservationGuestPresenter>()
    , MakeReservationGuestView
    , ParentComponentProvider
    , SelectedTagsListener {

    // Set in onCreate from the host activity's layout inflater service and used only by the
    // private addTag, so tag chips can be built only after onCreate; reading it earlier throws
    // because it is lateinit.
    private lateinit var inflater: LayoutInflater

    // Neither lateinit field is assigned in this class, so both must be set from outside before
    // use: updateMarketingOptInDescription reads experimentConfig and addTag(Tag) reads
    // resourceHelper, and an unset lateinit throws on read.
    lateinit var experimentConfig: ExperimentConfig
    lateinit var resourceHelper: ResourceHelper

    // 8dp converted to pixels in onCreate; addTag uses it as the right and bottom margin of every
    // tag chip so chips keep a gap on wrapped rows.
    private var marginInPixels: Int = 0
    // Flexbox that holds the tag chips; addTag appends to it and clearTags empties it, so a full
    // redraw from the presenter is clearTags followed by addTag calls.
    private var tagList: FlexboxLayout? = null

    // All view fields below are nullable because initView fills them with findViewById; a missing
    // id leaves a field null and the null-safe calls that use it simply do nothing.
    private var vengaContainer: FrameLayout? = null
    private var btnAddPaymentDetails: Button? = null
    private var btnReview: Button? = null
    private var creditCardLayout: CreditCardInfoView? = null

    // Guest search bar and its text field and cancel icon; initSearchRow streams the field's text
    // to the presenter as search queries.
    private var guestSearchBar: SearchAppBar? = null
    private var guestSearchField: EditText? = null
    private var guestSearchCancel: ImageView? = null
    private var tvAddReferral: TextView? = null
    private var tvSelectedReferral: TextView? = null

    // Outer referral section, found by the referral_layout id; its inner views are the
    // referralInclude fields below.
    private var referralNestedScrollLayout: NestedScrollView? = null
    // Second referral section, shown inside the guest form; its inner views are the
    // referralRowInclude fields, and showReferralSearch scrolls to it.
    private var referralRowFrameLayout:FrameLayout? = null
    // Each GuestInfoRow pairs with the EditText found inside it; the row controls visibility and
    // the filled mark, while the EditText feeds the presenter.
    private var guestFirstName: GuestInfoRow? = null
    private var guestFirstNameEditText: EditText? = null
    private var guestLastName: GuestInfoRow? = null
    private var guestLastNameEditText: EditText? = null
    private var guestPhone: PhoneInfoRow? = null
    private var guestPhoneticFirstName: GuestInfoRow? = null
    private var guestPhoneticFirstNameEditText: EditText? = null
    private var guestPhoneticLastName: GuestInfoRow? = null
    private var guestPhoneticLastNameEditText: EditText? = null
    private var guestEmail: GuestInfoRow? = null
    private var guestEmailEditText: EditText? = null
    private var generalNotes: GuestInfoRow? = null
    private var generalNotesEditText: EditText? = null
    private var visitNotes: GuestInfoRow? = null
    private var visitNotesEditText: EditText? = null
    private var seatingPreferenceNote: GuestInfoRow? = null
    private var seatingPreferenceNoteEditText: EditText? = null
    private var specialRelationshipNote: GuestInfoRow? = null
    private var specialRelationshipNoteEditText: EditText? = null
    private var foodAndDrinkPreferences: GuestInfoRow? = null
    private var foodAndDrinkPreferencesEditText: EditText? = null
    // Guest statistics counters; showGuestStatistics writes "0" into each when no statistics are
    // given.
    private var upcoming: TextView? = null
    private var visits: TextView? = null
    private var cancellations: TextView? = null
    private var noShows: TextView? = null

    // Group overview header and counters, shown together only when group statistics exist.
    private var groupOverviewTitle: LinearLayout? = null
    private var groupUpcoming: TextView? = null
    private var groupVisits: TextView? = null
    private var groupCancellations: TextView? = null
    private var groupNoShows: TextView? = null

    private var guestsList: RecyclerView? = null
    private var guestInfoLayout: NestedScrollView? = null
    private var scrollViewContainer: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var btnMakeReservation: Button? = null
    private var txtSmsStatus: AppCompatTextView? = null
    private var switchSmsUpdate: SwitchCompat? = null
    private var smsUpdateLayout: LinearLayout? = null

    private var switchMarketingOption: SwitchCompat? = null
    private var txtMarketingOptionStatus: AppCompatTextView? = null

    private var switchExcludeFromParty: SwitchCompat? = null
    private var excludeFromPartyLayout: LinearLayout? = null
    private var selectedStaffLayout: FrameLayout? = null

    private var guestAppBarLayout: AppBarLayout? = null

    // Containers that addSharedNotes rebuilds with read-only note rows for each shared note list.
    private var generalNotesSharedContainer: LinearLayout? = null
    private var seatingPreferenceNoteSharedContainer: LinearLayout? = null
    private var foodAndDrinkPreferencesSharedContainer: LinearLayout? = null

    // Switch for requiring card details; its first state is passed to the presenter by
    // initRequireCCInfo before any change is listened for.
    private var switchRequireCCInfo: SwitchCompat? = null
    private var requireCCInfoLayoutHorizontal: LinearLayout? = null
    private var txtNotesCreditCardWarning: TextView? = null
    private var txtVisitNotesCreditCardWarning: TextView? = null
    private var specialRelationshipNoteSharedContainer: LinearLayout? = null
    // The referralInclude and referralRowInclude groups are the same set of views found inside the
    // two referral sections; every show, hide, text and clear call writes to both so they always
    // match.
    private var referralIncludeSearchBar: SearchAppBar? = null
    private var referralIncludeSearchField: EditText? = null
    private var referralIncludeSearchCancel: ImageView? = null
    private var referralIncludeSearchLayout: LinearLayout? = null
    private var referralIncludeSelectedReferral: TextView? = null
    private var referralIncludeAddReferral: TextView? = null
    private var referralIncludeAddReferralCancel: Button? = null
    private var referralIncludeSearchRecyclerView: RecyclerView? = null
    private var referralRowIncludeSearchBar: SearchAppBar? = null
    private var referralRowIncludeSearchField: EditText? = null
    private var referralRowIncludeSearchCancel: ImageView? = null
    private var referralRowIncludeSearchLayout: LinearLayout? = null
    private var referralRowIncludeSelectedReferral: TextView? = null
    private var referralRowIncludeAddReferral: TextView? = null
    private var referralRowIncludeAddReferralCancel: Button? = null
    private var referralRowIncludeSearchRecyclerView: RecyclerView? = null

    // Adapter for guest search results, with an optional add-guest row at position 0.
    private val listAdapter = ListAdapter()
    // Separate referral adapters for the two referral result lists; displayReferrals and
    // showAddNewReferralButton always update both together.
    private val referralListAdapter = ReferralListAdapter()
    private val referralListAdapterOnGuestScreen = ReferralListAdapter()
    // Runs before onCreateView, so injection and the inflater are ready before any view is wired.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // The inflater comes from the host activity, so the fragment must be attached here; a null
        // activity makes the cast fail.
        inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Computed once, since the conversion depends only on the resources.
        marginInPixels = ViewUtils.dpToPx(8, resources)
    }

    // Inflates without attaching to the container, as the fragment system adds the returned view
    // itself.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_make_reservation_guest, container, false)

        // Must run first: every later init method reads the fields it fills, and with nulls they
        // would silently wire nothing.
        initView(view)
        initSearchRow()
        initReferralView()
        initRecyclerView()
        initGuestInfo(view)
        initExcludeFromParty()
        initMakeReservationButton()
        initAddPaymentButton()
        initRequireCCInfo()
        initReviewButton()
        initSmsOptIn()
        initMarketingOptIn()
        // The presenter receives card field events directly, so it must implement
        // CreditCardInfoListener or this cast throws.
        creditCardLayout?.setListener(presenter as CreditCardInfoListener)
        // Shows the card view in its full layout type.
        creditCardLayout?.updateViewType(CreditCardInfoView.typeFull)

        return view
    }

    // The add-payment button only forwards the tap to the presenter, which decides what follows.
    private fun initAddPaymentButton() {
        btnAddPaymentDetails?.setOnClickListener {
            presenter.onAddPaymentClick()
        }
    }

    // The review button sends the same presenter call as the add-payment button, so both lead to
    // the same payment flow.
    private fun initReviewButton() {
        btnReview?.setOnClickListener {
            presenter.onAddPaymentClick()
        }
    }

    // Hands the presenter one stream of query strings; the presenter receives it once and owns its
    // subscription and debouncing, if any.
    private fun initSearchRow() {
        guestSearchField?.let { searchBar ->
            val observable = RxTextView.afterTextChangeEvents(searchBar).skipInitialValue()
            presenter.onSearchQuery(observable.map { it.view().text.toString() })
        }
        // Clearing the field changes its text, so the query stream also receives an empty string
        // before the cancel is tracked.
        guestSearchCancel?.setOnClickListener{
            guestSearchField?.text?.clear()
            presenter.trackGuestSearchCancelled()
        }
    }

    private fun initReferralView(){
        // The two referral fields are merged into one query stream so the presenter sees one
        // search whichever section is typed in; if either field is missing, no referral stream is
        // sent at all.
        if (referralIncludeSearchField != null && referralRowIncludeSearchField != null) {
            val observable = Observable.merge(
                RxTextView.afterTextChangeEvents(referralIncludeSearchField!!).skipInitialValue(),
                RxTextView.afterTextChangeEvents(referralRowIncludeSearchField!!).skipInitialValue()
            )
            presenter.onReferralSearchQuery(observable.map { it.view().text.toString() })
        }
        // Both cancel icons clear both fields, keeping the mirrored sections in step; each clear
        // also emits an empty query on the merged stream.
        referralIncludeSearchCancel?.setOnClickListener {
            clearSearchReferralCriteriaValue()
        }
        referralRowIncludeSearchCancel?.setOnClickListener {
            clearSearchReferralCriteriaValue()
        }
        // Each referral list gets its own layout manager, divider and adapter, since a
        // RecyclerView cannot share these with another.
        referralIncludeSearchRecyclerView?.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        referralIncludeSearchRecyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        referralIncludeSearchRecyclerView?.adapter = referralListAdapter

        referralRowIncludeSearchRecyclerView?.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        referralRowIncludeSearchRecyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        referralRowIncludeSearchRecyclerView?.adapter = referralListAdapterOnGuestScreen

        // Both add-referral links, both cancel buttons and both selected-referral labels call the
        // same presenter methods, so the presenter never needs to know which section was tapped.
        referralIncludeAddReferral?.setOnClickListener {
            presenter.onEmptyReferralClick()
        }
        referralRowIncludeAddReferral?.setOnClickListener {
            presenter.onEmptyReferralClick()
        }

        referralIncludeAddReferralCancel?.setOnClickListener {
            presenter.onAddReferralCancelClick()
        }
        referralRowIncludeAddReferralCancel?.setOnClickListener {
            presenter.onAddReferralCancelClick()
        }

        referralIncludeSelectedReferral?.setOnClickListener {
            presenter.onSelectedReferralClick()
        }
        referralRowIncludeSelectedReferral?.setOnClickListener {
            presenter.onSelectedReferralClick()
        }
        // The paint flags are read from tvAddReferral and tvSelectedReferral, with underline
        // added, and written into both sections' add and selected labels; if either source view is
        // missing, its two targets keep their default flags.
        tvAddReferral?.let { referralIncludeAddReferral?.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        tvSelectedReferral?.let { referralIncludeSelectedReferral?.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        tvAddReferral?.let { referralRowIncludeAddReferral?.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        tvSelectedReferral?.let { referralRowIncludeSelectedReferral?.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
    }

    // Builds one tag chip and appends it to tagList. An iconRes of -1 hides the icon, a null
    // listener leaves the chip without a click handler, disabled turns the chip off, and
    // textColorRes is applied only while a context exists.
    private fun addTag(iconRes: Int, label: String, listener: View.OnClickListener?, disabled: Boolean, textColorRes: Int? = null) {
        // Inflated with tagList as parent but not attached, so the Flexbox layout params added
        // below take effect when addView attaches it.
        val view = inflater.inflate(R.layout.tag_view, tagList, false)
        listener?.let { view.setOnClickListener(it) }
        view.isEnabled = !disabled
        val icon = view.findViewById<ImageView>(R.id.tag_view_icon)
        if (iconRes != -1) {
            icon.setImageResource(iconRes)
        } else {
            icon.visibility = View.GONE
        }
        val tagLabel = view.findViewById<TextView>(R.id.tag_view_label)
        tagLabel.text = label

        textColorRes?.let {
            context?.let { context ->
                tagLabel.setTextColor(ContextCompat.getColor(context, it))
            }
        }

        val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Right and bottom margins only, so chips in a wrapped row are spaced apart without adding
        // space at the start of a row or above the first row.
        params.setMargins(0, 0, marginInPixels, marginInPixels)
        tagList?.addView(view, params)
    }

    // Looks up the permission-to-text title and body on every call; once the fragment view is
    // gone, view is null and nothing changes.
    private fun setPermissionToTextVisibility(visible: Boolean) {
        view?.findViewById<TextView?>(R.id.txt_permission_to_text_title)?.visibility = if (visible) View.VISIBLE else View.GONE
        view?.findViewById<TextView?>(R.id.txt_permission_to_text_body)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Shows or hides the SMS icon, label and status text together; updateSmsOptInLayout always
    // sets this opposite to the permission-to-text views.
    private fun setTextMsgPreferenceVisibility(visible: Boolean) {
        view?.findViewById<ImageView?>(R.id.ic_sms)?.visibility = if (visible) View.VISIBLE else View.GONE
        view?.findViewById<AppCompatTextView?>(R.id.txt_sms)?.visibility = if (visible) View.VISIBLE else View.GONE
        view?.findViewById<AppCompatTextView?>(R.id.txt_sms_status)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Picks whether the marketing status line is shown. With the switch disabled, it is shown only
    // when the marketing opt-in experiment is enabled; with the switch enabled, it is shown only
    // while unchecked. For example, enabled and checked gives GONE, and disabled with the
    // experiment off also gives GONE.
    private fun updateMarketingOptInDescription() {
        switchMarketingOption?.run {
            if(!isEnabled) {
                txtMarketingOptionStatus?.visibility = if(experimentConfig.isExperimentEnabled(ExperimentNames.RESERVATION_EMAIL_MARKETING_OPT_IN)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                txtMarketingOptionStatus?.visibility = if (isChecked) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    // Shows a long network error toast and hides the progress bar, so a failed load does not leave
    // the spinner running.
    override fun displayError() {
        Toast.makeText(context, R.string.errMessage_network_error, Toast.LENGTH_LONG).show()
        progressBar?.visibility = View.GONE
    }

    // Reveals the notes container and starts the child notes fragment for the given rid and guest
    // id; if that child fragment is not found, only the container is shown.
    override fun displayVengaNotes(rid: Long, guestId: String) {
        vengaContainer?.visibility = View.VISIBLE
        (childFragmentManager.findFragmentById(R.id.venga_notes_fragment) as VengaNotesFragment?)?.init(rid, guestId)
    }

    override fun hideVengaNotes() { vengaContainer?.visibility = View.GONE }

    // The visibility setters below map true to VISIBLE and false to GONE, so hidden views take no
    // space in the layout.
    override fun setAddPaymentVisible(visible: Boolean) {
            btnAddPaymentDetails?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCreditCardVisible(visible: Boolean) {
        creditCardLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoadingVisibility(visible: Boolean) {
        progressBar?.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun setMakeReservationVisible(visible: Boolean) {
        btnMakeReservation?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Shows or hides the phonetic name rows, sends their text streams to the presenter when shown
    // or null when hidden, and reorders the name rows. Each call with true hands the presenter new
    // streams.
    override fun setPhoneticFieldsVisibility(visible: Boolean) {
        guestPhoneticLastName?.visibility = if (visible) View.VISIBLE else View.GONE
        guestPhoneticFirstName?.visibility = if (visible) View.VISIBLE else View.GONE

        if(visible) {
            guestPhoneticLastNameEditText?.let { editText ->
                val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
                presenter.onPhoneticLastNameUpdate(observable.map { it.view().text.toString() })
            }
            guestPhoneticFirstNameEditText?.let { editText ->
                val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
                presenter.onPhoneticFirstNameUpdate(observable.map { it.view().text.toString() })
            }
        } else {
            // Null tells the presenter there is no phonetic input to listen to while the rows are
            // hidden.
            presenter.onPhoneticLastNameUpdate(null)
            presenter.onPhoneticFirstNameUpdate(null)
        }

        // The first and last name rows are removed and re-added so their order follows phonetic
        // mode. Hidden: last name goes in at 1, then first name at 1 pushes it to 2, giving first
        // then last. Visible: last name at 1 and first name at 2, giving last then first. The
        // child at index 0 stays first.
        scrollViewContainer?.removeView(guestFirstName)
        scrollViewContainer?.removeView(guestLastName)
        scrollViewContainer?.addView(guestLastName, 1)
        scrollViewContainer?.addView(guestFirstName, if (visible) 2 else 1)
    }

    override fun setRequireCCVisible(visible: Boolean) {
        requireCCInfoLayoutHorizontal?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setReviewButtonVisibility(visible: Boolean) {
            btnReview?.visibility = if (visible) View.VISIBLE else View.GONE

    }

    // The warning layout is looked up each call, so this does nothing once the fragment view is
    // gone.
    override fun setSmsWarnVisibility(visible: Boolean) {
        view?.findViewById<LinearLayout?>(R.id.layout_review_ddcc_warning)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setStaffSelectionVisible(visible: Boolean) {
        selectedStaffLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Puts both referral sections in the empty state, showing only the add-referral link, and
    // hides the keyboard since no field is in use.
    override fun showEmptyReferral(){
        referralIncludeAddReferral?.visibility = View.VISIBLE
        referralIncludeSearchLayout?.visibility = View.GONE
        referralIncludeSelectedReferral?.visibility = View.GONE
        referralRowIncludeAddReferral?.visibility = View.VISIBLE
        referralRowIncludeSearchLayout?.visibility = View.GONE
        referralRowIncludeSelectedReferral?.visibility = View.GONE
        KeyboardUtils.hideKeyboard(context, view)
    }

    // Hides or shows the whole exclude-from-party row, switch included.
    override fun showExcludeFromParty(show: Boolean) {
        excludeFromPartyLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // The guest form and the result list are exclusive: exactly one is visible. Loading is hidden
    // first, and the app bar collapses with animation when the form opens, leaving more room for
    // the fields.
    override fun showGuestInfo(guestInfoEnabled: Boolean) {
        setLoadingVisibility(false)
        guestInfoLayout?.visibility = if (guestInfoEnabled) View.VISIBLE else View.GONE
        guestsList?.visibility = if (!guestInfoEnabled) View.VISIBLE else View.GONE
        if (guestInfoEnabled) {
            guestAppBarLayout?.setExpanded(false, true)
        }
    }

    // Fills the guest counters, using "0" for each when guestStatistics is null, then shows the
    // group counters only when group statistics exist. The five group views are forced non-null,
    // so each of them must exist in the layout.
    override fun showGuestStatistics(guestStatistics: GuestStatistics?, groupOverviewStatistics: GuestStatistics?) {
        upcoming?.text = guestStatistics?.upcomingText ?: "0"
        visits?.text = guestStatistics?.visitsText ?: "0"
        cancellations?.text = guestStatistics?.cancelsText ?: "0"
        noShows?.text = guestStatistics?.noShowsText ?: "0"
        arrayOf<View>(
            groupOverviewTitle!!,
            groupUpcoming!!,
            groupVisits!!,
            groupCancellations!!,
            groupNoShows!!
        ).forEach {
            it.visibility = if (groupOverviewStatistics != null) View.VISIBLE else View.GONE
        }
        // Group counters are written only when present; when absent the views are hidden and keep
        // their old text.
        if (groupOverviewStatistics != null) {
            groupUpcoming?.text = groupOverviewStatistics.upcomingText
            groupVisits?.text = groupOverviewStatistics.visitsText
            groupCancellations?.text = groupOverviewStatistics.cancelsText
            groupNoShows?.text = groupOverviewStatistics.noShowsText
        }
    }

    // Shows the credit card warning for the notes fields; the presenter decides when, based on the
    // detector reports set up in initGuestInfo.
    override fun showNotesHaveCreditCard(show: Boolean) {
        txtNotesCreditCardWarning?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showReferralLayout(show: Boolean) {
        referralNestedScrollLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }


    override fun showReferralLayoutOnGuestInfo(show: Boolean) {
        referralRowFrameLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Switches both referral sections to the search state and scrolls the guest form so the
    // in-form referral section is in view.
    @Override
    override fun showReferralSearch() {
        referralIncludeSearchLayout?.visibility = View.VISIBLE
        referralIncludeAddReferral?.visibility = View.GONE
        referralIncludeSelectedReferral?.visibility = View.GONE
        referralRowIncludeSearchLayout?.visibility = View.VISIBLE
        referralRowIncludeAddReferral?.visibility = View.GONE
        referralRowIncludeSelectedReferral?.visibility = View.GONE

        // scroll to referral search layout
        referralRowFrameLayout?.let { frameLayout ->
            val parent: View = frameLayout.parent as View
            // The frame's top is measured from its parent, so the parent's top is added to get an
            // offset in the scroll content; for example, a parent at 400 and a frame at 120 scroll
            // to 520.
            val top: Int = parent.top + frameLayout.top
            guestInfoLayout?.smoothScrollTo(0, top)
        }
    }

    @Override
    override fun showReferralSearchCancelButton(show: Boolean) {
        referralIncludeSearchCancel?.visibility = if (show) View.VISIBLE else View.GONE
        referralRowIncludeSearchCancel?.visibility = if (show) View.VISIBLE else View.GONE
    }
    @Override
    override fun showSearchCancelButton(show: Boolean) {
        guestSearchCancel?.visibility = if (show) View.VISIBLE else View.GONE
    }

    @Override
    override fun showSelectedReferral(referral: Referral){
        referralIncludeAddReferral?.visibility = View.GONE
        referralIncludeSearchLayout?.visibility = View.GONE
        referralIncludeSelectedReferral?.visibility = View.VISIBLE
        // Builds the name and company text, such as "Ann Lee, Acme" for name Ann Lee and company
        // Acme, and puts it into the referred_by string.
        val referredByValue = "${referral.combinedName()}, ${referral.companyName}"
        val referralString = getString(R.string.referred_by, referredByValue)
        referralIncludeSelectedReferral?.text = referralString

        referralRowIncludeAddReferral?.visibility = View.GONE
        referralRowIncludeSearchLayout?.visibility = View.GONE
        referralRowIncludeSelectedReferral?.visibility = View.VISIBLE
        referralRowIncludeSelectedReferral?.text = referralString
        KeyboardUtils.hideKeyboard(context, view)
    }

    // Shows or hides the whole SMS updates layout.
    override fun showSmsLayout(show: Boolean) {
        smsUpdateLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Shows the credit card warning for the visit notes field.
    override fun showVisitNotesHaveCreditCard(show: Boolean) {
        txtVisitNotesCreditCardWarning?.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Vertical list with dividers for guest results, using the add-guest adapter.
    private fun initRecyclerView() {
        guestsList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        guestsList?.addItemDecoration(decoration)
        guestsList?.adapter = listAdapter
    }

    // Streams each guest text field to its own presenter method, connects the phone row, attaches
    // a credit card detector to each of five notes fields, and hides the keyboard on scroll or
    // list touch.
    private fun initGuestInfo(view: View) {
        // Each stream skips the value present when it is subscribed, but setText calls made later
        // by the presenter's setters still emit, since they change the text.
        guestFirstNameEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onFirstNameUpdate(observable.map { it.view().text.toString() })
        }

        guestLastNameEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onLastNameUpdate(observable.map { it.view().text.toString() })
        }

        guestEmailEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onEmailUpdate(observable.map { it.view().text.toString() })
        }

        generalNotesEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onGeneralNotesUpdate(observable.map { it.view().text.toString() })
        }

        visitNotesEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onVisitNotesUpdate(observable.map { it.view().text.toString() })
        }

        seatingPreferenceNoteEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onSeatingPrefUpdate(observable.map { it.view().text.toString() })
        }

        specialRelationshipNoteEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onSpecialRelationshipUpdate(observable.map { it.view().text.toString() })
        }

        foodAndDrinkPreferencesEditText?.let { editText ->
            val observable = RxTextView.afterTextChangeEvents(editText).skipInitialValue()
            presenter.onFoodAndDrinkPreferencesUpdate(observable.map { it.view().text.toString() })
        }

        // The phone row reports changes through this delegate; only the country code, formatted
        // number, validity flag and focus-change flag reach the presenter.
        guestPhone?.setPhoneInfoRowDelegate(object : PhoneInfoRowDelegate {
            override fun updatePhoneInfo(
                countryId: String,
                formattedPhone: String,
                countryCode: Int,
                phoneValue: String,
                isValidPhone: Boolean,
                fromFocusChange: Boolean
            ) {
                presenter.onPhoneNumberUpdate(countryCode, formattedPhone, isValidPhone, fromFocusChange)
            }

            override fun showCountrySelectionFragment(
                fragment: CountrySelectionFragment,
                listener: FragmentResultListener
            ) {
                // The country picker is shown on the parent fragment manager, and the result
                // listener goes on that same manager under the same key, so the pick comes back
                // here. Tying it to viewLifecycleOwner removes it when this view is destroyed, and
                // a new call replaces the listener for that key.
                fragment.show(parentFragmentManager, null)
                parentFragmentManager.setFragmentResultListener("SELECTED_COUNTRY_REQ_KEY", viewLifecycleOwner, listener)
            }
        })

        // Each detector is created and not stored; it reports through its listener, tagged with
        // the NoteField of its field, so the presenter can tell which note holds card data.
        visitNotesEditText?.let { visitNotesEditText ->
            CreditCardDetector(
                visitNotesEditText,
                object : CreditCardDetectorListener {
                    override fun onStateChanged(hasCreditCardInfo: Boolean) {
                        presenter.onCreditCardStateChanged(NoteField.VISIT, hasCreditCardInfo)
                    }
                },
            )
        }

        generalNotesEditText?.let { generalNotesEditText ->
            CreditCardDetector(
                generalNotesEditText,
                object : CreditCardDetectorListener {
                    override fun onStateChanged(hasCreditCardInfo: Boolean) {
                        presenter.onCreditCardStateChanged(NoteField.GENERAL, hasCreditCardInfo)
                    }
                },
            )
        }

        specialRelationshipNoteEditText?.let { specialRelationshipNoteEditText ->
            CreditCardDetector(
                specialRelationshipNoteEditText,
                object : CreditCardDetectorListener {
                    override fun onStateChanged(hasCreditCardInfo: Boolean) {
                        presenter.onCreditCardStateChanged(NoteField.SPECIAL_RELATIONSHIP, hasCreditCardInfo)
                    }
                },
            )
        }

        seatingPreferenceNoteEditText?.let { seatingPreferenceNoteEditText ->
            CreditCardDetector(
                seatingPreferenceNoteEditText,
                object : CreditCardDetectorListener {
                    override fun onStateChanged(hasCreditCardInfo: Boolean) {
                        presenter.onCreditCardStateChanged(NoteField.SEATING_PREFERENCES, hasCreditCardInfo)
                    }
                },
            )
        }

        foodAndDrinkPreferencesEditText?.let { foodAndDrinkPreferencesEditText ->
            CreditCardDetector(
                foodAndDrinkPreferencesEditText,
                object : CreditCardDetectorListener {
                    override fun onStateChanged(hasCreditCardInfo: Boolean) {
                        presenter.onCreditCardStateChanged(NoteField.FOOD_AND_DRINK, hasCreditCardInfo)
                    }
                },
            )
        }

        // Any scroll of the guest form hides the keyboard; view here is the fragment root passed
        // in from onCreateView.
        guestInfoLayout?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            KeyboardUtils.hideKeyboard(context, view)
        })

        // Returning false leaves the touch unconsumed, so the list still scrolls and handles taps
        // after the keyboard is hidden.
        guestsList?.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(context, view)
            false
        }
    }

    // A tap anywhere on the row flips the switch, and the switch's check listener is the only path
    // to the presenter, so row taps and switch taps are reported alike.
    private fun initExcludeFromParty() {
        switchExcludeFromParty?.let { switch ->
            excludeFromPartyLayout?.setOnClickListener {
                switch.isChecked = !switch.isChecked
            }
            // CompoundButton calls this only when the checked state really changes, so
            // setExcludeFromParty from the presenter is reported back only when it changes the
            // value.
            switch.setOnCheckedChangeListener { compoundButton, isChecked ->
                presenter.setExcludeFromParty(isChecked)
            }
        }
    }

    private fun initMakeReservationButton() {
        btnMakeReservation?.setOnClickListener {
            // Sends the class's simple name, "MakeReservationGuestFragment", to the presenter as
            // the source of the tap.
            presenter.onMakeReservationClick(MakeReservationGuestFragment::class.java.simpleName)
        }
    }

    // Reports the switch's starting state to the presenter before adding the listener, so the
    // presenter starts from what the layout shows and then gets only changes.
    private fun initRequireCCInfo() {
        switchRequireCCInfo?.let { switchRequireCCInfo ->
            presenter.initDinerPayment(switchRequireCCInfo.isChecked)
            switchRequireCCInfo.setOnCheckedChangeListener { compoundButton, isChecked ->
                presenter.setRequireCCInfo(isChecked)
            }
        }
    }

    // Only user or code changes to the checked state reach the presenter; setSmsOptIn from the
    // presenter goes through this listener too when it changes the value.
    private fun initSmsOptIn() {
        switchSmsUpdate?.let { switchSmsUpdateLocal ->
            switchSmsUpdateLocal.setOnCheckedChangeListener { _, isChecked ->
                presenter.setSmsOptIn(isChecked)
            }
        }
    }

    // After telling the presenter, the status line is recomputed, since it depends on the checked
    // state.
    private fun initMarketingOptIn() {
        switchMarketingOption?.let { switchMarketingOption ->
            switchMarketingOption.setOnCheckedChangeListener { _, isChecked ->
                presenter.setMarketingOptIn(isChecked)
                updateMarketingOptInDescription()
            }
        }
    }

    // Replaces the guest results and name order, then refreshes the whole list.
    override fun displayGuests(guests: List<Guest>, firstLastNameOrder: Boolean) {
        listAdapter.setData(guests, firstLastNameOrder)
    }

    // Both referral lists get the same data so the two sections show the same results.
    override fun displayReferrals(referrals: List<Referral>){
        referralListAdapter.setData(referrals)
        referralListAdapterOnGuestScreen.setData(referrals)
    }

    @Override
    override fun clearSearchReferralCriteriaValue(){
        referralIncludeSearchField?.text?.clear()
        referralRowIncludeSearchField?.text?.clear()
    }

    @Override
    override fun showAddNewReferralButton(visible: Boolean){
        referralListAdapter.showNewReferralButton = visible
        referralListAdapterOnGuestScreen.showNewReferralButton = visible
    }

    @Override
    override fun showAddNewReferralView(initialNameValue: String) {

        // The listener is registered before the dialog is shown, so a result cannot come back
        // unheard. It reads a Referral from the bundle under SELECTED_REFERRAL_BUNDLE_KEY and
        // passes it to the presenter; a missing or null value is ignored. It goes away with the
        // view lifecycle.
        childFragmentManager.setFragmentResultListener("SELECTED_REFERRAL_REQ_KEY", this@MakeReservationGuestFragment.viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "SELECTED_REFERRAL_REQ_KEY" -> {
                    BundleCompat.getParcelable(bundle, "SELECTED_REFERRAL_BUNDLE_KEY", Referral::class.java)?.let { newReferral ->
                        presenter.onReferralCreated(newReferral)
                    }
                }
            }
        }
        // The dialog is opened through the child fragment manager, matching where the result
        // listener is registered, and starts with the typed name.
        childFragmentManager.showDialog(ReferralDetailsFragment::class.toString()) {
            ReferralDetailsFragment.newInstance(initialNameValue)
        }
    }

    // This and the setters below fill a field, using an empty string for null; each change fires
    // the field's stream, so the presenter also receives the value it just set.
    override fun setGuestFirstName(firstName: String?) {
        guestFirstNameEditText?.text = SpannableStringBuilder(firstName ?: "")
    }

    override fun setGuestLastName(lastName: String?) {
        guestLastNameEditText?.setText(lastName ?: "")
    }

    override fun setPhoneticFirstName(firstName: String?) {
        guestPhoneticFirstNameEditText?.setText(firstName ?: "")
    }

    override fun setPhoneticLastName(lastName: String?) {
        guestPhoneticLastNameEditText?.setText(lastName ?: "")
    }

    override fun setGuestEmail(email: String?) {
        guestEmailEditText?.setText(email ?: "")
    }

    override fun setGuestPhone(phoneNumber: String?) {
        // The phone row is given the number as a whole, with null turned into an empty string.
        guestPhone?.initWithPhoneNumber(phoneNumber ?: "")
    }

    override fun setVisitNote(note: String?) {
        visitNotesEditText?.setText(note ?: "")
    }

    override fun setGeneralNote(note: String?) {
        generalNotesEditText?.setText(note ?: "")
    }

    override fun setSpecialRelationship(note: String?) {
        specialRelationshipNoteEditText?.setText(note ?: "")
    }

    override fun setSeatingPreferences(note: String?) {
        seatingPreferenceNoteEditText?.setText(note ?: "")
    }

    override fun setFoodDrinkPreferences(note: String?) {
        foodAndDrinkPreferencesEditText?.setText(note ?: "")
    }

    // Rebuilds the shared general notes and marks the general notes row filled whenever at least
    // one shared note exists; the same pattern holds for the three setters below.
    override fun setSharedGeneralNote(notes: List<String>, titles: List<String>) {
        if (generalNotesSharedContainer != null) {
            addSharedNotes(notes, titles, generalNotesSharedContainer!!)
        }
        generalNotes?.run { markAsFilled(notes.isNotEmpty()) }
    }

    override fun setSharedSpecialRelationship(notes: List<String>, titles: List<String>) {
        if (specialRelationshipNoteSharedContainer != null) {
            addSharedNotes(notes, titles, specialRelationshipNoteSharedContainer!!)
        }
        specialRelationshipNote?.run { markAsFilled(notes.isNotEmpty()) }
    }

    override fun setSharedSeatingPreferences(notes: List<String>, titles: List<String>) {
        if (seatingPreferenceNoteSharedContainer != null) {
            addSharedNotes(notes, titles, seatingPreferenceNoteSharedContainer!!)
        }
        seatingPreferenceNote?.run { markAsFilled(notes.isNotEmpty()) }
    }

    override fun setSharedFoodDrinkPreferences(notes: List<String>, titles: List<String>) {
        if (foodAndDrinkPreferencesSharedContainer != null) {
            addSharedNotes(notes, titles, foodAndDrinkPreferencesSharedContainer!!)
        }
        foodAndDrinkPreferences?.run { markAsFilled(notes.isNotEmpty()) }
    }

    // Clears the container and adds one titled row per note, pairing notes[i] with titles[i];
    // titles must be at least as long as notes or the loop throws. These rows get no stream, so
    // edits in them do not reach the presenter.
    private fun addSharedNotes(notes: List<String>, titles: List<String>, container: ViewGroup) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (i in notes.indices) {
            val guestNoteRow = inflater.inflate(
                R.layout.shared_guest_note_row_layout,
                container,
                false
            ) as GuestInfoRow
            val editText = guestNoteRow.findViewById<EditText>(R.id.edit_text)
            guestNoteRow.setTitle(titles[i])
            editText.setText(notes[i])
            container.addView(guestNoteRow)
        }
    }

    // Draws a presenter tag as a gray chip with its category icon and label; tapping it calls
    // onTagClick with that tag.
    override fun addTag(tag: Tag, disabled: Boolean) {
        addTag(
            tag.getIconByCategoryId(),
            tag.getLabel(resourceHelper),
            { presenter.onTagClick(tag) }, disabled, R.color.gray)
    }

    // Removes every chip, including the add-tags chip, which showAddTagsButton must add back.
    override fun clearTags() {
        tagList?.removeAllViews()
    }

    // The add-tags chip has no icon (-1), blue text, and is never disabled.
    override fun showAddTagsButton() {
        addTag(-1, getString(R.string.add_tags), { presenter.onAddTagsClick() }, false, R.color.blue_text)
    }

    // Opens the tag editor as a child dialog with the given tag selected; the picks return through
    // onTagsSelected.
    override fun showTagsScreen(selectedTag: Tag?) {
        childFragmentManager.showDialog("EDIT_TAGS_FROM_MAKE_RESERVATION_GUEST") {
            EditTagsFragment.newInstance(selectedTag)
        }
    }

    override fun onTagsSelected(tags: List<Tag>) {
        presenter.onTagsUpdated(tags)
    }

    override fun clearSearchCriteriaValue() {
        guestSearchField?.text?.clear()
    }

    override fun showAddNewGuestButton(visible: Boolean) {
        listAdapter.showAddNewGuestButton(visible)
    }

    override fun setExcludeFromParty(value: Boolean) {
        switchExcludeFromParty?.isChecked = value
    }

    // Only DISABLED turns the button off; every other status leaves it enabled.
    override fun updateMakeReservationButton(status: MakeButtonStatus) {
        btnMakeReservation?.isEnabled = status != MakeButtonStatus.DISABLED
    }

    override fun setReviewButtonEnabled(enabled: Boolean) {
        // Writes the enabled state only when it differs from the current one.
        if (btnReview?.isEnabled != enabled) btnReview?.isEnabled = enabled
    }

    // Sets the status text to match and enables the switch only for the enabled case, so an
    // invalid number shows its message with the switch off.
    override fun enableSmsLayout(enable: Boolean) {
        if (enable) {
            txtSmsStatus?.setText(R.string.send_text_message_for_visit)
        } else {
            txtSmsStatus?.setText(R.string.sms_updates_invalid_number)
        }
        switchSmsUpdate?.isEnabled = enable
    }

    // Changing the checked state here also fires the switch listener and so calls
    // presenter.setSmsOptIn with the same value.
    override fun setSmsOptIn(enabled: Boolean) {
        switchSmsUpdate?.isChecked = enabled
    }

    // Enabling or disabling the switch changes which rule decides the status line, so it is
    // recomputed.
    override fun enableMarketingLayout(enable: Boolean) {
        switchMarketingOption?.isEnabled = enable
        updateMarketingOptInDescription()
    }

    // The check listener already recomputes the status line when the value changes; this call also
    // covers an unchanged value.
    override fun setMarketingOptInChecked(isChecked: Boolean) {
        switchMarketingOption?.isChecked = isChecked
        updateMarketingOptInDescription()
    }

    // Validates all card fields, then shows or hides the warning; when showing, the form scrolls
    // to the card view's bottom edge, which bottom reads from creditCardLayout here.
    override fun showCreditCardWarning(show: Boolean) {
        creditCardLayout?.run {
            validateAllFields()
            showWarning(show)
            if (show) guestInfoLayout?.smoothScrollTo(0, bottom)
        }
    }

    // Clears every card field through the card view.
    override fun clearCreditCardInfo() {
        creditCardLayout?.run {
            clearAll()
        }
    }

    override fun setPhoneHint() {
        guestPhone?.updateEditTextHint(R.string.guest_details_phone_required)
    }

    override fun clearPhoneHint() {
        guestPhone?.clearEditTextHint()
    }

    override fun setPhoneWarningVisibility(visible: Boolean) {
        guestPhone?.displayWarning(visible)
    }

    // Direct payment shows the permission-to-text views and hides the text-message preference;
    // otherwise the reverse.
    override fun updateSmsOptInLayout(directPaymentEnabled: Boolean) {
        setTextMsgPreferenceVisibility(!directPaymentEnabled)
        setPermissionToTextVisibility(directPaymentEnabled)
    }

    // Chooses the permission message body by phone validity; the body view is looked up each call.
    override fun updateCreditCardLinkMessage(isValidPhone: Boolean) {
        val creditCardMessage = view?.findViewById<TextView?>(R.id.txt_permission_to_text_body)
        creditCardMessage?.text = if(isValidPhone) resources.getString(R.string.guest_details_permission_to_text_message)
            else resources.getString(R.string.permission_to_text_body)
    }

    // Several ids repeat across sections, so lookups are scoped: search_field and search_cancel
    // inside each search bar, the referral ids inside each referral section, and edit_text inside
    // each GuestInfoRow.
    private fun initView(view: View) {
        creditCardLayout = view.findViewById(R.id.credit_card_layout)
        btnAddPaymentDetails = view.findViewById(R.id.btn_add_payment_details)
        btnReview = view.findViewById(R.id.btn_review)
        // Looked up across the whole layout, so these resolve to the first view with each id;
        // initReferralView reads their paint flags.
        tvAddReferral = view.findViewById(R.id.tv_add_referral)
        tvSelectedReferral = view.findViewById(R.id.tv_selected_referral)
        guestSearchBar = view.findViewById(R.id.guest_search_bar)
        guestSearchField = guestSearchBar?.findViewById(R.id.search_field)
        guestSearchCancel = guestSearchBar?.findViewById(R.id.search_cancel)
        referralNestedScrollLayout = view.findViewById(R.id.referral_layout)
        referralIncludeSearchBar = referralNestedScrollLayout?.findViewById(R.id.referral_search_bar)
        referralIncludeSearchField = referralIncludeSearchBar?.findViewById(R.id.search_field)
        referralIncludeSearchCancel = referralIncludeSearchBar?.findViewById(R.id.search_cancel)
        referralIncludeSearchRecyclerView = referralNestedScrollLayout?.findViewById(R.id.rv_referral_search_result)
        referralIncludeAddReferral = referralNestedScrollLayout?.findViewById(R.id.tv_add_referral)
        referralIncludeSelectedReferral = referralNestedScrollLayout?.findViewById(R.id.tv_selected_referral)
        referralIncludeAddReferralCancel = referralNestedScrollLayout?.findViewById(R.id.btn_add_referral_cancel)
        referralIncludeSearchLayout = referralNestedScrollLayout?.findViewById(R.id.referral_search_layout)

        referralRowFrameLayout = view.findViewById(R.id.referral_row)
        referralRowIncludeSearchBar = referralRowFrameLayout?.findViewById(R.id.referral_search_bar)
        referralRowIncludeSearchField = referralRowIncludeSearchBar?.findViewById(R.id.search_field)
        referralRowIncludeSearchCancel = referralRowIncludeSearchBar?.findViewById(R.id.search_cancel)
        referralRowIncludeSearchRecyclerView = referralRowFrameLayout?.findViewById(R.id.rv_referral_search_result)
        referralRowIncludeAddReferral = referralRowFrameLayout?.findViewById(R.id.tv_add_referral)
        referralRowIncludeSelectedReferral = referralRowFrameLayout?.findViewById(R.id.tv_selected_referral)
        referralRowIncludeSearchLayout = referralRowFrameLayout?.findViewById(R.id.referral_search_layout)
        referralRowIncludeAddReferralCancel =  referralRowFrameLayout?.findViewById(R.id.btn_add_referral_cancel)

        guestFirstName = view.findViewById(R.id.guest_first_name)
        guestFirstNameEditText = guestFirstName?.findViewById(R.id.edit_text)
        guestLastName = view.findViewById(R.id.guest_last_name)
        guestLastNameEditText = guestLastName?.findViewById(R.id.edit_text)
        guestPhone = view.findViewById(R.id.guest_phone)
        guestPhoneticFirstName = view.findViewById(R.id.guest_phonetic_first_name)
        guestPhoneticFirstNameEditText = guestPhoneticFirstName?.findViewById(R.id.edit_text)
        guestPhoneticLastName = view.findViewById(R.id.guest_phonetic_last_name)
        guestPhoneticLastNameEditText = guestPhoneticLastName?.findViewById(R.id.edit_text)
        guestEmail = view.findViewById(R.id.guest_email)
        guestEmailEditText = guestEmail?.findViewById(R.id.edit_text)
        generalNotes = view.findViewById(R.id.general_notes)
        generalNotesEditText = generalNotes?.findViewById(R.id.edit_text)
        visitNotes = view.findViewById(R.id.visit_notes)
        visitNotesEditText = visitNotes?.findViewById(R.id.edit_text)
        seatingPreferenceNote = view.findViewById(R.id.seating_preference_note)
        seatingPreferenceNoteEditText = seatingPreferenceNote?.findViewById(R.id.edit_text)
        specialRelationshipNote = view.findViewById(R.id.special_relationship_note)
        specialRelationshipNoteEditText = specialRelationshipNote?.findViewById(R.id.edit_text)
        foodAndDrinkPreferences = view.findViewById(R.id.food_and_drink_preferences)
        foodAndDrinkPreferencesEditText = foodAndDrinkPreferences?.findViewById(R.id.edit_text)
        upcoming = view.findViewById(R.id.upcoming)
        visits = view.findViewById(R.id.visits)
        cancellations = view.findViewById(R.id.cancellations)
        noShows = view.findViewById(R.id.no_shows)

        groupOverviewTitle = view.findViewById(R.id.group_overview_title)
        groupUpcoming = view.findViewById(R.id.group_upcoming)
        groupVisits = view.findViewById(R.id.group_visits)
        groupCancellations = view.findViewById(R.id.group_cancellations)
        groupNoShows = view.findViewById(R.id.group_no_shows)

        switchExcludeFromParty = view.findViewById(R.id.switch_exclude_from_party)
        excludeFromPartyLayout = view.findViewById(R.id.exclude_from_party_layout)
        progressBar = view.findViewById(R.id.progressbar)
        guestInfoLayout = view.findViewById(R.id.guest_info_layout)
        guestsList = view.findViewById(R.id.guests_list)
        scrollViewContainer = view.findViewById(R.id.scroll_view_container)
        tagList = view.findViewById(R.id.tag_list)
        guestAppBarLayout = view.findViewById(R.id.guest_app_bar_layout)
        generalNotesSharedContainer = view.findViewById(R.id.general_notes_shared_container)
        switchSmsUpdate = view.findViewById(R.id.switch_sms_update)
        seatingPreferenceNoteSharedContainer =
            view.findViewById(R.id.seating_preference_note_shared_container)
        foodAndDrinkPreferencesSharedContainer =
            view.findViewById(R.id.food_and_drink_preferences_shared_container)
        btnMakeReservation = view.findViewById(R.id.btn_make_reservation)
        switchMarketingOption = view.findViewById(R.id.switch_marketing_optin)
        smsUpdateLayout = view.findViewById(R.id.sms_update_layout)
        txtMarketingOptionStatus = view.findViewById(R.id.txt_marketing_optin_status)
        vengaContainer = view.findViewById(R.id.venga_container)
        selectedStaffLayout = view.findViewById(R.id.selected_staff_layout)
        txtNotesCreditCardWarning = view.findViewById(R.id.txt_notes_credit_card_warning)
        txtVisitNotesCreditCardWarning = view.findViewById(R.id.txt_visit_notes_credit_card_warning)
        requireCCInfoLayoutHorizontal = view.findViewById(R.id.require_cc_info_layout_horizontal)
        switchRequireCCInfo = view.findViewById(R.id.switch_require_cc_info)
        specialRelationshipNoteSharedContainer =
            view.findViewById(R.id.special_relationship_note_shared_container)
    }

    // Child fragments ask for this to get their dependencies; it returns the same activity
    // component used for injection in onCreate.
    override fun guestParentComponent(): GuestParentComponent {
        return activityComponent
    }

    // Removes whatever fragment is in the deposit container, if any; commit schedules the removal
    // and does not run it at once.
    override fun hideWaiveDepositView() {
        childFragmentManager.findFragmentById(R.id.waiving_deposit_layout)?.let { it ->
            with(childFragmentManager.beginTransaction()) {
                remove(it)
                commit()
            }
        }
    }

    // Adds the deposit fragment with the given amount only if the container is empty; a second
    // call while one is shown keeps the first amount.
    override fun showWaiveDepositView(amount: String) {
        if (childFragmentManager.findFragmentById(R.id.waiving_deposit_layout) == null) {
            with(childFragmentManager.beginTransaction()) {
                add(R.id.waiving_deposit_layout, WaiveDepositFragment.newInstance(amount))
                disallowAddToBackStack()
                commit()
            }
        }
    }

    // Guest result adapter. When the add-guest button is on, position 0 is the add-guest row and
    // guests start at position 1; otherwise every position is a guest.
    private inner class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * View type values; onCreateViewHolder tests only for addGuestType, so any other value
         * inflates a guest row.
         */
        private val guestResultType = 1
        private var addGuestType = 0
        private var guests: List<Guest> = emptyList()
        private var newGuestButtonVisible = false
        /**
         * True shows first name then last name in each row, false the reverse; it comes with each
         * setData.
         */
        private var firstLastNameOrder = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(context)
            return if (viewType == addGuestType) {
                AddGuestViewHolder(inflater.inflate(R.layout.make_reservation_add_guest_row_layout, parent, false))
            } else {
                GuestViewHolder(inflater.inflate(R.layout.make_reservation_guest_row_layout, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is GuestViewHolder) {
                // Guest rows read guests[position - 1] while the add-guest row is shown, otherwise
                // guests[position]. The range check keeps that index inside the list. For example,
                // with 3 guests and the button, positions 1 to 3 are bound.
                val index = if (newGuestButtonVisible) position - 1 else position
                if(index >= 0 && index < guests.size) {
                    holder.bind(guests[index], firstLastNameOrder)
                }
            } else if (holder is AddGuestViewHolder) {
                holder.bind()
            }
        }

        /**
         * With 3 guests and the button on, the count is 4: the add row plus 3 guest rows.
         */
        override fun getItemCount() = if (newGuestButtonVisible) guests.size + 1 else guests.size

        /**
         * Position 0 is the add-guest row only when the button is on.
         */
        override fun getItemViewType(position: Int) = if(position == 0 && newGuestButtonVisible) addGuestType else guestResultType

        /**
         * Replaces the data and redraws the whole list, with no diffing.
         */
        fun setData(data: List<Guest>, firstLastNameOrder: Boolean) {
            guests = data
            this.firstLastNameOrder = firstLastNameOrder
            notifyDataSetChanged()
        }

        /**
         * Changes the count and position 0's type for later layouts; it does not notify the list
         * itself.
         */
        fun showAddNewGuestButton(visible: Boolean) {
            newGuestButtonVisible = visible
        }
    }

    // Binds one guest row: name, primary phone, local and consumer markers and a special-guest
    // icon, with a click that selects the guest.
    private inner class GuestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(guest: Guest, firstLastNameOrder: Boolean) {
            val localGuest = itemView.findViewById<ImageView>(R.id.img_local_guest)
            val consumerGuest = itemView.findViewById<ImageView>(R.id.img_consumer_guest)
            val guestNameText = itemView.findViewById<TextView>(R.id.tv_guest_name)
            val phoneNumberText = itemView.findViewById<TextView>(R.id.tv_guest_phone)
            val specialGuestIcon = itemView.findViewById<ImageView>(R.id.img_special_guest)

            // For first name Ann and last name Lee this gives "Ann Lee" in first-last order and
            // "Lee Ann" otherwise.
            val nameText = if (firstLastNameOrder) "${guest.firstName} ${guest.lastName}" else "${guest.lastName} ${guest.firstName}"
            val phoneNumber = guest.primaryPhone?.number

            // The local-guest marker is hidden when the presenter reports the guest's rid as
            // local, shown otherwise; the rid is converted to Long first.
            guest.rid?.let {
                localGuest.visibility = if(presenter.isLocalGuest(it.toLong())) View.GONE else View.VISIBLE
            }
            consumerGuest.visibility = if(presenter.isConsumerGuest(guest)) View.VISIBLE else View.GONE
            guestNameText.text = nameText
            phoneNumberText.text = phoneNumber

            // A special guest takes precedence: the VIP icon shows even if a warning tag exists.
            // With neither, the icon is INVISIBLE, so the row keeps its space.
            when {
                guest.isSpecialGuest -> {
                    specialGuestIcon.setImageResource(R.drawable.otkit_ic_vip_fill_yellow_light)
                    specialGuestIcon.visibility = View.VISIBLE
                }
                guest.hasWarningTag() -> {
                    specialGuestIcon.setImageResource(R.drawable.otkit_ic_warning_yellow)
                    specialGuestIcon.visibility = View.VISIBLE
                }
                else -> specialGuestIcon.visibility = View.INVISIBLE
            }

            // The keyboard is hidden before selection so it does not stay over the next screen.
            itemView.setOnClickListener {
                KeyboardUtils.hideKeyboard(context, itemView)
                presenter.onGuestSelected(guest)
            }
        }
    }

    // The add-guest row only needs a click handler, which hides the keyboard and tells the
    // presenter.
    private inner class AddGuestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            itemView.setOnClickListener {
                KeyboardUtils.hideKeyboard(context, itemView)
                presenter.addNewGuestPressed()
            }
        }
    }

    // Referral result adapter with the same layout as ListAdapter: an optional add row at position
    // 0 and referrals after it. The add row reuses the add-guest row layout with its own text.
    private inner class ReferralListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val referralType = 1
        private var addReferralType = 0
        private var referrals: List<Referral> = emptyList()
        var showNewReferralButton = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(context)
            return if (viewType == addReferralType) {
                AddReferralViewHolder(inflater.inflate(R.layout.make_reservation_add_guest_row_layout, parent, false))
            } else {
                ReferralViewHolder(inflater.inflate(R.layout.search_referral_row_layout, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is ReferralViewHolder) {
                // With the add row on, position p reads referrals[p - 1]; for example, 2 referrals
                // and the button give positions 1 and 2 mapped to indexes 0 and 1.
                holder.bind(referrals[if (showNewReferralButton) position - 1 else position])
            } else if (holder is AddReferralViewHolder) {
                holder.bind()
            }
        }

        /**
         * With 2 referrals and the button on, the count is 3.
         */
        override fun getItemCount() = referrals.size + if (showNewReferralButton) 1 else 0

        override fun getItemViewType(position: Int) = if(position == 0 && showNewReferralButton) addReferralType else referralType

        /**
         * Replaces the data and redraws the whole list; showNewReferralButton is set separately by
         * the fragment.
         */
        fun setData(data: List<Referral>) {
            referrals = data
            notifyDataSetChanged()
        }
    }

    // Shows the referral's combined name and company; tapping it selects the referral in the
    // presenter.
    private inner class ReferralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(referral: Referral) {
            val referralName = itemView.findViewById<TextView>(R.id.tv_referral_name)
            val referralCompanyName = itemView.findViewById<TextView>(R.id.tv_referral_company)
            referralName.text = referral.combinedName()
            referralCompanyName.text = referral.companyName

            itemView.setOnClickListener {
                presenter.onReferralSelected(referral)
            }
        }
    }

    // Relabels the reused add-guest row for referrals and opens new-referral creation through the
    // presenter on tap.
    private inner class AddReferralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            itemView.findViewById<TextView>(R.id.tv_add).let {
                it.setText(R.string.add_new_referral)
            }
            itemView.setOnClickListener {
                KeyboardUtils.hideKeyboard(context, itemView)
                presenter.onAddNewReferralClick()
            }
        }
    }
}
