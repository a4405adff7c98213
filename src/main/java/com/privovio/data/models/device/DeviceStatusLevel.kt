/*
 * Gives each device state a level, from NONE at -1 up to OFFLINE at 6.
 */
package com.privovio.data.models.device

enum class DeviceStatusLevel(val level: Int) {
    NONE(-1),
    OFFLINE(6),
    MANAGER_BY_ANOTHER_CONSOLE(5),
    ONLINE(4),
    RESTARTING(3),
    PENDING_UPDATE_OR_UPDATING(2),
    PENDING_ADOPTED(1),
}
