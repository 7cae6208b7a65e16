/*
 * Binds the statistics screen: a FrameLayout root holding a bar chart, a comparison chart, a
 * scroll container, a covers-by-type widget, a grid and its label, a progress bar, an empty-list
 * view and five TextViews. bind resolves thirteen children by id in a fixed order and takes
 * mainContent from the root itself. It returns an immutable holder with fourteen public view
 * references, or throws naming the first id it could not find. inflate builds the tree and passes
 * its root to bind, and each call yields a new holder.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.CoversByType;
import com.opentable.rallanix.widget.HorizontalComparisonBarChart;
import com.opentable.rallanix.widget.ToggleNestedScrollView;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final HorizontalComparisonBarChart comparisonChart;

  @NonNull
  public final ToggleNestedScrollView content;

  @NonNull
  public final CoversByType coversByType;

  @NonNull
  public final LinearLayout emptyGuestList;

  /**
   * Same object as rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RecyclerView notablePartiesGrid;

  @NonNull
  public final TextView notablePartiesLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPreviousPercentage;

  @NonNull
  public final TextView tvPreviousVsLabel;

  @NonNull
  public final TextView tvSelectedFlowAtTime;

  @NonNull
  public final TextView tvSelectedFlowCovers;

  @NonNull
  public final TextView tvTotalCoversCount;

  private FragmentStatsBinding(@NonNull FrameLayout rootView, @NonNull BarChart chart,
      @NonNull HorizontalComparisonBarChart comparisonChart,
      @NonNull ToggleNestedScrollView content, @NonNull CoversByType coversByType,
      @NonNull LinearLayout emptyGuestList, @NonNull FrameLayout mainContent,
      @NonNull RecyclerView notablePartiesGrid, @NonNull TextView notablePartiesLabel,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPreviousPercentage,
      @NonNull TextView tvPreviousVsLabel, @NonNull TextView tvSelectedFlowAtTime,
      @NonNull TextView tvSelectedFlowCovers, @NonNull TextView tvTotalCoversCount) {
    this.rootView = rootView;
    this.chart = chart;
    this.comparisonChart = comparisonChart;
    this.content = content;
    this.coversByType = coversByType;
    this.emptyGuestList = emptyGuestList;
    this.mainContent = mainContent;
    this.notablePartiesGrid = notablePartiesGrid;
    this.notablePartiesLabel = notablePartiesLabel;
    this.progressBar = progressBar;
    this.tvPreviousPercentage = tvPreviousPercentage;
    this.tvPreviousVsLabel = tvPreviousVsLabel;
    this.tvSelectedFlowAtTime = tvSelectedFlowAtTime;
    this.tvSelectedFlowCovers = tvSelectedFlowCovers;
    this.tvTotalCoversCount = tvTotalCoversCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because the inflater would otherwise return parent, and bind
    // would then cast and search the parent instead of this layout's root. Passing parent still
    // supplies LayoutParams, and addView handles attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Resource ids here mix camelCase and snake_case (chart, comparisonChart, covers_by_type).
      // Each must match the layout exactly, or the lookup returns null and bind throws.
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.comparisonChart;
      HorizontalComparisonBarChart comparisonChart = ViewBindings.findChildViewById(rootView, id);
      if (comparisonChart == null) {
        break missingId;
      }

      id = R.id.content;
      ToggleNestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.covers_by_type;
      CoversByType coversByType = ViewBindings.findChildViewById(rootView, id);
      if (coversByType == null) {
        break missingId;
      }

      id = R.id.empty_guest_list;
      LinearLayout emptyGuestList = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuestList == null) {
        break missingId;
      }

      // This sits between two lookups without changing id. findChildViewById does not test
      // rootView itself, so the root is used directly. A root that is not a FrameLayout fails here
      // with ClassCastException, after the first five lookups have run.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.notablePartiesGrid;
      RecyclerView notablePartiesGrid = ViewBindings.findChildViewById(rootView, id);
      if (notablePartiesGrid == null) {
        break missingId;
      }

      id = R.id.notablePartiesLabel;
      TextView notablePartiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notablePartiesLabel == null) {
        break missingId;
      }

      // The resource is named progress_bar, unlike the progressbar id used by other layouts, and
      // the field follows it as progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_previous_percentage;
      TextView tvPreviousPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPercentage == null) {
        break missingId;
      }

      id = R.id.tv_previous_vs_label;
      TextView tvPreviousVsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousVsLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_flow_at_time;
      TextView tvSelectedFlowAtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFlowAtTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_flow_covers;
      TextView tvSelectedFlowCovers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFlowCovers == null) {
        break missingId;
      }

      // This is the last check: reaching the constructor means all thirteen lookups returned
      // non-null, which is what lets every field carry @NonNull.
      id = R.id.tv_total_covers_count;
      TextView tvTotalCoversCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoversCount == null) {
        break missingId;
      }

      // rootView and mainContent are passed as the same instance, cast to FrameLayout twice.
      return new FragmentStatsBinding((FrameLayout) rootView, chart, comparisonChart, content,
          coversByType, emptyGuestList, mainContent, notablePartiesGrid, notablePartiesLabel,
          progressBar, tvPreviousPercentage, tvPreviousVsLabel, tvSelectedFlowAtTime,
          tvSelectedFlowCovers, tvTotalCoversCount);
    }
    // For example, with tv_previous_percentage absent, the eight lookups before it pass, id is
    // left at R.id.tv_previous_percentage, and the message ends in id/tv_previous_percentage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
