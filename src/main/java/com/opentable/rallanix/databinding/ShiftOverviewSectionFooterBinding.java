/*
 * Wraps the footer view of a shift overview section. Its layout has no bound children, so the
 * binding carries only the root. The root is kept as a plain View, so bind performs no cast and
 * accepts whatever view the layout inflates to.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.R;

public final class ShiftOverviewSectionFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShiftOverviewSectionFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftOverviewSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftOverviewSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shift_overview_section_footer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftOverviewSectionFooterBinding bind(@NonNull View rootView) {
    // The null check is the only validation; any non-null view is accepted as the footer.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShiftOverviewSectionFooterBinding(rootView);
  }
}
