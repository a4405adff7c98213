/*
 * Fluent contract for setting a caller-group line model's identifier and line resource in a chain.
 */
package com.ui.access.ui.device.details.caller.group;

public interface  CallerGroupLineModelBuilder {
  CallerGroupLineModelBuilder id_3(CharSequence _sID);

  CallerGroupLineModelBuilder lineRes(Integer lineRes);
}
