/*
 * The two capture kinds; CaptureDetailsInfo parcels them by name.
 */
package com.privovio.data.args

enum class CaptureType {
    ACCESS, PROTECT
}
