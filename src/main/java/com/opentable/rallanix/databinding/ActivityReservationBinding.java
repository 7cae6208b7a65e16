/*
 * Wraps the reservation screen layout and exposes its seven required children as public final
 * fields, with the error window held as a nested binding. inflate creates the layout and passes
 * its root to bind, and bind can also be called on a view tree that already exists. bind finds
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.opentable.rallanix.R;

public final class ActivityReservationBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the view found under error_window, so that view's own children are
   * reached through this object.
   */
  @NonNull
  public final ErrorWindowBinding errorWindow;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout reservationActivityRoot;

  @NonNull
  public final TabLayout tabStrip;

  @NonNull
  public final ViewPager2 tabsViewPager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorWindowBinding errorWindow, @NonNull FrameLayout overlay,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout reservationActivityRoot,
      @NonNull TabLayout tabStrip, @NonNull ViewPager2 tabsViewPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorWindow = errorWindow;
    this.overlay = overlay;
    this.progressbar = progressbar;
    this.reservationActivityRoot = reservationActivityRoot;
    this.tabStrip = tabStrip;
    this.tabsViewPager = tabsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, while the parent still supplies layout params. Attaching happens below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path, and id holds
    // the id being looked up at that moment.
    missingId: {
      id = R.id.error_window;
      View errorWindow = ViewBindings.findChildViewById(rootView, id);
      if (errorWindow == null) {
        break missingId;
      }
      ErrorWindowBinding binding_errorWindow = ErrorWindowBinding.bind(errorWindow);

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.reservation_activity_root;
      LinearLayout reservationActivityRoot = ViewBindings.findChildViewById(rootView, id);
      if (reservationActivityRoot == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      TabLayout tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.tabs_view_pager;
      ViewPager2 tabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new ActivityReservationBinding((ConstraintLayout) rootView, binding_errorWindow,
          overlay, progressbar, reservationActivityRoot, tabStrip, tabsViewPager, toolbar);
    }
    // For example, if tab_strip and toolbar are both absent, the block exits at tab_strip, so the
    // message carries the resource name of tab_strip only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
