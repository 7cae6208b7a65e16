/*
 * Binds the stats_notable_parties_row layout, a LinearLayout root holding a category icon, a
 * category label and a diners-count text. Both inflate overloads build the tree and pass its root
 * to bind. bind resolves the three children in a fixed order, builds the binding only when every
 * one is found, and otherwise throws a NullPointerException naming the first view it could not
 * find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class StatsNotablePartiesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconCategory;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvDinersCount;

  /**
   * Private, so each instance has passed bind's checks and holds three non-null child views.
   */
  private StatsNotablePartiesRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconCategory, @NonNull TextView tvCategoryLabel,
      @NonNull TextView tvDinersCount) {
    this.rootView = rootView;
    this.ivIconCategory = ivIconCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvDinersCount = tvDinersCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsNotablePartiesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsNotablePartiesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent serves only to produce fitting layout params. With
    // attachToParent true, the following addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.stats_notable_parties_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsNotablePartiesRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run icon, label, count. For example, a layout lacking only tv_diners_count gets
    // through the first two checks and reports tv_diners_count.
    missingId: {
      id = R.id.iv_icon_category;
      ImageView ivIconCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_label;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tv_diners_count;
      TextView tvDinersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDinersCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StatsNotablePartiesRowBinding((LinearLayout) rootView, ivIconCategory,
          tvCategoryLabel, tvDinersCount);
    }
    // getResourceName converts the stored numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
