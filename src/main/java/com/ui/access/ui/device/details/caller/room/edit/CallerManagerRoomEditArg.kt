/*
 * Carries the room edit screen's setup across the intent: string resources for the title, label
 * and hint, the editable value, the editType that selects the rules, and repeatValues used for
 * duplicate checks.
 */
package com.ui.access.ui.device.details.caller.room.edit

import android.os.Parcelable
import com.privovio.data.models.device.Extra
import com.privovio.data.models.device.Vertices
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallerManagerRoomEditArg(
    val titleRes: Int,
    val subTitleRes: Int,
    val hintRes: Int,
    var value: String,
    val editType: EditType,
    val deviceId: String,
    val roomId: String,
    val repeatValues: List<String>,
    val isSupportDirectoryDirect: Boolean,
    val nodeId: String?,
    val currentRoom: Extra?,
    val vertices: MutableList<Vertices>
) : Parcelable
