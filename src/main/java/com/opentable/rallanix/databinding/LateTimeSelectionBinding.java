/*
 * Binds the late-time selection screen: a LinearLayout root containing a RecyclerView for the
 * increments and a Toolbar. inflate inflates late_time_selection and calls bind, which takes the
 * root as reservationActivityRoot and then looks up the list and the toolbar in that order. The
 * first child that is absent stops the lookups and throws with its resource name, so a returned
 * binding always has all four references set.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class LateTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reservationActivityRoot;

  @NonNull
  public final RecyclerView runningLateIncrementList;

  @NonNull
  public final Toolbar toolbar;

  private LateTimeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reservationActivityRoot, @NonNull RecyclerView runningLateIncrementList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.reservationActivityRoot = reservationActivityRoot;
    this.runningLateIncrementList = runningLateIncrementList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LateTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LateTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is attached by hand, a true attachToParent with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.late_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LateTimeSelectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is assigned only for the two looked-up children, so the error path always has an id from
    // one of them.
    missingId: {
      // Taken from the root before any lookup, since it is the root itself and cannot be missing;
      // it and getRoot return the same LinearLayout.
      LinearLayout reservationActivityRoot = (LinearLayout) rootView;

      id = R.id.running_late_increment_list;
      RecyclerView runningLateIncrementList = ViewBindings.findChildViewById(rootView, id);
      if (runningLateIncrementList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Reached only when the list was found; if the list is missing, the toolbar is never
      // searched and the error names running_late_increment_list.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new LateTimeSelectionBinding((LinearLayout) rootView, reservationActivityRoot,
          runningLateIncrementList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
