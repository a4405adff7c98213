/*
 * Fluent setter contract for a row holding lists of users and user groups, with a Kotlin click
 * callback.
 */
package com.privovio.user.ui.chooseuser;

import com.privovio.data.models.user.User;
import com.privovio.data.models.user.UserGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectedUserModelBuilder {
    SelectedUserModelBuilder id_3(CharSequence id);

    SelectedUserModelBuilder users(List<User> users);

    SelectedUserModelBuilder groups(List<UserGroup> groups);

    SelectedUserModelBuilder clickListener(Function0<Unit> clickListener);
}
