/*
 * Declares setters for a terminal item model: the selected port, a callback that receives the
 * chosen UelTerminalsPort, the wire configurations, the device, whether a line view shows, and an
 * id. Every method returns the builder, so the calls can be chained.
 */
package com.ui.access.ui.device.details.uel;

import com.ui.access.ui.device.details.uel.terminal.UelTerminalsPort;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for generating {@link UelTerminalItemModel_}.
 */
public interface UelTerminalItemModelBuilder {

  UelTerminalItemModelBuilder selectPort(UelTerminalsPort selectPort);

  UelTerminalItemModelBuilder selectPortCallback(
      Function1<? super UelTerminalsPort, Unit> selectPortCallback);

  UelTerminalItemModelBuilder wireConfigs(List<DeviceConfig> wireConfigs);

  UelTerminalItemModelBuilder device(Device device);

  UelTerminalItemModelBuilder showLineView(boolean showLineView);

  UelTerminalItemModelBuilder id_3(CharSequence id);
}
