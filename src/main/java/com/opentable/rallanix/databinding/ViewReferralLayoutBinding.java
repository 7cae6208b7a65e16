/*
 * Binds the view_referral_layout layout, whose contents are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate attaches the layout to
 * that parent and binds against the parent itself. bind looks up six children in a fixed order and
 * throws a NullPointerException naming the first one missing. Unlike the other bindings, it has no
 * single-argument inflate and no attachToParent flag.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SearchAppBar;

public final class ViewReferralLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnAddReferralCancel;

  @NonNull
  public final SearchAppBar referralSearchBar;

  @NonNull
  public final LinearLayout referralSearchLayout;

  @NonNull
  public final RecyclerView rvReferralSearchResult;

  @NonNull
  public final TextView tvAddReferral;

  @NonNull
  public final TextView tvSelectedReferral;

  /**
   * Private; bind supplies the root unchanged and the six children it found.
   */
  private ViewReferralLayoutBinding(@NonNull View rootView,
      @NonNull Button btnAddReferralCancel, @NonNull SearchAppBar referralSearchBar,
      @NonNull LinearLayout referralSearchLayout,
      @NonNull RecyclerView rvReferralSearchResult, @NonNull TextView tvAddReferral,
      @NonNull TextView tvSelectedReferral) {
    this.rootView = rootView;
    this.btnAddReferralCancel = btnAddReferralCancel;
    this.referralSearchBar = referralSearchBar;
    this.referralSearchLayout = referralSearchLayout;
    this.rvReferralSearchResult = rvReferralSearchResult;
    this.tvAddReferral = tvAddReferral;
    this.tvSelectedReferral = tvSelectedReferral;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory, because the layout has nowhere to go without it; a null parent is
    // rejected with a NullPointerException labelled parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's children to parent, so they are already in
    // place when bind searches parent for them.
    inflater.inflate(R.layout.view_referral_layout, parent);
    // Binding against parent means getRoot returns the caller's container, not a new view.
    return bind(parent);
  }

  @NonNull
  public static ViewReferralLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btn_add_referral_cancel down to tv_selected_referral. For example, if only
    // referral_search_layout is absent, the first two checks pass and the message names
    // referral_search_layout.
    missingId: {
      id = R.id.btn_add_referral_cancel;
      Button btnAddReferralCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReferralCancel == null) {
        break missingId;
      }

      id = R.id.referral_search_bar;
      SearchAppBar referralSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (referralSearchBar == null) {
        break missingId;
      }

      id = R.id.referral_search_layout;
      LinearLayout referralSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralSearchLayout == null) {
        break missingId;
      }

      id = R.id.rv_referral_search_result;
      RecyclerView rvReferralSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_add_referral;
      TextView tvAddReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferral == null) {
        break missingId;
      }

      id = R.id.tv_selected_referral;
      TextView tvSelectedReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedReferral == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root, as long as all six children
      // are found beneath it.
      return new ViewReferralLayoutBinding(rootView, btnAddReferralCancel, referralSearchBar,
          referralSearchLayout, rvReferralSearchResult, tvAddReferral, tvSelectedReferral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
