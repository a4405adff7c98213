/*
 * Flags that decide which video recording UI a reader screen shows; each one defaults to false.
 */
package com.ui.access.ui.device.details.da

import androidx.annotation.Keep

@Keep
data class ReaderVideoRecordUxInfo(
    val showVideoRecording: Boolean = false,
    val showRecordV2Ux: Boolean = false,
    val showVideoManageInProtect: Boolean = false,

    val isConsoleInstallProtect: Boolean = false,
    val readerSupportRecordInProtect: Boolean = false,
    val hasHddExist: Boolean = false,
    val isG1Pro: Boolean = false,
)
