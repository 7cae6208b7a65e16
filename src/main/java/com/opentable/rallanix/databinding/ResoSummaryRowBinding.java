/*
 * Binds the reservation summary row layout, whose RelativeLayout root holds a date text, two icons
 * and a state text. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and either builds the binding or throws with the first id it could not find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ResoSummaryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView resoSourceIcon;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  private ResoSummaryRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView resoSourceIcon, @NonNull ImageView stateIcon,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.date = date;
    this.resoSourceIcon = resoSourceIcon;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResoSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResoSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reso_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResoSummaryRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.date;
      // Lookups run in this order: date, source icon, state icon, state text. A missing date is
      // reported even when later views are missing too.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.reso_source_icon;
      ImageView resoSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (resoSourceIcon == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root must be a RelativeLayout for the
      // cast to hold.
      return new ResoSummaryRowBinding((RelativeLayout) rootView, date, resoSourceIcon, stateIcon,
          stateText);
    }
    // getResourceName turns the kept id into package:id/name text. For example, a missing
    // state_text gives a message that ends in :id/state_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
