/*
 * Binds one guest info row: an edit text inside its layout, a clear icon, a leading icon, a phone
 * flag icon, a title with its layout, and a warning text. The row layout is inflated into a parent
 * that must be given, and bind then searches that parent, making it the binding's root. All eight
 * children must be present; the first absent ID ends binding with a NullPointerException that
 * names it.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

@SuppressWarnings("unused")
public final class WidgetGuestInfoRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final ImageView fieldClear;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView phoneFlagIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView warningText;

  private WidgetGuestInfoRowBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull LinearLayout editTextLayout, @NonNull ImageView fieldClear, @NonNull ImageView ivIcon,
      @NonNull ImageView phoneFlagIcon, @NonNull LinearLayout titleLayout, @NonNull TextView txtTitle,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.editText = editText;
    this.editTextLayout = editTextLayout;
    this.fieldClear = fieldClear;
    this.ivIcon = ivIcon;
    this.phoneFlagIcon = phoneFlagIcon;
    this.titleLayout = titleLayout;
    this.txtTitle = txtTitle;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating adds the row's content to parent, and the returned binding's getRoot is parent
   * itself, not a separate row view.
   */
  @NonNull
  public static WidgetGuestInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for Java callers, since @NonNull alone does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_guest_info_row, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGuestInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order below and stop at the first miss. Because id is updated just before
    // each lookup, the break leaves it at the failing ID, for example R.id.phone_flag_icon when
    // only that view is absent.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      LinearLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.field_clear;
      ImageView fieldClear = ViewBindings.findChildViewById(rootView, id);
      if (fieldClear == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.phone_flag_icon;
      ImageView phoneFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneFlagIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new WidgetGuestInfoRowBinding(rootView, editText, editTextLayout, fieldClear, ivIcon, phoneFlagIcon,
          titleLayout, txtTitle, warningText);
    }
    // The int ID is resolved to its resource name, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
