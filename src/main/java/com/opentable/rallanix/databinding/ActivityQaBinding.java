/*
 * Gives typed access to the views of the activity_qa layout: a LinearLayout root and thirteen
 * required children, each held as a field. Both inflate methods build R.layout.activity_qa and
 * pass the new root to bind. bind finds every child by id and then calls the private constructor
 * with the root and all children. bind can also be called on its own for a view tree of this
 * layout that already exists. A binding is only produced when every child was found; otherwise
 * bind throws, and a root that is not a LinearLayout fails the cast in bind.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.SettingsRow;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class ActivityQaBinding implements ViewBinding {
  /**
   * The view that bind received, stored as a LinearLayout because bind casts it; getRoot is the
   * only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps the same views
   * for its whole life; inflating the layout again needs a new binding.
   */
  @NonNull
  public final TextView dataCallCurrentRestaurantText;

  @NonNull
  public final SettingsRow dataCallRestaurantSearch;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final Button notificationsCreateButton;

  @NonNull
  public final TextInputEditText notificationsMessage;

  @NonNull
  public final TextInputEditText notificationsReservationId;

  @NonNull
  public final TextInputEditText notificationsRid;

  @NonNull
  public final TextInputEditText notificationsTitle;

  /**
   * row1 to row4 are TextInputLayout fields, separate from the four TextInputEditText fields
   * above, and bind looks each one up under its own id.
   */
  @NonNull
  public final TextInputLayout row1;

  @NonNull
  public final TextInputLayout row2;

  @NonNull
  public final TextInputLayout row3;

  @NonNull
  public final TextInputLayout row4;

  /**
   * The view under R.id.toolbar must be an AppCompat Toolbar or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup succeeded;
   * arguments are positional and must stay in the same order as the call in bind.
   */
  private ActivityQaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dataCallCurrentRestaurantText,
      @NonNull SettingsRow dataCallRestaurantSearch,
      @NonNull LinearLayout notificationsContainer, @NonNull Button notificationsCreateButton,
      @NonNull TextInputEditText notificationsMessage,
      @NonNull TextInputEditText notificationsReservationId,
      @NonNull TextInputEditText notificationsRid, @NonNull TextInputEditText notificationsTitle,
      @NonNull TextInputLayout row1, @NonNull TextInputLayout row2, @NonNull TextInputLayout row3,
      @NonNull TextInputLayout row4, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dataCallCurrentRestaurantText = dataCallCurrentRestaurantText;
    this.dataCallRestaurantSearch = dataCallRestaurantSearch;
    this.notificationsContainer = notificationsContainer;
    this.notificationsCreateButton = notificationsCreateButton;
    this.notificationsMessage = notificationsMessage;
    this.notificationsReservationId = notificationsReservationId;
    this.notificationsRid = notificationsRid;
    this.notificationsTitle = notificationsTitle;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root have no parent to produce layout
   * params from.
   */
  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root rather than the parent,
   * and bind receives the right view; a given parent still supplies layout params. When
   * attachToParent is true the parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. The return is reached only if all thirteen lookups succeed. Example: if row2
    // and toolbar are both absent, the row2 check breaks first, and the message names only row2.
    missingId: {
      id = R.id.dataCallCurrentRestaurantText;
      TextView dataCallCurrentRestaurantText = ViewBindings.findChildViewById(rootView, id);
      if (dataCallCurrentRestaurantText == null) {
        break missingId;
      }

      id = R.id.dataCallRestaurantSearch;
      SettingsRow dataCallRestaurantSearch = ViewBindings.findChildViewById(rootView, id);
      if (dataCallRestaurantSearch == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsCreateButton;
      Button notificationsCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCreateButton == null) {
        break missingId;
      }

      id = R.id.notificationsMessage;
      TextInputEditText notificationsMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMessage == null) {
        break missingId;
      }

      id = R.id.notificationsReservationId;
      TextInputEditText notificationsReservationId = ViewBindings.findChildViewById(rootView, id);
      if (notificationsReservationId == null) {
        break missingId;
      }

      id = R.id.notificationsRid;
      TextInputEditText notificationsRid = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRid == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextInputEditText notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.row1;
      TextInputLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      TextInputLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TextInputLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      TextInputLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityQaBinding((LinearLayout) rootView, dataCallCurrentRestaurantText,
          dataCallRestaurantSearch, notificationsContainer, notificationsCreateButton,
          notificationsMessage, notificationsReservationId, notificationsRid, notificationsTitle,
          row1, row2, row3, row4, toolbar);
    }
    // Reached only through a break; getResourceName expands the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, keeps every @NonNull field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
