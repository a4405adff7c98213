package com.privovio.user.ui.visitor.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link VisitReasonItemModel_}.
 */
public interface VisitReasonItemModelBuilder {

    /**
     * Add an identifier which is used to make this model unique within a list of models.
     */
    VisitReasonItemModelBuilder id_3(CharSequence id);

    /**
     * Every setter returns the builder so several properties can be set in one chained expression.
     */
    VisitReasonItemModelBuilder name(CharSequence name);

    VisitReasonItemModelBuilder iconRes(int iconRes);

    VisitReasonItemModelBuilder checked(boolean checked);

    VisitReasonItemModelBuilder itemClickListener(Function0<Unit> itemClickListener);
}
