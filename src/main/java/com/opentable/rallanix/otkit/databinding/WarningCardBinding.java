/*
 * Binds the warning_card layout, a MaterialCardView root containing a TextView with ID
 * label_warning, to typed fields. inflate() builds the tree and hands it to bind(). bind() returns
 * the binding or throws, naming the missing ID.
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

public final class WarningCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final TextView labelWarning;

  public final MaterialCardView layoutWarning;

  private WarningCardBinding(MaterialCardView rootView, TextView labelWarning,
      MaterialCardView layoutWarning) {
    this.rootView = rootView;
    this.labelWarning = labelWarning;
    this.layoutWarning = layoutWarning;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static WarningCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WarningCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here; attaching happens below,
    // so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.warning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WarningCardBinding bind(View rootView) {
    int id;
    // A missing label breaks out of this block to the throw below, which looks up the resource
    // name of id for the message.
    missingId: {
      id = R.id.label_warning;
      TextView labelWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelWarning == null) {
        break missingId;
      }

      // The card itself serves as the warning layout
      MaterialCardView layoutWarning = (MaterialCardView) rootView;

      return new WarningCardBinding((MaterialCardView) rootView, labelWarning, layoutWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
