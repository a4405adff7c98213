package com.ui.access.ui.device.details.ultra.overview;

import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

/**
 * A builder interface to generate {@link UltraTerminalItemModel_ } object.
 */
public interface UltraTerminalItemModelBuilder {
  /**
   * Stable model id (optional). This can be used to ensure an item is kept in its place between model changes.
   */
  public UltraTerminalItemModelBuilder id_3(CharSequence key);

  /**
   * Each setter returns the builder so calls can be chained. id_3 keys the row by a char sequence.
   */
  public UltraTerminalItemModelBuilder wireConfigs(List<DeviceConfig> wireConfigs);

  public UltraTerminalItemModelBuilder device(Device device);

  public UltraTerminalItemModelBuilder showLineView(boolean showLineView);
}
