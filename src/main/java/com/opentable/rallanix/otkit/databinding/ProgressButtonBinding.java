/*
 * Binds the progress_button layout, a FrameLayout root holding a MaterialButton and a
 * CircularProgressIndicator, to typed fields. inflate() builds the tree and passes it to bind().
 * bind() checks both children in order and returns the binding only if each is found.
 */
package com.opentable.rallanix.otkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.opentable.rallanix.otkit.R;

public final class ProgressButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton button;

  public final CircularProgressIndicator progressCircular;

  private ProgressButtonBinding(FrameLayout rootView, MaterialButton button,
      CircularProgressIndicator progressCircular) {
    this.rootView = rootView;
    this.button = button;
    this.progressCircular = progressCircular;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get its layout parameters without attaching; the explicit
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressButtonBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was missing.
    // For example, if the button is found but progress_circular is not, the exception names
    // progress_circular.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another type fails with
      // ClassCastException.
      return new ProgressButtonBinding((FrameLayout) rootView, button, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
