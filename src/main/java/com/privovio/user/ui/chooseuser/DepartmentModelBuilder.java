/*
 * Fluent setter contract for department rows; each method returns the builder so calls chain. It
 * offers no setter for count or showFullName.
 */
package com.privovio.user.ui.chooseuser;

import android.view.View;

import com.privovio.data.models.user.UserGroupNode;

public interface DepartmentModelBuilder {
    DepartmentModelBuilder id_3(CharSequence id);

    DepartmentModelBuilder userGroup(UserGroupNode userGroup);

    DepartmentModelBuilder checkedChangeListener(DepartmentModel.OnCheckedChangeListener checkedChangeListener);

    DepartmentModelBuilder clickListener(View.OnClickListener clickListener);

    DepartmentModelBuilder showArrow(boolean showArrow);

}
