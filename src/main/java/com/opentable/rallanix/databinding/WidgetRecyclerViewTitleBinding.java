/*
 * Wraps a layout whose root is itself a single TextView. The root and txtRvTitle refer to the same
 * object, so bind needs no ID lookup. inflate can add that view to a parent when asked.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.R;

@SuppressWarnings("unused")
public final class WidgetRecyclerViewTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtRvTitle;

  private WidgetRecyclerViewTitleBinding(@NonNull TextView rootView, @NonNull TextView txtRvTitle) {
    this.rootView = rootView;
    this.txtRvTitle = txtRvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecyclerViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecyclerViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached below only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_recycler_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecyclerViewTitleBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, a null root is the only check; it throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view, so this cast throws ClassCastException for any view that is not
    // a TextView.
    TextView txtRvTitle = (TextView) rootView;

    return new WidgetRecyclerViewTitleBinding((TextView) rootView, txtRvTitle);
  }
}
