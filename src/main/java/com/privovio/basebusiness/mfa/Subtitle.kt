/*
 * Declares an empty sealed Subtitle type, annotated @Keep so shrinking retains it.
 */
package com.privovio.basebusiness.mfa

import androidx.annotation.Keep

@Keep
sealed class Subtitle {
}
