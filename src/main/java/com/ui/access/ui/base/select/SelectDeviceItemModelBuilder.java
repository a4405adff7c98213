/*
 * Chainable builder contract for a device-selection list item: every setter returns the builder,
 * so calls can be strung together before the model is added.
 */
package com.ui.access.ui.base.select;

public interface SelectDeviceItemModelBuilder {
  /**
   * Base item
   *
   * @param selectDeviceItem Base item
   */
  SelectDeviceItemModelBuilder selectDeviceItem(
      SelectDeviceItem selectDeviceItem);

  SelectDeviceItemModelBuilder checked(boolean checked);

  SelectDeviceItemModelBuilder layoutBg(Integer layoutBg);

  SelectDeviceItemModelBuilder showDivider(boolean showDivider);

  SelectDeviceItemModelBuilder showAccessDeviceLocate(boolean showAccessDeviceLocate);

  /**
   * @param pairedEnable 配对有效性
   */
  SelectDeviceItemModelBuilder pairedEnable(boolean pairedEnable);

  SelectDeviceItemModelBuilder callback(SelectDeviceController.Callback callback);

  /**
   * Only the CharSequence id is part of this contract.
   */
  SelectDeviceItemModelBuilder id(CharSequence id);

}
