/*
 * Holds typed references to the views of the fragment_make_reservation_party_size layout, so
 * callers avoid repeated ID lookups. Both inflate overloads end in bind: the one-argument form
 * forwards to the three-argument form, which inflates the layout, optionally attaches it and then
 * hands the root to bind. bind finds each required child by ID in a fixed order. It either builds
 * the object through the private constructor or throws, naming the first ID that was absent. The
 * fields are final and set once, so the object reflects the view tree as it stood when bind ran.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.LinearLayoutWithMaxHeight;

public final class FragmentMakeReservationPartySizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnCollapseShiftNote;

  @NonNull
  public final View grayLayer;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FrameLayout partySizeContainer;

  @NonNull
  public final RecyclerView rvShiftNotes;

  @NonNull
  public final LinearLayoutWithMaxHeight shiftNoteLayout;

  @NonNull
  public final LinearLayout shiftNotesInfoLayout;

  @NonNull
  public final TextView txtMoreNotes;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private FragmentMakeReservationPartySizeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnCollapseShiftNote, @NonNull View grayLayer,
      @NonNull LinearLayout parentLayout, @NonNull FrameLayout partySizeContainer,
      @NonNull RecyclerView rvShiftNotes, @NonNull LinearLayoutWithMaxHeight shiftNoteLayout,
      @NonNull LinearLayout shiftNotesInfoLayout, @NonNull TextView txtMoreNotes) {
    this.rootView = rootView;
    this.btnCollapseShiftNote = btnCollapseShiftNote;
    this.grayLayer = grayLayer;
    this.parentLayout = parentLayout;
    this.partySizeContainer = partySizeContainer;
    this.rvShiftNotes = rvShiftNotes;
    this.shiftNoteLayout = shiftNoteLayout;
    this.shiftNotesInfoLayout = shiftNotesInfoLayout;
    this.txtMoreNotes = txtMoreNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeReservationPartySizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeReservationPartySizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so that its layout params
    // apply to the root, and attaching is left to the addView below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_make_reservation_party_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeReservationPartySizeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID that failed. The
    // only normal exit is the return at its end, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_collapse_shift_note;
      AppCompatImageView btnCollapseShiftNote = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseShiftNote == null) {
        break missingId;
      }

      id = R.id.gray_layer;
      View grayLayer = ViewBindings.findChildViewById(rootView, id);
      if (grayLayer == null) {
        break missingId;
      }

      // This is not an ID lookup: the root itself is cast, so it can never take the missing-view
      // path and is the same object getRoot returns. A root of another type throws
      // ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.party_size_container;
      FrameLayout partySizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (partySizeContainer == null) {
        break missingId;
      }

      id = R.id.rv_shift_notes;
      RecyclerView rvShiftNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvShiftNotes == null) {
        break missingId;
      }

      id = R.id.shift_note_layout;
      LinearLayoutWithMaxHeight shiftNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftNoteLayout == null) {
        break missingId;
      }

      id = R.id.shift_notes_info_layout;
      LinearLayout shiftNotesInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftNotesInfoLayout == null) {
        break missingId;
      }

      id = R.id.txt_more_notes;
      TextView txtMoreNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreNotes == null) {
        break missingId;
      }

      return new FragmentMakeReservationPartySizeBinding((LinearLayout) rootView,
          btnCollapseShiftNote, grayLayer, parentLayout, partySizeContainer, rvShiftNotes,
          shiftNoteLayout, shiftNotesInfoLayout, txtMoreNotes);
    }
    // The String shares its name with the label; Java keeps labels in a separate namespace, so the
    // two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
