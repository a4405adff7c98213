/*
 * Builder contract for TitleV3Model: sets the title or a text id, with chaining.
 */
package com.privovio.basebusiness.ui.model;

public interface TitleV3ModelBuilder {
    TitleV3ModelBuilder title(String title);

    TitleV3ModelBuilder idWithText(CharSequence charSequence);
}
