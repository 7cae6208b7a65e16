/*
 * Binds the three views of the reservation snackbar (close image, icon and message) to typed
 * fields. The layout is inflated straight into a parent the caller supplies. bind then looks each
 * child up by ID under that parent, so the parent becomes the root this binding returns. A missing
 * child stops binding with a NullPointerException that names its ID.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

@SuppressWarnings("unused")
public final class ViewReservationSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView snackbarCloseImage;

  @NonNull
  public final ImageView snackbarIcon;

  @NonNull
  public final TextView snackbarMessage;

  private ViewReservationSnackbarBinding(@NonNull View rootView, @NonNull ImageView snackbarCloseImage,
      @NonNull ImageView snackbarIcon, @NonNull TextView snackbarMessage) {
    this.rootView = rootView;
    this.snackbarCloseImage = snackbarCloseImage;
    this.snackbarIcon = snackbarIcon;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a Java caller passing null fails here
    // with the message "parent" and never reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind then searches
    // parent, so getRoot returns the caller's own parent view.
    inflater.inflate(R.layout.view_reservation_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReservationSnackbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first ID not found
    // and no later ID is checked. For example, if snackbar_icon is absent, id is
    // R.id.snackbar_icon and snackbar_message is never looked up.
    missingId: {
      id = R.id.snackbar_close_image;
      ImageView snackbarCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCloseImage == null) {
        break missingId;
      }

      id = R.id.snackbar_icon;
      ImageView snackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackbarIcon == null) {
        break missingId;
      }

      id = R.id.snackbar_message;
      TextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      return new ViewReservationSnackbarBinding(rootView, snackbarCloseImage, snackbarIcon, snackbarMessage);
    }
    // getResourceName turns the int ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
