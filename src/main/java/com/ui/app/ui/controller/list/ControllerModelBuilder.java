/*
 * Fluent builder contract for one controller list row, where every setter returns the builder so
 * calls chain; ControllerModel_ implements it and narrows each return type to itself.
 */
package com.ui.app.ui.controller.list;

import com.privovio.basebusiness.unifi.controller.model.ControllerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ControllerModelBuilder {
    /**
     * The implementation forwards this key to the model's id(CharSequence).
     */
    ControllerModelBuilder id_3(CharSequence key);

    ControllerModelBuilder controllerInfo(ControllerInfo controllerInfo);

    ControllerModelBuilder clickListener(Function0<Unit> clickListener);

    ControllerModelBuilder forgotClickListener(Function0<Unit> forgotClickListener);

    ControllerModelBuilder local(boolean local);

    ControllerModelBuilder showDivider(boolean showDivider);

    ControllerModelBuilder index(int index);

    ControllerModelBuilder itemCount(int itemCount);

    ControllerModelBuilder supportSwipeDelete(boolean supportSwipeDelete);
}
