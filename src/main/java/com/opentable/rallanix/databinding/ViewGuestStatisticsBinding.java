/*
 * Binds the view_guest_statistics layout, a GridLayout root holding guest and group counters for
 * visits, upcoming, no-shows and cancellations, plus two LinearLayout header rows. Both inflate
 * overloads create the view tree and then call bind. bind resolves ten children in a fixed order.
 * It returns a binding only when all ten are found; otherwise it throws a NullPointerException
 * that names the first missing id. Every field is final, so a binding keeps the same views for its
 * whole life.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ViewGuestStatisticsBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Each guest counter (cancellations, noShows, upcoming, visits) has a group counterpart
   * (groupCancellations, groupNoShows, groupUpcoming, groupVisits); both sets are TextViews.
   */
  @NonNull
  public final TextView cancellations;

  @NonNull
  public final TextView groupCancellations;

  @NonNull
  public final TextView groupNoShows;

  /**
   * This field and guestStatisticsColumnHeaders are LinearLayouts, not TextViews, so changing them
   * in the layout means changing their declared type here too.
   */
  @NonNull
  public final LinearLayout groupOverviewTitle;

  @NonNull
  public final TextView groupUpcoming;

  @NonNull
  public final TextView groupVisits;

  @NonNull
  public final LinearLayout guestStatisticsColumnHeaders;

  @NonNull
  public final TextView noShows;

  @NonNull
  public final TextView upcoming;

  @NonNull
  public final TextView visits;

  /**
   * Private; bind is the only caller, and it passes the ten children in the same order as the
   * fields.
   */
  private ViewGuestStatisticsBinding(@NonNull GridLayout rootView,
      @NonNull TextView cancellations, @NonNull TextView groupCancellations,
      @NonNull TextView groupNoShows, @NonNull LinearLayout groupOverviewTitle,
      @NonNull TextView groupUpcoming, @NonNull TextView groupVisits,
      @NonNull LinearLayout guestStatisticsColumnHeaders, @NonNull TextView noShows,
      @NonNull TextView upcoming, @NonNull TextView visits) {
    this.rootView = rootView;
    this.cancellations = cancellations;
    this.groupCancellations = groupCancellations;
    this.groupNoShows = groupNoShows;
    this.groupOverviewTitle = groupOverviewTitle;
    this.groupUpcoming = groupUpcoming;
    this.groupVisits = groupVisits;
    this.guestStatisticsColumnHeaders = guestStatisticsColumnHeaders;
    this.noShows = noShows;
    this.upcoming = upcoming;
    this.visits = visits;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuestStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the grid is detached and has no container-fitted layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuestStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach even when a parent is given; parent only shapes layout params.
    // With attachToParent true, the following addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_guest_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even after the grid has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewGuestStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, and a null result breaks out with that id
    // still set. So only the first absent view is reported. For example, if group_no_shows and
    // visits are both missing, the message names group_no_shows, because it is checked third and
    // visits is checked last.
    missingId: {
      id = R.id.cancellations;
      TextView cancellations = ViewBindings.findChildViewById(rootView, id);
      if (cancellations == null) {
        break missingId;
      }

      id = R.id.group_cancellations;
      TextView groupCancellations = ViewBindings.findChildViewById(rootView, id);
      if (groupCancellations == null) {
        break missingId;
      }

      id = R.id.group_no_shows;
      TextView groupNoShows = ViewBindings.findChildViewById(rootView, id);
      if (groupNoShows == null) {
        break missingId;
      }

      // This lookup returns a LinearLayout, so an id that points at a view of another type would
      // break at the point of use rather than here.
      id = R.id.group_overview_title;
      LinearLayout groupOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupOverviewTitle == null) {
        break missingId;
      }

      id = R.id.group_upcoming;
      TextView groupUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (groupUpcoming == null) {
        break missingId;
      }

      id = R.id.group_visits;
      TextView groupVisits = ViewBindings.findChildViewById(rootView, id);
      if (groupVisits == null) {
        break missingId;
      }

      id = R.id.guest_statistics_column_headers;
      LinearLayout guestStatisticsColumnHeaders = ViewBindings.findChildViewById(rootView, id);
      if (guestStatisticsColumnHeaders == null) {
        break missingId;
      }

      id = R.id.no_shows;
      TextView noShows = ViewBindings.findChildViewById(rootView, id);
      if (noShows == null) {
        break missingId;
      }

      id = R.id.upcoming;
      TextView upcoming = ViewBindings.findChildViewById(rootView, id);
      if (upcoming == null) {
        break missingId;
      }

      id = R.id.visits;
      TextView visits = ViewBindings.findChildViewById(rootView, id);
      if (visits == null) {
        break missingId;
      }

      // The root must be a GridLayout from the androidx gridlayout library, or this cast throws
      // ClassCastException.
      return new ViewGuestStatisticsBinding((GridLayout) rootView, cancellations,
          groupCancellations, groupNoShows, groupOverviewTitle, groupUpcoming, groupVisits,
          guestStatisticsColumnHeaders, noShows, upcoming, visits);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
