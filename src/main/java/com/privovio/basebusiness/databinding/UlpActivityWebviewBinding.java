/*
 * Binds the ulp_activity_webview resource: a RelativeLayout root with a nested loading layout, a
 * Toolbar, a title TextView and a WebView. The inflate methods delegate to bind. bind finds each
 * child by ID. The loadingLayout child is found as a plain View and then handed to
 * AccessLottieAnimationLoadingBinding.bind, so the result holds a sub-binding rather than a raw
 * view.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UlpActivityWebviewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Sub-binding for the included loading layout. Its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final AccessLottieAnimationLoadingBinding loadingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private UlpActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessLottieAnimationLoadingBinding loadingLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.ulp_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.loadingLayout;
      // Looked up as a plain View, because the included layout is wrapped in its own binding
      // instead of being used directly.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs before toolbar, tvTitle and webview are searched. Anything it throws
      // propagates from here and does not go through the missingId path below.
      AccessLottieAnimationLoadingBinding binding_loadingLayout = AccessLottieAnimationLoadingBinding.bind(loadingLayout);

      id = R$id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R$id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This runs only after every lookup succeeded. The cast requires a RelativeLayout root.
      return new UlpActivityWebviewBinding((RelativeLayout) rootView, binding_loadingLayout,
          toolbar, tvTitle, webview);
    }
    // Builds the error from the first ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
