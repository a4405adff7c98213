/*
 * Offers three choices, each holding the Int shown in its name.
 */
package com.privovio.data.models.device

enum class CallNextType(val value: Int) {
    SECS_10(10), SECS_15(15), SECS_20(20);
}
