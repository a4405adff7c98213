/*
 * Declares the chainable setters for the Epoxy model of a visitor list item: the visitor, a click
 * callback, divider and status flags, and a background resource.
 */
package com.privovio.user.ui.main.model;

import com.privovio.data.models.visitor.Visitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder for {@link VisitorItemModel}.
 */
public interface VisitorItemModelBuilder {

    VisitorItemModelBuilder visitor(Visitor visitor);

    VisitorItemModelBuilder listener(Function0<Unit> listener);

    VisitorItemModelBuilder showDivider(boolean showDivider);

    VisitorItemModelBuilder showStatus(boolean showStatus);

    /**
     * The boxed Integer allows null; the generated equals handles null, and hashCode adds zero for
     * it.
     */
    VisitorItemModelBuilder bgRes(Integer bgRes);

    VisitorItemModelBuilder idFromCharSequence(CharSequence key);

}
