/*
 * Declares chained setters for an invite-user list row, each returning the builder. They cover the
 * row id, the checked-change and email click listeners, the shown User, the divider flag, the
 * maxLimit flag and a background value.
 */
package com.privovio.user.ui.identity.model;

import android.view.View;

import com.privovio.data.models.user.User;

/**
 * A builder interface to simplify instantiation of {@link InviteUserStandardModel }.
 */
public interface InviteUserStandardModelBuilder {
  InviteUserStandardModelBuilder id(CharSequence id);

  InviteUserStandardModelBuilder checkedChangeListener(
      InviteUserStandardModel.OnCheckedChangeListener checkedChangeListener);

  InviteUserStandardModelBuilder emailClickListener(View.OnClickListener emailClickListener);

  InviteUserStandardModelBuilder user(User user);

  InviteUserStandardModelBuilder showDivider(boolean showDivider);

  InviteUserStandardModelBuilder maxLimit(boolean maxLimit);

  /**
   * This is a boxed Integer, so callers may pass null.
   */
  InviteUserStandardModelBuilder layoutBg(Integer layoutBg);
}
