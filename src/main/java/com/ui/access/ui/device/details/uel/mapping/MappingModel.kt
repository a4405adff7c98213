/*
 * Binds a list of device configs, the online flag and the floor configs into a single
 * UelMappingView. Only the online flag is hashed, so replacing the config lists alone does not
 * make Epoxy rebind the row.
 */
package com.ui.access.ui.device.details.uel.mapping

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.access.R
import com.ui.access.ui.base.widget.UelMappingView
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class MappingModel : EpoxyModelWithHolder<MappingModel.Holder>() {
    @EpoxyAttribute(hash = EpoxyAttribute.Option.DoNotHash)
    var configs: MutableList<DeviceConfig>? = null

    @EpoxyAttribute(hash = EpoxyAttribute.Option.DoNotHash)
    var floorConfigs: MutableList<DeviceConfig>? = null

    @EpoxyAttribute
    var online: Boolean = false

    override fun getDefaultLayout() = R.layout.access_device_mapping_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without configs nothing is bound, and missing floor configs fall back to an empty list.
        configs?.let {
            holder.mappingView.setData(it, online, floorConfigs ?: emptyList())
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val mappingView by bind<UelMappingView>(R.id.mappingView)
    }
}
