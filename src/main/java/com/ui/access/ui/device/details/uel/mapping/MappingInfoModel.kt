/*
 * Renders one mapping row in an Epoxy list, with a title, an info value, a relay indicator dot, an
 * optional arrow and a divider. Only info, title and relayOn count toward the model's hash, so
 * changing the divider, arrow or click listener alone does not make Epoxy rebind the row.
 */
package com.ui.access.ui.device.details.uel.mapping

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.access.R
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class MappingInfoModel : EpoxyModelWithHolder<MappingInfoModel.Holder>() {

    @EpoxyAttribute
    lateinit var info: String

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var relayOn: Boolean = false

    @EpoxyAttribute(hash = EpoxyAttribute.Option.DoNotHash)
    var hideDivider: Boolean = false
        private set

    @EpoxyAttribute(hash = EpoxyAttribute.Option.DoNotHash)
    var showArrow: Boolean = true
        private set

    @EpoxyAttribute(hash = EpoxyAttribute.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout() = R.layout.access_device_mapping_info_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvTitle.text = title
        // An empty info string is shown as "-" so the value column never looks blank.
        holder.tvInfo.text = if (info.isNotEmpty()) info else "-"
        holder.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        holder.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
        // When the relay is off, the row shows a gray dot and its title at half opacity.
        holder.ivRelay.setImageResource(if (relayOn) R.drawable.ic_access_blue_point else R.drawable.ic_access_gray_point)
        holder.tvTitle.alpha = if (relayOn) 1f else 0.5f
        // Clicks are wired only when the arrow is shown, and passing null clears any listener left
        // by a model previously bound to this recycled view.
        holder.itemView.setOnClickListener(if (showArrow) clickListener else null)
    }

    class Holder : KotlinEpoxyHolder() {
        val tvTitle by bind<TextView>(R.id.tvTitle)
        val tvInfo by bind<TextView>(R.id.tvInfo)
        val ivArrow by bind<ImageView>(R.id.ivArrow)
        val ivRelay by bind<ImageView>(R.id.ivRelay)
        val divider by bind<View>(R.id.divider)
    }
}
