/*
 * Holds shared defaults for settings rows: the default trailing arrow icon.
 */
package com.ui.core.ui.component.settings

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.icons.UiIcons

object UiSettingsProperties {

    val defaultSettingsTrailingIcon: CommonIcon = UiIcons.ArrowRightPrimary_16_Filled_WithoutPaddings_AutoMirrored
}
