/*
 * Holds typed references to the views of the activity_deposit_details layout under a
 * CoordinatorLayout root: a deposit-transactions RecyclerView, an included error card wrapped in
 * its own ErrorCardBinding, and a MaterialToolbar. Both inflate overloads end in bind, which looks
 * up every required child and throws if any is absent, so a constructed binding never holds a null
 * view.
 */
package com.opentable.rallanix.features.deposit_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.opentable.rallanix.features.deposit_details.R;
import com.opentable.rallanix.otkit.databinding.ErrorCardBinding;

public final class ActivityDepositDetailsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView depositTransactionsRecyclerView;

    public final ErrorCardBinding errorLayout;

    public final MaterialToolbar toolbar;

    private ActivityDepositDetailsBinding(CoordinatorLayout rootView,
            RecyclerView depositTransactionsRecyclerView, ErrorCardBinding errorLayout,
            MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.depositTransactionsRecyclerView = depositTransactionsRecyclerView;
      this.errorLayout = errorLayout;
      this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
    return rootView;
  }

    public static ActivityDepositDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    public static ActivityDepositDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
      // The parent is passed only so the inflated root gets its layout params from it. Attaching
      // always happens through addView instead, so parent must be non-null whenever attachToParent
      // is true.
      View view = inflater.inflate(R.layout.activity_deposit_details, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

    public static ActivityDepositDetailsBinding bind(View rootView) {
      int id;
    // id is assigned before each lookup, so breaking out of this block leaves it holding the first
    // ID that was not found. The code after the block turns that ID into the exception message.
    missingId: {
    id = R.id.deposit_transactions_recycler_view;
    RecyclerView depositTransactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (depositTransactionsRecyclerView == null) {
          break missingId;
        }

    id = R.id.error_layout;
    View errorLayout = ViewBindings.findChildViewById(rootView, id);
    if (errorLayout == null) {
          break missingId;
        }
    ErrorCardBinding binding_errorLayout = ErrorCardBinding.bind(errorLayout);

    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
          break missingId;
        }

    // Because rootView is cast here, binding a view whose root is any other type fails with
    // ClassCastException.
    return new ActivityDepositDetailsBinding((CoordinatorLayout) rootView, depositTransactionsRecyclerView, binding_errorLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
