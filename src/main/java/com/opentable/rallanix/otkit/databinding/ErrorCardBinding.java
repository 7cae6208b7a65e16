/*
 * Binds the error_card layout to typed fields; its root must be a MaterialCardView holding a
 * TextView with ID label_error. inflate() creates the view tree and hands it to bind(). bind()
 * looks up the label and either returns the binding or throws, naming the missing ID.
 */
package com.opentable.rallanix.otkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.opentable.rallanix.otkit.R;

public final class ErrorCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView labelError;

  public final MaterialCardView layoutWarning;

  private ErrorCardBinding(MaterialCardView rootView, TextView labelError,
      MaterialCardView layoutWarning) {
    this.rootView = rootView;
    this.labelError = labelError;
    this.layoutWarning = layoutWarning;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout parameters declared on the root in XML are not resolved against any
   * container.
   */
  public static ErrorCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use the parent's layout
    // parameters while attaching is done by hand next, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.label_error;
      TextView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      // The card itself serves as the warning layout
      MaterialCardView layoutWarning = (MaterialCardView) rootView;

      return new ErrorCardBinding((MaterialCardView) rootView, labelError, layoutWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
