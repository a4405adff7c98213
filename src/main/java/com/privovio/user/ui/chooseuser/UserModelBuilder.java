/*
 * Fluent setter contract for a user row: the user, its checked state, a single-select flag and a
 * checked-change listener.
 */
package com.privovio.user.ui.chooseuser;

import com.privovio.data.models.user.User;

public interface UserModelBuilder {
    UserModelBuilder id_3(CharSequence id);

    UserModelBuilder user(User user);

    UserModelBuilder checked(boolean checked);

    UserModelBuilder singleSelect(boolean singleSelect);

    UserModelBuilder checkedChangeListener(UserModel.OnCheckedChangeListener checkedChangeListener);
}
