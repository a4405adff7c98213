/*
 * Wraps the inflated account screen so callers reach its nineteen child views through typed final
 * fields instead of repeated lookups. An instance can only come from bind: inflate builds the view
 * tree and hands its root to bind. bind then resolves every child id in a fixed order. It either
 * constructs the holder with all of them or throws naming the first id it could not find. The
 * holder keeps no state beyond these references, so it is tied to the view tree it was built from.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentAccountBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot for the caller to attach or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appPreferencesLayout;

  @NonNull
  public final ComposeView composeAppearanceView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout debugSettingLayout;

  @NonNull
  public final ConstraintLayout exportLayout;

  @NonNull
  public final ImageView ivAppPreferences;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDebugSettings;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivManageAccount;

  @NonNull
  public final ImageView ivPortal;

  @NonNull
  public final ImageView ivSubmitTicket;

  @NonNull
  public final ConstraintLayout manageAccountLayout;

  @NonNull
  public final ConstraintLayout portalLayout;

  @NonNull
  public final ConstraintLayout submitTicketLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so an instance exists only after bind has found every child, which keeps each field
   * non-null.
   */
  private UlpFragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appPreferencesLayout, @NonNull ComposeView composeAppearanceView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout debugSettingLayout,
      @NonNull ConstraintLayout exportLayout, @NonNull ImageView ivAppPreferences,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivDebugSettings, @NonNull ImageView ivExport,
      @NonNull ImageView ivManageAccount, @NonNull ImageView ivPortal,
      @NonNull ImageView ivSubmitTicket, @NonNull ConstraintLayout manageAccountLayout,
      @NonNull ConstraintLayout portalLayout, @NonNull ConstraintLayout submitTicketLayout,
      @NonNull TextView tvName, @NonNull TextView tvSignOut, @NonNull TextView tvSummary,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appPreferencesLayout = appPreferencesLayout;
    this.composeAppearanceView = composeAppearanceView;
    this.composeView = composeView;
    this.debugSettingLayout = debugSettingLayout;
    this.exportLayout = exportLayout;
    this.ivAppPreferences = ivAppPreferences;
    this.ivAvatar = ivAvatar;
    this.ivDebugSettings = ivDebugSettings;
    this.ivExport = ivExport;
    this.ivManageAccount = ivManageAccount;
    this.ivPortal = ivPortal;
    this.ivSubmitTicket = ivSubmitTicket;
    this.manageAccountLayout = manageAccountLayout;
    this.portalLayout = portalLayout;
    this.submitTicketLayout = submitTicketLayout;
    this.tvName = tvName;
    this.tvSignOut = tvSignOut;
    this.tvSummary = tvSummary;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the account layout and binds it; when attachToParent is true, parent must be non-null
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static UlpFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent and bind gets the right view; parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.ulp_fragment_account, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation while
    // keeping the returned root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView; the lookup order decides which id is reported
   * when several are missing, for example if both tvName and tvVersion are absent only tvName
   * appears in the message.
   */
  @NonNull
  public static UlpFragmentAccountBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step records the id before looking it up, so on a break the variable already holds
      // the id that failed.
      id = R.id.appPreferencesLayout;
      // A null result means no view with this id exists below rootView.
      ConstraintLayout appPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (appPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.composeAppearanceView;
      ComposeView composeAppearanceView = ViewBindings.findChildViewById(rootView, id);
      if (composeAppearanceView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.debugSettingLayout;
      ConstraintLayout debugSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugSettingLayout == null) {
        break missingId;
      }

      id = R.id.exportLayout;
      ConstraintLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLayout == null) {
        break missingId;
      }

      id = R.id.ivAppPreferences;
      ImageView ivAppPreferences = ViewBindings.findChildViewById(rootView, id);
      if (ivAppPreferences == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDebugSettings;
      ImageView ivDebugSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSettings == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivManageAccount;
      ImageView ivManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivManageAccount == null) {
        break missingId;
      }

      id = R.id.ivPortal;
      ImageView ivPortal = ViewBindings.findChildViewById(rootView, id);
      if (ivPortal == null) {
        break missingId;
      }

      id = R.id.ivSubmitTicket;
      ImageView ivSubmitTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitTicket == null) {
        break missingId;
      }

      id = R.id.manageAccountLayout;
      ConstraintLayout manageAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountLayout == null) {
        break missingId;
      }

      id = R.id.portalLayout;
      ConstraintLayout portalLayout = ViewBindings.findChildViewById(rootView, id);
      if (portalLayout == null) {
        break missingId;
      }

      id = R.id.submitTicketLayout;
      ConstraintLayout submitTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitTicketLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new UlpFragmentAccountBinding((ConstraintLayout) rootView, appPreferencesLayout,
          composeAppearanceView, composeView, debugSettingLayout, exportLayout, ivAppPreferences,
          ivAvatar, ivDebugSettings, ivExport, ivManageAccount, ivPortal, ivSubmitTicket,
          manageAccountLayout, portalLayout, submitTicketLayout, tvName, tvSignOut, tvSummary,
          tvVersion);
    }
    // Turns the failing numeric id into its resource name of the form package:id/entryName so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required view was absent; nothing is returned in this
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
