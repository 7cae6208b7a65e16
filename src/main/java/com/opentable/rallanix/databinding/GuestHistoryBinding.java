/*
 * Maps the guest_history layout, whose root is a NestedScrollView, onto typed fields. These are
 * two CheckedTextView buttons in a button row, two RecyclerViews, a progress bar, a main content
 * container, a FrameLayout and a nested binding for the guest_statistics section. Either inflate
 * method passes the inflated root to bind, which looks up each child in turn and stops at the
 * first absent one. bind delegates the statistics section to ViewGuestStatisticsBinding.bind
 * before building the instance.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class GuestHistoryBinding implements ViewBinding {
  /**
   * Unlike fragmentRoot, this is the top of the tree; bind casts it to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckedTextView btnAllActivity;

  @NonNull
  public final CheckedTextView btnCurrentReso;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * A child FrameLayout found by ID, not the root, so it is a separate view from getRoot().
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  /**
   * Holds a binding object rather than a view, so callers reach the statistics section's views
   * through its fields.
   */
  @NonNull
  public final ViewGuestStatisticsBinding guestStatistics;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerAllActivity;

  @NonNull
  public final RecyclerView recyclerResoHistory;

  private GuestHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckedTextView btnAllActivity, @NonNull CheckedTextView btnCurrentReso,
      @NonNull LinearLayout buttonLayout, @NonNull FrameLayout fragmentRoot,
      @NonNull ViewGuestStatisticsBinding guestStatistics, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerAllActivity,
      @NonNull RecyclerView recyclerResoHistory) {
    this.rootView = rootView;
    this.btnAllActivity = btnAllActivity;
    this.btnCurrentReso = btnCurrentReso;
    this.buttonLayout = buttonLayout;
    this.fragmentRoot = fragmentRoot;
    this.guestStatistics = guestStatistics;
    this.mainContent = mainContent;
    this.progress = progress;
    this.recyclerAllActivity = recyclerAllActivity;
    this.recyclerResoHistory = recyclerResoHistory;
  }

  /**
   * Returns the NestedScrollView root, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the value passed to bind is the guest_history root
    // and never the parent.
    View root = inflater.inflate(R.layout.guest_history, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_all_activity;
      CheckedTextView btnAllActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnAllActivity == null) {
        break missingId;
      }

      id = R.id.btn_current_reso;
      CheckedTextView btnCurrentReso = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentReso == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.fragment_root;
      FrameLayout fragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.guest_statistics;
      // Looked up as a plain View and checked for null like the others. Only after that is it
      // handed to ViewGuestStatisticsBinding.bind, so a missing guest_statistics is reported here
      // by its own ID.
      View guestStatistics = ViewBindings.findChildViewById(rootView, id);
      if (guestStatistics == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even if a later
      // view turns out to be missing.
      ViewGuestStatisticsBinding binding_guestStatistics = ViewGuestStatisticsBinding.bind(guestStatistics);

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_all_activity;
      RecyclerView recyclerAllActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAllActivity == null) {
        break missingId;
      }

      id = R.id.recycler_reso_history;
      RecyclerView recyclerResoHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResoHistory == null) {
        break missingId;
      }

      // Reached once all nine lookups returned non-null; the cast fails with a ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new GuestHistoryBinding((NestedScrollView) rootView, btnAllActivity, btnCurrentReso,
          buttonLayout, fragmentRoot, binding_guestStatistics, mainContent, progress,
          recyclerAllActivity, recyclerResoHistory);
    }
    // id still holds the failed lookup's ID here, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
