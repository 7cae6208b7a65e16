/*
 * Binds a special-note row: a LinearLayout holding a divider, note and payment icons, a price
 * container and six text views for the note and its details. inflate inflates
 * make_reservation_special_note_row and calls bind, which looks up all ten children in a fixed
 * order. The first child that is absent ends the lookups and throws with its resource name, so a
 * returned binding has every field set.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class MakeReservationSpecialNoteRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget with the note_divider id satisfies the lookup.
   */
  @NonNull
  public final View noteDivider;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView txtNoteDescription;

  @NonNull
  public final TextView txtNoteTitle;

  @NonNull
  public final TextView txtPartyRange;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtTaxesAndFees;

  @NonNull
  public final TextView txtTimeRanges;

  private MakeReservationSpecialNoteRowBinding(@NonNull LinearLayout rootView,
      @NonNull View noteDivider, @NonNull ImageView noteIcon, @NonNull ImageView paymentIcon,
      @NonNull LinearLayout priceLayout, @NonNull TextView txtNoteDescription,
      @NonNull TextView txtNoteTitle, @NonNull TextView txtPartyRange, @NonNull TextView txtPayment,
      @NonNull TextView txtTaxesAndFees, @NonNull TextView txtTimeRanges) {
    this.rootView = rootView;
    this.noteDivider = noteDivider;
    this.noteIcon = noteIcon;
    this.paymentIcon = paymentIcon;
    this.priceLayout = priceLayout;
    this.txtNoteDescription = txtNoteDescription;
    this.txtNoteTitle = txtNoteTitle;
    this.txtPartyRange = txtPartyRange;
    this.txtPayment = txtPayment;
    this.txtTaxesAndFees = txtTaxesAndFees;
    this.txtTimeRanges = txtTimeRanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeReservationSpecialNoteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeReservationSpecialNoteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.make_reservation_special_note_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeReservationSpecialNoteRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Ten lookups, each setting id first, so the break leaves id naming the first absent child;
    // for example, if txt_payment and txt_time_ranges were both missing, only txt_payment is
    // reported.
    missingId: {
      id = R.id.note_divider;
      // Because the result is assigned to View, this lookup matches whatever widget type carries
      // the id, unlike the typed lookups below.
      View noteDivider = ViewBindings.findChildViewById(rootView, id);
      if (noteDivider == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // The price container is looked up as a LinearLayout directly under the same root, alongside
      // the text views checked after it.
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.txt_note_description;
      TextView txtNoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteDescription == null) {
        break missingId;
      }

      id = R.id.txt_note_title;
      TextView txtNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteTitle == null) {
        break missingId;
      }

      id = R.id.txt_party_range;
      TextView txtPartyRange = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyRange == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_taxes_and_fees;
      TextView txtTaxesAndFees = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxesAndFees == null) {
        break missingId;
      }

      id = R.id.txt_time_ranges;
      TextView txtTimeRanges = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRanges == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new MakeReservationSpecialNoteRowBinding((LinearLayout) rootView, noteDivider,
          noteIcon, paymentIcon, priceLayout, txtNoteDescription, txtNoteTitle, txtPartyRange,
          txtPayment, txtTaxesAndFees, txtTimeRanges);
    }
    // Builds the message from the full resource name, so the error points at a named id such as
    // note_icon rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
