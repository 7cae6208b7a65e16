/*
 * Binds a shift overview section header: a FrameLayout root holding an icon ImageView and a header
 * TextView. Both inflate overloads load shift_overview_section_header and pass the root to bind.
 * bind looks up the icon first and the text second, constructing the binding only when both exist.
 * When a lookup fails, bind throws a NullPointerException naming the id that was missing.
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

public final class ShiftOverviewSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSectionHeaderIcon;

  @NonNull
  public final TextView tvSectionHeader;

  /**
   * Private, so instances exist only after bind has found both child views.
   */
  private ShiftOverviewSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSectionHeaderIcon, @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.ivSectionHeaderIcon = ivSectionHeaderIcon;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOverviewSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOverviewSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to give the root layout params; attaching is done separately so the
    // returned view is the header root rather than the parent.
    View root = inflater.inflate(R.layout.shift_overview_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOverviewSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when iv_section_header_icon is absent the break reports
    // that id, and tv_section_header is not searched at all.
    missingId: {
      id = R.id.iv_section_header_icon;
      ImageView ivSectionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tv_section_header;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ShiftOverviewSectionHeaderBinding((FrameLayout) rootView, ivSectionHeaderIcon,
          tvSectionHeader);
    }
    // Reached only via a break; id still holds the missing view's id, which getResourceName turns
    // into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
