/*
 * Inflates or binds the deposit refunds activity layout and exposes its root CoordinatorLayout,
 * the nested content binding and the toolbar. Both inflate overloads end in bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.opentable.rallanix.features.deposit_refunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.opentable.rallanix.features.deposit_refunds.R;

public final class ActivityDepositRefundsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ContentDepositRefundsBinding content;

  public final MaterialToolbar toolbar;

  private ActivityDepositRefundsBinding(CoordinatorLayout rootView,
      ContentDepositRefundsBinding content, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityDepositRefundsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDepositRefundsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind always receives the layout's own
    // root rather than the parent; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_deposit_refunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDepositRefundsBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content child gets its own binding, so a view missing inside it makes
      // ContentDepositRefundsBinding.bind throw before the toolbar is checked.
      ContentDepositRefundsBinding binding_content = ContentDepositRefundsBinding.bind(content);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityDepositRefundsBinding((CoordinatorLayout) rootView, binding_content,
          toolbar);
    }
    // id still holds the lookup that failed: if content is found but toolbar is not, id is
    // R.id.toolbar and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
