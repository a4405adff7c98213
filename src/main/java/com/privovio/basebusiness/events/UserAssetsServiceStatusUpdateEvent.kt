/*
 * Event wrapping one non-null UserAssetsStatus value for its receivers.
 */
package com.privovio.basebusiness.events

import com.privovio.data.models.access.UserAssetsStatus

class UserAssetsServiceStatusUpdateEvent(val userAssetsStatus: UserAssetsStatus)
