/*
 * Binds the server-error layout: inflate builds the view tree, and bind finds the required
 * retry_text view under the LinearLayout root. If that view is absent, bind throws a
 * NullPointerException naming the resource.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for activity_server_error: the message that a tap retries.
 */
public final class ActivityServerErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView retryText;

  private ActivityServerErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; the root is added
    // by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerErrorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the view that was not found, which the
    // code after the block reports.
    missingId: {
      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityServerErrorBinding((LinearLayout) rootView, retryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
