/*
 * Binds the device-configure layout, whose root is a MultipleStatusView, to typed fields for its
 * list and two text views. inflate creates the layout and passes its root to bind. bind looks up
 * rvList, tvConfigure and tvSave and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessFragmentDeviceConfigureBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child, so statusView
   * and getRoot() return one view.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvSave;

  private AccessFragmentDeviceConfigureBinding(@NonNull MultipleStatusView rootView,
      @NonNull RecyclerView rvList, @NonNull MultipleStatusView statusView,
      @NonNull TextView tvConfigure, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.statusView = statusView;
    this.tvConfigure = tvConfigure;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessFragmentDeviceConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the new root is returned; it is added to parent below.
    // That step requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.access_fragment_device_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessFragmentDeviceConfigureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup or null check here, because the status view is the root itself. The cast throws
      // ClassCastException if the root is any other type.
      MultipleStatusView statusView = (MultipleStatusView) rootView;

      id = R$id.tvConfigure;
      TextView tvConfigure = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigure == null) {
        break missingId;
      }

      id = R$id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new AccessFragmentDeviceConfigureBinding((MultipleStatusView) rootView, rvList,
          statusView, tvConfigure, tvSave);
    }
    // Reached only by a break, with id left at the lookup that failed. For example, a missing
    // tvSave reports R$id.tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
