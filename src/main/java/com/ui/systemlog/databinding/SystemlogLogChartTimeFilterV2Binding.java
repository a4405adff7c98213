/*
 * Binds a CardView holding a chart, a LinearLayout, an empty-state block and a top range block.
 * bind finds each child by id and hands the two included blocks to their own binding classes. This
 * holder therefore exposes nested holders, not raw views, for emptyLayout and topRangeLayout. The
 * lookups run in field order and stop at the first missing id.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R;
import com.privovio.basebusiness.ui.widget.BarChartInViewPager;

public final class SystemlogLogChartTimeFilterV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChartInViewPager chart;

  @NonNull
  public final SystemlogLogsEmptyLayoutBinding emptyLayout;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final SystemlogTopRangeItemV2Binding topRangeLayout;

  private SystemlogLogChartTimeFilterV2Binding(@NonNull CardView rootView,
      @NonNull BarChartInViewPager chart, @NonNull SystemlogLogsEmptyLayoutBinding emptyLayout,
      @NonNull LinearLayout llPb, @NonNull SystemlogTopRangeItemV2Binding topRangeLayout) {
    this.rootView = rootView;
    this.chart = chart;
    this.emptyLayout = emptyLayout;
    this.llPb = llPb;
    this.topRangeLayout = topRangeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogLogChartTimeFilterV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      BarChartInViewPager chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Binding the included block here means a view missing inside it raises that class's own
      // NullPointerException naming the inner id, not this one. The block's root must also be a
      // LinearLayout, or its bind fails on the cast.
      SystemlogLogsEmptyLayoutBinding binding_emptyLayout = SystemlogLogsEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.llPb;
      LinearLayout llPb = ViewBindings.findChildViewById(rootView, id);
      if (llPb == null) {
        break missingId;
      }

      id = R.id.topRangeLayout;
      View topRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRangeLayout == null) {
        break missingId;
      }
      // As with emptyLayout, the nested bind runs its own ten child lookups and requires a
      // ConstraintLayout root, so its failures escape this method unchanged.
      SystemlogTopRangeItemV2Binding binding_topRangeLayout = SystemlogTopRangeItemV2Binding.bind(topRangeLayout);

      return new SystemlogLogChartTimeFilterV2Binding((CardView) rootView, chart,
          binding_emptyLayout, llPb, binding_topRangeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
