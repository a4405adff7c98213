/*
 * Declares the chainable setters a VisitorHeaderModel offers for its visitor, click listener and
 * id.
 */
package com.privovio.user.ui.visitor.details.general;

import com.privovio.data.models.visitor.Visitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Non-virtual methods signatures for {@link VisitorHeaderModel}
 */
public interface VisitorHeaderModelBuilder {

  /**
   * Each setter returns the builder so calls can be chained.
   */
  VisitorHeaderModelBuilder visitor(Visitor visitor);


  VisitorHeaderModelBuilder clickListener(Function0<Unit> clickListener);

  VisitorHeaderModelBuilder id_3(CharSequence id);
}
