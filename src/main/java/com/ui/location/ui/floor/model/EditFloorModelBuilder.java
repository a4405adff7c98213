package com.ui.location.ui.floor.model;

import android.text.TextWatcher;
import android.view.View;

/**
 * A Epoxy model representation of a edit floor view.
 */
public interface EditFloorModelBuilder {
  /**
   * @param key The ID to use for this model.
   */
  EditFloorModelBuilder id_3(CharSequence key);

  /**
   * @param floorName The floor name
   */
  EditFloorModelBuilder floorName(String floorName);

  /**
   * @param edit Whether to enable edit mode
   */
  EditFloorModelBuilder editMode(boolean edit);

  /**
   * @param isChecked Whether or not to show this item as checked
   */
  EditFloorModelBuilder checked(boolean isChecked);

  /**
   * @param hide Whether or not to hide the divider.
   */
  EditFloorModelBuilder hideDivider(boolean hide);

  /**
   * @param res The background to apply to this view
   */
  EditFloorModelBuilder layoutBg(Integer res);

  /**
   * @param textWatcher for the floor name.
   */
  EditFloorModelBuilder textWatcher(TextWatcher textWatcher);

  /**
   * @param checkListener A listener that will be invoked when the check is clicked.
   */
  EditFloorModelBuilder checkListener(View.OnClickListener checkListener);

  /**
   * @param deleteListener A listener that will be invoked when delete is clicked.
   */
  EditFloorModelBuilder deleteListener(View.OnClickListener deleteListener);
}
