/*
 * Holds typed references to the covers-by-type widget: a CoversByTypeGraph, online, phone and
 * walk-in count and label text views, and the online and phone label containers. Callers either
 * inflate the layout, optionally adding it to a parent, or bind an existing view. Both paths end
 * in bind, which finds every child by ID under the root and fails fast with a NullPointerException
 * naming the first ID it cannot find. The root must be a LinearLayout, since bind casts it.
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
import com.opentable.rallanix.widget.CoversByTypeGraph;

@SuppressWarnings("unused")
public final class WidgetCoversbytypeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it with its LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoversByTypeGraph coversByTypeGraph;

  @NonNull
  public final LinearLayout onlineLabel;

  @NonNull
  public final LinearLayout phoneLabel;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvOnlineLabel;

  @NonNull
  public final TextView tvPhoneCount;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvWalkinCount;

  @NonNull
  public final TextView tvWalkinLabel;

  private WidgetCoversbytypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CoversByTypeGraph coversByTypeGraph, @NonNull LinearLayout onlineLabel,
      @NonNull LinearLayout phoneLabel, @NonNull TextView tvOnlineCount, @NonNull TextView tvOnlineLabel,
      @NonNull TextView tvPhoneCount, @NonNull TextView tvPhoneLabel, @NonNull TextView tvWalkinCount,
      @NonNull TextView tvWalkinLabel) {
    this.rootView = rootView;
    this.coversByTypeGraph = coversByTypeGraph;
    this.onlineLabel = onlineLabel;
    this.phoneLabel = phoneLabel;
    this.tvOnlineCount = tvOnlineCount;
    this.tvOnlineLabel = tvOnlineLabel;
    this.tvPhoneCount = tvPhoneCount;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvWalkinCount = tvWalkinCount;
    this.tvWalkinLabel = tvWalkinLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static WidgetCoversbytypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoversbytypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params
    // for the root, and attaching is done below with addView only when asked.
    View root = inflater.inflate(R.layout.widget_coversbytype_layout, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoversbytypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it still holds the ID that was not found.
    // Lookups run in the listed order and stop at the first miss; for example, with tv_phone_count
    // absent, the three lookups after it never run.
    missingId: {
      id = R.id.covers_by_type_graph;
      CoversByTypeGraph coversByTypeGraph = ViewBindings.findChildViewById(rootView, id);
      if (coversByTypeGraph == null) {
        break missingId;
      }

      id = R.id.onlineLabel;
      LinearLayout onlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlineLabel == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      LinearLayout phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tv_online_label;
      TextView tvOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_count;
      TextView tvPhoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCount == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_walkin_count;
      TextView tvWalkinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkinCount == null) {
        break missingId;
      }

      id = R.id.tv_walkin_label;
      TextView tvWalkinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkinLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new WidgetCoversbytypeLayoutBinding((LinearLayout) rootView, coversByTypeGraph, onlineLabel,
          phoneLabel, tvOnlineCount, tvOnlineLabel, tvPhoneCount, tvPhoneLabel, tvWalkinCount, tvWalkinLabel);
    }
    // Converts the missing int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
