/*
 * Binds the tags fragment layout: a LinearLayout root holding one required FlexboxLayout. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up the flexbox
 * by id and returns a binding holding both views, or throws a NullPointerException naming the id
 * when the flexbox is absent.
 */
package com.opentable.rallanix.features.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.opentable.guestcenter.features.tags.R;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one required child; bind's check means it is non-null in every instance.
   */
  @NonNull
  public final FlexboxLayout flexboxTags;

  private FragmentTagsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxTags) {
    this.rootView = rootView;
    this.flexboxTags = flexboxTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // There is only one lookup, so reaching the code after this block always means flexbox_tags
    // was not found under rootView.
    missingId: {
      id = R.id.flexbox_tags;
      FlexboxLayout flexboxTags = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTags == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other view type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentTagsBinding((LinearLayout) rootView, flexboxTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
