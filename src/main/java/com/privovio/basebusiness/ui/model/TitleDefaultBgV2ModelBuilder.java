/*
 * Chainable setters for a title model's key, a title as text or as an integer resource, a height
 * and three padding values as ints, a half-alpha flag and a Context.
 */
package com.privovio.basebusiness.ui.model;

import android.content.Context;

public interface TitleDefaultBgV2ModelBuilder {

  TitleDefaultBgV2ModelBuilder builderId(CharSequence key);

  TitleDefaultBgV2ModelBuilder title(String title);

  TitleDefaultBgV2ModelBuilder titleRes(int titleRes);

  TitleDefaultBgV2ModelBuilder height(int height);

  TitleDefaultBgV2ModelBuilder paddingTop(int paddingTop);

  TitleDefaultBgV2ModelBuilder titlePaddingStart(int titlePaddingStart);

  TitleDefaultBgV2ModelBuilder paddingStart(int paddingStart);

  TitleDefaultBgV2ModelBuilder halfAlpha(boolean halfAlpha);

  TitleDefaultBgV2ModelBuilder contextByUiMode(Context contextByUiMode);
}
