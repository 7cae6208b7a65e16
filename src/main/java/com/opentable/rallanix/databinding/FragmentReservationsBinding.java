/*
 * Typed access to the reservations list layout: a FrameLayout root holding a FloatingActionButton,
 * an empty-list LinearLayout, an included error window, a ProgressBar and a RecyclerView. inflate
 * loads R.layout.fragment_reservations and calls bind, which checks five ids in order and builds
 * the binding once all are present. mainContent and getRoot return the same FrameLayout instance.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.opentable.rallanix.R;

public final class FragmentReservationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnMakeReso;

  @NonNull
  public final LinearLayout emptyGuestList;

  /**
   * Binding for the included error window, built from the view under layout_error_window; callers
   * reach its children through this field.
   */
  @NonNull
  public final ErrorWindowBinding layoutErrorWindow;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentReservationsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnMakeReso, @NonNull LinearLayout emptyGuestList,
      @NonNull ErrorWindowBinding layoutErrorWindow, @NonNull FrameLayout mainContent,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnMakeReso = btnMakeReso;
    this.emptyGuestList = emptyGuestList;
    this.layoutErrorWindow = layoutErrorWindow;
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
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; a true attachToParent then adds it once through addView, and
    // with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_make_reso;
      FloatingActionButton btnMakeReso = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeReso == null) {
        break missingId;
      }

      id = R.id.empty_guest_list;
      LinearLayout emptyGuestList = ViewBindings.findChildViewById(rootView, id);
      if (emptyGuestList == null) {
        break missingId;
      }

      id = R.id.layout_error_window;
      View layoutErrorWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorWindow == null) {
        break missingId;
      }
      // The view is wrapped right after its lookup, so the error window binding exists before
      // progressbar and recycler are checked.
      ErrorWindowBinding binding_layoutErrorWindow = ErrorWindowBinding.bind(layoutErrorWindow);

      // The root view itself is the main content container.
      FrameLayout mainContent = (FrameLayout) rootView;

      // mainContent needs no id and cannot take the missing-view path. A root that is not a
      // FrameLayout fails at its cast with ClassCastException before progressbar is ever looked
      // up.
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

      return new FragmentReservationsBinding((FrameLayout) rootView, btnMakeReso, emptyGuestList,
          binding_layoutErrorWindow, mainContent, progressbar, recycler);
    }
    // id is the first of btn_make_reso, empty_guest_list, layout_error_window, progressbar and
    // recycler that was not found; getResourceName converts it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
