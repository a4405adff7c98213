package com.ui.access.ui.device.details.ent

/**
 * Where the ent hub's wiring test stands: not yet confirmed (Init), the hub offline, a door under test, the last
 * door confirmed or refused, or a next door to test.
 */
enum class EntWiringState {
    Init, Offline, Testing, Success, Fail, TestAnother
}
