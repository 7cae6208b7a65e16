/*
 * Binds the shift overview layout, whose FrameLayout root holds an empty-list view, a progress bar
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind checks each
 * required child by id and either returns the holder or throws an exception naming the first id it
 * could not find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class FragmentShiftOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyGuestList;

  /**
   * This is not a child view: it is the same object as the root, so mainContent and getRoot()
   * return one instance.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentShiftOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyGuestList, @NonNull FrameLayout mainContent,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyGuestList = emptyGuestList;
    this.mainContent = mainContent;
    this.progressbar = progressbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is the layout root rather than
    // parent; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_shift_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_guest_list;
      LinearLayout emptyGuestList = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuestList == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a view whose id sits on the root itself
      // is obtained by casting rootView. This step sets no id and cannot exit through the
      // missing-id path; a root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentShiftOverviewBinding((FrameLayout) rootView, emptyGuestList, mainContent,
          progressbar, recycler);
    }
    // id holds the lookup that failed. For example, it is R.id.progressbar when the progress bar
    // is absent but empty_guest_list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
