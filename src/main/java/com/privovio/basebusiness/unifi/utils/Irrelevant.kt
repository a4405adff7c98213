/*
 * Declares an enum whose only constant is USELESS.
 */
package com.privovio.basebusiness.unifi.utils

enum class Irrelevant {
    USELESS
}
