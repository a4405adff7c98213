/*
 * Epoxy view for a device header holding an expand flag and a building name; Epoxy sets the flag
 * through setStatus and the name through setBuildingName, while setExpand writes the same flag
 * directly.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView
class TypeInDevicesHeaderView @JvmOverloads constructor(context: Context?) : FrameLayout(context) {

    lateinit var item: View
        private set

    @set:CallbackProp
    var listener: ((isExpand: Boolean) -> Unit)? = null

    lateinit var ivAvatar: ImageView
        private set

    lateinit var tvName: TextView
        private set

    private var isExpand = false

    fun setExpand(isExpand: Boolean) {
        this.isExpand = isExpand
    }

    @ModelProp
    fun setStatus(expand: Boolean) {
        this.isExpand = expand
    }

    @ModelProp
    fun setBuildingName(name: String){
        // tvName is lateinit, so it must be assigned before Epoxy binds this prop or the access
        // throws.
        tvName.text = name
    }
}
