/*
 * Declares chained setters for a long-text edit item: id through id_3, hint, value, a TextWatcher
 * and a soft-input flag. Each returns the builder.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextWatcher;

public interface ItemEditLongTextModelBuilder {

  ItemEditLongTextModelBuilder id_3(CharSequence key);

  ItemEditLongTextModelBuilder hint(String hint);


  ItemEditLongTextModelBuilder value(String value);



  ItemEditLongTextModelBuilder textWatcher(TextWatcher textWatcher);


  ItemEditLongTextModelBuilder showSoftInput(boolean showSoftInput);
}
