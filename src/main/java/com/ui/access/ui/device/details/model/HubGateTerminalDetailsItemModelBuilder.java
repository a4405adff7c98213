/*
 * Declares the chained setters for a HubGateTerminalDetailsItemModel_ row, each returning the
 * builder: an id key, an emer alpha and resource, click listeners for that resource and for a
 * port, the gate and side door names, the selected terminals port, the wiring state, two boolean
 * flags and a control action string.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsPort;
import com.privovio.data.models.device.HubGateWiringState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link HubGateTerminalDetailsItemModel_} instances.
 *
 */
public interface HubGateTerminalDetailsItemModelBuilder {

  HubGateTerminalDetailsItemModelBuilder id_3(CharSequence id);

  HubGateTerminalDetailsItemModelBuilder emerAlpha(float emerAlpha);

  /**
   * emerRes takes a boxed Integer, so unlike the primitive emerAlpha it can be given null.
   */
  HubGateTerminalDetailsItemModelBuilder emerRes(Integer emerRes);

  HubGateTerminalDetailsItemModelBuilder emerResClickListener(
      View.OnClickListener emerResClickListener);

  HubGateTerminalDetailsItemModelBuilder gateName(String gateName);

  HubGateTerminalDetailsItemModelBuilder hubGateTerminalsPort(
      HubGateTerminalsPort hubGateTerminalsPort);

  HubGateTerminalDetailsItemModelBuilder hubGateWiringState(
      HubGateWiringState hubGateWiringState);

  HubGateTerminalDetailsItemModelBuilder manually(boolean manually);

  /**
   * The port listener takes the HubGateTerminalsPort it is called with and returns Unit.
   */
  HubGateTerminalDetailsItemModelBuilder portClickListener(
      Function1<? super HubGateTerminalsPort, Unit> portClickListener);

  HubGateTerminalDetailsItemModelBuilder showLineView(boolean showLineView);

  HubGateTerminalDetailsItemModelBuilder sideDoorName(String sideDoorName);

  HubGateTerminalDetailsItemModelBuilder controlAction(String controlAction);
}
