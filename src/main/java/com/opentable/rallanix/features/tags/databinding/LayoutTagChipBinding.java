/*
 * Binds a small layout with a FrameLayout root that wraps one Chip. inflate builds the tree and
 * can add it to a parent. bind then finds the chip by id and fails with the id's resource name
 * when it is missing.
 */
package com.opentable.rallanix.features.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.opentable.guestcenter.features.tags.R;

public final class LayoutTagChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The chip found under the root; bind's check means it is non-null in every instance.
   */
  @NonNull
  public final Chip tagChip;

  private LayoutTagChipBinding(@NonNull FrameLayout rootView, @NonNull Chip tagChip) {
    this.rootView = rootView;
    this.tagChip = tagChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.layout_tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagChipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    // With a single lookup, leaving this block always means tag_chip was not found among the
    // root's descendants.
    missingId: {
      id = R.id.tag_chip;
      Chip tagChip = ViewBindings.findChildViewById(rootView, id);
      if (tagChip == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other view type throws ClassCastException rather
      // than the missing-view error.
      return new LayoutTagChipBinding((FrameLayout) rootView, tagChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
