package com.privovio.user.ui.identity.model;

/**
 * A builder interface to simplify instantiation of {@link InviteUserStandardTipModel }.
 */
public interface InviteUserStandardTipModelBuilder {
  /**
   * The id is the only property this builder exposes.
   */
  InviteUserStandardTipModelBuilder id(CharSequence id);
}
