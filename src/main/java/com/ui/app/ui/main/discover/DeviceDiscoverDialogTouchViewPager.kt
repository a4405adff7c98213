package com.ui.app.ui.main.discover

import android.content.Context
import android.util.AttributeSet
import com.privovio.basebusiness.ui.widget.DialogTouchViewPager

/**
 * The pager of the device discovery sheet: a DialogTouchViewPager, so the sheet can switch its
 * swiping off while an adoption is running (setIntercept).
 */
class DeviceDiscoverDialogTouchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DialogTouchViewPager(context, attrs)
