/*
 * NFC log text span that hands its context and click callback unchanged to TextViewClickableSpan.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.content.Context
import android.view.View
import com.privovio.basebusiness.ui.base.TextViewClickableSpan

class NfcLogTextClickableSpan(context: Context, click: (View) -> Unit) :
    TextViewClickableSpan(context, click)
