/*
 * Binds the activity_lockout layout's call button and two text views under a FrameLayout root.
 * inflate builds the tree and passes the root to bind, which looks up the three ids in order and
 * either returns a binding or throws, naming the first missing one.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ActivityLockoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button lockoutCallButton;

  @NonNull
  public final TextView lockoutSigninButton;

  @NonNull
  public final TextView tvLockoutTitle1;

  private ActivityLockoutBinding(@NonNull FrameLayout rootView, @NonNull Button lockoutCallButton,
      @NonNull TextView lockoutSigninButton, @NonNull TextView tvLockoutTitle1) {
    this.rootView = rootView;
    this.lockoutCallButton = lockoutCallButton;
    this.lockoutSigninButton = lockoutSigninButton;
    this.tvLockoutTitle1 = tvLockoutTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so bind gets the new root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup reassigns id first, so a break leaves the failing id for the message. Example:
      // if lockout_signin_button is absent, id stays R.id.lockout_signin_button and
      // tv_lockout_title_1 is never searched.
      id = R.id.lockout_call_button;
      Button lockoutCallButton = ViewBindings.findChildViewById(rootView, id);
      if (lockoutCallButton == null) {
        break missingId;
      }

      id = R.id.lockout_signin_button;
      TextView lockoutSigninButton = ViewBindings.findChildViewById(rootView, id);
      if (lockoutSigninButton == null) {
        break missingId;
      }

      id = R.id.tv_lockout_title_1;
      TextView tvLockoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockoutTitle1 == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups; a root that is not a FrameLayout
      // throws ClassCastException.
      return new ActivityLockoutBinding((FrameLayout) rootView, lockoutCallButton,
          lockoutSigninButton, tvLockoutTitle1);
    }
    // Resource name of the missing id, used in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
