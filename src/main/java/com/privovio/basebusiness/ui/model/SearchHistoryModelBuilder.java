/*
 * Declares the chained setters for a search history row, and SearchHistoryModel_ implements each
 * one returning itself. showDivider takes a Boolean, so null stays distinct from false.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

/**
 * 搜索历史记录Item
 */
public interface SearchHistoryModelBuilder {
  SearchHistoryModelBuilder id_3(CharSequence id);

  SearchHistoryModelBuilder searchKey(String searchKey);

  SearchHistoryModelBuilder margin(int margin);

  SearchHistoryModelBuilder clickListener(View.OnClickListener clickListener);

  SearchHistoryModelBuilder deleteClickListener(View.OnClickListener deleteClickListener);

  SearchHistoryModelBuilder layoutBg(Integer layoutBg);

  SearchHistoryModelBuilder showDivider(Boolean showDivider);


}
