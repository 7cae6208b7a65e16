/*
 * Gives typed access to the flag image and title text of one country row. bind finds both among
 * the root's children, in that order, then casts the root; any missing view ends in a
 * NullPointerException naming its id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for country_row_layout: a flag and the country's name with its calling code.
 */
public final class CountryRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView txtTitle;

  private CountryRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagIcon,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.flagIcon = flagIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without container layout params, as a parent of null gives none.
   */
  @NonNull
  public static CountryRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater takes layout params from it but never attaches; addView does
    // that, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.country_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If flag_icon is missing the block breaks with id on R.id.flag_icon and txt_title is not
    // searched.
    missingId: {
      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CountryRowLayoutBinding((LinearLayout) rootView, flagIcon, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
