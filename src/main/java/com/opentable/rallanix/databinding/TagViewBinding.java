/*
 * Binds the tag_view layout, a RelativeLayout root with an icon ImageView and a label TextView.
 * inflate builds the tree and delegates to bind. bind looks up the icon and then the label, and it
 * throws a NullPointerException naming the first one that is missing.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class TagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tagViewIcon;

  @NonNull
  public final TextView tagViewLabel;

  /**
   * Private; reached only from bind once both the icon and the label are found.
   */
  private TagViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tagViewIcon,
      @NonNull TextView tagViewLabel) {
    this.rootView = rootView;
    this.tagViewIcon = tagViewIcon;
    this.tagViewLabel = tagViewLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tag view is created detached and without container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes layout params. If attachToParent
    // is true, addView runs and parent must be non-null.
    View root = inflater.inflate(R.layout.tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the icon is checked first, a layout missing both children reports tag_view_icon.
    missingId: {
      id = R.id.tag_view_icon;
      ImageView tagViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagViewIcon == null) {
        break missingId;
      }

      id = R.id.tag_view_label;
      TextView tagViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagViewLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type makes this cast fail with
      // ClassCastException.
      return new TagViewBinding((RelativeLayout) rootView, tagViewIcon, tagViewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
