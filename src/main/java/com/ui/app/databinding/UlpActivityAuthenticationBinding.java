/*
 * Binds the authentication screen's layout to typed references, so callers reach its toolbar,
 * title, tips, the three ComposeView hosts and the layouts around them without lookups of their
 * own. Either inflate overload builds the view tree and hands its root to bind. bind finds each
 * required child by id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming that id's resource. A built instance holds only the references
 * passed to its private constructor and never reassigns them.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpActivityAuthenticationBinding implements ViewBinding {
  /**
   * The layout's top view is held privately and exposed only through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout authenticationLayout;

  @NonNull
  public final ComposeView checkSwitch;

  @NonNull
  public final ComposeView doorBellSwitch;

  @NonNull
  public final ConstraintLayout doorbellLayout;

  @NonNull
  public final ConstraintLayout locationThumbnailLayout;

  @NonNull
  public final ComposeView locationThumbnailSwitch;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group mobileGroup;

  @NonNull
  public final TextView multilingualLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthenticationTip;

  @NonNull
  public final TextView tvDoorbellTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private UlpActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authenticationLayout, @NonNull ComposeView checkSwitch,
      @NonNull ComposeView doorBellSwitch, @NonNull ConstraintLayout doorbellLayout,
      @NonNull ConstraintLayout locationThumbnailLayout,
      @NonNull ComposeView locationThumbnailSwitch, @NonNull Group mobileGroup,
      @NonNull TextView multilingualLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvAuthenticationTip, @NonNull TextView tvDoorbellTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authenticationLayout = authenticationLayout;
    this.checkSwitch = checkSwitch;
    this.doorBellSwitch = doorBellSwitch;
    this.doorbellLayout = doorbellLayout;
    this.locationThumbnailLayout = locationThumbnailLayout;
    this.locationThumbnailSwitch = locationThumbnailSwitch;
    this.mobileGroup = mobileGroup;
    this.multilingualLayout = multilingualLayout;
    this.toolbar = toolbar;
    this.tvAuthenticationTip = tvAuthenticationTip;
    this.tvDoorbellTip = tvDoorbellTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, narrowed from ViewBinding's View return type to
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static UlpActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent can supply layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root. Passing parent
    // still lets its layout parameters be generated. Attaching is then done by hand below, only
    // when asked.
    View root = inflater.inflate(R.layout.ulp_activity_authentication, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so the root may already sit in parent when a missing view
    // makes bind throw.
    return bind(root);
  }

  @NonNull
  public static UlpActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding the failing id, and reaching
    // the return means every view was found. For example, if tvDoorbellTip is absent, id ends as
    // R.id.tvDoorbellTip, that name goes into the message, and tvTitle is never looked up.
    missingId: {
      id = R.id.authenticationLayout;
      ConstraintLayout authenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLayout == null) {
        break missingId;
      }

      id = R.id.checkSwitch;
      ComposeView checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.doorBellSwitch;
      ComposeView doorBellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doorBellSwitch == null) {
        break missingId;
      }

      id = R.id.doorbellLayout;
      ConstraintLayout doorbellLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellLayout == null) {
        break missingId;
      }

      id = R.id.locationThumbnailLayout;
      ConstraintLayout locationThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.locationThumbnailSwitch;
      ComposeView locationThumbnailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationThumbnailSwitch == null) {
        break missingId;
      }

      id = R.id.mobileGroup;
      Group mobileGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileGroup == null) {
        break missingId;
      }

      id = R.id.multilingualLayout;
      TextView multilingualLayout = ViewBindings.findChildViewById(rootView, id);
      if (multilingualLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationTip;
      TextView tvAuthenticationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationTip == null) {
        break missingId;
      }

      id = R.id.tvDoorbellTip;
      TextView tvDoorbellTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorbellTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new UlpActivityAuthenticationBinding((LinearLayout) rootView, authenticationLayout,
          checkSwitch, doorBellSwitch, doorbellLayout, locationThumbnailLayout,
          locationThumbnailSwitch, mobileGroup, multilingualLayout, toolbar, tvAuthenticationTip,
          tvDoorbellTip, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
