/*
 * Holds typed references to the views of the shift_overview_shift_experience_row layout, whose
 * root is a LinearLayout. Callers get an instance either from an inflate overload, which builds
 * the view tree and then hands its root to bind, or by passing an existing root straight to bind.
 * bind looks up six child views by id in a fixed order and builds the binding only when all six
 * are found. If any one is absent, it throws a NullPointerException naming that view's resource.
 * All fields are final, so a binding keeps the same views for its whole life.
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

public final class ShiftOverviewShiftExperienceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coversCountIcon;

  @NonNull
  public final LinearLayout partiesCoversLayout;

  @NonNull
  public final ImageView partyCountIcon;

  @NonNull
  public final TextView txtCoverCount;

  @NonNull
  public final TextView txtPartyCount;

  @NonNull
  public final TextView txtShiftExperienceRowTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument reaching it has
   * already passed bind's null checks.
   */
  private ShiftOverviewShiftExperienceRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coversCountIcon, @NonNull LinearLayout partiesCoversLayout,
      @NonNull ImageView partyCountIcon, @NonNull TextView txtCoverCount,
      @NonNull TextView txtPartyCount, @NonNull TextView txtShiftExperienceRowTitle) {
    this.rootView = rootView;
    this.coversCountIcon = coversCountIcon;
    this.partiesCoversLayout = partiesCoversLayout;
    this.partyCountIcon = partyCountIcon;
    this.txtCoverCount = txtCoverCount;
    this.txtPartyCount = txtPartyCount;
    this.txtShiftExperienceRowTitle = txtShiftExperienceRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOverviewShiftExperienceRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOverviewShiftExperienceRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call; parent is passed only so the root gets layout
    // params that suit it. Attaching is done separately below, so a true flag needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.shift_overview_shift_experience_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ShiftOverviewShiftExperienceRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first view that was not
    // found. For example, if covers_count_icon is present but parties_covers_layout is not, id is
    // R.id.parties_covers_layout when control reaches the throw.
    missingId: {
      id = R.id.covers_count_icon;
      ImageView coversCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (coversCountIcon == null) {
        break missingId;
      }

      id = R.id.parties_covers_layout;
      LinearLayout partiesCoversLayout = ViewBindings.findChildViewById(rootView, id);
      if (partiesCoversLayout == null) {
        break missingId;
      }

      id = R.id.party_count_icon;
      ImageView partyCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (partyCountIcon == null) {
        break missingId;
      }

      id = R.id.txt_cover_count;
      TextView txtCoverCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoverCount == null) {
        break missingId;
      }

      id = R.id.txt_party_count;
      TextView txtPartyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyCount == null) {
        break missingId;
      }

      id = R.id.txt_shift_experience_row_title;
      TextView txtShiftExperienceRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShiftExperienceRowTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ShiftOverviewShiftExperienceRowBinding((LinearLayout) rootView, coversCountIcon,
          partiesCoversLayout, partyCountIcon, txtCoverCount, txtPartyCount,
          txtShiftExperienceRowTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
