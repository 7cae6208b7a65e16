/*
 * Binds the feedback screen's views under a ScrollView root: a form section and a confirmation
 * section, each with a LinearLayout container, message text and button, plus a subtitle, an input
 * field and a clickable text. inflate creates the tree and passes it to bind, which resolves nine
 * views in a fixed order: the clickable text, the four confirmation views, then the four form
 * views. The result holds all nine, or bind throws naming the first id not found. Which section is
 * shown is not decided here.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView feedbackClickableText;

  @NonNull
  public final Button feedbackConfirmationButton;

  /**
   * Both containers are bound as LinearLayout, so the layout must declare them as that type or a
   * subclass.
   */
  @NonNull
  public final LinearLayout feedbackConfirmationContainer;

  @NonNull
  public final TextView feedbackConfirmationMessage;

  @NonNull
  public final TextView feedbackConfirmationSubtitle;

  @NonNull
  public final Button feedbackFormButton;

  @NonNull
  public final LinearLayout feedbackFormContainer;

  /**
   * Bound as EditText, so callers reach the editable input through this field.
   */
  @NonNull
  public final EditText feedbackFormField;

  @NonNull
  public final TextView feedbackFormMessage;

  /**
   * Parameter order follows the field order and the lookup order in bind.
   */
  private FragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull TextView feedbackClickableText, @NonNull Button feedbackConfirmationButton,
      @NonNull LinearLayout feedbackConfirmationContainer,
      @NonNull TextView feedbackConfirmationMessage,
      @NonNull TextView feedbackConfirmationSubtitle, @NonNull Button feedbackFormButton,
      @NonNull LinearLayout feedbackFormContainer, @NonNull EditText feedbackFormField,
      @NonNull TextView feedbackFormMessage) {
    this.rootView = rootView;
    this.feedbackClickableText = feedbackClickableText;
    this.feedbackConfirmationButton = feedbackConfirmationButton;
    this.feedbackConfirmationContainer = feedbackConfirmationContainer;
    this.feedbackConfirmationMessage = feedbackConfirmationMessage;
    this.feedbackConfirmationSubtitle = feedbackConfirmationSubtitle;
    this.feedbackFormButton = feedbackFormButton;
    this.feedbackFormContainer = feedbackFormContainer;
    this.feedbackFormField = feedbackFormField;
    this.feedbackFormMessage = feedbackFormMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root gets no layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // These ids use camelCase names and are referenced exactly as they appear in R.id.
      id = R.id.feedbackClickableText;
      TextView feedbackClickableText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClickableText == null) {
        break missingId;
      }

      id = R.id.feedbackConfirmationButton;
      // A view with this id that is not a Button or subclass fails with ClassCastException at this
      // assignment rather than breaking out.
      Button feedbackConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConfirmationButton == null) {
        break missingId;
      }

      id = R.id.feedbackConfirmationContainer;
      LinearLayout feedbackConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.feedbackConfirmationMessage;
      TextView feedbackConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.feedbackConfirmationSubtitle;
      TextView feedbackConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.feedbackFormButton;
      Button feedbackFormButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormButton == null) {
        break missingId;
      }

      id = R.id.feedbackFormContainer;
      LinearLayout feedbackFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormContainer == null) {
        break missingId;
      }

      id = R.id.feedbackFormField;
      EditText feedbackFormField = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormField == null) {
        break missingId;
      }

      id = R.id.feedbackFormMessage;
      TextView feedbackFormMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new FragmentFeedbackBinding((ScrollView) rootView, feedbackClickableText,
          feedbackConfirmationButton, feedbackConfirmationContainer, feedbackConfirmationMessage,
          feedbackConfirmationSubtitle, feedbackFormButton, feedbackFormContainer, feedbackFormField,
          feedbackFormMessage);
    }
    // id names the first missing view. For example, with every confirmation view present but
    // feedbackFormContainer absent, the message names feedbackFormContainer and the field and
    // message lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
