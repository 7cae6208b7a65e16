/*
 * Binds the sign-in layout to typed fields: inflate creates the views from activity_signin, and
 * bind looks up seven required children under the FrameLayout root in a fixed order. It wraps them
 * in one binding, or throws for the first one absent.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for activity_signin: the email form, its error line, the links and the loading overlay.
 */
public final class ActivitySigninBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmitCredentials;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView learnMore;

  /**
   * A FrameLayout child, separate from the root, looked up by the overlay id.
   */
  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final Button qaShortcuts;

  @NonNull
  public final EditText tvEmail;

  private ActivitySigninBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmitCredentials,
      @NonNull TextView errorMessage, @NonNull TextView learnMore, @NonNull FrameLayout overlay,
      @NonNull TextView privacyPolicy, @NonNull Button qaShortcuts, @NonNull EditText tvEmail) {
    this.rootView = rootView;
    this.btnSubmitCredentials = btnSubmitCredentials;
    this.errorMessage = errorMessage;
    this.learnMore = learnMore;
    this.overlay = overlay;
    this.privacyPolicy = privacyPolicy;
    this.qaShortcuts = qaShortcuts;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; the root is added to parent afterwards when
    // attachToParent is true, then bound like any other view.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so with btn_submit_credentials and tv_email both
    // absent, only btn_submit_credentials is named in the exception.
    missingId: {
      id = R.id.btn_submit_credentials;
      Button btnSubmitCredentials = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCredentials == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.qa_shortcuts;
      Button qaShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (qaShortcuts == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seven views were found.
      id = R.id.tv_email;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with a
      // ClassCastException rather than a missing-id error.
      return new ActivitySigninBinding((FrameLayout) rootView, btnSubmitCredentials, errorMessage,
          learnMore, overlay, privacyPolicy, qaShortcuts, tvEmail);
    }
    // id still holds the failed lookup's resource id; getResourceName turns it into the
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
