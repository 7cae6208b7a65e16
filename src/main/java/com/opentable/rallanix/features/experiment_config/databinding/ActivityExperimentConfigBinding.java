/*
 * Binds the experiment-config screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_experiment_config and hands the root to bind. bind looks up the error card,
 * the recycler view and the toolbar by ID, and throws a NullPointerException naming the first ID
 * not found. The root must be a CoordinatorLayout because bind casts it, and the error card is
 * wrapped in its own ErrorCardBinding.
 */
package com.opentable.rallanix.features.experiment_config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.opentable.rallanix.features.experiment_config.R;
import com.opentable.rallanix.otkit.databinding.ErrorCardBinding;

public final class ActivityExperimentConfigBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ErrorCardBinding errorLayout;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  private ActivityExperimentConfigBinding(CoordinatorLayout rootView,
      ErrorCardBinding errorLayout, RecyclerView recyclerView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout params stay unset until the caller adds
   * the root somewhere.
   */
  public static ActivityExperimentConfigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and is added afterwards only when attachToParent is
   * true, so in that case parent must not be null or addView throws.
   */
  public static ActivityExperimentConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_experiment_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExperimentConfigBinding bind(View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it names the
    // view that was missing; for example, a missing toolbar leaves id equal to R.id.toolbar.
    int id;
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing error card skips the whole inner branch and reaches the throw with id still
      // equal to R.id.error_layout.
      if (errorLayout != null) {
        ErrorCardBinding binding_errorLayout = ErrorCardBinding.bind(errorLayout);
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        return new ActivityExperimentConfigBinding((CoordinatorLayout) rootView,
            binding_errorLayout, recyclerView, toolbar);
      }
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
