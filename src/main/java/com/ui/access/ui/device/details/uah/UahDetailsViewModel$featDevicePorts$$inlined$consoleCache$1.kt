/*
 * Gson type token capturing List<EntDevicePort> for deserializing generic port lists.
 */
package com.ui.access.ui.device.details.uah

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.device.EntDevicePort

class `UahDetailsViewModel$featDevicePorts$$inlined$consoleCache$1` : TypeToken<List<EntDevicePort>>()
