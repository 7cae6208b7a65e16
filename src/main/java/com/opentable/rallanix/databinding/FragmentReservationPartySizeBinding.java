/*
 * Holds typed references to the views the party size screen reads from its layout. These include
 * an EditText for a custom guest count, a RecyclerView of party sizes, a table type Spinner, an
 * overbook section and a nested WarningCardBinding for the included warning card. inflate loads
 * R.layout.fragment_reservation_party_size and passes the tree to bind, which resolves twelve ids
 * in a fixed order and fails on the first one that is absent. Callers reach the warning card's
 * children through layoutWarning, and all other fields are plain views under the LinearLayout
 * root.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;
import com.opentable.rallanix.otkit.databinding.WarningCardBinding;

public final class FragmentReservationPartySizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText guestCustomField;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * This field is a binding for the included warning card layout rather than a View; its root is
   * the view found under layout_warning.
   */
  @NonNull
  public final WarningCardBinding layoutWarning;

  @NonNull
  public final FrameLayout overbookLayout;

  @NonNull
  public final LinearLayout partyPacingHeader;

  @NonNull
  public final RecyclerView rvPartySize;

  @NonNull
  public final NestedScrollView scrollViewContainer;

  @NonNull
  public final Spinner tableTypesSpinner;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any view class may carry the top_empty_view id without a cast
   * failure.
   */
  @NonNull
  public final View topEmptyView;

  @NonNull
  public final TextView txtOverbookCustomPartySize;

  private FragmentReservationPartySizeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText guestCustomField, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull WarningCardBinding layoutWarning,
      @NonNull FrameLayout overbookLayout, @NonNull LinearLayout partyPacingHeader,
      @NonNull RecyclerView rvPartySize, @NonNull NestedScrollView scrollViewContainer,
      @NonNull Spinner tableTypesSpinner, @NonNull TextView title, @NonNull View topEmptyView,
      @NonNull TextView txtOverbookCustomPartySize) {
    this.rootView = rootView;
    this.guestCustomField = guestCustomField;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layoutWarning = layoutWarning;
    this.overbookLayout = overbookLayout;
    this.partyPacingHeader = partyPacingHeader;
    this.rvPartySize = rvPartySize;
    this.scrollViewContainer = scrollViewContainer;
    this.tableTypesSpinner = tableTypesSpinner;
    this.title = title;
    this.topEmptyView = topEmptyView;
    this.txtOverbookCustomPartySize = txtOverbookCustomPartySize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationPartySizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationPartySizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The explicit addView below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservation_party_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationPartySizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guest_custom_field;
      EditText guestCustomField = ViewBindings.findChildViewById(rootView, id);
      if (guestCustomField == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      // Looked up as a plain View because the included layout is wrapped in WarningCardBinding on
      // the next step instead of being cast to a widget type.
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so whatever it raises surfaces
      // ahead of any later missing view in this layout.
      WarningCardBinding binding_layoutWarning = WarningCardBinding.bind(layoutWarning);

      id = R.id.overbook_layout;
      FrameLayout overbookLayout = ViewBindings.findChildViewById(rootView, id);
      if (overbookLayout == null) {
        break missingId;
      }

      id = R.id.party_pacing_header;
      LinearLayout partyPacingHeader = ViewBindings.findChildViewById(rootView, id);
      if (partyPacingHeader == null) {
        break missingId;
      }

      id = R.id.rv_party_size;
      RecyclerView rvPartySize = ViewBindings.findChildViewById(rootView, id);
      if (rvPartySize == null) {
        break missingId;
      }

      id = R.id.scroll_view_container;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.table_types_spinner;
      Spinner tableTypesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tableTypesSpinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_empty_view;
      View topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      id = R.id.txt_overbook_custom_party_size;
      TextView txtOverbookCustomPartySize = ViewBindings.findChildViewById(rootView, id);
      if (txtOverbookCustomPartySize == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point. The root cast requires a LinearLayout
      // root, and the constructor only stores each reference, so the binding stays tied to this
      // one inflated tree.
      return new FragmentReservationPartySizeBinding((LinearLayout) rootView, guestCustomField,
          imageView3, imageView4, binding_layoutWarning, overbookLayout, partyPacingHeader,
          rvPartySize, scrollViewContainer, tableTypesSpinner, title, topEmptyView,
          txtOverbookCustomPartySize);
    }
    // Reached only through a break. For example, if a layout lacks both rv_party_size and title,
    // id still holds rv_party_size because it is checked first, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
