/*
 * Maps each named lock status to its own fixed byte code from 1 to 14, stored in value, with no
 * two constants sharing a code.
 */
package com.privovio.data.models.hotel

enum class LockStatus(val value: Byte) {
    DL_STATUS_IDLE(1),
    DL_STATUS_CONTINUE(2),
    DL_STATUS_ERROR(3),
    DL_STATUS_COMPLETE(4),
    DL_STATUS_CANCEL(5),
    DL_STATUS_DISCONNECTED(6),
    DL_STATUS_DISCONNECTING(7),
    DL_STATUS_CONNECTED(8),
    DL_STATUS_SCANNING(9),
    DL_STATUS_SCANNED(10),
    DL_STATUS_BLE_NOT_ENABLE(11),
    DL_STATUS_ERROR_NOT_CONNECT(12),
    DL_STATUS_ERROR_NOT_TRANSFER(13),
    DL_STATUS_ERROR_NOT_INSTALLATION(14);
}
