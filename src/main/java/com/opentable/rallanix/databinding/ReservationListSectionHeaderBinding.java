/*
 * Wraps the reservation_list_section_header layout: a FrameLayout root with one ImageView and
 * three TextViews beneath it. inflate builds the tree and hands it to bind, which finds each view
 * by id in a fixed order and throws naming the first absent id, so a returned instance always
 * holds four non-null views. Fields are final and set once.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ReservationListSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAccordion;

  @NonNull
  public final TextView tvDinersCount;

  @NonNull
  public final TextView tvPartiesCount;

  @NonNull
  public final TextView tvTitle;

  private ReservationListSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAccordion, @NonNull TextView tvDinersCount,
      @NonNull TextView tvPartiesCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAccordion = ivAccordion;
    this.tvDinersCount = tvDinersCount;
    this.tvPartiesCount = tvPartiesCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced by
   * addView; inflation itself never attaches, and the parent only shapes the root's layout
   * parameters.
   */
  @NonNull
  public static ReservationListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reservation_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationListSectionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If tv_parties_count is absent, the first two lookups succeed, id becomes
    // R.id.tv_parties_count, the null check breaks out, and the exception names that id.
    missingId: {
      id = R.id.iv_accordion;
      ImageView ivAccordion = ViewBindings.findChildViewById(rootView, id);
      if (ivAccordion == null) {
        break missingId;
      }

      id = R.id.tv_diners_count;
      TextView tvDinersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDinersCount == null) {
        break missingId;
      }

      id = R.id.tv_parties_count;
      TextView tvPartiesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartiesCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ViewGroup root that is not a FrameLayout passes all four lookups and then fails this
      // cast with ClassCastException.
      return new ReservationListSectionHeaderBinding((FrameLayout) rootView, ivAccordion,
          tvDinersCount, tvPartiesCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
