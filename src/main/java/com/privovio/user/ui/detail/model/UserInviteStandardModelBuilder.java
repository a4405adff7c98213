/*
 * Declares the chainable setters for the Epoxy model of the invite action: whether it is enabled
 * and its click callback.
 */
package com.privovio.user.ui.detail.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for {@link UserInviteStandardModel}.
 */
public interface UserInviteStandardModelBuilder {

    UserInviteStandardModelBuilder enable(boolean enable);

    /**
     * The callback is a Kotlin function that takes no arguments and returns Unit.
     */
    UserInviteStandardModelBuilder actionClickListener(Function0<Unit> listener);

    UserInviteStandardModelBuilder idFromCharSequence(CharSequence key);

}
