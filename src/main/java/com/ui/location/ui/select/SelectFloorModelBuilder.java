/*
 * Builder view of the select-floor row model, covering its id, text value, enabled flag, text
 * watcher, callback and checked state.
 */
package com.ui.location.ui.select;

import android.text.TextWatcher;

public interface SelectFloorModelBuilder {

  SelectFloorModelBuilder id(CharSequence p0);

  SelectFloorModelBuilder value(String value);

  SelectFloorModelBuilder enable(boolean enable);

  SelectFloorModelBuilder textWatcher(TextWatcher textWatcher);

  SelectFloorModelBuilder callBack(SelectFloorModel.Callback callBack);

  SelectFloorModelBuilder checked(boolean checked);
}
