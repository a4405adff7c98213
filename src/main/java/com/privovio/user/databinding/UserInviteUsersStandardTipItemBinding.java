/*
 * Binds a layout that is a single TextView, so bind only checks and casts the given view, with no
 * id lookups and no inflate method.
 */
package com.privovio.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserInviteUsersStandardTipItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserInviteUsersStandardTipItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteUsersStandardTipItemBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check getRoot could return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserInviteUsersStandardTipItemBinding((TextView) rootView);
  }
}
