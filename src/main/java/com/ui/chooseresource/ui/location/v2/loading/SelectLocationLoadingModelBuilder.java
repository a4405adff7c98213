/*
 * Builder interface whose single method takes an id and returns the builder, so calls can be
 * chained.
 */
package com.ui.chooseresource.ui.location.v2.loading;

public interface SelectLocationLoadingModelBuilder {

    SelectLocationLoadingModelBuilder id_3(CharSequence id);
}
