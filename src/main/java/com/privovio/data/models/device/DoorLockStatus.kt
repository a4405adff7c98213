package com.privovio.data.models.device

/**
 * Enum representing the different lock statuses for a door.
 */
enum class DoorLockStatus  {
    /**
     * NORMAL is the only value that is neither in progress nor an unlock outcome.
     */
    NORMAL,
    LOCKING,
    UNLOCKING,
    UNLOCK_SUCCESS,
    UNLOCK_FAIL
}
