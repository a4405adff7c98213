/*
 * Declares the chainable setters for the Epoxy model of a selected user: its checked state, its
 * change listener and the user it shows.
 */
package com.privovio.user.ui.chooseuser.selected;

import com.privovio.data.models.user.User;

/**
 * Builder for {@link SelectedUserModel}.
 */
public interface SelectedUserModelBuilder {

    SelectedUserModelBuilder checked(boolean checked);

    SelectedUserModelBuilder checkedChangeListener(SelectedUserModel.OnCheckedChangeListener listener);

    SelectedUserModelBuilder user(User user);

    /**
     * The generated model passes this key to idFromKey, which sets the Epoxy id.
     */
    SelectedUserModelBuilder idFromCharSequence(CharSequence key);

}
