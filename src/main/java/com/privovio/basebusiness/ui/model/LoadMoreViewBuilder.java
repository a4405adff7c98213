/*
 * Builder contract for LoadMoreView that only sets the id from text.
 */
package com.privovio.basebusiness.ui.model;

public interface LoadMoreViewBuilder {
    LoadMoreViewBuilder idWithText(CharSequence charSequence);
}
