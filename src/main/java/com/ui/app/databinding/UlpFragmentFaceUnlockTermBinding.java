/*
 * Holds typed references to the six views of the face-unlock term layout so callers need no
 * repeated lookups. Both inflate overloads build the hierarchy and hand its root to bind. bind
 * looks up each required view by ID and creates an instance only when all of them are present;
 * otherwise it throws a NullPointerException naming the first absent ID. The fields are final and
 * set once in the private constructor, so an instance always reflects one bound hierarchy, and
 * getRoot returns the LinearLayout that callers attach or use as the fragment view.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.base.ui.widget.UiToolbarView;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_face_unlock_term.xml.
 */
public final class UlpFragmentFaceUnlockTermBinding implements ViewBinding {
  public final AppCompatCheckBox checkbox;

  public final ScrollView scrollLayout;

  public final LinearLayout termLayout;

  public final TextView tvAgree;

  public final TextView tvConfirm;

  public final UiToolbarView uiToolbarView;

  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout whose root is another type fails with a ClassCastException instead
   * of the missing-view error.
   */
  private final LinearLayout rootView;

  private UlpFragmentFaceUnlockTermBinding(LinearLayout rootView, AppCompatCheckBox checkbox,
                                           ScrollView scrollLayout, LinearLayout termLayout, TextView tvAgree,
                                           TextView tvConfirm, UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.scrollLayout = scrollLayout;
    this.termLayout = termLayout;
    this.tvAgree = tvAgree;
    this.tvConfirm = tvConfirm;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static UlpFragmentFaceUnlockTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no parent layout params and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static UlpFragmentFaceUnlockTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent rather
    // than the layout root, and bind would then search and cast the wrong view, so attaching is
    // done by hand below instead.
    View root = inflater.inflate(com.ui.access.app.R.layout.ulp_fragment_face_unlock_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentFaceUnlockTermBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the ID that was not
    // found. Lookups run in field order: if checkbox is found but scrollLayout is not, the message
    // names scrollLayout even when later views are also absent.
    missingId: {
      id = com.ui.access.app.R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.termLayout;
      LinearLayout termLayout = ViewBindings.findChildViewById(rootView, id);
      if (termLayout == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new UlpFragmentFaceUnlockTermBinding((LinearLayout) rootView, checkbox, scrollLayout,
          termLayout, tvAgree, tvConfirm, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
