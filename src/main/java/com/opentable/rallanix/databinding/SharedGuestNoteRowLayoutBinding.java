/*
 * Wraps a single GuestInfoRow that is itself the whole shared_guest_note_row_layout, so the
 * binding has no child fields and getRoot is the only access point. bind does no id lookups: it
 * rejects a null root and casts it.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.GuestInfoRow;

public final class SharedGuestNoteRowLayoutBinding implements ViewBinding {
  @NonNull
  private final GuestInfoRow rootView;

  private SharedGuestNoteRowLayoutBinding(@NonNull GuestInfoRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GuestInfoRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedGuestNoteRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedGuestNoteRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shared_guest_note_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedGuestNoteRowLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation, since there are no children to search; a
    // null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a GuestInfoRow; any other view type throws
    // ClassCastException.
    return new SharedGuestNoteRowLayoutBinding((GuestInfoRow) rootView);
  }
}
