/*
 * Binds an edit-tags screen's toolbar, tag RecyclerView and shared-tags text view, under a
 * LinearLayout root, to final fields. Both inflate overloads inflate the layout and delegate to
 * bind. bind looks up the toolbar, the list and the text by id in that order and throws on the
 * first one it cannot find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentEditTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar editTagsToolbar;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView txtSelectSharedTags;

  /**
   * Private; every argument reaches it from bind only after a successful lookup.
   */
  private FragmentEditTagsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar editTagsToolbar, @NonNull RecyclerView rvTags,
      @NonNull TextView txtSelectSharedTags) {
    this.rootView = rootView;
    this.editTagsToolbar = editTagsToolbar;
    this.rvTags = rvTags;
    this.txtSelectSharedTags = txtSelectSharedTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params. Attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.edit_tags_toolbar;
      // The lookup's result is cast to the declared type, so a view with this id that is not this
      // Toolbar class or a subclass throws ClassCastException instead of breaking out.
      Toolbar editTagsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editTagsToolbar == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.txt_select_shared_tags;
      TextView txtSelectSharedTags = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectSharedTags == null) {
        break missingId;
      }

      // The LinearLayout cast throws if the root element has another type.
      return new FragmentEditTagsBinding((LinearLayout) rootView, editTagsToolbar, rvTags,
          txtSelectSharedTags);
    }
    // If the toolbar is present but rv_tags is not, id is R.id.rv_tags here and
    // txt_select_shared_tags is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
