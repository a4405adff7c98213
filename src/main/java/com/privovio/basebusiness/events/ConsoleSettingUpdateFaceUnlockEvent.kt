package com.privovio.basebusiness.events

/**
 * Console Setting Update Face Unlock
 */
class ConsoleSettingUpdateFaceUnlockEvent(val enable: Boolean)
