package com.privovio.basebusiness.events

import com.privovio.data.models.device.LocalCustomConfig

/**
 * Posted after device settings kept only on this phone were saved, with the changed ones.
 */
class LocalCustomConfigUpdateEvent(val configs: List<LocalCustomConfig>)
