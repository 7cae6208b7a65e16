/*
 * Binds the search app bar layout, rooted in a ConstraintLayout, to its image view, cancel image,
 * search text field and separator view. inflate creates the layout and adds it to a parent only
 * when attachToParent is true. Both inflate overloads end in bind, which looks up the four
 * children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

@SuppressWarnings("unused")
public final class WidgetSearchAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView searchCancel;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final View searchSeparator;

  private WidgetSearchAppBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView searchCancel, @NonNull EditText searchField, @NonNull View searchSeparator) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.searchCancel = searchCancel;
    this.searchField = searchField;
    this.searchSeparator = searchSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params; any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.widget_search_app_bar, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchAppBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_view, search_cancel, search_field, search_separator. id
    // tracks the current one so a break reports it, for example search_field when the text field
    // is missing.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      ImageView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_separator;
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WidgetSearchAppBarBinding((ConstraintLayout) rootView, imageView, searchCancel, searchField,
          searchSeparator);
    }
    // The failing int ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
