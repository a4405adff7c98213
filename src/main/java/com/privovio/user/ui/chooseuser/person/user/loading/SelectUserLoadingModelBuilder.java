/*
 * Builder contract with one chainable method that takes a CharSequence key and returns the
 * builder.
 */
package com.privovio.user.ui.chooseuser.person.user.loading;

public interface SelectUserLoadingModelBuilder {

    SelectUserLoadingModelBuilder id_3(CharSequence key);
}
