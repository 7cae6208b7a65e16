/*
 * Binds the staff list layout: a LinearLayout root that contains an app bar with a toolbar and a
 * search bar, a TextView, a RecyclerView, a progress bar and an inner LinearLayout. bind resolves
 * the children by id in a fixed order and builds an immutable holder only when all of them are
 * present. Otherwise it throws with the resource name of the first missing id. parentLayout is the
 * root itself, so it and getRoot refer to one view. inflate creates the tree and delegates to
 * bind.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SearchAppBar;

public final class FragmentStaffListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by a cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final AppBarLayout selectStaffAppBarLayout;

  @NonNull
  public final SearchAppBar selectStaffSearchBar;

  @NonNull
  public final Toolbar selectStaffToolbar;

  @NonNull
  public final TextView staffListShowAll;

  @NonNull
  public final LinearLayout staffSelectingMainLayout;

  private FragmentStaffListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvStaff, @NonNull AppBarLayout selectStaffAppBarLayout,
      @NonNull SearchAppBar selectStaffSearchBar, @NonNull Toolbar selectStaffToolbar,
      @NonNull TextView staffListShowAll, @NonNull LinearLayout staffSelectingMainLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.progressbar = progressbar;
    this.rvStaff = rvStaff;
    this.selectStaffAppBarLayout = selectStaffAppBarLayout;
    this.selectStaffSearchBar = selectStaffSearchBar;
    this.selectStaffToolbar = selectStaffToolbar;
    this.staffListShowAll = staffListShowAll;
    this.staffSelectingMainLayout = staffSelectingMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent, and bind would
    // then cast and search the parent instead of this layout's root. Passing parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_staff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the descendants of
      // rootView. id is still unassigned at this point, and if the root is another type the cast
      // throws ClassCastException rather than reaching the missing-id path.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // From here on, each lookup stores its id first, so a break always leaves id pointing at the
      // view that failed.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_staff;
      RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvStaff == null) {
        break missingId;
      }

      id = R.id.select_staff_app_bar_layout;
      AppBarLayout selectStaffAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectStaffAppBarLayout == null) {
        break missingId;
      }

      id = R.id.select_staff_search_bar;
      SearchAppBar selectStaffSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (selectStaffSearchBar == null) {
        break missingId;
      }

      id = R.id.select_staff_toolbar;
      Toolbar selectStaffToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectStaffToolbar == null) {
        break missingId;
      }

      id = R.id.staff_list_show_all;
      TextView staffListShowAll = ViewBindings.findChildViewById(rootView, id);
      if (staffListShowAll == null) {
        break missingId;
      }

      // This lookup comes last, so if only this inner layout is absent, all six earlier lookups
      // succeed and the error names staff_selecting_main_layout.
      id = R.id.staff_selecting_main_layout;
      LinearLayout staffSelectingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffSelectingMainLayout == null) {
        break missingId;
      }

      return new FragmentStaffListBinding((LinearLayout) rootView, parentLayout, progressbar,
          rvStaff, selectStaffAppBarLayout, selectStaffSearchBar, selectStaffToolbar,
          staffListShowAll, staffSelectingMainLayout);
    }
    // Turns the failed id into its package:type/entry name, for example one ending in id/rv_staff,
    // so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
