/*
 * Wraps one inflated history row: a RelativeLayout with sixteen required children (sections, icons
 * and text views), each exposed as a final field so callers can fill a row without repeated
 * lookups. Both inflate overloads inflate the history_item_row layout and pass the result to bind.
 * bind finds every child by id and builds the instance through the private constructor, and it can
 * also be called on a view that already exists. If any child is absent, bind throws rather than
 * return a partial binding, so every field of a returned instance is non-null.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and its lookups and
 * checks always run before any field is set.
 */
public final class HistoryItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailsSection;

  @NonNull
  public final LinearLayout experienceSection;

  @NonNull
  public final TextView experienceSecurementStatus;

  @NonNull
  public final TextView experienceTitle;

  @NonNull
  public final ImageView primaryInfoIcon;

  @NonNull
  public final TextView primaryInfoText;

  @NonNull
  public final LinearLayout primarySection;

  @NonNull
  public final ImageView secondaryInfoIcon;

  @NonNull
  public final TextView secondaryInfoText;

  @NonNull
  public final LinearLayout secondarySection;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final LinearLayout sourceSection;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView time;

  /**
   * Stores references without checking them, relying on bind to pass only views it has already
   * found.
   */
  private HistoryItemRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout detailsSection,
      @NonNull LinearLayout experienceSection, @NonNull TextView experienceSecurementStatus,
      @NonNull TextView experienceTitle, @NonNull ImageView primaryInfoIcon,
      @NonNull TextView primaryInfoText, @NonNull LinearLayout primarySection,
      @NonNull ImageView secondaryInfoIcon, @NonNull TextView secondaryInfoText,
      @NonNull LinearLayout secondarySection, @NonNull ImageView sourceIcon,
      @NonNull LinearLayout sourceSection, @NonNull TextView sourceText, @NonNull TextView status,
      @NonNull ImageView statusIcon, @NonNull TextView time) {
    this.rootView = rootView;
    this.detailsSection = detailsSection;
    this.experienceSection = experienceSection;
    this.experienceSecurementStatus = experienceSecurementStatus;
    this.experienceTitle = experienceTitle;
    this.primaryInfoIcon = primaryInfoIcon;
    this.primaryInfoText = primaryInfoText;
    this.primarySection = primarySection;
    this.secondaryInfoIcon = secondaryInfoIcon;
    this.secondaryInfoText = secondaryInfoText;
    this.secondarySection = secondarySection;
    this.sourceIcon = sourceIcon;
    this.sourceSection = sourceSection;
    this.sourceText = sourceText;
    this.status = status;
    this.statusIcon = statusIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout_ attributes are not turned into layout params, so a
   * caller adding this view somewhere later must supply its own params.
   */
  @NonNull
  public static HistoryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params of the parent's type, while attach is
    // kept false so that inflate returns the row itself rather than the parent. The view is then
    // added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the row is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static HistoryItemRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so on the first null the break leaves id naming that
    // child. For example, if both status and time were absent, the error names status, because it
    // is checked first and time is never searched.
    missingId: {
      id = R.id.details_section;
      LinearLayout detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      id = R.id.experience_section;
      LinearLayout experienceSection = ViewBindings.findChildViewById(rootView, id);
      if (experienceSection == null) {
        break missingId;
      }

      id = R.id.experience_securement_status;
      TextView experienceSecurementStatus = ViewBindings.findChildViewById(rootView, id);
      if (experienceSecurementStatus == null) {
        break missingId;
      }

      id = R.id.experience_title;
      TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitle == null) {
        break missingId;
      }

      id = R.id.primary_info_icon;
      ImageView primaryInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoIcon == null) {
        break missingId;
      }

      id = R.id.primary_info_text;
      TextView primaryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoText == null) {
        break missingId;
      }

      id = R.id.primary_section;
      LinearLayout primarySection = ViewBindings.findChildViewById(rootView, id);
      if (primarySection == null) {
        break missingId;
      }

      id = R.id.secondary_info_icon;
      ImageView secondaryInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfoIcon == null) {
        break missingId;
      }

      id = R.id.secondary_info_text;
      TextView secondaryInfoText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfoText == null) {
        break missingId;
      }

      id = R.id.secondary_section;
      LinearLayout secondarySection = ViewBindings.findChildViewById(rootView, id);
      if (secondarySection == null) {
        break missingId;
      }

      id = R.id.source_icon;
      ImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.source_section;
      LinearLayout sourceSection = ViewBindings.findChildViewById(rootView, id);
      if (sourceSection == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new HistoryItemRowBinding((RelativeLayout) rootView, detailsSection,
          experienceSection, experienceSecurementStatus, experienceTitle, primaryInfoIcon,
          primaryInfoText, primarySection, secondaryInfoIcon, secondaryInfoText, secondarySection,
          sourceIcon, sourceSection, sourceText, status, statusIcon, time);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the error says
    // which child is missing instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
