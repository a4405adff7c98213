/*
 * Builds the Epoxy list for the console connection statistics: one summary row with the remote and
 * direct averages, then one row per stored connection record. Assigning the list or either average
 * string triggers a rebuild.
 */
package com.ui.app.ui.debug.console

import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.ConsoleConnectStat
import kotlin.properties.Delegates

class ConsoleConnectStatController : AccessMultiStatusController() {


    /**
     * Setting the list calls the base controller's showContent(), while the two averages below
     * only request a model rebuild.
     */
    var consoleConnectStateList: List<ConsoleConnectStat> by Delegates.observable(emptyList()) { _, _, _ ->
        showContent()
    }

    var remoteAverage by Delegates.observable("") { _, _, _ ->
        requestModelBuild()
    }

    var directAverage by Delegates.observable("") { _, _, _ ->
        requestModelBuild()
    }


    override fun buildContentModels() {
        consoleConnectStateList.run {
            // The summary row gets a fixed id and is added before the per-record rows.
            val other = ConsoleConnectStatAverageModel_()
                .id_4("average")
                .remote(remoteAverage)
                .direct(directAverage)
            add(other)
            forEach {
                ConsoleConnectStatModel_()
                    .id(it.id)
                    .connectStat(it)
                    .addTo(this@ConsoleConnectStatController)
            }
        }
    }


}
