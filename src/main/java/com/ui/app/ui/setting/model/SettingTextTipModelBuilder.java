package com.ui.app.ui.setting.model;

/**
 * A builder interface to generate {@link SettingTextTipModel_}.
 */
public interface SettingTextTipModelBuilder {

  /**
   * Sets the row id. The implementation passes it on to modelId.
   */
  SettingTextTipModelBuilder builderId(CharSequence id);

  SettingTextTipModelBuilder tip(String tip);

  SettingTextTipModelBuilder boldTip(String boldTip);
}
