/*
 * Binds activity_edit_reservation_party_size_dialog, a LinearLayout root with a content container,
 * a toolbar, a progress bar, and an included error window that gets its own nested binding.
 * inflate builds the view tree and hands the root to bind, which resolves each child by id in
 * order and stops at the first absent one. Callers reach the error window's views through
 * errorInclude rather than by searching the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityEditReservationPartySizeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a nested binding for the included error window rather than the raw view.
   */
  @NonNull
  public final ErrorWindowBinding errorInclude;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEditReservationPartySizeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ErrorWindowBinding errorInclude,
      @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.errorInclude = errorInclude;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditReservationPartySizeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditReservationPartySizeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added below only when attachToParent is true, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_reservation_party_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditReservationPartySizeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorInclude;
      View errorInclude = ViewBindings.findChildViewById(rootView, id);
      if (errorInclude == null) {
        break missingId;
      }
      // Any exception from ErrorWindowBinding.bind propagates out of this method directly and does
      // not pass through the missingId block below.
      ErrorWindowBinding binding_errorInclude = ErrorWindowBinding.bind(errorInclude);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditReservationPartySizeDialogBinding((LinearLayout) rootView,
          container, binding_errorInclude, progressbar, toolbar);
    }
    // The id names the first view found missing; for example, it is R.id.progressbar when the
    // container and error window were found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
