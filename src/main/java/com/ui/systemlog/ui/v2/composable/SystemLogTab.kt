/*
 * Describes one tab: a required SystemLogType plus optional key and value text, selected and
 * unselected icons, a local placeholder drawable, and an empty-state icon, title and message.
 */
package com.ui.systemlog.ui.v2.composable

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.privovio.data.models.systemlog.SystemLogType

/**
 * Every field except type defaults to null, so callers set only what they need.
 */
data class SystemLogTab(
    val type: SystemLogType,
    val key: String? = null,
    val value: String? = null,
    val iconSelected: CommonDrawable? = null,
    val iconNormal: CommonDrawable? = null,
    val placeholder: CommonDrawable.Local? = null,
    val emptyIcon: CommonIcon? = null,
    val emptyTitle: String? = null,
    val emptyMsg: String? = null
)
