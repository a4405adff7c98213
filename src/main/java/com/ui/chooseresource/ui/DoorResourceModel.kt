/*
 * Binds one door resource row in an Epoxy list: name, type icon, check box and optional divider,
 * all filled from doorGroupResource. bind sets the box state with its listener detached. It then
 * attaches a listener that passes changes to checkedChangeListener at most once per 500 ms and
 * sets back faster ones. A throttled row click toggles the box, which runs that same listener, and
 * unbind detaches it again.
 */
package com.ui.chooseresource.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jakewharton.rxbinding2.view.RxView
import com.ui.chooseresource.R
import com.privovio.basebusiness.utils.DoorTypeUtils
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.epoxy.KotlinEpoxyHolder
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class DoorResourceModel : EpoxyModelWithHolder<DoorResourceModel.Holder>() {

    /**
     * When null, bind changes nothing in the view, so a recycled holder keeps what the last bound
     * model showed.
     */
    @EpoxyAttribute
    var doorGroupResource: DoorGroupResource? = null

    @EpoxyAttribute
    var showDivider = false

    var checkAble: Boolean = true
        private set

    @EpoxyAttribute
    var checked: Boolean = true

    /**
     * Not an Epoxy attribute, so setting it neither changes the model's equality nor causes a
     * rebind; it is read at each check change.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * Epoch milliseconds of the last change passed to the listener; starting at 0 lets the first
     * change through.
     */
    private var currTime: Long = 0L

    override fun getDefaultLayout(): Int = R.layout.door_choose_resource_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        doorGroupResource?.apply {
            val name = resource_name
            val checked = isChecked
            holder.tvName.text = name
            holder.cbCheck.apply {
                isEnabled = checkAble
            }
            holder.cbCheck.setCompoundDrawablesWithIntrinsicBounds(
                if (!checkAble) R.drawable.uum_check_unable else R.drawable.uum_check_bg, 0, 0, 0
            )
            // Detached first so setting the state below is not reported to checkedChangeListener
            // as a user change.
            holder.cbCheck.setOnCheckedChangeListener(null)
            holder.cbCheck.isChecked = checked
            holder.cbCheck.setOnCheckedChangeListener { _, isChecked ->
                // Ignore check changes that arrive within 500 ms of the last reported one
                currTime.apply {
                    // `this` is the time of the last reported change. With a last report at 1000
                    // ms, a change at 1400 ms is dropped (400 ≤ 500) and the box is set back,
                    // and one at 1600 ms is reported. With no listener set, nothing is reported
                    // and the time is not updated.
                    val time = System.currentTimeMillis()
                    if (checkedChangeListener != null && time - this > 500) {
                        currTime = System.currentTimeMillis()
                        checkedChangeListener?.onCheckedChanged(isChecked)
                    } else if (checkedChangeListener != null) {
                        // This runs while the box is still notifying, and CompoundButton does not
                        // notify again during that, so the set-back does not re-enter this block.
                        holder.cbCheck.isChecked = !isChecked
                    }
                }
            }
            if (checkAble) {
                // Only the first row click in each 1500 ms window toggles the box; the toggle then
                // goes through the check listener above and its 500 ms rule.
                RxView.clicks(holder.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe {
                    holder.cbCheck.toggle()
                }
            }
            holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            holder.ivResource.setImageResource(
                DoorTypeUtils.getDoorResourceImage34Dp(
                    resource_type,
                    resource_extra_type,
                    resource_extra_type2
                )
            )
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // From here on, changes to this recycled box no longer reach this model's listener.
        holder.cbCheck.setOnCheckedChangeListener(null)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    class Holder : KotlinEpoxyHolder() {
        val ivResource: ImageView by bind(R.id.ivResource)
        val tvName: TextView by bind(R.id.tvName)
        val cbCheck: CheckBox by bind(R.id.cbCheck)
        val divider: View by bind(R.id.divider)
    }
}
