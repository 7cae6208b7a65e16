/*
 * Binds the views of the fragment_make_reservation_guest layout to typed public fields, so callers
 * can reach them without doing their own ID lookups. Callers either call inflate, which inflates
 * that layout and passes its root to bind, or call bind directly on a view already inflated from
 * it. bind looks up 53 child IDs in a fixed order and wraps the error_layout view in its own
 * ErrorWindowBinding. Only when every lookup succeeds does it call the private constructor, which
 * stores each result once in a final field. The first ID that is not found stops the lookups and
 * makes bind throw a NullPointerException naming that ID, so no partly filled binding is ever
 * returned.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.CreditCardInfoView;
import com.opentable.rallanix.widget.GuestInfoRow;
import com.opentable.rallanix.widget.PhoneInfoRow;
import com.opentable.rallanix.widget.SearchAppBar;

/**
 * Every field is final and set only by the private constructor, so an instance always holds the
 * same view objects it was built with; a fresh inflate or bind is needed to get views from another
 * layout instance.
 */
public final class FragmentMakeReservationGuestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the Button found under R.id.btn_add_payment_details. It is the first lookup in bind, so
   * if it is absent the exception names this ID before any other is checked.
   */
  @NonNull
  public final Button btnAddPaymentDetails;

  @NonNull
  public final Button btnMakeReservation;

  @NonNull
  public final Button btnReview;

  /**
   * Declared with the app's own CreditCardInfoView type, so the view found under
   * R.id.credit_card_layout must be an instance of that class or the assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final CreditCardInfoView creditCardLayout;

  /**
   * Unlike the other fields, this one holds a nested binding rather than a View. bind finds the
   * view under R.id.error_layout and passes it to ErrorWindowBinding.bind, so its inner views are
   * reached through this object's own fields.
   */
  @NonNull
  public final ErrorWindowBinding errorLayout;

  @NonNull
  public final LinearLayout excludeFromPartyLayout;

  /**
   * Both this row and foodAndDrinkPreferencesSharedContainer are looked up as separate required
   * IDs. Removing either one from the layout makes bind throw, even if the other is still present.
   */
  @NonNull
  public final GuestInfoRow foodAndDrinkPreferences;

  @NonNull
  public final LinearLayout foodAndDrinkPreferencesSharedContainer;

  @NonNull
  public final GuestInfoRow generalNotes;

  @NonNull
  public final LinearLayout generalNotesSharedContainer;

  @NonNull
  public final AppBarLayout guestAppBarLayout;

  @NonNull
  public final GuestInfoRow guestEmail;

  @NonNull
  public final GuestInfoRow guestFirstName;

  @NonNull
  public final NestedScrollView guestInfoLayout;

  @NonNull
  public final GuestInfoRow guestLastName;

  /**
   * This is the only PhoneInfoRow here; the other guest rows are GuestInfoRow. Changing the
   * element type under R.id.guest_phone in the layout therefore needs this declaration changed to
   * match.
   */
  @NonNull
  public final PhoneInfoRow guestPhone;

  @NonNull
  public final GuestInfoRow guestPhoneticFirstName;

  @NonNull
  public final GuestInfoRow guestPhoneticLastName;

  @NonNull
  public final SearchAppBar guestSearchBar;

  @NonNull
  public final RecyclerView guestsList;

  @NonNull
  public final ImageView icSms;

  @NonNull
  public final LinearLayout layoutReviewDdccWarning;

  @NonNull
  public final LinearLayout marketingOptinLayout;

  /**
   * The field name and the ID R.id.progressbar are the same word, with no underscore to split.
   */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * Both this NestedScrollView and the FrameLayout in referralRow are required; bind checks
   * R.id.referral_layout first, then R.id.referral_row.
   */
  @NonNull
  public final NestedScrollView referralLayout;

  @NonNull
  public final FrameLayout referralRow;

  @NonNull
  public final LinearLayout requireCcInfoLayoutHorizontal;

  @NonNull
  public final LinearLayout scrollViewContainer;

  @NonNull
  public final GuestInfoRow seatingPreferenceNote;

  @NonNull
  public final LinearLayout seatingPreferenceNoteSharedContainer;

  @NonNull
  public final FrameLayout selectedStaffLayout;

  @NonNull
  public final LinearLayout smsUpdateLayout;

  @NonNull
  public final ConstraintLayout smsUpdateLayoutHorizontal;

  @NonNull
  public final GuestInfoRow specialRelationshipNote;

  @NonNull
  public final LinearLayout specialRelationshipNoteSharedContainer;

  /**
   * All four SwitchCompat fields are looked up one after another in bind, in alphabetical order of
   * their IDs, which decides which ID a missing-view exception reports first.
   */
  @NonNull
  public final SwitchCompat switchExcludeFromParty;

  @NonNull
  public final SwitchCompat switchMarketingOptin;

  @NonNull
  public final SwitchCompat switchRequireCcInfo;

  @NonNull
  public final SwitchCompat switchSmsUpdate;

  /**
   * Two separate tag views are bound: a FlexboxLayout under R.id.tag_list and a RelativeLayout
   * under R.id.tags. Swapping their element types in the layout would fail the casts in bind.
   */
  @NonNull
  public final FlexboxLayout tagList;

  @NonNull
  public final RelativeLayout tags;

  @NonNull
  public final TextView tvTagsHeader;

  @NonNull
  public final AppCompatTextView txtMarketingOptinStatus;

  @NonNull
  public final TextView txtNotesCreditCardWarning;

  @NonNull
  public final TextView txtPermissionToTextBody;

  @NonNull
  public final TextView txtPermissionToTextTitle;

  @NonNull
  public final TextView txtRequireCcInfo;

  @NonNull
  public final AppCompatTextView txtSms;

  @NonNull
  public final AppCompatTextView txtSmsStatus;

  @NonNull
  public final TextView txtVisitNotesCreditCardWarning;

  @NonNull
  public final FrameLayout vengaContainer;

  @NonNull
  public final GuestInfoRow visitNotes;

  /**
   * Holds only the FragmentContainerView itself. R.id.waiving_deposit_layout is the last of the 53
   * lookups, so reaching it means every earlier ID was found.
   */
  @NonNull
  public final FragmentContainerView waivingDepositLayout;

  /**
   * Private, so bind is the only way to build an instance. Its parameters run in the same order as
   * the fields, and the call in bind passes arguments positionally in that order. Because many
   * parameters share a type, such as LinearLayout, GuestInfoRow or TextView, a reordered argument
   * would still compile but bind the wrong view.
   */
  private FragmentMakeReservationGuestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPaymentDetails, @NonNull Button btnMakeReservation,
      @NonNull Button btnReview, @NonNull CreditCardInfoView creditCardLayout,
      @NonNull ErrorWindowBinding errorLayout, @NonNull LinearLayout excludeFromPartyLayout,
      @NonNull GuestInfoRow foodAndDrinkPreferences,
      @NonNull LinearLayout foodAndDrinkPreferencesSharedContainer,
      @NonNull GuestInfoRow generalNotes, @NonNull LinearLayout generalNotesSharedContainer,
      @NonNull AppBarLayout guestAppBarLayout, @NonNull GuestInfoRow guestEmail,
      @NonNull GuestInfoRow guestFirstName, @NonNull NestedScrollView guestInfoLayout,
      @NonNull GuestInfoRow guestLastName, @NonNull PhoneInfoRow guestPhone,
      @NonNull GuestInfoRow guestPhoneticFirstName, @NonNull GuestInfoRow guestPhoneticLastName,
      @NonNull SearchAppBar guestSearchBar, @NonNull RecyclerView guestsList,
      @NonNull ImageView icSms, @NonNull LinearLayout layoutReviewDdccWarning,
      @NonNull LinearLayout marketingOptinLayout, @NonNull ProgressBar progressbar,
      @NonNull NestedScrollView referralLayout, @NonNull FrameLayout referralRow,
      @NonNull LinearLayout requireCcInfoLayoutHorizontal,
      @NonNull LinearLayout scrollViewContainer, @NonNull GuestInfoRow seatingPreferenceNote,
      @NonNull LinearLayout seatingPreferenceNoteSharedContainer,
      @NonNull FrameLayout selectedStaffLayout, @NonNull LinearLayout smsUpdateLayout,
      @NonNull ConstraintLayout smsUpdateLayoutHorizontal,
      @NonNull GuestInfoRow specialRelationshipNote,
      @NonNull LinearLayout specialRelationshipNoteSharedContainer,
      @NonNull SwitchCompat switchExcludeFromParty, @NonNull SwitchCompat switchMarketingOptin,
      @NonNull SwitchCompat switchRequireCcInfo, @NonNull SwitchCompat switchSmsUpdate,
      @NonNull FlexboxLayout tagList, @NonNull RelativeLayout tags,
      @NonNull TextView tvTagsHeader, @NonNull AppCompatTextView txtMarketingOptinStatus,
      @NonNull TextView txtNotesCreditCardWarning, @NonNull TextView txtPermissionToTextBody,
      @NonNull TextView txtPermissionToTextTitle, @NonNull TextView txtRequireCcInfo,
      @NonNull AppCompatTextView txtSms, @NonNull AppCompatTextView txtSmsStatus,
      @NonNull TextView txtVisitNotesCreditCardWarning, @NonNull FrameLayout vengaContainer,
      @NonNull GuestInfoRow visitNotes, @NonNull FragmentContainerView waivingDepositLayout) {
    // The assignments only copy references; no view is created, checked or changed here, since
    // bind has already found each one.
    this.rootView = rootView;
    this.btnAddPaymentDetails = btnAddPaymentDetails;
    this.btnMakeReservation = btnMakeReservation;
    this.btnReview = btnReview;
    this.creditCardLayout = creditCardLayout;
    // Receives the ErrorWindowBinding built in bind, not the raw error_layout view.
    this.errorLayout = errorLayout;
    this.excludeFromPartyLayout = excludeFromPartyLayout;
    this.foodAndDrinkPreferences = foodAndDrinkPreferences;
    this.foodAndDrinkPreferencesSharedContainer = foodAndDrinkPreferencesSharedContainer;
    this.generalNotes = generalNotes;
    this.generalNotesSharedContainer = generalNotesSharedContainer;
    this.guestAppBarLayout = guestAppBarLayout;
    this.guestEmail = guestEmail;
    this.guestFirstName = guestFirstName;
    this.guestInfoLayout = guestInfoLayout;
    this.guestLastName = guestLastName;
    this.guestPhone = guestPhone;
    this.guestPhoneticFirstName = guestPhoneticFirstName;
    this.guestPhoneticLastName = guestPhoneticLastName;
    this.guestSearchBar = guestSearchBar;
    this.guestsList = guestsList;
    this.icSms = icSms;
    this.layoutReviewDdccWarning = layoutReviewDdccWarning;
    this.marketingOptinLayout = marketingOptinLayout;
    this.progressbar = progressbar;
    this.referralLayout = referralLayout;
    this.referralRow = referralRow;
    this.requireCcInfoLayoutHorizontal = requireCcInfoLayoutHorizontal;
    this.scrollViewContainer = scrollViewContainer;
    this.seatingPreferenceNote = seatingPreferenceNote;
    this.seatingPreferenceNoteSharedContainer = seatingPreferenceNoteSharedContainer;
    this.selectedStaffLayout = selectedStaffLayout;
    this.smsUpdateLayout = smsUpdateLayout;
    this.smsUpdateLayoutHorizontal = smsUpdateLayoutHorizontal;
    this.specialRelationshipNote = specialRelationshipNote;
    this.specialRelationshipNoteSharedContainer = specialRelationshipNoteSharedContainer;
    this.switchExcludeFromParty = switchExcludeFromParty;
    this.switchMarketingOptin = switchMarketingOptin;
    this.switchRequireCcInfo = switchRequireCcInfo;
    this.switchSmsUpdate = switchSmsUpdate;
    this.tagList = tagList;
    this.tags = tags;
    this.tvTagsHeader = tvTagsHeader;
    this.txtMarketingOptinStatus = txtMarketingOptinStatus;
    this.txtNotesCreditCardWarning = txtNotesCreditCardWarning;
    this.txtPermissionToTextBody = txtPermissionToTextBody;
    this.txtPermissionToTextTitle = txtPermissionToTextTitle;
    this.txtRequireCcInfo = txtRequireCcInfo;
    this.txtSms = txtSms;
    this.txtSmsStatus = txtSmsStatus;
    this.txtVisitNotesCreditCardWarning = txtVisitNotesCreditCardWarning;
    this.vengaContainer = vengaContainer;
    this.visitNotes = visitNotes;
    this.waivingDepositLayout = waivingDepositLayout;
  }

  /**
   * Returns the LinearLayout given to bind. When the binding came from inflate, this is the
   * inflated layout root, not the parent passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates the layout with no parent and no attachment, leaving the caller to add
   * getRoot to a view tree.
   */
  @NonNull
  public static FragmentMakeReservationGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent also means the inflater has no parent from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentMakeReservationGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater.inflate
    // returns the parent rather than the new root, and bind needs the layout's own root. Passing
    // parent still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_make_reservation_guest, parent, false);
    // Attaching is done by hand, so the parent receives the same root that bind will check.
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing ID, the root stays
      // in parent even though no binding is returned.
      parent.addView(root);
    }
    // Whichever path was taken, the root reaches bind unchanged, so inflate fails for exactly the
    // same missing IDs as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_make_reservation_guest layout, or a view with the same
   * IDs and types, and must be a LinearLayout. Otherwise a lookup fails with NullPointerException,
   * or a cast fails with ClassCastException.
   */
  @NonNull
  public static FragmentMakeReservationGuestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed check runs break missingId, which skips the rest of the block and jumps to the
    // throw after it. The only normal exit from this block is the return at its end, so execution
    // reaches the throw only through a break.
    missingId: {
      // id is overwritten before each lookup. At a break it therefore still holds the ID that was
      // just not found. For example, if both btn_review and tags are absent, the throw names
      // btn_review, because it is checked earlier.
      id = R.id.btn_add_payment_details;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the ID. Its result is generic, so the cast to Button takes place at this
      // assignment, and a view of another class under this ID throws ClassCastException here
      // rather than a missing-view error.
      Button btnAddPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPaymentDetails == null) {
        break missingId;
      }

      id = R.id.btn_make_reservation;
      Button btnMakeReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeReservation == null) {
        break missingId;
      }

      id = R.id.btn_review;
      Button btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.credit_card_layout;
      CreditCardInfoView creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Looked up as a plain View, because the typed access comes from ErrorWindowBinding rather
      // than from a View subclass.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so ErrorWindowBinding.bind is never given null. It
      // applies its own lookups to the error_layout subtree, and any failure there surfaces from
      // this call.
      ErrorWindowBinding binderrorLayout = ErrorWindowBinding.bind(errorLayout);

      id = R.id.exclude_from_party_layout;
      LinearLayout excludeFromPartyLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeFromPartyLayout == null) {
        break missingId;
      }

      id = R.id.food_and_drink_preferences;
      GuestInfoRow foodAndDrinkPreferences = ViewBindings.findChildViewById(rootView, id);
      if (foodAndDrinkPreferences == null) {
        break missingId;
      }

      id = R.id.food_and_drink_preferences_shared_container;
      // This container is a separate required ID from food_and_drink_preferences, checked right
      // after it.
      LinearLayout foodAndDrinkPreferencesSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodAndDrinkPreferencesSharedContainer == null) {
        break missingId;
      }

      id = R.id.general_notes;
      GuestInfoRow generalNotes = ViewBindings.findChildViewById(rootView, id);
      if (generalNotes == null) {
        break missingId;
      }

      id = R.id.general_notes_shared_container;
      LinearLayout generalNotesSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalNotesSharedContainer == null) {
        break missingId;
      }

      id = R.id.guest_app_bar_layout;
      AppBarLayout guestAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestAppBarLayout == null) {
        break missingId;
      }

      id = R.id.guest_email;
      GuestInfoRow guestEmail = ViewBindings.findChildViewById(rootView, id);
      if (guestEmail == null) {
        break missingId;
      }

      id = R.id.guest_first_name;
      GuestInfoRow guestFirstName = ViewBindings.findChildViewById(rootView, id);
      if (guestFirstName == null) {
        break missingId;
      }

      id = R.id.guest_info_layout;
      NestedScrollView guestInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestInfoLayout == null) {
        break missingId;
      }

      id = R.id.guest_last_name;
      GuestInfoRow guestLastName = ViewBindings.findChildViewById(rootView, id);
      if (guestLastName == null) {
        break missingId;
      }

      id = R.id.guest_phone;
      PhoneInfoRow guestPhone = ViewBindings.findChildViewById(rootView, id);
      if (guestPhone == null) {
        break missingId;
      }

      id = R.id.guest_phonetic_first_name;
      GuestInfoRow guestPhoneticFirstName = ViewBindings.findChildViewById(rootView, id);
      if (guestPhoneticFirstName == null) {
        break missingId;
      }

      id = R.id.guest_phonetic_last_name;
      GuestInfoRow guestPhoneticLastName = ViewBindings.findChildViewById(rootView, id);
      if (guestPhoneticLastName == null) {
        break missingId;
      }

      id = R.id.guest_search_bar;
      SearchAppBar guestSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (guestSearchBar == null) {
        break missingId;
      }

      id = R.id.guests_list;
      // Only the RecyclerView itself is bound; no adapter or layout manager is set up here, so
      // guestsList is returned in whatever state the layout gave it.
      RecyclerView guestsList = ViewBindings.findChildViewById(rootView, id);
      if (guestsList == null) {
        break missingId;
      }

      id = R.id.ic_sms;
      ImageView icSms = ViewBindings.findChildViewById(rootView, id);
      if (icSms == null) {
        break missingId;
      }

      // The ID R.id.layout_review_ddcc_warning maps to layoutReviewDdccWarning: underscores are
      // dropped and each following word is capitalised. The same rule produces every field name in
      // this class.
      id = R.id.layout_review_ddcc_warning;
      LinearLayout layoutReviewDdccWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewDdccWarning == null) {
        break missingId;
      }

      id = R.id.marketing_optin_layout;
      LinearLayout marketingOptinLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptinLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.referral_layout;
      NestedScrollView referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }

      id = R.id.referral_row;
      FrameLayout referralRow = ViewBindings.findChildViewById(rootView, id);
      if (referralRow == null) {
        break missingId;
      }

      id = R.id.require_cc_info_layout_horizontal;
      LinearLayout requireCcInfoLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (requireCcInfoLayoutHorizontal == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      LinearLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.seating_preference_note;
      GuestInfoRow seatingPreferenceNote = ViewBindings.findChildViewById(rootView, id);
      if (seatingPreferenceNote == null) {
        break missingId;
      }

      id = R.id.seating_preference_note_shared_container;
      LinearLayout seatingPreferenceNoteSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatingPreferenceNoteSharedContainer == null) {
        break missingId;
      }

      id = R.id.selected_staff_layout;
      FrameLayout selectedStaffLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedStaffLayout == null) {
        break missingId;
      }

      id = R.id.sms_update_layout;
      LinearLayout smsUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsUpdateLayout == null) {
        break missingId;
      }

      // Typed as ConstraintLayout, unlike the LinearLayout under R.id.sms_update_layout just
      // before it; the two IDs are distinct and both required.
      id = R.id.sms_update_layout_horizontal;
      ConstraintLayout smsUpdateLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (smsUpdateLayoutHorizontal == null) {
        break missingId;
      }

      id = R.id.special_relationship_note;
      GuestInfoRow specialRelationshipNote = ViewBindings.findChildViewById(rootView, id);
      if (specialRelationshipNote == null) {
        break missingId;
      }

      id = R.id.special_relationship_note_shared_container;
      LinearLayout specialRelationshipNoteSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialRelationshipNoteSharedContainer == null) {
        break missingId;
      }

      id = R.id.switch_exclude_from_party;
      SwitchCompat switchExcludeFromParty = ViewBindings.findChildViewById(rootView, id);
      if (switchExcludeFromParty == null) {
        break missingId;
      }

      id = R.id.switch_marketing_optin;
      SwitchCompat switchMarketingOptin = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketingOptin == null) {
        break missingId;
      }

      id = R.id.switch_require_cc_info;
      SwitchCompat switchRequireCcInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchRequireCcInfo == null) {
        break missingId;
      }

      id = R.id.switch_sms_update;
      SwitchCompat switchSmsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsUpdate == null) {
        break missingId;
      }

      id = R.id.tag_list;
      FlexboxLayout tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tags;
      // R.id.tags is a separate ID from R.id.tag_list checked just before it; both must be
      // present.
      RelativeLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_tags_header;
      TextView tvTagsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsHeader == null) {
        break missingId;
      }

      id = R.id.txt_marketing_optin_status;
      // Three of the text fields are typed AppCompatTextView rather than TextView, so the views
      // under these IDs must be AppCompatTextView instances or subclasses of it.
      AppCompatTextView txtMarketingOptinStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketingOptinStatus == null) {
        break missingId;
      }

      id = R.id.txt_notes_credit_card_warning;
      TextView txtNotesCreditCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesCreditCardWarning == null) {
        break missingId;
      }

      id = R.id.txt_permission_to_text_body;
      TextView txtPermissionToTextBody = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionToTextBody == null) {
        break missingId;
      }

      id = R.id.txt_permission_to_text_title;
      TextView txtPermissionToTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionToTextTitle == null) {
        break missingId;
      }

      id = R.id.txt_require_cc_info;
      TextView txtRequireCcInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRequireCcInfo == null) {
        break missingId;
      }

      id = R.id.txt_sms;
      AppCompatTextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txt_sms_status;
      AppCompatTextView txtSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSmsStatus == null) {
        break missingId;
      }

      id = R.id.txt_visit_notes_credit_card_warning;
      TextView txtVisitNotesCreditCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitNotesCreditCardWarning == null) {
        break missingId;
      }

      // Looked up as an ordinary FrameLayout; the binding only holds the container, and nothing is
      // placed inside it here.
      id = R.id.venga_container;
      FrameLayout vengaContainer = ViewBindings.findChildViewById(rootView, id);
      if (vengaContainer == null) {
        break missingId;
      }

      id = R.id.visit_notes;
      GuestInfoRow visitNotes = ViewBindings.findChildViewById(rootView, id);
      if (visitNotes == null) {
        break missingId;
      }

      // The last of the 53 required lookups; passing this check means every field has a non-null
      // value for the constructor.
      id = R.id.waiving_deposit_layout;
      FragmentContainerView waivingDepositLayout = ViewBindings.findChildViewById(rootView, id);
      if (waivingDepositLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. It is done only after all lookups succeed,
      // so a root of the wrong type with all IDs present still fails here with ClassCastException.
      return new FragmentMakeReservationGuestBinding((LinearLayout) rootView,
          btnAddPaymentDetails, btnMakeReservation, btnReview, creditCardLayout,
          binderrorLayout, excludeFromPartyLayout, foodAndDrinkPreferences,
          foodAndDrinkPreferencesSharedContainer, generalNotes, generalNotesSharedContainer,
          guestAppBarLayout, guestEmail, guestFirstName, guestInfoLayout, guestLastName,
          guestPhone, guestPhoneticFirstName, guestPhoneticLastName, guestSearchBar, guestsList,
          icSms, layoutReviewDdccWarning, marketingOptinLayout, progressbar, referralLayout,
          referralRow, requireCcInfoLayoutHorizontal, scrollViewContainer, seatingPreferenceNote,
          seatingPreferenceNoteSharedContainer, selectedStaffLayout, smsUpdateLayout,
          smsUpdateLayoutHorizontal, specialRelationshipNote,
          specialRelationshipNoteSharedContainer, switchExcludeFromParty, switchMarketingOptin,
          switchRequireCcInfo, switchSmsUpdate, tagList, tags, tvTagsHeader,
          txtMarketingOptinStatus, txtNotesCreditCardWarning, txtPermissionToTextBody,
          txtPermissionToTextTitle, txtRequireCcInfo, txtSms, txtSmsStatus,
          txtVisitNotesCreditCardWarning, vengaContainer, visitNotes, waivingDepositLayout);
    }
    // Reached only through a break, when id holds the first ID that was not found. getResourceName
    // turns that integer into the readable name of the resource, such as an entry named
    // btn_review, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than a checked exception, so
    // callers of bind and inflate are not forced to catch anything. A layout that lacks a required
    // ID fails at binding time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
