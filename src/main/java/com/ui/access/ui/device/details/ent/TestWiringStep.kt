/*
 * Enumerates the wiring-test steps, with UNINITIALIZED listed apart from the four others.
 */
package com.ui.access.ui.device.details.ent

enum class TestWiringStep {
    UNINITIALIZED,
    TEST, TESTING, WRONG, COMPLETE
}
