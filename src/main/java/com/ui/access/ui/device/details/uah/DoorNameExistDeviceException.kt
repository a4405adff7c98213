/*
 * Exception carrying the door-name-exists tip as its toast message resource.
 */
package com.ui.access.ui.device.details.uah

import com.ui.access.R
import com.privovio.basebusiness.utils.AppToastException

class DoorNameExistDeviceException : AppToastException(R.string.uum_door_name_exist_tips)
