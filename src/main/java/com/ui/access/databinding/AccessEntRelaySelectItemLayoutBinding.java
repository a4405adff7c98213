/*
 * Holds typed references to the views of an item layout: a ConstraintLayout root containing the
 * bgSelected view, a nested ConstraintLayout, a LinearLayout and a text view. inflate builds the
 * tree from the layout resource and gives it to bind, which resolves the four children by ID in
 * order and throws with the resource name of the first one not found.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;

public final class AccessEntRelaySelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgSelected;

  @NonNull
  public final ConstraintLayout relayLayout;

  @NonNull
  public final LinearLayout relayLineLayout;

  @NonNull
  public final TextView tvDoor;

  private AccessEntRelaySelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgSelected, @NonNull ConstraintLayout relayLayout,
      @NonNull LinearLayout relayLineLayout, @NonNull TextView tvDoor) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.relayLayout = relayLayout;
    this.relayLineLayout = relayLineLayout;
    this.tvDoor = tvDoor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessEntRelaySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater so the call returns this item's root for bind; addView
    // attaches it afterwards only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R$layout.access_ent_relay_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessEntRelaySelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.bgSelected;
      View bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R$id.relayLayout;
      // relayLayout is found beneath the root by ID rather than taken from the root, unlike the
      // root fields in the other item bindings.
      ConstraintLayout relayLayout = ViewBindings.findChildViewById(rootView, id);
      if (relayLayout == null) {
        break missingId;
      }

      id = R$id.relayLineLayout;
      LinearLayout relayLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (relayLineLayout == null) {
        break missingId;
      }

      id = R$id.tvDoor;
      TextView tvDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor == null) {
        break missingId;
      }

      return new AccessEntRelaySelectItemLayoutBinding((ConstraintLayout) rootView, bgSelected,
          relayLayout, relayLineLayout, tvDoor);
    }
    // id still holds the ID of the lookup that failed; for example, it names relayLineLayout when
    // bgSelected and relayLayout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
