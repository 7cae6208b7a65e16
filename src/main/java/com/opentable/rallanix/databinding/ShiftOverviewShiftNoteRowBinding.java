/*
 * Binds the shift_overview_shift_note_row layout, a LinearLayout root with three TextViews. Both
 * inflate overloads route through bind. bind resolves the body, day-range and title views in that
 * order, and it throws a NullPointerException naming the first one it cannot find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class ShiftOverviewShiftNoteRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShiftNoteRowBody;

  @NonNull
  public final TextView tvShiftNoteRowDayRange;

  @NonNull
  public final TextView tvShiftNoteRowTitle;

  /**
   * Reachable only from bind, after all three text views have been found.
   */
  private ShiftOverviewShiftNoteRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShiftNoteRowBody, @NonNull TextView tvShiftNoteRowDayRange,
      @NonNull TextView tvShiftNoteRowTitle) {
    this.rootView = rootView;
    this.tvShiftNoteRowBody = tvShiftNoteRowBody;
    this.tvShiftNoteRowDayRange = tvShiftNoteRowDayRange;
    this.tvShiftNoteRowTitle = tvShiftNoteRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOverviewShiftNoteRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is created detached and its root layout params are not fitted to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOverviewShiftNoteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only supplies layout params. When
    // attachToParent is true, the addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.shift_overview_shift_note_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOverviewShiftNoteRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported. If both the body and the title are
    // missing, the message names tv_shift_note_row_body, because the body is checked first.
    missingId: {
      id = R.id.tv_shift_note_row_body;
      TextView tvShiftNoteRowBody = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftNoteRowBody == null) {
        break missingId;
      }

      id = R.id.tv_shift_note_row_day_range;
      TextView tvShiftNoteRowDayRange = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftNoteRowDayRange == null) {
        break missingId;
      }

      id = R.id.tv_shift_note_row_title;
      TextView tvShiftNoteRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftNoteRowTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShiftOverviewShiftNoteRowBinding((LinearLayout) rootView, tvShiftNoteRowBody,
          tvShiftNoteRowDayRange, tvShiftNoteRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
