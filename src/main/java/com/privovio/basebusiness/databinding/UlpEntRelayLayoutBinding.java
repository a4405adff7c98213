/*
 * Binds the ulp_ent_relay_layout resource: a LinearLayout root holding four included item layouts.
 * Each item is found as a plain View and wrapped in its own binding. The aux and lock items use
 * UlpEntRelayNoNcComItemBinding, and the button and dps items use UlpEntRelayPolarityItemBinding.
 * Because every item is bound against its own include root, the same child IDs inside two items of
 * one type resolve to separate views.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UlpEntRelayLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * auxLayout and lockLayout share one binding type, as do buttonLayout and dpsLayout. Each field
   * still refers to a separate included view tree.
   */
  @NonNull
  public final UlpEntRelayNoNcComItemBinding auxLayout;

  @NonNull
  public final UlpEntRelayPolarityItemBinding buttonLayout;

  @NonNull
  public final UlpEntRelayPolarityItemBinding dpsLayout;

  @NonNull
  public final UlpEntRelayNoNcComItemBinding lockLayout;

  private UlpEntRelayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull UlpEntRelayNoNcComItemBinding auxLayout,
      @NonNull UlpEntRelayPolarityItemBinding buttonLayout,
      @NonNull UlpEntRelayPolarityItemBinding dpsLayout,
      @NonNull UlpEntRelayNoNcComItemBinding lockLayout) {
    this.rootView = rootView;
    this.auxLayout = auxLayout;
    this.buttonLayout = buttonLayout;
    this.dpsLayout = dpsLayout;
    this.lockLayout = lockLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpEntRelayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.ulp_ent_relay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpEntRelayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Outer lookups run aux, button, dps, lock. A null outer view breaks to the error path with
      // that include's ID.
      id = R$id.auxLayout;
      View auxLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxLayout == null) {
        break missingId;
      }
      // Each nested bind runs right after its include is found and before the next include is
      // searched. A failure inside auxLayout throws from UlpEntRelayNoNcComItemBinding.bind and
      // names the inner ID, not R$id.auxLayout.
      UlpEntRelayNoNcComItemBinding binding_auxLayout = UlpEntRelayNoNcComItemBinding.bind(auxLayout);

      id = R$id.buttonLayout;
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      UlpEntRelayPolarityItemBinding binding_buttonLayout = UlpEntRelayPolarityItemBinding.bind(buttonLayout);

      id = R$id.dpsLayout;
      View dpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dpsLayout == null) {
        break missingId;
      }
      UlpEntRelayPolarityItemBinding binding_dpsLayout = UlpEntRelayPolarityItemBinding.bind(dpsLayout);

      id = R$id.lockLayout;
      View lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }
      UlpEntRelayNoNcComItemBinding binding_lockLayout = UlpEntRelayNoNcComItemBinding.bind(lockLayout);

      // This runs only when all four includes were found and bound. The cast requires a
      // LinearLayout root.
      return new UlpEntRelayLayoutBinding((LinearLayout) rootView, binding_auxLayout,
          binding_buttonLayout, binding_dpsLayout, binding_lockLayout);
    }
    // This handles only a missing include. Failures inside the nested bind calls leave the method
    // before they reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
