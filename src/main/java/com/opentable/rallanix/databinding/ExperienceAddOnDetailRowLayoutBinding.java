/*
 * Binds the three text views of an experience add-on detail row to typed fields, either by
 * inflating the layout or by wrapping a view tree that already exists. Both inflate overloads end
 * in bind, which looks up the description, then the price, then the title by id. It either builds
 * an instance or throws, naming the first id it could not find. The fields are final and set once
 * in the private constructor, so an instance exists only when every view was found.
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

public final class ExperienceAddOnDetailRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView experienceAddOnDetailDescription;

  @NonNull
  public final TextView experienceAddOnDetailPrice;

  @NonNull
  public final TextView experienceAddOnDetailTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ExperienceAddOnDetailRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experienceAddOnDetailDescription,
      @NonNull TextView experienceAddOnDetailPrice, @NonNull TextView experienceAddOnDetailTitle) {
    this.rootView = rootView;
    this.experienceAddOnDetailDescription = experienceAddOnDetailDescription;
    this.experienceAddOnDetailPrice = experienceAddOnDetailPrice;
    this.experienceAddOnDetailTitle = experienceAddOnDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceAddOnDetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceAddOnDetailRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching; when attaching is asked for, addView below does it. A
    // given parent still supplies the root's layout params, and parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.experience_add_on_detail_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceAddOnDetailRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.experience_add_on_detail_description;
      TextView experienceAddOnDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOnDetailDescription == null) {
        break missingId;
      }

      id = R.id.experience_add_on_detail_price;
      TextView experienceAddOnDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOnDetailPrice == null) {
        break missingId;
      }

      id = R.id.experience_add_on_detail_title;
      TextView experienceAddOnDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceAddOnDetailTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new ExperienceAddOnDetailRowLayoutBinding((LinearLayout) rootView,
          experienceAddOnDetailDescription, experienceAddOnDetailPrice, experienceAddOnDetailTitle);
    }
    // Reached only through a break, with id holding the first failed lookup: if the price is
    // absent, id is R.id.experience_add_on_detail_price and the title is never searched.
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
