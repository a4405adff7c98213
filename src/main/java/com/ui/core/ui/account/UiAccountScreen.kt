package com.ui.core.ui.account

import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import kotlinx.coroutines.flow.StateFlow

object UiAccountScreen {
	sealed class AppName {
		data class Text(
			val text: CommonString,
		) : AppName()

		data class Logo(
			val logo: CommonImage,
		) : AppName()
	}

	/**
	 * Extends the picker contract, so any implementation can also be passed wherever a
	 * UiAccountPickerScreen.VM is expected.
	 */
	interface VM : UiAccountPickerScreen.VM {
		val appName: StateFlow<AppName>
		val appIcon: StateFlow<CommonImage?>
		val subtitle: StateFlow<CommonString>
		val primaryButtonTitle: StateFlow<CommonString>
		val secondaryButtonTitle: StateFlow<CommonString>

		suspend fun onPrimaryButtonClicked()
	}
}
