/*
 * Gives typed access to the views of the fragment_venga_notes layout: a progress bar, an error
 * image, a notes text, a container and five NoteTextView fields. Callers obtain it through
 * inflate, which inflates that layout and forwards the root, or through bind on a tree they
 * already have. bind checks the nine required children in a fixed order, and the first absent one
 * aborts with an exception naming it.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.widget.NoteTextView;

public final class FragmentVengaNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: set once by the constructor to a view inside rootView's tree and never
   * reassigned.
   */
  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final NoteTextView txtAvgRating;

  @NonNull
  public final NoteTextView txtAvgSpend;

  @NonNull
  public final NoteTextView txtMostOrderedItems;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final NoteTextView txtRecentVisit;

  @NonNull
  public final NoteTextView txtVisitsLastYear;

  @NonNull
  public final LinearLayout vengaNotesInfo;

  private FragmentVengaNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgError,
      @NonNull ProgressBar progressView, @NonNull NoteTextView txtAvgRating,
      @NonNull NoteTextView txtAvgSpend, @NonNull NoteTextView txtMostOrderedItems,
      @NonNull TextView txtNotes, @NonNull NoteTextView txtRecentVisit,
      @NonNull NoteTextView txtVisitsLastYear, @NonNull LinearLayout vengaNotesInfo) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.progressView = progressView;
    this.txtAvgRating = txtAvgRating;
    this.txtAvgSpend = txtAvgSpend;
    this.txtMostOrderedItems = txtMostOrderedItems;
    this.txtNotes = txtNotes;
    this.txtRecentVisit = txtRecentVisit;
    this.txtVisitsLastYear = txtVisitsLastYear;
    this.vengaNotesInfo = vengaNotesInfo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, letting callers use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVengaNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVengaNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's top view; attaching to
    // parent, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_venga_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVengaNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_error;
      // findChildViewById returns the type of the variable it is assigned to. A view carrying
      // img_error that is not an ImageView therefore fails here with a ClassCastException, rather
      // than producing a null and taking the missing-view path.
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.txt_avg_rating;
      // NoteTextView is matched the same way: the view under this ID must be that class or a
      // subclass.
      NoteTextView txtAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgRating == null) {
        break missingId;
      }

      id = R.id.txt_avg_spend;
      NoteTextView txtAvgSpend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgSpend == null) {
        break missingId;
      }

      id = R.id.txt_most_ordered_items;
      NoteTextView txtMostOrderedItems = ViewBindings.findChildViewById(rootView, id);
      if (txtMostOrderedItems == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txt_recent_visit;
      NoteTextView txtRecentVisit = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentVisit == null) {
        break missingId;
      }

      id = R.id.txt_visits_last_year;
      NoteTextView txtVisitsLastYear = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitsLastYear == null) {
        break missingId;
      }

      id = R.id.venga_notes_info;
      LinearLayout vengaNotesInfo = ViewBindings.findChildViewById(rootView, id);
      if (vengaNotesInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new instance
      // is set.
      return new FragmentVengaNotesBinding((LinearLayout) rootView, imgError, progressView,
          txtAvgRating, txtAvgSpend, txtMostOrderedItems, txtNotes, txtRecentVisit,
          txtVisitsLastYear, vengaNotesInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is signalled with a NullPointerException carrying the resource name held in id, not
    // with a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
