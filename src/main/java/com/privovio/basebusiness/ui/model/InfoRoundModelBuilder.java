/*
 * Declares the chained setters for a round info row. These cover title text or resource, info and
 * content strings with per-field alpha toggles, action and device icons with a size and scale
 * type, and layout flags such as divider, arrow, root margin, edit and enable. They also cover
 * three click listeners, background, height and a string-key id. Each setter returns the builder
 * so calls chain.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.widget.ImageView;

public interface InfoRoundModelBuilder {

    InfoRoundModelBuilder title(String title);

    InfoRoundModelBuilder titleRes(Integer resName);

    InfoRoundModelBuilder titleDescRes(Integer res);

    /**
     * This Float parameter, like those of actionResSize and height, is boxed, so null can be
     * passed.
     */
    InfoRoundModelBuilder titleMarginStartIvType(Float titleMarginStartIvType);

    InfoRoundModelBuilder actionIconRes(Integer actionIconRes);

    InfoRoundModelBuilder actionResSize(Float actionResSize);

    InfoRoundModelBuilder titleColor(int color);

    InfoRoundModelBuilder titleAlphaEnable(boolean enable);

    InfoRoundModelBuilder info(String info);

    InfoRoundModelBuilder infoAlphaEnable(boolean enable);

    InfoRoundModelBuilder content(String content);

    InfoRoundModelBuilder contentAlphaEnable(boolean enable);

    InfoRoundModelBuilder deviceRes(Integer deviceRes);

    InfoRoundModelBuilder deviceResScaleType(ImageView.ScaleType deviceResScaleType);

    InfoRoundModelBuilder hideDivider(boolean hideDivider);

    InfoRoundModelBuilder showArrow(boolean showArrow);

    InfoRoundModelBuilder shouldRootMargin(boolean shouldRootMargin);

    InfoRoundModelBuilder canEdit(boolean canEdit);

    InfoRoundModelBuilder enable(boolean enable);

    InfoRoundModelBuilder actionListener(View.OnClickListener actionListener);

    InfoRoundModelBuilder clickListener(View.OnClickListener clickListener);

    InfoRoundModelBuilder titleDescListener(View.OnClickListener titleDescListener);

    InfoRoundModelBuilder layoutBg(Integer res);

    InfoRoundModelBuilder height(Float res);

    InfoRoundModelBuilder idFromCharSequence(CharSequence key);

}
