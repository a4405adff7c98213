/*
 * Declares the chainable setters for the Epoxy model of a selected department; each setter returns
 * the builder so that calls can be chained.
 */
package com.privovio.user.ui.chooseuser.selected;

import com.privovio.data.models.user.UserGroupNode;

/**
 * Builder for {@link SelectedDepartmentModel}.
 */
public interface SelectedDepartmentModelBuilder {

    /**
     * In the generated model, each setter calls onMutation before it stores the value, which
     * catches changes made after the model was added.
     */
    SelectedDepartmentModelBuilder userGroup(UserGroupNode userGroup);

    SelectedDepartmentModelBuilder checkedChangeListener(SelectedDepartmentModel.OnCheckedChangeListener listener);

    SelectedDepartmentModelBuilder idFromCharSequence(CharSequence key);

}
