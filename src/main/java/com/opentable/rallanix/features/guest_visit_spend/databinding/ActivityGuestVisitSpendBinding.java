/*
 * Holds typed references to the views of the guest visit spend screen layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout, which then binds it, or pass an already
 * inflated root to bind. bind looks up eight child views by id and builds the object only when all
 * are found; otherwise it throws, naming the first missing id. The error card child is wrapped in
 * its own ErrorCardBinding rather than kept as a plain view.
 */
package com.opentable.rallanix.features.guest_visit_spend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.opentable.rallanix.features.guest_visit_spend.R;
import com.opentable.rallanix.otkit.databinding.ErrorCardBinding;

public final class ActivityGuestVisitSpendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included error card, built in bind from the view with id error_layout.
   */
  @NonNull
  public final ErrorCardBinding errorLayout;

  @NonNull
  public final RecyclerView guestCheckList;

  @NonNull
  public final TextView guestSpendAvg;

  @NonNull
  public final ImageView guestSpendIcon;

  @NonNull
  public final LinearLayout guestSpendSection;

  @NonNull
  public final TextView guestSpendTotal;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private ActivityGuestVisitSpendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorCardBinding errorLayout, @NonNull RecyclerView guestCheckList,
      @NonNull TextView guestSpendAvg, @NonNull ImageView guestSpendIcon,
      @NonNull LinearLayout guestSpendSection, @NonNull TextView guestSpendTotal,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.guestCheckList = guestCheckList;
    this.guestSpendAvg = guestSpendAvg;
    this.guestSpendIcon = guestSpendIcon;
    this.guestSpendSection = guestSpendSection;
    this.guestSpendTotal = guestSpendTotal;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityGuestVisitSpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestVisitSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guest_visit_spend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestVisitSpendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in this order, so if error_layout and toolbar are both missing the
      // message names error_layout.
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The found container is bound through ErrorCardBinding before the remaining lookups run.
      ErrorCardBinding binding_errorLayout = ErrorCardBinding.bind(errorLayout);

      id = R.id.guest_check_list;
      RecyclerView guestCheckList = ViewBindings.findChildViewById(rootView, id);
      if (guestCheckList == null) {
        break missingId;
      }

      id = R.id.guest_spend_avg;
      TextView guestSpendAvg = ViewBindings.findChildViewById(rootView, id);
      if (guestSpendAvg == null) {
        break missingId;
      }

      id = R.id.guest_spend_icon;
      ImageView guestSpendIcon = ViewBindings.findChildViewById(rootView, id);
      if (guestSpendIcon == null) {
        break missingId;
      }

      id = R.id.guest_spend_section;
      LinearLayout guestSpendSection = ViewBindings.findChildViewById(rootView, id);
      if (guestSpendSection == null) {
        break missingId;
      }

      id = R.id.guest_spend_total;
      TextView guestSpendTotal = ViewBindings.findChildViewById(rootView, id);
      if (guestSpendTotal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to CoordinatorLayout, so a
      // root of another type fails here with a ClassCastException.
      return new ActivityGuestVisitSpendBinding((CoordinatorLayout) rootView, binding_errorLayout,
          guestCheckList, guestSpendAvg, guestSpendIcon, guestSpendSection, guestSpendTotal,
          toolbar, toolbarLayout);
    }
    // Turns the numeric id left by the last assignment into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
