/*
 * Binds the fragment_notifications_disabled layout, exposing its button and title text under a
 * constraint-layout root. inflate builds the tree and calls bind. bind checks open_settings_btn
 * before title_text and throws, naming whichever is found missing first; otherwise it returns a
 * new instance holding both references.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentNotificationsDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button openSettingsBtn;

  @NonNull
  public final TextView titleText;

  private FragmentNotificationsDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button openSettingsBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.openSettingsBtn = openSettingsBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always this layout's root, which is what
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_notifications_disabled, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsDisabledBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // With only two lookups, the exception names open_settings_btn whenever that button is absent,
    // whatever the state of title_text.
    missingId: {
      id = R.id.open_settings_btn;
      Button openSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentNotificationsDisabledBinding((ConstraintLayout) rootView, openSettingsBtn,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
