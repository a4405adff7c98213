package com.privovio.basebusiness.events

/**
 * setup Console message
 */
class SetupConsoleEvent
