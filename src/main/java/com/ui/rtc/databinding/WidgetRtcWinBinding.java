/*
 * Binds the four views of the widget_rtc_win layout, two FrameLayout containers and two ImageView
 * snapshots, into final fields. inflate adds the layout to the given parent and binds against that
 * parent. bind checks each id in order and throws with the name of the first one it cannot find.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;

public final class WidgetRtcWinBinding implements ViewBinding {
  /**
   * This is the parent when the binding is built through inflate, since bind runs on the ViewGroup
   * the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flLensContainer;

  @NonNull
  public final ImageView flLensSnapshot;

  @NonNull
  public final FrameLayout flSideLensContainer;

  @NonNull
  public final ImageView flSideLensSnapshot;

  private WidgetRtcWinBinding(@NonNull View rootView, @NonNull FrameLayout flLensContainer,
      @NonNull ImageView flLensSnapshot, @NonNull FrameLayout flSideLensContainer,
      @NonNull ImageView flSideLensSnapshot) {
    this.rootView = rootView;
    this.flLensContainer = flLensContainer;
    this.flLensSnapshot = flLensSnapshot;
    this.flSideLensContainer = flSideLensContainer;
    this.flSideLensSnapshot = flSideLensSnapshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcWinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // An explicit check, because the annotation alone does not stop a null parent at run time.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to root; the inflated view is not kept, because bind looks the children up under
    // root.
    inflater.inflate(R.layout.widget_rtc_win, root);
    return bind(root);
  }

  @NonNull
  public static WidgetRtcWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.flLensContainer;
      FrameLayout flLensContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLensContainer == null) {
        break missingId;
      }

      id = R.id.flLensSnapshot;
      ImageView flLensSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (flLensSnapshot == null) {
        break missingId;
      }

      id = R.id.flSideLensContainer;
      FrameLayout flSideLensContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSideLensContainer == null) {
        break missingId;
      }

      id = R.id.flSideLensSnapshot;
      ImageView flSideLensSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (flSideLensSnapshot == null) {
        break missingId;
      }

      return new WidgetRtcWinBinding(rootView, flLensContainer, flLensSnapshot, flSideLensContainer,
          flSideLensSnapshot);
    }
    // Only reached through a break, so id names a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
