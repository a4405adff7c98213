package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.basebusiness.ui.widget.DisableTouchViewPager;
import com.privovio.user.R;

/**
 * A view binding class for the layout file {@code user_detail_main_fragment.xml}.
 */
public final class UserDetailMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final Tabs tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DisableTouchViewPager viewPager;

  private UserDetailMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStatusView statusView, @NonNull Tabs tabs, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull DisableTouchViewPager viewPager) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it to a new {@link UserDetailMainFragmentBinding}.
   *
   * @param inflater the LayoutInflater to use to inflate the view layout.
   * @param parent root view into which the inflated values should be added.
   * @param attachToParent if true, attach inflated layout to {@code parent}.
   * @return the binding for the inflated layout.
   */
  @NonNull
  public static UserDetailMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_detail_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the children of an already inflated layout to a new instance.
   *
   * @param rootView the root view of the inflated layout.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static UserDetailMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order; the first missing view breaks out with its id kept for the
    // message, and later views are not checked.
    missingId: {
      id = R.id.statusView;
      // Custom views such as MultipleStatusView, Tabs and DisableTouchViewPager must be these
      // types or subclasses in the layout, or the assignment throws ClassCastException.
      MultipleStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabs;
      Tabs tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      DisableTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast to succeed.
      return new UserDetailMainFragmentBinding((LinearLayout) rootView, statusView, tabs,
          toolbar, tvTitle, viewPager);
    }
    // getResourceName turns the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
