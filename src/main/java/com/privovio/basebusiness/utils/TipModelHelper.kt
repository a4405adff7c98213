package com.privovio.basebusiness.utils

import android.graphics.drawable.Drawable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.ui.model.uumTip

/**
 * Overload with no title or buttons; it forwards with a null title.
 */
fun EpoxyController.addUumTip(
    tipHelper: TipModelHelper,
    tipType: TipModelHelper.TipType = TipModelHelper.TipType.ByOrg(),
    spaceLayout: TipModelHelper.SpaceLayout,
    tipRes: Drawable? = null,
    onTipClicked: (() -> Unit)? = null
) {
    addUumTip(
        title = null,
        tipRes = tipRes,
        tipHelper = tipHelper,
        tipType = tipType,
        spaceLayout = spaceLayout,
        onTipClicked = onTipClicked
    )
}

fun EpoxyController.addUumTip(
    title: String? = null,
    tipRes: Drawable? = null,
    tipHelper: TipModelHelper,
    tipType: TipModelHelper.TipType = TipModelHelper.TipType.ByOrg(),
    spaceLayout: TipModelHelper.SpaceLayout,
    negativeRes: Int? = null,
    positiveRes: Int? = null,
    onTipClicked: (() -> Unit)? = null,
    onNegativeClicked: (() -> Unit)? = null,
    onPositiveClicked: (() -> Unit)? = null
) {
    val configInfo = tipHelper.getTipConfig(tipType)
    // Without a config nothing is added, neither the tip nor its spacer.
    if (configInfo != null) {
        // The 16dp spacer sits above or below the tip according to spaceLayout.
        if (spaceLayout == TipModelHelper.SpaceLayout.TOP) {
            space {
                id("UumTip space")
                height(16.getDp())
            }
        }
        uumTip {
            // Ids are fixed, so add at most one tip per controller build.
            id("UumTip")
            title(title)
            tipRes(tipRes)
            tip(configInfo.tipText)
            negativeRes?.let { dismissRes(it) }
            positiveRes?.let { actionRes(it) }
            // The config's click action is attached only when isNotSiteAdmin is false.
            if (!configInfo.isNotSiteAdmin) {
                configInfo.clickAction?.let { tipClick(it) }
            }
            // Listeners are always set; a null callback makes that click do nothing.
            tipClickedListener { onTipClicked?.invoke() }
            dismissListener { onNegativeClicked?.invoke() }
            actionListener { onPositiveClicked?.invoke() }
        }
        if (spaceLayout == TipModelHelper.SpaceLayout.BOTTOM) {
            space {
                id("UumTip space")
                height(16.getDp())
            }
        }
    }
}
