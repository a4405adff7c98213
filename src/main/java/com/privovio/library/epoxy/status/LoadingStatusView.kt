/*
 * Loading-state view with no settings: its only work is inflating uum_status_loading into itself,
 * in the init block that every constructor reaches.
 */
package com.privovio.library.epoxy.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.privovio.library.R

class LoadingStatusView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, R.layout.uum_status_loading, this)
    }

    constructor(context: Context) : this(context, null, 0)
}
