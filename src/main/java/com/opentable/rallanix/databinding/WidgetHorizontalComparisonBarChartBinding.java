/*
 * Exposes the top and bottom bar views of a horizontal comparison bar chart layout whose root is a
 * LinearLayout. inflate builds the layout and adds it to a parent only on request. bind finds both
 * bars by ID and throws a NullPointerException with the resource name of the first bar missing.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

@SuppressWarnings("unused")
public final class WidgetHorizontalComparisonBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View topBar;

  private WidgetHorizontalComparisonBarChartBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHorizontalComparisonBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHorizontalComparisonBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params without
    // attaching it. addView below attaches only when attachToParent is true, and parent must then
    // not be null.
    View root = inflater.inflate(R.layout.widget_horizontal_comparison_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHorizontalComparisonBarChartBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so if top_bar is missing after bottom_bar was found, the error
    // names top_bar.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetHorizontalComparisonBarChartBinding((LinearLayout) rootView, bottomBar, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
