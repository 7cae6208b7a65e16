/*
 * Binds the private dining summary layout to typed fields, one per label or value view plus an
 * image view, so callers reach views without their own lookups. inflate creates the layout and
 * hands its root to bind. bind looks up every child by id, stops at the first one that is absent
 * and reports its resource name; otherwise it builds the binding around the root cast to
 * ConstraintLayout. Fields are final and set once in the private constructor, so a binding always
 * reflects the one view tree it was bound to.
 */
package com.opentable.rallanix.features.private_dining_summary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.features.private_dining_summary.R;

public final class FragmentPrivateDiningSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most views come in label and value pairs, except eventNameLabel and privateEventLabel, which
   * have no matching value view.
   */
  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView companyValue;

  @NonNull
  public final TextView eventNameLabel;

  @NonNull
  public final TextView eventTimeLabel;

  @NonNull
  public final TextView eventTimeValue;

  @NonNull
  public final TextView eventTypeLabel;

  @NonNull
  public final TextView eventTypeValue;

  /**
   * The only child that is not a TextView; bind looks it up as an ImageView.
   */
  @NonNull
  public final ImageView integrationImageview;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView notesValue;

  @NonNull
  public final TextView privateEventLabel;

  @NonNull
  public final TextView roomLabel;

  @NonNull
  public final TextView roomValue;

  @NonNull
  public final TextView setupLabel;

  @NonNull
  public final TextView setupValue;

  @NonNull
  public final TextView teardownLabel;

  @NonNull
  public final TextView teardownValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPrivateDiningSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyLabel, @NonNull TextView companyValue,
      @NonNull TextView eventNameLabel, @NonNull TextView eventTimeLabel,
      @NonNull TextView eventTimeValue, @NonNull TextView eventTypeLabel,
      @NonNull TextView eventTypeValue, @NonNull ImageView integrationImageview,
      @NonNull TextView notesLabel, @NonNull TextView notesValue,
      @NonNull TextView privateEventLabel, @NonNull TextView roomLabel,
      @NonNull TextView roomValue, @NonNull TextView setupLabel, @NonNull TextView setupValue,
      @NonNull TextView teardownLabel, @NonNull TextView teardownValue) {
    this.rootView = rootView;
    this.companyLabel = companyLabel;
    this.companyValue = companyValue;
    this.eventNameLabel = eventNameLabel;
    this.eventTimeLabel = eventTimeLabel;
    this.eventTimeValue = eventTimeValue;
    this.eventTypeLabel = eventTypeLabel;
    this.eventTypeValue = eventTypeValue;
    this.integrationImageview = integrationImageview;
    this.notesLabel = notesLabel;
    this.notesValue = notesValue;
    this.privateEventLabel = privateEventLabel;
    this.roomLabel = roomLabel;
    this.roomValue = roomValue;
    this.setupLabel = setupLabel;
    this.setupValue = setupValue;
    this.teardownLabel = teardownLabel;
    this.teardownValue = teardownValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateDiningSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateDiningSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params while
    // leaving attachment to the attachToParent flag. When that flag is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_private_dining_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so inflate throws the same missing-view error as bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateDiningSummaryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order, so if both company_label and notes_value were absent, only
    // company_label would be reported. Reaching the return means all seventeen children were
    // found.
    missingId: {
      id = R.id.company_label;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when no view has this id.
      TextView companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.company_value;
      TextView companyValue = ViewBindings.findChildViewById(rootView, id);
      if (companyValue == null) {
        break missingId;
      }

      id = R.id.event_name_label;
      TextView eventNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventNameLabel == null) {
        break missingId;
      }

      id = R.id.event_time_label;
      TextView eventTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeLabel == null) {
        break missingId;
      }

      id = R.id.event_time_value;
      TextView eventTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeValue == null) {
        break missingId;
      }

      id = R.id.event_type_label;
      TextView eventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeLabel == null) {
        break missingId;
      }

      id = R.id.event_type_value;
      TextView eventTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeValue == null) {
        break missingId;
      }

      id = R.id.integration_imageview;
      // Typed as ImageView: a view with this id of another type fails with ClassCastException at
      // this assignment, not through the missing-id path.
      ImageView integrationImageview = ViewBindings.findChildViewById(rootView, id);
      if (integrationImageview == null) {
        break missingId;
      }

      id = R.id.notes_label;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notes_value;
      TextView notesValue = ViewBindings.findChildViewById(rootView, id);
      if (notesValue == null) {
        break missingId;
      }

      id = R.id.private_event_label;
      TextView privateEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateEventLabel == null) {
        break missingId;
      }

      id = R.id.room_label;
      TextView roomLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLabel == null) {
        break missingId;
      }

      id = R.id.room_value;
      TextView roomValue = ViewBindings.findChildViewById(rootView, id);
      if (roomValue == null) {
        break missingId;
      }

      id = R.id.setup_label;
      TextView setupLabel = ViewBindings.findChildViewById(rootView, id);
      if (setupLabel == null) {
        break missingId;
      }

      id = R.id.setup_value;
      TextView setupValue = ViewBindings.findChildViewById(rootView, id);
      if (setupValue == null) {
        break missingId;
      }

      id = R.id.teardown_label;
      TextView teardownLabel = ViewBindings.findChildViewById(rootView, id);
      if (teardownLabel == null) {
        break missingId;
      }

      id = R.id.teardown_value;
      TextView teardownValue = ViewBindings.findChildViewById(rootView, id);
      if (teardownValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child exists.
      return new FragmentPrivateDiningSummaryBinding((ConstraintLayout) rootView, companyLabel,
          companyValue, eventNameLabel, eventTimeLabel, eventTimeValue, eventTypeLabel,
          eventTypeValue, integrationImageview, notesLabel, notesValue, privateEventLabel,
          roomLabel, roomValue, setupLabel, setupValue, teardownLabel, teardownValue);
    }
    // This line is reached only through a break, so id still holds the failing lookup.
    // getResourceName turns that integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
