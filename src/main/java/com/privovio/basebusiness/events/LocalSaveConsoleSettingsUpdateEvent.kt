package com.privovio.basebusiness.events

/**
 * Local Save Console Setting Update
 */
class LocalSaveConsoleSettingsUpdateEvent
