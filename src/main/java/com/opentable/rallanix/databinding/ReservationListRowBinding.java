/*
 * Wraps one inflated reservation list row and gives callers typed references to its 29 descendant
 * views plus the RelativeLayout root, so the row can be filled in without repeated lookups. An
 * instance comes into being in one of two ways: inflate builds the tree from the
 * reservation_list_row layout and passes it to bind, or a caller passes an existing tree to bind
 * directly. bind resolves every id in a fixed order and calls the constructor only once all of
 * them are found; otherwise it throws, so a returned instance never holds a missing view. Every
 * field is final and set once.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ReservationListRowBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTextSection;

  @NonNull
  public final ImageView ivIconAnniversary;

  @NonNull
  public final ImageView ivIconBirthday;

  @NonNull
  public final ImageView ivIconDietaryNeeds;

  @NonNull
  public final ImageView ivIconExternalEvent;

  @NonNull
  public final ImageView ivIconGuestRequest;

  @NonNull
  public final ImageView ivIconNote;

  @NonNull
  public final ImageView ivIconPayment;

  @NonNull
  public final ImageView ivIconSeatingRequests;

  @NonNull
  public final ImageView ivIconSourceWeb;

  @NonNull
  public final ImageView ivIconSourceWebOt;

  @NonNull
  public final ImageView ivIconSpecialOccasion;

  @NonNull
  public final ImageView ivIconTicket;

  @NonNull
  public final ImageView ivIconVerifiedForEntry;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final ImageView ivResoConflict;

  /**
   * Declared as a plain View rather than an ImageView, so callers get only View methods on it
   * without a cast; bind looks it up with the same View type.
   */
  @NonNull
  public final View ivResoProblem;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivTableIcon;

  @NonNull
  public final ImageView ivWaitlistTimeIcon;

  /**
   * Like ivResoProblem and tableIconBlockDivider, held as a plain View, so only View-level
   * properties are reachable without a cast.
   */
  @NonNull
  public final View rowDividerTop;

  @NonNull
  public final LinearLayout tableIconBlock;

  @NonNull
  public final View tableIconBlockDivider;

  @NonNull
  public final LinearLayout topTextSection;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvPartySize;

  @NonNull
  public final TextView tvQuotedTime;

  @NonNull
  public final TextView tvResoTime;

  @NonNull
  public final TextView tvTableId;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without checking them again.
   */
  private ReservationListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomTextSection, @NonNull ImageView ivIconAnniversary,
      @NonNull ImageView ivIconBirthday, @NonNull ImageView ivIconDietaryNeeds,
      @NonNull ImageView ivIconExternalEvent, @NonNull ImageView ivIconGuestRequest,
      @NonNull ImageView ivIconNote, @NonNull ImageView ivIconPayment,
      @NonNull ImageView ivIconSeatingRequests, @NonNull ImageView ivIconSourceWeb,
      @NonNull ImageView ivIconSourceWebOt, @NonNull ImageView ivIconSpecialOccasion,
      @NonNull ImageView ivIconTicket, @NonNull ImageView ivIconVerifiedForEntry,
      @NonNull ImageView ivIconVip, @NonNull ImageView ivResoConflict,
      @NonNull View ivResoProblem, @NonNull ImageView ivStatusIcon,
      @NonNull ImageView ivTableIcon, @NonNull ImageView ivWaitlistTimeIcon,
      @NonNull View rowDividerTop, @NonNull LinearLayout tableIconBlock,
      @NonNull View tableIconBlockDivider, @NonNull LinearLayout topTextSection,
      @NonNull TextView tvGuestName, @NonNull TextView tvPartySize,
      @NonNull TextView tvQuotedTime, @NonNull TextView tvResoTime, @NonNull TextView tvTableId) {
    this.rootView = rootView;
    this.bottomTextSection = bottomTextSection;
    this.ivIconAnniversary = ivIconAnniversary;
    this.ivIconBirthday = ivIconBirthday;
    this.ivIconDietaryNeeds = ivIconDietaryNeeds;
    this.ivIconExternalEvent = ivIconExternalEvent;
    this.ivIconGuestRequest = ivIconGuestRequest;
    this.ivIconNote = ivIconNote;
    this.ivIconPayment = ivIconPayment;
    this.ivIconSeatingRequests = ivIconSeatingRequests;
    this.ivIconSourceWeb = ivIconSourceWeb;
    this.ivIconSourceWebOt = ivIconSourceWebOt;
    this.ivIconSpecialOccasion = ivIconSpecialOccasion;
    this.ivIconTicket = ivIconTicket;
    this.ivIconVerifiedForEntry = ivIconVerifiedForEntry;
    this.ivIconVip = ivIconVip;
    this.ivResoConflict = ivResoConflict;
    this.ivResoProblem = ivResoProblem;
    this.ivStatusIcon = ivStatusIcon;
    this.ivTableIcon = ivTableIcon;
    this.ivWaitlistTimeIcon = ivWaitlistTimeIcon;
    this.rowDividerTop = rowDividerTop;
    this.tableIconBlock = tableIconBlock;
    this.tableIconBlockDivider = tableIconBlockDivider;
    this.topTextSection = topTextSection;
    this.tvGuestName = tvGuestName;
    this.tvPartySize = tvPartySize;
    this.tvQuotedTime = tvQuotedTime;
    this.tvResoTime = tvResoTime;
    this.tvTableId = tvTableId;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller adds to a parent when
   * the row was inflated without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent to build layout
   * parameters for the root's own layout attributes.
   */
  @NonNull
  public static ReservationListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the row; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static ReservationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it;
    // attaching is always left to the explicit addView below, which appends the row as the
    // parent's last child.
    View root = inflater.inflate(R.layout.reservation_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if bind throws for a missing view, the row is already
    // in the parent.
    return bind(root);
  }

  /**
   * Accepts a tree whose root is a RelativeLayout and whose descendants carry the 29 ids below;
   * the lookup searches the root's children and their subtrees, not the root itself. A root that
   * is not a ViewGroup makes the first lookup return null, while a ViewGroup of another type
   * passes every lookup and then fails the final cast with ClassCastException.
   */
  @NonNull
  public static ReservationListRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor and falls through to the
    // throw with id still set to the failing id. For example, if the tree lacks iv_icon_note, the
    // first six lookups succeed, id becomes R.id.iv_icon_note, the null check breaks out, and the
    // message names that id.
    missingId: {
      id = R.id.bottom_text_section;
      // Lookups stop at the first missing view, so when several ids are absent only the earliest
      // in this sequence is reported. A view found under an id but of a different class than the
      // local variable fails with ClassCastException at the assignment, not with the missing-view
      // message.
      LinearLayout bottomTextSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextSection == null) {
        break missingId;
      }

      id = R.id.iv_icon_anniversary;
      ImageView ivIconAnniversary = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAnniversary == null) {
        break missingId;
      }

      id = R.id.iv_icon_birthday;
      ImageView ivIconBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBirthday == null) {
        break missingId;
      }

      id = R.id.iv_icon_dietary_needs;
      ImageView ivIconDietaryNeeds = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDietaryNeeds == null) {
        break missingId;
      }

      id = R.id.iv_icon_external_event;
      ImageView ivIconExternalEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivIconExternalEvent == null) {
        break missingId;
      }

      id = R.id.iv_icon_guest_request;
      ImageView ivIconGuestRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGuestRequest == null) {
        break missingId;
      }

      id = R.id.iv_icon_note;
      ImageView ivIconNote = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNote == null) {
        break missingId;
      }

      id = R.id.iv_icon_payment;
      ImageView ivIconPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPayment == null) {
        break missingId;
      }

      id = R.id.iv_icon_seating_requests;
      ImageView ivIconSeatingRequests = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSeatingRequests == null) {
        break missingId;
      }

      id = R.id.iv_icon_source_web;
      ImageView ivIconSourceWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSourceWeb == null) {
        break missingId;
      }

      id = R.id.iv_icon_source_web_ot;
      ImageView ivIconSourceWebOt = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSourceWebOt == null) {
        break missingId;
      }

      id = R.id.iv_icon_special_occasion;
      ImageView ivIconSpecialOccasion = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSpecialOccasion == null) {
        break missingId;
      }

      id = R.id.iv_icon_ticket;
      ImageView ivIconTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTicket == null) {
        break missingId;
      }

      id = R.id.iv_icon_verified_for_entry;
      ImageView ivIconVerifiedForEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVerifiedForEntry == null) {
        break missingId;
      }

      id = R.id.iv_icon_vip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = R.id.iv_reso_conflict;
      ImageView ivResoConflict = ViewBindings.findChildViewById(rootView, id);
      if (ivResoConflict == null) {
        break missingId;
      }

      id = R.id.iv_reso_problem;
      // Assigned to a plain View, so any view class under this id is accepted here, unlike the
      // ImageView lookups around it.
      View ivResoProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivResoProblem == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_table_icon;
      ImageView ivTableIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTableIcon == null) {
        break missingId;
      }

      id = R.id.iv_waitlist_time_icon;
      ImageView ivWaitlistTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitlistTimeIcon == null) {
        break missingId;
      }

      id = R.id.row_divider_top;
      View rowDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerTop == null) {
        break missingId;
      }

      id = R.id.table_icon_block;
      LinearLayout tableIconBlock = ViewBindings.findChildViewById(rootView, id);
      if (tableIconBlock == null) {
        break missingId;
      }

      id = R.id.table_icon_block_divider;
      View tableIconBlockDivider = ViewBindings.findChildViewById(rootView, id);
      if (tableIconBlockDivider == null) {
        break missingId;
      }

      id = R.id.top_text_section;
      LinearLayout topTextSection = ViewBindings.findChildViewById(rootView, id);
      if (topTextSection == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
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

      id = R.id.tv_reso_time;
      TextView tvResoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResoTime == null) {
        break missingId;
      }

      id = R.id.tv_table_id;
      TextView tvTableId = ViewBindings.findChildViewById(rootView, id);
      if (tvTableId == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the root cast is the last check made.
      return new ReservationListRowBinding((RelativeLayout) rootView, bottomTextSection,
          ivIconAnniversary, ivIconBirthday, ivIconDietaryNeeds, ivIconExternalEvent,
          ivIconGuestRequest, ivIconNote, ivIconPayment, ivIconSeatingRequests, ivIconSourceWeb,
          ivIconSourceWebOt, ivIconSpecialOccasion, ivIconTicket, ivIconVerifiedForEntry, ivIconVip,
          ivResoConflict, ivResoProblem, ivStatusIcon, ivTableIcon, ivWaitlistTimeIcon, rowDividerTop,
          tableIconBlock, tableIconBlockDivider, topTextSection, tvGuestName, tvPartySize,
          tvQuotedTime, tvResoTime, tvTableId);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller of bind
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
