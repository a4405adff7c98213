/*
 * Fluent builder contract for the user header list model: each method sets one property and
 * returns the builder, so several calls can be chained in one expression before the model is used.
 */
package com.privovio.user.ui.detail.model;

import com.privovio.data.models.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserHeaderModelBuilder {

    UserHeaderModelBuilder id(CharSequence key);

    UserHeaderModelBuilder mUser(User mUser);

    UserHeaderModelBuilder userName(String userName);

    UserHeaderModelBuilder canEditAvatar(boolean canEditAvatar);

    UserHeaderModelBuilder kuaVersion(boolean kuaVersion);

    UserHeaderModelBuilder avatarClickListener(Function0<Unit> avatarClickListener);

}
