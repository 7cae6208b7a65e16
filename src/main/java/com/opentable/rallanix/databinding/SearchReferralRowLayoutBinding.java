/*
 * Gives typed access to the two text views of a referral row, the company and the name, inflated
 * from search_referral_row_layout with a ConstraintLayout root. Both inflate overloads load the
 * layout and pass the root to bind. bind checks the two ids in order and constructs the binding
 * only when both are present; otherwise it throws with the name of the first missing id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class SearchReferralRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReferralCompany;

  @NonNull
  public final TextView tvReferralName;

  private SearchReferralRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReferralCompany, @NonNull TextView tvReferralName) {
    this.rootView = rootView;
    this.tvReferralCompany = tvReferralCompany;
    this.tvReferralName = tvReferralName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchReferralRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchReferralRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_referral_row_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchReferralRowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a failed one leaves it naming the missing view;
    // tv_referral_company is checked first, so when both are absent only that id is reported.
    missingId: {
      id = R.id.tv_referral_company;
      TextView tvReferralCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCompany == null) {
        break missingId;
      }

      id = R.id.tv_referral_name;
      TextView tvReferralName = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SearchReferralRowLayoutBinding((ConstraintLayout) rootView, tvReferralCompany,
          tvReferralName);
    }
    // Reached only by a break; the resource name of the id that failed becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
