/*
 * Declares chained setters for a model with two option names, a selected index, a checked-change
 * listener and an id.
 */
package com.ui.access.ui.device.details.model;

public interface DeviceLiveSelectorButtonModelBuilder {

  DeviceLiveSelectorButtonModelBuilder id_3(CharSequence id);

  DeviceLiveSelectorButtonModelBuilder checkedChangeListener(DeviceLiveSelectorButtonModel.OnCheckedChangeListener checkedChangeListener);

  DeviceLiveSelectorButtonModelBuilder indexOfSelected(int indexOfSelected);

  DeviceLiveSelectorButtonModelBuilder option1Name(String option1Name);

  DeviceLiveSelectorButtonModelBuilder option2Name(String option2Name);
}
