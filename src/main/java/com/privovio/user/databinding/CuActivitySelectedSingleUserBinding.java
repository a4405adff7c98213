/*
 * Holds typed references to a CoordinatorLayout root and twelve required descendants: search
 * fields, title bar texts, a status view, tabs and a view pager. Either inflate overload inflates
 * cu_activity_selected_single_user and passes the root to bind. Bind looks up every child by id in
 * a fixed order and fails on the first one it cannot find. Only when all twelve are present does
 * it call the private constructor, so every public field of a built instance refers to a real
 * view.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;
import com.privovio.user.R$id;
import com.privovio.user.R$layout;

public final class CuActivitySelectedSingleUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DisableTouchViewPager viewPager;

  /**
   * Called only from bind, whose argument order must match this parameter list exactly. Swapping
   * two arguments of the same type, such as the four TextViews, would compile but would wire the
   * fields to the wrong views.
   */
  private CuActivitySelectedSingleUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull EditText etSearch, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout searchLayout, @NonNull MultipleStatusView statusView, @NonNull Tabs tabs,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvApply, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchCancel, @NonNull TextView tvTitle,
      @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.searchLayout = searchLayout;
    this.statusView = statusView;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvSearchCancel = tvSearchCancel;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuActivitySelectedSingleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root therefore keeps no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuActivitySelectedSingleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is attached only by addView below. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R$layout.cu_activity_selected_single_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuActivitySelectedSingleUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the first
    // missing view. For example, if content, etSearch, llSearch, searchLayout and statusView are
    // found but tabs is absent, the sixth lookup breaks with id equal to R$id.tabs, and the
    // remaining six are never searched.
    missingId: {
      id = R$id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R$id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R$id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R$id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R$id.statusView;
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R$id.tabs;
      Tabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R$id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R$id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R$id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R$id.tvSearchCancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.viewPager;
      DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is then cast to CoordinatorLayout,
      // and a root of another type throws ClassCastException rather than the missing-view error.
      return new CuActivitySelectedSingleUserBinding((CoordinatorLayout) rootView, content, etSearch,
          llSearch, searchLayout, statusView, tabs, titleLayout, tvApply, tvCancel, tvSearchCancel,
          tvTitle, viewPager);
    }
    // The String and the block label share the name missingId, which Java allows because labels
    // have their own namespace. getResourceName turns the stored numeric id into its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
