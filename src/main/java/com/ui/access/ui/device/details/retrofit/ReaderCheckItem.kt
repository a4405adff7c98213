/*
 * Describes one settings check-list row identified by a ReaderType rather than a string.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.settings.UiSettingsCheckList

/**
 * Only type, title, enabled and selected are required; the icon, info-click callback and test id
 * default to null.
 */
@Keep
data class ReaderCheckItem(
    val type: ReaderType,
    override val title: CommonString,
    override val enabled: Boolean,
    override val selected: Boolean,
    override val icon: CommonDrawable? = null,
    override val onInfoClicked: (() -> Unit)? = null,
    override val testAutomationId: String? = null
): UiSettingsCheckList.Item
