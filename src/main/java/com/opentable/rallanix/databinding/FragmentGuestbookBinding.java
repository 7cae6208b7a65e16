/*
 * Binds the guestbook screen's views under a LinearLayout root: a ConstraintLayout block bar
 * container, an image view, a text view, a Material TabLayout and a ViewPager2. inflate creates
 * the tree and defers to bind. bind looks up the five views by id in a fixed order and returns a
 * binding holding all of them, or throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.opentable.rallanix.R;

public final class FragmentGuestbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout blockBarContainer;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final ImageView imgBlockContainer;

  @NonNull
  public final TabLayout tabLayoutBar;

  @NonNull
  public final TextView txtBlockContainer;

  /**
   * Private; reached only from bind once all five lookups have succeeded.
   */
  private FragmentGuestbookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout blockBarContainer, @NonNull ViewPager2 contentViewPager,
      @NonNull ImageView imgBlockContainer, @NonNull TabLayout tabLayoutBar,
      @NonNull TextView txtBlockContainer) {
    this.rootView = rootView;
    this.blockBarContainer = blockBarContainer;
    this.contentViewPager = contentViewPager;
    this.imgBlockContainer = imgBlockContainer;
    this.tabLayoutBar = tabLayoutBar;
    this.txtBlockContainer = txtBlockContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below performs it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guestbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.block_bar_container;
      ConstraintLayout blockBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockBarContainer == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      // ViewPager2 and TabLayout come from the AndroidX and Material libraries, so the layout must
      // use those classes or subclasses for these casts to hold.
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.img_block_container;
      ImageView imgBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_bar;
      TabLayout tabLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBar == null) {
        break missingId;
      }

      id = R.id.txt_block_container;
      TextView txtBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentGuestbookBinding((LinearLayout) rootView, blockBarContainer,
          contentViewPager, imgBlockContainer, tabLayoutBar, txtBlockContainer);
    }
    // If tab_layout_bar is absent, id names it here and txt_block_container is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
