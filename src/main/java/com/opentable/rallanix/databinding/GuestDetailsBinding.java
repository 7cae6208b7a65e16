/*
 * Binds the guest_details layout to typed fields: contact inputs (phone, email, company), date
 * inputs (birthday, anniversary), their section headers, a marketing opt-in switch, an
 * add-to-guest-book button and a non_walk_group container. inflate builds the tree from that
 * layout and passes it to bind. bind looks up ten children by ID and treats the root itself as
 * fragmentRoot, so getRoot() and fragmentRoot refer to the same LinearLayout.
 */
package com.opentable.rallanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opentable.rallanix.R;

public final class GuestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anniversaryInput;

  @NonNull
  public final TextView birthdayInput;

  @NonNull
  public final Button btnAddToGuestBook;

  @NonNull
  public final TextView companyInput;

  @NonNull
  public final TextView contactInfoHeader;

  @NonNull
  public final TextView emailInput;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field has no
   * missing-view check.
   */
  @NonNull
  public final LinearLayout fragmentRoot;

  /**
   * Typed as the platform Switch, so the view in the layout must be that class or a subclass.
   */
  @NonNull
  public final Switch marketingOptin;

  @NonNull
  public final LinearLayout nonWalkGroup;

  @NonNull
  public final TextView notableDatesHeader;

  @NonNull
  public final TextView phoneInput;

  /**
   * Receives rootView and fragmentRoot as separate arguments even though bind passes one view for
   * both.
   */
  private GuestDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView anniversaryInput,
      @NonNull TextView birthdayInput, @NonNull Button btnAddToGuestBook,
      @NonNull TextView companyInput, @NonNull TextView contactInfoHeader,
      @NonNull TextView emailInput, @NonNull LinearLayout fragmentRoot,
      @NonNull Switch marketingOptin, @NonNull LinearLayout nonWalkGroup,
      @NonNull TextView notableDatesHeader, @NonNull TextView phoneInput) {
    this.rootView = rootView;
    this.anniversaryInput = anniversaryInput;
    this.birthdayInput = birthdayInput;
    this.btnAddToGuestBook = btnAddToGuestBook;
    this.companyInput = companyInput;
    this.contactInfoHeader = contactInfoHeader;
    this.emailInput = emailInput;
    this.fragmentRoot = fragmentRoot;
    this.marketingOptin = marketingOptin;
    this.nonWalkGroup = nonWalkGroup;
    this.notableDatesHeader = notableDatesHeader;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates guest_details with the parent used only for layout params. The root is attached
    // afterwards by hand if asked, so bind always gets the guest_details root.
    View root = inflater.inflate(R.layout.guest_details, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a break leaves the first absent ID in it. For example,
    // anniversary_input present and birthday_input absent puts R.id.birthday_input in the message,
    // and the button, company and later lookups are skipped.
    missingId: {
      id = R.id.anniversary_input;
      TextView anniversaryInput = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryInput == null) {
        break missingId;
      }

      id = R.id.birthday_input;
      TextView birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.btn_add_to_guest_book;
      Button btnAddToGuestBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGuestBook == null) {
        break missingId;
      }

      id = R.id.company_input;
      TextView companyInput = ViewBindings.findChildViewById(rootView, id);
      if (companyInput == null) {
        break missingId;
      }

      id = R.id.contact_info_header;
      TextView contactInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoHeader == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // fragmentRoot is the root view itself, cast rather than looked up, so it needs no null
      // check. A root that is not a LinearLayout fails here with a ClassCastException. id is not
      // changed on this step.
      LinearLayout fragmentRoot = (LinearLayout) rootView;

      id = R.id.marketing_optin;
      Switch marketingOptin = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptin == null) {
        break missingId;
      }

      id = R.id.non_walk_group;
      LinearLayout nonWalkGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonWalkGroup == null) {
        break missingId;
      }

      id = R.id.notable_dates_header;
      TextView notableDatesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notableDatesHeader == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      return new GuestDetailsBinding((LinearLayout) rootView, anniversaryInput, birthdayInput,
          btnAddToGuestBook, companyInput, contactInfoHeader, emailInput, fragmentRoot,
          marketingOptin, nonWalkGroup, notableDatesHeader, phoneInput);
    }
    // Only reached after a break; the ID's resource name makes the exception point at the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
