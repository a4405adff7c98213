package com.ui.access.ui.device.configure;

import com.privovio.data.models.device.Device;

/**
 * A builder interface to use for building a {@link DeviceTitleV2Model} that matches its generated model.
 */
public interface DeviceTitleV2ModelBuilder {
    /**
     * Takes a string key as the model id; the model forwards it to id.
     */
    DeviceTitleV2ModelBuilder id_3(CharSequence key);

    DeviceTitleV2ModelBuilder title(String title);

    DeviceTitleV2ModelBuilder device(Device device);
}
