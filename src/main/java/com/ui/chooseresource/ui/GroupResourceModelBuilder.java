/*
 * Declares chainable setters for a group row in a resource list: its checked state, name, type,
 * divider, level and expand flags, and its listeners for check changes and expansion. Each setter
 * returns the builder, so one expression can configure a whole row.
 */
package com.ui.chooseresource.ui;

import android.view.View;

/**
 * A fluent builder interface used to create GroupResourceModel instances.
 */
@SuppressWarnings("unused")
public interface GroupResourceModelBuilder {
    /**
     * Add an id to this model
     */
    GroupResourceModelBuilder id(CharSequence key);

    GroupResourceModelBuilder checked(boolean checked);

    GroupResourceModelBuilder name(String name);

    /**
     * Unlike the boolean setters, the Integer parameters here can take null.
     */
    GroupResourceModelBuilder typeRes(Integer typeRes);

    GroupResourceModelBuilder checkAble(boolean checkAble);

    GroupResourceModelBuilder showDivider(boolean showDivider);

    GroupResourceModelBuilder checkedChangeListener(GroupResourceModel.OnCheckedChangeListener checkedChangeListener);

    GroupResourceModelBuilder expandListener(View.OnClickListener expandListener);

    GroupResourceModelBuilder level(Integer level);

    GroupResourceModelBuilder levelEnd(Integer levelEnd);

    GroupResourceModelBuilder levelExpand(boolean levelExpand);

    GroupResourceModelBuilder levelCanExpand(boolean levelCanExpand);
}
