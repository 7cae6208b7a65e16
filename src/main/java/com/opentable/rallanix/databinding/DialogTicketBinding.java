/*
 * Gives typed access to the description text and status toolbar of the ticket dialog. bind finds
 * the two views among the root's children, in that order, and builds the binding only when both
 * exist; otherwise it throws naming the first missing id.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for dialog_ticket: a toolbar with the ticket status title over its description.
 */
public final class DialogTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The androidx appcompat Toolbar, not the framework one; a view with this id of another class
   * makes the lookup throw ClassCastException.
   */
  @NonNull
  public final Toolbar ticketStatusToolbar;

  private DialogTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull Toolbar ticketStatusToolbar) {
    this.rootView = rootView;
    this.description = description;
    this.ticketStatusToolbar = ticketStatusToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, supplies layout params, and addView attaches
    // it when asked, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketBinding bind(@NonNull View rootView) {
    int id;
    // With description found but ticket_status_toolbar absent, the break leaves id at
    // R.id.ticket_status_toolbar.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ticket_status_toolbar;
      Toolbar ticketStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatusToolbar == null) {
        break missingId;
      }

      return new DialogTicketBinding((LinearLayout) rootView, description, ticketStatusToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
