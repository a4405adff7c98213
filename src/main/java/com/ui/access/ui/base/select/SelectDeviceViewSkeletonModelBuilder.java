/*
 * Builder contract for the skeleton model, exposing only a CharSequence id setter.
 */
package com.ui.access.ui.base.select;

public interface SelectDeviceViewSkeletonModelBuilder {
  SelectDeviceViewSkeletonModelBuilder id(CharSequence id);

}
