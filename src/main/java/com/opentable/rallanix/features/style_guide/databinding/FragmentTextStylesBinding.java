/*
 * Binds the text-styles fragment layout, whose LinearLayout root is the only view it holds;
 * inflate builds the tree and bind wraps the root without looking up any children.
 */
package com.opentable.rallanix.features.style_guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opentable.rallanix.features.style_guide.R;

public final class FragmentTextStylesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTextStylesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.fragment_text_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStylesBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so any LinearLayout is accepted; another view type throws
    // ClassCastException.
    return new FragmentTextStylesBinding((LinearLayout) rootView);
  }
}
