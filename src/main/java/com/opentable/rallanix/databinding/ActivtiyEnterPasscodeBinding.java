/*
 * Binds the passcode screen's layout: bind looks up nineteen required views under the LinearLayout
 * root in one fixed order. They are ten digit buttons, cancel and delete, four indicator images, a
 * toolbar and two texts. bind wraps them, or throws a NullPointerException naming the first view
 * not found.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

/**
 * Binding for activtiy_enter_passcode: the keypad, the four entry indicators and the messages.
 */
public final class ActivtiyEnterPasscodeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Digit buttons btn0 through btn9 are separate fields, one per id, with no array or index
   * linking them.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * Four indicator images, one field each from img_complete_indicator1 to img_complete_indicator4,
   * filled in the same order they are looked up.
   */
  @NonNull
  public final ImageView imgCompleteIndicator1;

  @NonNull
  public final ImageView imgCompleteIndicator2;

  @NonNull
  public final ImageView imgCompleteIndicator3;

  @NonNull
  public final ImageView imgCompleteIndicator4;

  /**
   * The androidx appcompat Toolbar, not the platform android.widget.Toolbar, so the layout must
   * use the same class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFeatureProtected;

  @NonNull
  public final TextView tvWarning;

  /**
   * Takes views in the same order bind finds them; the constructor stays private so only inflate
   * and bind can build the binding.
   */
  private ActivtiyEnterPasscodeBinding(@NonNull LinearLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull ImageView imgCompleteIndicator1, @NonNull ImageView imgCompleteIndicator2,
      @NonNull ImageView imgCompleteIndicator3, @NonNull ImageView imgCompleteIndicator4,
      @NonNull Toolbar toolbar, @NonNull TextView tvFeatureProtected, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.imgCompleteIndicator1 = imgCompleteIndicator1;
    this.imgCompleteIndicator2 = imgCompleteIndicator2;
    this.imgCompleteIndicator3 = imgCompleteIndicator3;
    this.imgCompleteIndicator4 = imgCompleteIndicator4;
    this.toolbar = toolbar;
    this.tvFeatureProtected = tvFeatureProtected;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyEnterPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards; inflating with false lets parent supply layout
    // params either way.
    View root = inflater.inflate(R.layout.activtiy_enter_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyEnterPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: set id, search, and leave the block on null.
    // Digits are checked first, so a layout missing both btn3 and tv_warning reports btn3.
    missingId: {
      // findChildViewById searches all descendants of the root, not only direct children.
      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // Cancel and delete are looked up after all ten digits.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Indicators are checked in ascending order, so a missing img_complete_indicator2 is
      // reported before a missing img_complete_indicator4.
      id = R.id.img_complete_indicator1;
      ImageView imgCompleteIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteIndicator1 == null) {
        break missingId;
      }

      id = R.id.img_complete_indicator2;
      ImageView imgCompleteIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteIndicator2 == null) {
        break missingId;
      }

      id = R.id.img_complete_indicator3;
      ImageView imgCompleteIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteIndicator3 == null) {
        break missingId;
      }

      id = R.id.img_complete_indicator4;
      ImageView imgCompleteIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteIndicator4 == null) {
        break missingId;
      }

      // The assignment casts the found view to the appcompat Toolbar; a platform Toolbar with this
      // id would throw a ClassCastException rather than the missing-id error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_feature_protected;
      TextView tvFeatureProtected = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureProtected == null) {
        break missingId;
      }

      // Last of the nineteen lookups; getting past it means every required view exists.
      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; the arguments follow the constructor's parameter order.
      return new ActivtiyEnterPasscodeBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, btnCancel, btnDelete, imgCompleteIndicator1,
          imgCompleteIndicator2, imgCompleteIndicator3, imgCompleteIndicator4, toolbar,
          tvFeatureProtected, tvWarning);
    }
    // Reached only by a break, with id holding the view that was not found; getResourceName turns
    // it into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
