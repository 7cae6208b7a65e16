/*
 * Binds the widgets fragment layout: a LinearLayout root and eleven Chip views, all required.
 * inflate builds the tree from the layout resource and hands its root to bind. bind looks up every
 * chip by id in a fixed sequence and builds the binding only once all eleven are found. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id, so a caller never
 * gets a partly filled binding.
 */
package com.opentable.rallanix.features.style_guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.opentable.rallanix.features.style_guide.R;

public final class FragmentWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven chip fields are public and final, set once in the constructor; bind's checks mean
   * none of them is null in any instance.
   */
  @NonNull
  public final Chip chip1a;

  @NonNull
  public final Chip chip1b;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final Chip chip4;

  @NonNull
  public final Chip groupChip1;

  @NonNull
  public final Chip groupChip2;

  @NonNull
  public final Chip ridChip1;

  @NonNull
  public final Chip ridChip2;

  @NonNull
  public final Chip ridChip3;

  @NonNull
  public final Chip ridChip4;

  private FragmentWidgetsBinding(@NonNull LinearLayout rootView, @NonNull Chip chip1a,
      @NonNull Chip chip1b, @NonNull Chip chip2, @NonNull Chip chip3, @NonNull Chip chip4,
      @NonNull Chip groupChip1, @NonNull Chip groupChip2, @NonNull Chip ridChip1,
      @NonNull Chip ridChip2, @NonNull Chip ridChip3, @NonNull Chip ridChip4) {
    this.rootView = rootView;
    this.chip1a = chip1a;
    this.chip1b = chip1b;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chip4 = chip4;
    this.groupChip1 = groupChip1;
    this.groupChip2 = groupChip2;
    this.ridChip1 = ridChip1;
    this.ridChip2 = ridChip2;
    this.ridChip3 = ridChip3;
    this.ridChip4 = ridChip4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; with attachToParent true, a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.fragment_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // Checks run chip1a, chip1b, chip2 to chip4, groupChip1, groupChip2, then ridChip1 to
    // ridChip4; for example, if chip3 and ridChip2 are both absent, id holds chip3's id at the
    // break, so only chip3 is reported.
    missingId: {
      id = R.id.chip1a;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so chips nested inside inner groups are still found.
      Chip chip1a = ViewBindings.findChildViewById(rootView, id);
      if (chip1a == null) {
        break missingId;
      }

      id = R.id.chip1b;
      Chip chip1b = ViewBindings.findChildViewById(rootView, id);
      if (chip1b == null) {
        break missingId;
      }

      id = R.id.chip2;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = R.id.chip3;
      Chip chip3 = ViewBindings.findChildViewById(rootView, id);
      if (chip3 == null) {
        break missingId;
      }

      id = R.id.chip4;
      Chip chip4 = ViewBindings.findChildViewById(rootView, id);
      if (chip4 == null) {
        break missingId;
      }

      id = R.id.groupChip1;
      Chip groupChip1 = ViewBindings.findChildViewById(rootView, id);
      if (groupChip1 == null) {
        break missingId;
      }

      id = R.id.groupChip2;
      Chip groupChip2 = ViewBindings.findChildViewById(rootView, id);
      if (groupChip2 == null) {
        break missingId;
      }

      id = R.id.ridChip1;
      Chip ridChip1 = ViewBindings.findChildViewById(rootView, id);
      if (ridChip1 == null) {
        break missingId;
      }

      id = R.id.ridChip2;
      Chip ridChip2 = ViewBindings.findChildViewById(rootView, id);
      if (ridChip2 == null) {
        break missingId;
      }

      id = R.id.ridChip3;
      Chip ridChip3 = ViewBindings.findChildViewById(rootView, id);
      if (ridChip3 == null) {
        break missingId;
      }

      id = R.id.ridChip4;
      Chip ridChip4 = ViewBindings.findChildViewById(rootView, id);
      if (ridChip4 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException
      // after all eleven lookups succeed.
      return new FragmentWidgetsBinding((LinearLayout) rootView, chip1a, chip1b, chip2, chip3, chip4,
          groupChip1, groupChip2, ridChip1, ridChip2, ridChip3, ridChip4);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
