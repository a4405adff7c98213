/*
 * Builder contract for the loading placeholder row, whose only setting is its key.
 */
package com.ui.app.ui.controller.list;

public interface ControllersLoadingModelBuilder {
    ControllersLoadingModelBuilder id_3(CharSequence key);
}
