/*
 * Typed access to the country selection layout, a ConstraintLayout root holding an
 * IndexFastScrollRecyclerView of countries and a Toolbar. inflate loads
 * R.layout.fragment_select_country and hands the tree to bind. bind either finds both children and
 * builds the binding, or throws naming the first id it could not find.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexFastScrollRecyclerView rvCountries;

  @NonNull
  public final Toolbar selectCountryToolbar;

  private FragmentSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexFastScrollRecyclerView rvCountries, @NonNull Toolbar selectCountryToolbar) {
    this.rootView = rootView;
    this.rvCountries = rvCountries;
    this.selectCountryToolbar = selectCountryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_countries;
      // The list is typed as the fast-scroll recycler subclass, so a plain RecyclerView under
      // rv_countries fails the cast here with ClassCastException instead of being reported as a
      // missing view.
      IndexFastScrollRecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.select_country_toolbar;
      Toolbar selectCountryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryToolbar == null) {
        break missingId;
      }

      return new FragmentSelectCountryBinding((ConstraintLayout) rootView, rvCountries,
          selectCountryToolbar);
    }
    // For example, with rv_countries present but select_country_toolbar absent, id holds
    // select_country_toolbar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
