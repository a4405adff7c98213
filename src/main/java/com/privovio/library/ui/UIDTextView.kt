package com.privovio.library.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * Only subclasses can construct this, and the superclass always receives a null Context.
 */
class UIDTextView protected constructor() : AppCompatTextView(null as Context?) {
}
