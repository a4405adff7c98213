/*
 * Declares the chainable configuration for an EntTerminalItemModel row: a key id, the device, its
 * list of wire DeviceConfig entries, a flag for a line view, the currently selected
 * EntTerminalsPort and a port-selection callback.
 */
package com.ui.access.ui.device.details.model;

import com.ui.access.ui.device.details.ent.terminal.EntTerminalsPort;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EntTerminalItemModelBuilder {
  EntTerminalItemModelBuilder id_3(CharSequence key);

  EntTerminalItemModelBuilder device(Device device);

  EntTerminalItemModelBuilder wireConfigs(List<DeviceConfig> wireConfigs);

  EntTerminalItemModelBuilder showLineView(boolean showLineView);

  EntTerminalItemModelBuilder selectPort(EntTerminalsPort selectPort);

  /**
   * The callback is a Kotlin Function1 that takes the chosen port and returns Unit, so Java
   * lambdas passed here must return Unit.INSTANCE.
   */
  EntTerminalItemModelBuilder selectPortCallback(
      Function1<? super EntTerminalsPort, Unit> selectPortCallback);
}
