/*
 * Binds the fragment_make_reservation_time layout, whose constraint-layout root holds an included
 * error view, a frame for items and a progress bar. inflate creates the tree and passes it to
 * bind. bind finds the three children in order and throws, naming the first absent ID. The error
 * view is not kept as a raw View: bind wraps it in an ErrorWindowBinding, and callers use that
 * nested object.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentMakeReservationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorWindowBinding errorLayout;

  @NonNull
  public final FrameLayout itemsFragmentLayout;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentMakeReservationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorWindowBinding errorLayout, @NonNull FrameLayout itemsFragmentLayout,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.itemsFragmentLayout = itemsFragmentLayout;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeReservationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeReservationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached here, so the root takes the parent's layout params
    // while bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_make_reservation_time, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeReservationTimeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything ErrorWindowBinding.bind throws
      // surfaces ahead of a missing items_fragment_layout or progressbar.
      ErrorWindowBinding binding_errorLayout = ErrorWindowBinding.bind(errorLayout);

      id = R.id.items_fragment_layout;
      FrameLayout itemsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsFragmentLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentMakeReservationTimeBinding((ConstraintLayout) rootView,
          binding_errorLayout, itemsFragmentLayout, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
