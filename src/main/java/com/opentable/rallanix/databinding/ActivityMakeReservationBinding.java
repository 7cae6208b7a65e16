/*
 * Binds the activity_make_reservation layout: a DisableableViewPager, an overlay FrameLayout and a
 * ProgressBar under a CoordinatorLayout root. inflate creates the tree and passes the root to
 * bind, which looks up the three views in order and either returns a binding or throws, naming the
 * first missing id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.DisableableViewPager;

public final class ActivityMakeReservationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The view under main_content_container must be a DisableableViewPager, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DisableableViewPager mainContentContainer;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityMakeReservationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DisableableViewPager mainContentContainer, @NonNull FrameLayout overlay,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.mainContentContainer = mainContentContainer;
    this.overlay = overlay;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so the returned root is the new view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_make_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeReservationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if overlay is absent, main_content_container is found, id becomes R.id.overlay,
    // that lookup returns null, and the break skips progressbar.
    missingId: {
      id = R.id.main_content_container;
      DisableableViewPager mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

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

      // The CoordinatorLayout cast is the last check and happens only once all three views exist.
      return new ActivityMakeReservationBinding((CoordinatorLayout) rootView, mainContentContainer,
          overlay, progressbar);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
