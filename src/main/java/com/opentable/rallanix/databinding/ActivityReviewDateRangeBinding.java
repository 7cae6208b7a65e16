/*
 * Wraps the review date range layout and exposes fourteen required child views: an apply button,
 * two checked text views, five radio buttons with a radio group, and the toolbar and surrounding
 * containers. inflate creates the layout and passes its root to bind, and bind can also wrap an
 * existing view tree. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so callers never get a partly filled
 * binding.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityReviewDateRangeBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root is a RelativeLayout, which getRoot
   * returns unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final CheckedTextView btnReviewDate;

  @NonNull
  public final CheckedTextView btnVisitDate;

  @NonNull
  public final FrameLayout filterActions;

  @NonNull
  public final NestedScrollView filterOptions;

  /**
   * Each range button is bound separately by its own id, so code can check or read one button
   * directly instead of going through rangeOptions.
   */
  @NonNull
  public final RadioButton rangeOption1m;

  @NonNull
  public final RadioButton rangeOption1y;

  @NonNull
  public final RadioButton rangeOption2w;

  @NonNull
  public final RadioButton rangeOption6m;

  @NonNull
  public final RadioButton rangeOptionAll;

  /**
   * Held as its own field next to the five buttons. The binding itself does not relate the group
   * to them.
   */
  @NonNull
  public final RadioGroup rangeOptions;

  @NonNull
  public final LinearLayout sortByOptionsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBorder;

  private ActivityReviewDateRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyButton, @NonNull CheckedTextView btnReviewDate,
      @NonNull CheckedTextView btnVisitDate, @NonNull FrameLayout filterActions,
      @NonNull NestedScrollView filterOptions, @NonNull RadioButton rangeOption1m,
      @NonNull RadioButton rangeOption1y, @NonNull RadioButton rangeOption2w,
      @NonNull RadioButton rangeOption6m, @NonNull RadioButton rangeOptionAll,
      @NonNull RadioGroup rangeOptions, @NonNull LinearLayout sortByOptionsLayout,
      @NonNull Toolbar toolbar, @NonNull View toolbarBorder) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.btnReviewDate = btnReviewDate;
    this.btnVisitDate = btnVisitDate;
    this.filterActions = filterActions;
    this.filterOptions = filterOptions;
    this.rangeOption1m = rangeOption1m;
    this.rangeOption1y = rangeOption1y;
    this.rangeOption2w = rangeOption2w;
    this.rangeOption6m = rangeOption6m;
    this.rangeOptionAll = rangeOptionAll;
    this.rangeOptions = rangeOptions;
    this.sortByOptionsLayout = sortByOptionsLayout;
    this.toolbar = toolbar;
    this.toolbarBorder = toolbarBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflater nothing to build the root's layout params from. Use
    // the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout root rather than the parent, and the
    // parent, when given, only shapes the layout params. When attachToParent is true, parent must
    // be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_review_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewDateRangeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen checks breaks out of this labeled block on null, and id is set before
    // each lookup so the error path knows which one failed.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btn_review_date;
      CheckedTextView btnReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewDate == null) {
        break missingId;
      }

      id = R.id.btn_visit_date;
      CheckedTextView btnVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitDate == null) {
        break missingId;
      }

      id = R.id.filter_actions;
      FrameLayout filterActions = ViewBindings.findChildViewById(rootView, id);
      if (filterActions == null) {
        break missingId;
      }

      id = R.id.filter_options;
      NestedScrollView filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.range_option_1m;
      RadioButton rangeOption1m = ViewBindings.findChildViewById(rootView, id);
      if (rangeOption1m == null) {
        break missingId;
      }

      id = R.id.range_option_1y;
      RadioButton rangeOption1y = ViewBindings.findChildViewById(rootView, id);
      if (rangeOption1y == null) {
        break missingId;
      }

      id = R.id.range_option_2w;
      RadioButton rangeOption2w = ViewBindings.findChildViewById(rootView, id);
      if (rangeOption2w == null) {
        break missingId;
      }

      id = R.id.range_option_6m;
      RadioButton rangeOption6m = ViewBindings.findChildViewById(rootView, id);
      if (rangeOption6m == null) {
        break missingId;
      }

      id = R.id.range_option_all;
      RadioButton rangeOptionAll = ViewBindings.findChildViewById(rootView, id);
      if (rangeOptionAll == null) {
        break missingId;
      }

      id = R.id.range_options;
      RadioGroup rangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rangeOptions == null) {
        break missingId;
      }

      id = R.id.sort_by_options_layout;
      LinearLayout sortByOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByOptionsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_border;
      // The declared type is plain View, so this lookup accepts a view of any class under
      // toolbar_border.
      View toolbarBorder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBorder == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A different root type throws
      // ClassCastException here after all lookups pass.
      return new ActivityReviewDateRangeBinding((RelativeLayout) rootView, applyButton,
          btnReviewDate, btnVisitDate, filterActions, filterOptions, rangeOption1m, rangeOption1y,
          rangeOption2w, rangeOption6m, rangeOptionAll, rangeOptions, sortByOptionsLayout, toolbar,
          toolbarBorder);
    }
    // Example: with range_option_2w missing, lookups for apply_button through range_option_1y
    // succeed and the eighth check breaks with id set to R.id.range_option_2w. The message names
    // that id, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
