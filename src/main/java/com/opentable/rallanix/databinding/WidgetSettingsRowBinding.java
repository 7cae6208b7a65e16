/*
 * Binds a settings row made of a SwitchEx and three text views: a title, a secondary title and a
 * secondary text. The row content is inflated into a parent the caller must supply, and that
 * parent becomes the root that bind searches and getRoot returns. bind requires all four children
 * and throws a NullPointerException naming the first missing ID.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SwitchEx;

@SuppressWarnings("unused")
public final class WidgetSettingsRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchEx switchex;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvSecondaryTitle;

  @NonNull
  public final TextView tvTitle;

  private WidgetSettingsRowBinding(@NonNull View rootView, @NonNull SwitchEx switchex,
      @NonNull TextView tvSecondaryText, @NonNull TextView tvSecondaryTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchex = switchex;
    this.tvSecondaryText = tvSecondaryText;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards Java callers that pass null despite @NonNull, failing with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the content to parent directly, so no separate row view is
    // returned and bind receives parent.
    inflater.inflate(R.layout.widget_settings_row, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetSettingsRowBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so the break leaves it at the view not found. With
    // tv_secondary_title missing, switchex and tv_secondary_text are already found and tv_title is
    // never searched.
    missingId: {
      id = R.id.switchex;
      SwitchEx switchex = ViewBindings.findChildViewById(rootView, id);
      if (switchex == null) {
        break missingId;
      }

      id = R.id.tv_secondary_text;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tv_secondary_title;
      TextView tvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetSettingsRowBinding(rootView, switchex, tvSecondaryText, tvSecondaryTitle, tvTitle);
    }
    // The missing int ID is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
