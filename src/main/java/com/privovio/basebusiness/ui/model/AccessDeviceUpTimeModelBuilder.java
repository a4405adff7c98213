package com.privovio.basebusiness.ui.model;

/**
 * A builder interface to set attributes based on fields on the model
 */
public interface AccessDeviceUpTimeModelBuilder {

  /**
   * Returns the builder type. The model class forwards this to id_4, which returns the concrete
   * model.
   */
  AccessDeviceUpTimeModelBuilder id_3(CharSequence key);

  AccessDeviceUpTimeModelBuilder time(Long time);

  AccessDeviceUpTimeModelBuilder online(boolean online);

  AccessDeviceUpTimeModelBuilder layoutBg(Integer layoutBg);

  AccessDeviceUpTimeModelBuilder showDivider(Boolean showDivider);
}
