/*
 * Holds typed references to the views of the widget_rtc_unlock_layout layout, found once by id.
 * inflate inflates that layout straight into the given parent and then runs bind on that parent,
 * so the parent itself becomes the root. bind looks up each of the ten required views in a fixed
 * order. It either builds the binding through the private constructor or throws, naming the first
 * id it could not find.
 */
package com.ui.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.rtc.R;
import com.ui.rtc.ui.rtc.widget.RtcWidgetUnlockButton;

public final class WidgetRtcUnlockLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the parent ViewGroup,
   * not a separately inflated view.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every public field here, never null once a binding exists, because bind refuses to
   * construct one while any lookup fails.
   */
  @NonNull
  public final RtcWidgetUnlockButton btnClose;

  @NonNull
  public final RtcWidgetUnlockButton btnEntry;

  @NonNull
  public final RtcWidgetUnlockButton btnExit;

  @NonNull
  public final RtcWidgetUnlockButton btnOpen;

  @NonNull
  public final RtcWidgetUnlockButton btnSingle;

  @NonNull
  public final RtcWidgetUnlockButton btnStop;

  @NonNull
  public final LinearLayout layoutDouble;

  @NonNull
  public final LinearLayout layoutMultiBtn;

  @NonNull
  public final FrameLayout layoutSingle;

  @NonNull
  public final TextView tvUnableClick;

  /**
   * Private, so that bind, after checking every view, is the only way to obtain an instance.
   */
  private WidgetRtcUnlockLayoutBinding(@NonNull View rootView,
      @NonNull RtcWidgetUnlockButton btnClose, @NonNull RtcWidgetUnlockButton btnEntry,
      @NonNull RtcWidgetUnlockButton btnExit, @NonNull RtcWidgetUnlockButton btnOpen,
      @NonNull RtcWidgetUnlockButton btnSingle, @NonNull RtcWidgetUnlockButton btnStop,
      @NonNull LinearLayout layoutDouble, @NonNull LinearLayout layoutMultiBtn,
      @NonNull FrameLayout layoutSingle, @NonNull TextView tvUnableClick) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEntry = btnEntry;
    this.btnExit = btnExit;
    this.btnOpen = btnOpen;
    this.btnSingle = btnSingle;
    this.btnStop = btnStop;
    this.layoutDouble = layoutDouble;
    this.layoutMultiBtn = layoutMultiBtn;
    this.layoutSingle = layoutSingle;
    this.tvUnableClick = tvUnableClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRtcUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message parent before inflation starts.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so the returned view
    // is ignored and the lookups below run against the parent.
    inflater.inflate(R.layout.widget_rtc_unlock_layout, root);
    return bind(root);
  }

  @NonNull
  public static WidgetRtcUnlockLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the missing one for the error below.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById looks through rootView's children and their descendants, and returns
      // null when no view has that id.
      RtcWidgetUnlockButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEntry;
      RtcWidgetUnlockButton btnEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEntry == null) {
        break missingId;
      }

      id = R.id.btnExit;
      RtcWidgetUnlockButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      RtcWidgetUnlockButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnSingle;
      RtcWidgetUnlockButton btnSingle = ViewBindings.findChildViewById(rootView, id);
      if (btnSingle == null) {
        break missingId;
      }

      id = R.id.btnStop;
      RtcWidgetUnlockButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.layoutDouble;
      LinearLayout layoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (layoutDouble == null) {
        break missingId;
      }

      id = R.id.layoutMultiBtn;
      LinearLayout layoutMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiBtn == null) {
        break missingId;
      }

      id = R.id.layoutSingle;
      FrameLayout layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }

      id = R.id.tvUnableClick;
      TextView tvUnableClick = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableClick == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new WidgetRtcUnlockLayoutBinding(rootView, btnClose, btnEntry, btnExit, btnOpen,
          btnSingle, btnStop, layoutDouble, layoutMultiBtn, layoutSingle, tvUnableClick);
    }
    // getResourceName gives the full package:type/name form; for example, the name ends in
    // id/btnStop when btnStop is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
