/*
 * Holds direct references to the views of the reservation-details layout whose ids bind looks up,
 * so callers do not search the tree again after setup. Either inflate overload builds the tree
 * from R.layout.fragment_reservation_details and passes its root to bind. bind walks a fixed list
 * of ids beneath that root and stops at the first one it cannot find. When every lookup succeeds,
 * bind hands the views to the private constructor, which stores them in final fields, and getRoot
 * returns the root for a caller to attach or return as a fragment's view. A layout lacking any
 * listed id, or whose root is not a RelativeLayout, makes bind throw instead of producing a partly
 * filled binding.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.GuestInfoRow;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Because the
 * constructor is private, instances come only from the static inflate and bind factories.
 */
public final class FragmentReservationDetailsBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind casts whatever
   * view it is given to RelativeLayout, so a root of another type fails with a ClassCastException,
   * and that happens only after every id lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields can be read directly but never reassigned. Each one is non-null, because
   * bind throws rather than construct the binding when any lookup returns null.
   */
  @NonNull
  public final ImageView dateIcon;

  /**
   * A FragmentContainerView only hosts a fragment: this field gives the container, and a caller
   * adds or finds the child fragment through a FragmentManager using the container's id.
   */
  @NonNull
  public final FragmentContainerView depositStatusFragment;

  /**
   * GuestInfoRow is the app's own widget type. The lookup in bind assigns to this type, so the
   * layout must declare a GuestInfoRow or a subclass under edit_food_and_drink, or the assignment
   * throws ClassCastException rather than returning null.
   */
  @NonNull
  public final GuestInfoRow editFoodAndDrink;

  @NonNull
  public final GuestInfoRow editGeneralNotes;

  @NonNull
  public final GuestInfoRow editSeatingPreferences;

  @NonNull
  public final GuestInfoRow editSpecialRelationship;

  @NonNull
  public final GuestInfoRow editVisitNotes;

  @NonNull
  public final ImageView foodAndDrinkIcon;

  @NonNull
  public final RelativeLayout foodAndDrinkSection;

  /**
   * Despite the name, this is a NestedScrollView found beneath the root, not the root itself,
   * which is rootView. Scroll position lives on this view, not on getRoot's result.
   */
  @NonNull
  public final NestedScrollView fragmentRoot;

  @NonNull
  public final ImageView generalNotesIcon;

  @NonNull
  public final RelativeLayout generalNotesSection;

  @NonNull
  public final ImageView guestPhoneIcon;

  @NonNull
  public final LinearLayout guestPhoneLayout;

  @NonNull
  public final ImageView guestRequestsIcon;

  @NonNull
  public final RelativeLayout guestRequestsSection;

  @NonNull
  public final ImageView guestSpendIcon;

  @NonNull
  public final LinearLayout guestSpendLayout;

  @NonNull
  public final ImageView ivWaitlistTimeIcon;

  /**
   * This layout, switchKitchenPacingExempted and textKitchenPacingExempted are three independent
   * references. bind checks only that each id exists somewhere beneath the root, not how they are
   * nested, so hiding this layout hides the other two only if the layout file places them inside
   * it.
   */
  @NonNull
  public final LinearLayout kitchenPacingExemptedLayout;

  @NonNull
  public final ImageView lastFourIcon;

  @NonNull
  public final LinearLayout lastFourWrapper;

  @NonNull
  public final ImageView partySizeIcon;

  @NonNull
  public final LinearLayout partySizeSection;

  /**
   * Another FragmentContainerView. Finding it requires only the container view to exist; no
   * fragment needs to be attached to it when bind runs.
   */
  @NonNull
  public final FragmentContainerView privateDiningSummary;

  @NonNull
  public final ImageView referralIcon;

  @NonNull
  public final RelativeLayout referralLayout;

  @NonNull
  public final TextView referralTextView;

  /**
   * resDetails and its two column LinearLayouts are found independently. bind does not check that
   * the columns sit inside resDetails, only that each id is present in the tree.
   */
  @NonNull
  public final LinearLayout resDetails;

  @NonNull
  public final LinearLayout resDetailsLeftColumn;

  @NonNull
  public final LinearLayout resDetailsRightColumn;

  @NonNull
  public final ImageView seatingPreferencesIcon;

  @NonNull
  public final RelativeLayout seatingPreferencesSection;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView specialRelationshipIcon;

  @NonNull
  public final RelativeLayout specialRelationshipSection;

  @NonNull
  public final TextView specialsHeader;

  @NonNull
  public final ImageView specialsIcon;

  @NonNull
  public final RelativeLayout specialsLayout;

  @NonNull
  public final TextView specialsText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Only the reference is set here; the switch's checked state and any change listener stay as the
   * layout left them until a caller sets them.
   */
  @NonNull
  public final SwitchCompat switchKitchenPacingExempted;

  @NonNull
  public final LinearLayout tableInfoContainer;

  /**
   * FlexboxLayout wraps its children onto a new line when a row runs out of width, which suits a
   * varying number of child views.
   */
  @NonNull
  public final FlexboxLayout tagList;

  /**
   * tags, tagList and tagsV2 are three separate views, and bind requires all three. A layout must
   * therefore keep each of these ids even if a caller shows only one of them.
   */
  @NonNull
  public final RelativeLayout tags;

  @NonNull
  public final FragmentContainerView tagsV2;

  @NonNull
  public final TextView textKitchenPacingExempted;

  /**
   * A further fragment container, handled like depositStatusFragment: the binding exposes the
   * container, and whichever fragment it hosts is managed through a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView thirdPartyGuestData;

  @NonNull
  public final ImageView ticketInfoIcon;

  @NonNull
  public final LinearLayout ticketInfoWrapper;

  @NonNull
  public final LinearLayout timeSection;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFoodAndDrink;

  @NonNull
  public final TextView tvFoodAndDrinkHeader;

  @NonNull
  public final TextView tvGeneralNotes;

  @NonNull
  public final TextView tvGeneralNotesHeader;

  @NonNull
  public final TextView tvGuestPhone;

  @NonNull
  public final TextView tvGuestRequests;

  @NonNull
  public final TextView tvGuestRequestsHeader;

  @NonNull
  public final TextView tvGuestSpend;

  @NonNull
  public final TextView tvLastFour;

  @NonNull
  public final TextView tvPartySize;

  @NonNull
  public final TextView tvQuotedTime;

  @NonNull
  public final TextView tvSeatingPreferences;

  @NonNull
  public final TextView tvSeatingPreferencesHeader;

  @NonNull
  public final TextView tvSpecialRelationship;

  @NonNull
  public final TextView tvSpecialRelationshipHeader;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvTagsHeader;

  @NonNull
  public final TextView tvTicketInfo;

  @NonNull
  public final TextView tvVisitNotes;

  @NonNull
  public final TextView tvVisitNotesHeader;

  @NonNull
  public final TextView tvWarning;

  /**
   * A plain FrameLayout container. bind only requires it to exist and leaves its children exactly
   * as the layout defines them.
   */
  @NonNull
  public final FrameLayout vengaContainer;

  @NonNull
  public final ImageView visitNotesIcon;

  @NonNull
  public final RelativeLayout visitNotesSection;

  /**
   * Fields run in alphabetical order by name, and bind looks up ids in the same order. The
   * missing-view report therefore names whichever id fails first in this sequence, and this one is
   * checked last.
   */
  @NonNull
  public final LinearLayout waitlistTimeSection;

  /**
   * Parameters are positional and many share a type, most of them TextView. Swapping two
   * same-typed arguments at the call in bind still compiles but wires each field to the wrong
   * view, so the parameter order and the call's argument order must change together.
   */
  private FragmentReservationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dateIcon, @NonNull FragmentContainerView depositStatusFragment,
      @NonNull GuestInfoRow editFoodAndDrink, @NonNull GuestInfoRow editGeneralNotes,
      @NonNull GuestInfoRow editSeatingPreferences,
      @NonNull GuestInfoRow editSpecialRelationship, @NonNull GuestInfoRow editVisitNotes,
      @NonNull ImageView foodAndDrinkIcon, @NonNull RelativeLayout foodAndDrinkSection,
      @NonNull NestedScrollView fragmentRoot, @NonNull ImageView generalNotesIcon,
      @NonNull RelativeLayout generalNotesSection, @NonNull ImageView guestPhoneIcon,
      @NonNull LinearLayout guestPhoneLayout, @NonNull ImageView guestRequestsIcon,
      @NonNull RelativeLayout guestRequestsSection, @NonNull ImageView guestSpendIcon,
      @NonNull LinearLayout guestSpendLayout, @NonNull ImageView ivWaitlistTimeIcon,
      @NonNull LinearLayout kitchenPacingExemptedLayout, @NonNull ImageView lastFourIcon,
      @NonNull LinearLayout lastFourWrapper, @NonNull ImageView partySizeIcon,
      @NonNull LinearLayout partySizeSection, @NonNull FragmentContainerView privateDiningSummary,
      @NonNull ImageView referralIcon, @NonNull RelativeLayout referralLayout,
      @NonNull TextView referralTextView, @NonNull LinearLayout resDetails,
      @NonNull LinearLayout resDetailsLeftColumn, @NonNull LinearLayout resDetailsRightColumn,
      @NonNull ImageView seatingPreferencesIcon,
      @NonNull RelativeLayout seatingPreferencesSection, @NonNull ImageView secondaryIcon,
      @NonNull ImageView specialRelationshipIcon,
      @NonNull RelativeLayout specialRelationshipSection, @NonNull TextView specialsHeader,
      @NonNull ImageView specialsIcon, @NonNull RelativeLayout specialsLayout,
      @NonNull TextView specialsText, @NonNull ImageView statusIcon,
      @NonNull LinearLayout statusLayout, @NonNull SwitchCompat switchKitchenPacingExempted,
      @NonNull LinearLayout tableInfoContainer, @NonNull FlexboxLayout tagList,
      @NonNull RelativeLayout tags, @NonNull FragmentContainerView tagsV2,
      @NonNull TextView textKitchenPacingExempted,
      @NonNull FragmentContainerView thirdPartyGuestData, @NonNull ImageView ticketInfoIcon,
      @NonNull LinearLayout ticketInfoWrapper, @NonNull LinearLayout timeSection,
      @NonNull TextView tvCountdown, @NonNull TextView tvDate, @NonNull TextView tvFoodAndDrink,
      @NonNull TextView tvFoodAndDrinkHeader, @NonNull TextView tvGeneralNotes,
      @NonNull TextView tvGeneralNotesHeader, @NonNull TextView tvGuestPhone,
      @NonNull TextView tvGuestRequests, @NonNull TextView tvGuestRequestsHeader,
      @NonNull TextView tvGuestSpend, @NonNull TextView tvLastFour, @NonNull TextView tvPartySize,
      @NonNull TextView tvQuotedTime, @NonNull TextView tvSeatingPreferences,
      @NonNull TextView tvSeatingPreferencesHeader, @NonNull TextView tvSpecialRelationship,
      @NonNull TextView tvSpecialRelationshipHeader, @NonNull TextView tvStatus,
      @NonNull TextView tvTable, @NonNull TextView tvTagsHeader, @NonNull TextView tvTicketInfo,
      @NonNull TextView tvVisitNotes, @NonNull TextView tvVisitNotesHeader,
      @NonNull TextView tvWarning, @NonNull FrameLayout vengaContainer,
      @NonNull ImageView visitNotesIcon, @NonNull RelativeLayout visitNotesSection,
      @NonNull LinearLayout waitlistTimeSection) {
    // Stores the given root as is, with no copy or wrapper, so getRoot hands back this same
    // instance on every call.
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.depositStatusFragment = depositStatusFragment;
    this.editFoodAndDrink = editFoodAndDrink;
    this.editGeneralNotes = editGeneralNotes;
    this.editSeatingPreferences = editSeatingPreferences;
    this.editSpecialRelationship = editSpecialRelationship;
    this.editVisitNotes = editVisitNotes;
    this.foodAndDrinkIcon = foodAndDrinkIcon;
    this.foodAndDrinkSection = foodAndDrinkSection;
    this.fragmentRoot = fragmentRoot;
    this.generalNotesIcon = generalNotesIcon;
    this.generalNotesSection = generalNotesSection;
    this.guestPhoneIcon = guestPhoneIcon;
    this.guestPhoneLayout = guestPhoneLayout;
    this.guestRequestsIcon = guestRequestsIcon;
    this.guestRequestsSection = guestRequestsSection;
    this.guestSpendIcon = guestSpendIcon;
    this.guestSpendLayout = guestSpendLayout;
    this.ivWaitlistTimeIcon = ivWaitlistTimeIcon;
    this.kitchenPacingExemptedLayout = kitchenPacingExemptedLayout;
    this.lastFourIcon = lastFourIcon;
    this.lastFourWrapper = lastFourWrapper;
    this.partySizeIcon = partySizeIcon;
    this.partySizeSection = partySizeSection;
    this.privateDiningSummary = privateDiningSummary;
    this.referralIcon = referralIcon;
    this.referralLayout = referralLayout;
    this.referralTextView = referralTextView;
    this.resDetails = resDetails;
    this.resDetailsLeftColumn = resDetailsLeftColumn;
    this.resDetailsRightColumn = resDetailsRightColumn;
    this.seatingPreferencesIcon = seatingPreferencesIcon;
    this.seatingPreferencesSection = seatingPreferencesSection;
    this.secondaryIcon = secondaryIcon;
    this.specialRelationshipIcon = specialRelationshipIcon;
    this.specialRelationshipSection = specialRelationshipSection;
    this.specialsHeader = specialsHeader;
    this.specialsIcon = specialsIcon;
    this.specialsLayout = specialsLayout;
    this.specialsText = specialsText;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.switchKitchenPacingExempted = switchKitchenPacingExempted;
    this.tableInfoContainer = tableInfoContainer;
    this.tagList = tagList;
    this.tags = tags;
    this.tagsV2 = tagsV2;
    this.textKitchenPacingExempted = textKitchenPacingExempted;
    this.thirdPartyGuestData = thirdPartyGuestData;
    this.ticketInfoIcon = ticketInfoIcon;
    this.ticketInfoWrapper = ticketInfoWrapper;
    this.timeSection = timeSection;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvFoodAndDrink = tvFoodAndDrink;
    this.tvFoodAndDrinkHeader = tvFoodAndDrinkHeader;
    this.tvGeneralNotes = tvGeneralNotes;
    this.tvGeneralNotesHeader = tvGeneralNotesHeader;
    this.tvGuestPhone = tvGuestPhone;
    this.tvGuestRequests = tvGuestRequests;
    this.tvGuestRequestsHeader = tvGuestRequestsHeader;
    this.tvGuestSpend = tvGuestSpend;
    this.tvLastFour = tvLastFour;
    this.tvPartySize = tvPartySize;
    this.tvQuotedTime = tvQuotedTime;
    this.tvSeatingPreferences = tvSeatingPreferences;
    this.tvSeatingPreferencesHeader = tvSeatingPreferencesHeader;
    this.tvSpecialRelationship = tvSpecialRelationship;
    this.tvSpecialRelationshipHeader = tvSpecialRelationshipHeader;
    this.tvStatus = tvStatus;
    this.tvTable = tvTable;
    this.tvTagsHeader = tvTagsHeader;
    this.tvTicketInfo = tvTicketInfo;
    this.tvVisitNotes = tvVisitNotes;
    this.tvVisitNotesHeader = tvVisitNotesHeader;
    this.tvWarning = tvWarning;
    this.vengaContainer = vengaContainer;
    this.visitNotesIcon = visitNotesIcon;
    this.visitNotesSection = visitNotesSection;
    // The order of these assignments has no effect. Only the signature's parameter order and the
    // argument order at the call in bind must line up.
    this.waitlistTimeSection = waitlistTimeSection;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout through a covariant override, so
   * callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container yet. With a null parent, LayoutInflater builds no layout params
   * for the root, so the root's layout_ attributes from the XML are not applied until some parent
   * assigns params.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the method
   * calls addView on it directly. A non-null parent with attachToParent false still supplies
   * layout params without adding the view.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // the root gets layout params of that parent's type, and this form returns the layout's own
    // root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_reservation_details, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation, so the root becomes the parent's last child.
      parent.addView(root);
    }
    // All lookups happen in bind. When attachToParent is true and bind throws for a missing id,
    // the inflated view has already been added to parent at that point.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one created elsewhere, such as the view
   * a fragment passes to its onViewCreated. It inflates nothing and repeats every lookup on each
   * call, returning a new binding object each time.
   */
  @NonNull
  public static FragmentReservationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A labeled block stands in for deeply nested ifs. Each failed lookup breaks to the code after
    // the block, while the success path returns from inside it, so the code after the block runs
    // only when some id was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView, starting at its
      // children, and returns the match cast to the assigned type. A null result means no view
      // with that id exists in the tree.
      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      // The same pattern repeats for every id. Adding a view means adding a field, a constructor
      // parameter, an assignment and one of these blocks before the return, all four kept in step.
      id = R.id.deposit_status_fragment;
      FragmentContainerView depositStatusFragment = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusFragment == null) {
        break missingId;
      }

      id = R.id.edit_food_and_drink;
      GuestInfoRow editFoodAndDrink = ViewBindings.findChildViewById(rootView, id);
      if (editFoodAndDrink == null) {
        break missingId;
      }

      id = R.id.edit_general_notes;
      GuestInfoRow editGeneralNotes = ViewBindings.findChildViewById(rootView, id);
      if (editGeneralNotes == null) {
        break missingId;
      }

      id = R.id.edit_seating_preferences;
      GuestInfoRow editSeatingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (editSeatingPreferences == null) {
        break missingId;
      }

      id = R.id.edit_special_relationship;
      GuestInfoRow editSpecialRelationship = ViewBindings.findChildViewById(rootView, id);
      if (editSpecialRelationship == null) {
        break missingId;
      }

      id = R.id.edit_visit_notes;
      GuestInfoRow editVisitNotes = ViewBindings.findChildViewById(rootView, id);
      if (editVisitNotes == null) {
        break missingId;
      }

      id = R.id.food_and_drink_icon;
      ImageView foodAndDrinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (foodAndDrinkIcon == null) {
        break missingId;
      }

      id = R.id.food_and_drink_section;
      RelativeLayout foodAndDrinkSection = ViewBindings.findChildViewById(rootView, id);
      if (foodAndDrinkSection == null) {
        break missingId;
      }

      // Looked up like any other child. Because the search starts at rootView's children, an id
      // placed on rootView itself would not match here.
      id = R.id.fragment_root;
      NestedScrollView fragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.general_notes_icon;
      ImageView generalNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (generalNotesIcon == null) {
        break missingId;
      }

      id = R.id.general_notes_section;
      RelativeLayout generalNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (generalNotesSection == null) {
        break missingId;
      }

      id = R.id.guest_phone_icon;
      ImageView guestPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestPhoneIcon == null) {
        break missingId;
      }

      id = R.id.guest_phone_layout;
      LinearLayout guestPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestPhoneLayout == null) {
        break missingId;
      }

      id = R.id.guest_requests_icon;
      ImageView guestRequestsIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestRequestsIcon == null) {
        break missingId;
      }

      id = R.id.guest_requests_section;
      RelativeLayout guestRequestsSection = ViewBindings.findChildViewById(rootView, id);
      if (guestRequestsSection == null) {
        break missingId;
      }

      id = R.id.guest_spend_icon;
      ImageView guestSpendIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestSpendIcon == null) {
        break missingId;
      }

      id = R.id.guest_spend_layout;
      LinearLayout guestSpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestSpendLayout == null) {
        break missingId;
      }

      id = R.id.iv_waitlist_time_icon;
      ImageView ivWaitlistTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitlistTimeIcon == null) {
        break missingId;
      }

      id = R.id.kitchen_pacing_exempted_layout;
      LinearLayout kitchenPacingExemptedLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitchenPacingExemptedLayout == null) {
        break missingId;
      }

      id = R.id.last_four_icon;
      ImageView lastFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastFourIcon == null) {
        break missingId;
      }

      id = R.id.last_four_wrapper;
      LinearLayout lastFourWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastFourWrapper == null) {
        break missingId;
      }

      id = R.id.party_size_icon;
      ImageView partySizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (partySizeIcon == null) {
        break missingId;
      }

      id = R.id.party_size_section;
      LinearLayout partySizeSection = ViewBindings.findChildViewById(rootView, id);
      if (partySizeSection == null) {
        break missingId;
      }

      // The container for the private-dining summary only has to exist in the tree; whether a
      // fragment is attached to it yet makes no difference to bind.
      id = R.id.private_dining_summary;
      FragmentContainerView privateDiningSummary = ViewBindings.findChildViewById(rootView, id);
      if (privateDiningSummary == null) {
        break missingId;
      }

      id = R.id.referral_icon;
      ImageView referralIcon = ViewBindings.findChildViewById(rootView, id);
      if (referralIcon == null) {
        break missingId;
      }

      id = R.id.referral_layout;
      RelativeLayout referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }

      id = R.id.referral_text_view;
      TextView referralTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralTextView == null) {
        break missingId;
      }

      id = R.id.res_details;
      LinearLayout resDetails = ViewBindings.findChildViewById(rootView, id);
      if (resDetails == null) {
        break missingId;
      }

      id = R.id.res_details_left_column;
      LinearLayout resDetailsLeftColumn = ViewBindings.findChildViewById(rootView, id);
      if (resDetailsLeftColumn == null) {
        break missingId;
      }

      id = R.id.res_details_right_column;
      LinearLayout resDetailsRightColumn = ViewBindings.findChildViewById(rootView, id);
      if (resDetailsRightColumn == null) {
        break missingId;
      }

      id = R.id.seating_preferences_icon;
      ImageView seatingPreferencesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatingPreferencesIcon == null) {
        break missingId;
      }

      id = R.id.seating_preferences_section;
      RelativeLayout seatingPreferencesSection = ViewBindings.findChildViewById(rootView, id);
      if (seatingPreferencesSection == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.special_relationship_icon;
      ImageView specialRelationshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialRelationshipIcon == null) {
        break missingId;
      }

      id = R.id.special_relationship_section;
      RelativeLayout specialRelationshipSection = ViewBindings.findChildViewById(rootView, id);
      if (specialRelationshipSection == null) {
        break missingId;
      }

      id = R.id.specials_header;
      TextView specialsHeader = ViewBindings.findChildViewById(rootView, id);
      if (specialsHeader == null) {
        break missingId;
      }

      id = R.id.specials_icon;
      ImageView specialsIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialsIcon == null) {
        break missingId;
      }

      id = R.id.specials_layout;
      RelativeLayout specialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialsLayout == null) {
        break missingId;
      }

      id = R.id.specials_text;
      TextView specialsText = ViewBindings.findChildViewById(rootView, id);
      if (specialsText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // If the layout declared a view of another class under this id, the lookup would not return
      // null. Instead, the assignment would throw ClassCastException, which leaves bind without
      // the missing-id message.
      id = R.id.switch_kitchen_pacing_exempted;
      SwitchCompat switchKitchenPacingExempted = ViewBindings.findChildViewById(rootView, id);
      if (switchKitchenPacingExempted == null) {
        break missingId;
      }

      id = R.id.table_info_container;
      LinearLayout tableInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableInfoContainer == null) {
        break missingId;
      }

      id = R.id.tag_list;
      FlexboxLayout tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Trace of the reporting order: if both tags and tv_date were absent, this check fails
      // first, the block exits with id holding R.id.tags, and the message names tags. tv_date is
      // never looked up in that call.
      id = R.id.tags;
      RelativeLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_v2;
      FragmentContainerView tagsV2 = ViewBindings.findChildViewById(rootView, id);
      if (tagsV2 == null) {
        break missingId;
      }

      id = R.id.text_kitchen_pacing_exempted;
      TextView textKitchenPacingExempted = ViewBindings.findChildViewById(rootView, id);
      if (textKitchenPacingExempted == null) {
        break missingId;
      }

      id = R.id.third_party_guest_data;
      FragmentContainerView thirdPartyGuestData = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyGuestData == null) {
        break missingId;
      }

      id = R.id.ticket_info_icon;
      ImageView ticketInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoIcon == null) {
        break missingId;
      }

      id = R.id.ticket_info_wrapper;
      LinearLayout ticketInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoWrapper == null) {
        break missingId;
      }

      id = R.id.time_section;
      LinearLayout timeSection = ViewBindings.findChildViewById(rootView, id);
      if (timeSection == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_food_and_drink;
      TextView tvFoodAndDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodAndDrink == null) {
        break missingId;
      }

      id = R.id.tv_food_and_drink_header;
      TextView tvFoodAndDrinkHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodAndDrinkHeader == null) {
        break missingId;
      }

      id = R.id.tv_general_notes;
      TextView tvGeneralNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralNotes == null) {
        break missingId;
      }

      id = R.id.tv_general_notes_header;
      TextView tvGeneralNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralNotesHeader == null) {
        break missingId;
      }

      id = R.id.tv_guest_phone;
      TextView tvGuestPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestPhone == null) {
        break missingId;
      }

      id = R.id.tv_guest_requests;
      TextView tvGuestRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestRequests == null) {
        break missingId;
      }

      id = R.id.tv_guest_requests_header;
      TextView tvGuestRequestsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestRequestsHeader == null) {
        break missingId;
      }

      id = R.id.tv_guest_spend;
      TextView tvGuestSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSpend == null) {
        break missingId;
      }

      id = R.id.tv_last_four;
      TextView tvLastFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFour == null) {
        break missingId;
      }

      id = R.id.tv_party_size;
      TextView tvPartySize = ViewBindings.findChildViewById(rootView, id);
      if (tvPartySize == null) {
        break missingId;
      }

      id = R.id.tv_quoted_time;
      TextView tvQuotedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedTime == null) {
        break missingId;
      }

      id = R.id.tv_seating_preferences;
      TextView tvSeatingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatingPreferences == null) {
        break missingId;
      }

      id = R.id.tv_seating_preferences_header;
      TextView tvSeatingPreferencesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatingPreferencesHeader == null) {
        break missingId;
      }

      id = R.id.tv_special_relationship;
      TextView tvSpecialRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRelationship == null) {
        break missingId;
      }

      id = R.id.tv_special_relationship_header;
      TextView tvSpecialRelationshipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRelationshipHeader == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_table;
      TextView tvTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tv_tags_header;
      TextView tvTagsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsHeader == null) {
        break missingId;
      }

      id = R.id.tv_ticket_info;
      TextView tvTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_visit_notes;
      TextView tvVisitNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNotes == null) {
        break missingId;
      }

      id = R.id.tv_visit_notes_header;
      TextView tvVisitNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNotesHeader == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.venga_container;
      FrameLayout vengaContainer = ViewBindings.findChildViewById(rootView, id);
      if (vengaContainer == null) {
        break missingId;
      }

      id = R.id.visit_notes_icon;
      ImageView visitNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitNotesIcon == null) {
        break missingId;
      }

      id = R.id.visit_notes_section;
      RelativeLayout visitNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (visitNotesSection == null) {
        break missingId;
      }

      // The final check. Passing it means every id in the list was found, and control falls
      // through to the constructor call.
      id = R.id.waitlist_time_section;
      LinearLayout waitlistTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (waitlistTimeSection == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The cast of rootView happens here, so a root
      // that is not a RelativeLayout is reported as a ClassCastException only when all ids are
      // present.
      return new FragmentReservationDetailsBinding((RelativeLayout) rootView, dateIcon,
          depositStatusFragment, editFoodAndDrink, editGeneralNotes, editSeatingPreferences,
          editSpecialRelationship, editVisitNotes, foodAndDrinkIcon, foodAndDrinkSection,
          fragmentRoot, generalNotesIcon, generalNotesSection, guestPhoneIcon, guestPhoneLayout,
          guestRequestsIcon, guestRequestsSection, guestSpendIcon, guestSpendLayout,
          ivWaitlistTimeIcon, kitchenPacingExemptedLayout, lastFourIcon, lastFourWrapper,
          partySizeIcon, partySizeSection, privateDiningSummary, referralIcon, referralLayout,
          referralTextView, resDetails, resDetailsLeftColumn, resDetailsRightColumn,
          seatingPreferencesIcon, seatingPreferencesSection, secondaryIcon, specialRelationshipIcon,
          specialRelationshipSection, specialsHeader, specialsIcon, specialsLayout, specialsText,
          statusIcon, statusLayout, switchKitchenPacingExempted, tableInfoContainer, tagList, tags,
          tagsV2, textKitchenPacingExempted, thirdPartyGuestData, ticketInfoIcon, ticketInfoWrapper,
          timeSection, tvCountdown, tvDate, tvFoodAndDrink, tvFoodAndDrinkHeader, tvGeneralNotes,
          tvGeneralNotesHeader, tvGuestPhone, tvGuestRequests, tvGuestRequestsHeader, tvGuestSpend,
          tvLastFour, tvPartySize, tvQuotedTime, tvSeatingPreferences, tvSeatingPreferencesHeader,
          tvSpecialRelationship, tvSpecialRelationshipHeader, tvStatus, tvTable, tvTagsHeader,
          tvTicketInfo, tvVisitNotes, tvVisitNotesHeader, tvWarning, vengaContainer, visitNotesIcon,
          visitNotesSection, waitlistTimeSection);
    }
    // id still holds the value assigned just before the failing lookup. getResourceName turns it
    // into the package:type/entry form, which names the layout id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull result true, so a caller that must
    // tolerate a missing view has to catch the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
