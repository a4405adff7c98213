/*
 * Binds the device tab layout, whose root SmartRefreshLayout also serves as the refreshLayout
 * field. The root holds an included search content layout and a MultipleStatusView. bind finds the
 * included view and binds it with its own holder, then looks up the status view. A missing view at
 * either level ends in an exception naming it.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.access.app.R;
import com.privovio.basebusiness.databinding.UlpFragmentTabContentWithSearchLayoutBinding;

public final class UlpFragmentDeviceTabLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested holder for the included layout rather than a View, giving typed access to the views
   * inside it.
   */
  @NonNull
  public final UlpFragmentTabContentWithSearchLayoutBinding contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MultipleStatusView statusView;

  private UlpFragmentDeviceTabLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull UlpFragmentTabContentWithSearchLayoutBinding contentLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentDeviceTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_device_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentDeviceTabLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // Looked up as a plain View because it is the root of an included layout, not a typed
      // widget.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Delegates to the nested holder's bind, which may itself throw for a child missing inside
      // the included layout before statusView is checked.
      UlpFragmentTabContentWithSearchLayoutBinding binding_contentLayout = UlpFragmentTabContentWithSearchLayoutBinding.bind(contentLayout);

      // The root itself is the refresh layout, so no lookup is needed; the cast throws
      // ClassCastException if the root is some other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // rootView and refreshLayout are the same object, so both fields point at the root.
      return new UlpFragmentDeviceTabLayoutBinding((SmartRefreshLayout) rootView,
          binding_contentLayout, refreshLayout, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
