/*
 * Wraps the help screen layout so its views can be reached as typed fields instead of by repeated
 * id lookups. A caller gets an instance either from inflate, which builds the fragment_help layout
 * and then binds it, or from bind on a view that is already inflated. bind looks up each required
 * child by resource id in a fixed order and wraps the included divider in its own binding. It then
 * either passes every found view to the private constructor or throws, naming the first id it
 * could not find. Every field is final, so a binding's view references never change after
 * construction.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.opentable.rallanix.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ScrollView return type narrows the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding built from the view with id divider, not that view itself.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final LinearLayout forumSection;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ConstraintLayout phoneNumberRow;

  @NonNull
  public final Button qaScreen;

  @NonNull
  public final MaterialButton qaShortcuts;

  @NonNull
  public final ConstraintLayout supportSiteRow;

  @NonNull
  public final TextView tvAskOpentable;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFindAnswers;

  @NonNull
  public final TextView tvNeedAssistance;

  @NonNull
  public final TextView tvNeedImmediateSupport;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRid;

  @NonNull
  public final TextView tvVersionLine;

  @NonNull
  public final TextView tvVisitSiteLink;

  @NonNull
  public final LinearLayout visitSiteSection;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checking.
   */
  private FragmentHelpBinding(@NonNull ScrollView rootView, @NonNull DividerBinding divider,
      @NonNull LinearLayout forumSection, @NonNull ImageView phoneIcon,
      @NonNull ConstraintLayout phoneNumberRow, @NonNull Button qaScreen,
      @NonNull MaterialButton qaShortcuts, @NonNull ConstraintLayout supportSiteRow,
      @NonNull TextView tvAskOpentable, @NonNull TextView tvCall, @NonNull TextView tvDeviceId,
      @NonNull TextView tvFindAnswers, @NonNull TextView tvNeedAssistance,
      @NonNull TextView tvNeedImmediateSupport, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvRid, @NonNull TextView tvVersionLine, @NonNull TextView tvVisitSiteLink,
      @NonNull LinearLayout visitSiteSection) {
    this.rootView = rootView;
    this.divider = divider;
    this.forumSection = forumSection;
    this.phoneIcon = phoneIcon;
    this.phoneNumberRow = phoneNumberRow;
    this.qaScreen = qaScreen;
    this.qaShortcuts = qaShortcuts;
    this.supportSiteRow = supportSiteRow;
    this.tvAskOpentable = tvAskOpentable;
    this.tvCall = tvCall;
    this.tvDeviceId = tvDeviceId;
    this.tvFindAnswers = tvFindAnswers;
    this.tvNeedAssistance = tvNeedAssistance;
    this.tvNeedImmediateSupport = tvNeedImmediateSupport;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRid = tvRid;
    this.tvVersionLine = tvVersionLine;
    this.tvVisitSiteLink = tvVisitSiteLink;
    this.visitSiteSection = visitSiteSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root from, so the
    // root's layout_ attributes are not applied until some later parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // the view unattached; with true it would return parent instead of the layout root, so
    // attaching is done by hand below and bind always gets the root.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id; rootView must be the layout's
   * ScrollView root or the final cast fails.
   */
  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing; for example, if both phone_icon and tv_call are absent, phone_icon is checked
    // first and is the one reported, and no later ids are looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is wrapped only once it is known to exist; the resulting nested binding, not
      // the raw view, goes to the constructor.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.forum_section;
      LinearLayout forumSection = ViewBindings.findChildViewById(rootView, id);
      if (forumSection == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_number_row;
      ConstraintLayout phoneNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRow == null) {
        break missingId;
      }

      id = R.id.qa_screen;
      Button qaScreen = ViewBindings.findChildViewById(rootView, id);
      if (qaScreen == null) {
        break missingId;
      }

      id = R.id.qa_shortcuts;
      MaterialButton qaShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (qaShortcuts == null) {
        break missingId;
      }

      id = R.id.support_site_row;
      ConstraintLayout supportSiteRow = ViewBindings.findChildViewById(rootView, id);
      if (supportSiteRow == null) {
        break missingId;
      }

      id = R.id.tv_ask_opentable;
      TextView tvAskOpentable = ViewBindings.findChildViewById(rootView, id);
      if (tvAskOpentable == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_find_answers;
      TextView tvFindAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAnswers == null) {
        break missingId;
      }

      id = R.id.tv_need_assistance;
      TextView tvNeedAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAssistance == null) {
        break missingId;
      }

      id = R.id.tv_need_immediate_support;
      TextView tvNeedImmediateSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedImmediateSupport == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_rid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      id = R.id.tv_version_line;
      TextView tvVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLine == null) {
        break missingId;
      }

      id = R.id.tv_visit_site_link;
      TextView tvVisitSiteLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitSiteLink == null) {
        break missingId;
      }

      id = R.id.visit_site_section;
      LinearLayout visitSiteSection = ViewBindings.findChildViewById(rootView, id);
      if (visitSiteSection == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a ScrollView.
      return new FragmentHelpBinding((ScrollView) rootView, binding_divider, forumSection,
          phoneIcon, phoneNumberRow, qaScreen, qaShortcuts, supportSiteRow, tvAskOpentable, tvCall,
          tvDeviceId, tvFindAnswers, tvNeedAssistance, tvNeedImmediateSupport, tvPhoneNumber,
          tvRid, tvVersionLine, tvVisitSiteLink, visitSiteSection);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
