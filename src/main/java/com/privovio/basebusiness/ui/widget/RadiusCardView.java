package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * A card with rounded corners (cardCornerRadius) that clips its content to them.
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(@NonNull Context context) {
        this(context, null);
    }

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
