/*
 * Binds the fragment_referral_details layout: a frame-layout root with a toolbar, a progress bar,
 * an included error view and six info rows, five of them GuestInfoRow and one a PhoneInfoRow.
 * Either inflate overload ends in bind. bind checks each child by ID in declaration order and
 * builds the object only when all nine are present. The error view is wrapped in an
 * ErrorWindowBinding partway through the sequence, before the remaining rows are checked. Any
 * absent child stops the sequence and throws NullPointerException carrying the resource name of
 * that ID.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.GuestInfoRow;
import com.opentable.rallanix.widget.PhoneInfoRow;

public final class FragmentReferralDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GuestInfoRow companyRow;

  @NonNull
  public final GuestInfoRow emailRow;

  @NonNull
  public final ErrorWindowBinding errorLayout;

  @NonNull
  public final GuestInfoRow firstNameRow;

  @NonNull
  public final GuestInfoRow lastNameRow;

  @NonNull
  public final GuestInfoRow locationRow;

  @NonNull
  public final PhoneInfoRow phoneRow;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Five parameters share the GuestInfoRow type, so a swapped argument in bind would compile yet
   * bind the wrong row; the order must match the field list.
   */
  private FragmentReferralDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull GuestInfoRow companyRow, @NonNull GuestInfoRow emailRow,
      @NonNull ErrorWindowBinding errorLayout, @NonNull GuestInfoRow firstNameRow,
      @NonNull GuestInfoRow lastNameRow, @NonNull GuestInfoRow locationRow,
      @NonNull PhoneInfoRow phoneRow, @NonNull ProgressBar progressbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.companyRow = companyRow;
    this.emailRow = emailRow;
    this.errorLayout = errorLayout;
    this.firstNameRow = firstNameRow;
    this.lastNameRow = lastNameRow;
    this.locationRow = locationRow;
    this.phoneRow = phoneRow;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_referral_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // For example, a layout without first_name_row passes the company, email and error checks,
    // then breaks with id set to R.id.first_name_row; last_name_row and later IDs are never looked
    // up.
    missingId: {
      id = R.id.company_row;
      GuestInfoRow companyRow = ViewBindings.findChildViewById(rootView, id);
      if (companyRow == null) {
        break missingId;
      }

      id = R.id.email_row;
      GuestInfoRow emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested binding is built before first_name_row is checked, so this work is done even
      // when a later row turns out to be missing.
      ErrorWindowBinding binding_errorLayout = ErrorWindowBinding.bind(errorLayout);

      id = R.id.first_name_row;
      GuestInfoRow firstNameRow = ViewBindings.findChildViewById(rootView, id);
      if (firstNameRow == null) {
        break missingId;
      }

      id = R.id.last_name_row;
      GuestInfoRow lastNameRow = ViewBindings.findChildViewById(rootView, id);
      if (lastNameRow == null) {
        break missingId;
      }

      id = R.id.location_row;
      GuestInfoRow locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      id = R.id.phone_row;
      PhoneInfoRow phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, which bypasses the
      // missing-view message.
      return new FragmentReferralDetailsBinding((FrameLayout) rootView, companyRow, emailRow,
          binding_errorLayout, firstNameRow, lastNameRow, locationRow, phoneRow, progressbar,
          toolbar);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
