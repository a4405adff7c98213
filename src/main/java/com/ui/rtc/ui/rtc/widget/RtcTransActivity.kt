/*
 * Activity that finishes itself as soon as it is created and sets no content.
 */
package com.ui.rtc.ui.rtc.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RtcTransActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
