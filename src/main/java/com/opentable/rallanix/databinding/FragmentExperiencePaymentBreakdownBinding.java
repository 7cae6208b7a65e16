/*
 * Binds a payment breakdown screen whose FrameLayout root holds one RecyclerView. inflate inflates
 * the layout and calls bind. bind finds the list by id and returns a binding holding the root and
 * the list, or throws a NullPointerException naming rv_payment_breakdown_list.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentExperiencePaymentBreakdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentBreakdownList;

  private FragmentExperiencePaymentBreakdownBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPaymentBreakdownList) {
    this.rootView = rootView;
    this.rvPaymentBreakdownList = rvPaymentBreakdownList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperiencePaymentBreakdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperiencePaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; with a parent, the root is added
    // as its last child.
    View root = inflater.inflate(R.layout.fragment_experience_payment_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperiencePaymentBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.rv_payment_breakdown_list;
      RecyclerView rvPaymentBreakdownList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentBreakdownList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentExperiencePaymentBreakdownBinding((FrameLayout) rootView,
          rvPaymentBreakdownList);
    }
    // Only one lookup precedes this, so the id named is always that of the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
