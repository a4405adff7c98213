package com.privovio.basebusiness.events

import com.privovio.data.models.AccessSettingModel

/**
 * Console Setting Update
 */
class ConsoleSettingUpdateEvent(val accessSettingModel: AccessSettingModel?)
