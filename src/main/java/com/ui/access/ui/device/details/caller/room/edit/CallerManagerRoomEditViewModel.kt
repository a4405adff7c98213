/*
 * Saves a new name or dial value for one room of a caller device and exposes the outcome as the
 * screen's change request. `onSaveClicked` picks a request from the edit type and from
 * `isSupportDirectoryDirect`. With that flag set, it updates the single room by its id. Otherwise
 * it resends the caller's full room list with the edited room replaced. `execute` then tracks the
 * chosen observable in `changeRequest`, and the companion builds the view model through the
 * `AccessComponent` factories.
 */
package com.ui.access.ui.device.details.caller.room.edit

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.caller.toRooms
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.data.models.device.DeviceCaller
import com.privovio.data.models.device.Room
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class CallerManagerRoomEditViewModel(
    state: CommonEditViewState,
    context: Context,
    private val accessRepository: AccessRepository
) : CommonEditViewModel(state) {

    /**
     * `value` is the text the user typed; `arg` tells which room is edited, on which device, and
     * which field changes.
     */
    fun onSaveClicked(value: String, arg: CallerManagerRoomEditArg) {
        withState { state ->
            val observable = when (arg.editType) {
                EditType.NAME -> {
                    // Direct-directory devices accept a per-room update, so only the name is sent
                    // for `arg.roomId`.
                    if (arg.isSupportDirectoryDirect) {
                        accessRepository.updateRoom(
                            arg.roomId,
                            arg.deviceId,
                            DeviceCaller(name = value)
                        )
                    } else {
                        // Keeps the current room's id and dial value and swaps in the new name; if
                        // `currentRoom` is null, the id and dial value are sent as null.
                        val currentRoom = Room(
                            roomId = arg.currentRoom?.roomId,
                            name = value,
                            room = arg.currentRoom?.room
                        )
                        // Replace the edited room: keep all other vertices and append the updated one
                        val rooms = arg.vertices.filterNot { it.nodeId == arg.nodeId }.toRooms()
                        // Order shifts: with vertices A, B, C and `nodeId` B, the list sent is A,
                        // C and then the updated B.
                        val caller = DeviceCaller(
                            rooms = rooms + currentRoom
                        )
                        accessRepository.updateCaller(arg.deviceId, caller)
                    }
                }
                EditType.DIAL -> {
                    if (arg.isSupportDirectoryDirect) {
                        // Here the dial value is sent with `isSupportDirectoryDirect = true`,
                        // unlike the name update, which sends only the name.
                        accessRepository.updateRoom(
                            arg.roomId,
                            arg.deviceId,
                            DeviceCaller(
                                room = value,
                                isSupportDirectoryDirect = true
                            )
                        )
                    } else {
                        // Mirror of the name case: keeps id and name and replaces only the dial
                        // value.
                        val currentRoom = Room(
                            roomId = arg.currentRoom?.roomId,
                            name = arg.currentRoom?.name,
                            room = value
                        )
                        // Replace the edited room: keep all other vertices and append the updated one
                        val rooms = arg.vertices.filterNot { it.nodeId == arg.nodeId }.toRooms()
                        val caller = DeviceCaller(
                            rooms = rooms + currentRoom
                        )
                        accessRepository.updateCaller(arg.deviceId, caller)
                    }
                }
            }
            // `execute` subscribes to the request and writes each async stage (loading, success,
            // failure) into `changeRequest`.
            execute(observable) {
                this.copy(
                    changeRequest = it
                )
            }
        }
    }

    /**
     * Creates the view model from the `AccessComponent` resolved for the current state.
     */
    companion object : DaggerMvRxViewModelFactory<CallerManagerRoomEditViewModel, CommonEditViewState>(
        CallerManagerRoomEditViewModel::class.java, { state ->
            AccessInjector.getComponent<AccessComponent>(state).viewModelFactories()
        })
}
