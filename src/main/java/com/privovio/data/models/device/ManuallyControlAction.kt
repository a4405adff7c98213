/*
 * Three button identifiers for manual control, with no attached values.
 */
package com.privovio.data.models.device

enum class ManuallyControlAction {
    BTN_1, BTN_2, BTN_3
}
