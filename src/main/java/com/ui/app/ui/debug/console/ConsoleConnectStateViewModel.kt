/*
 * Loads every stored connection record from the DAO on an IO thread when the view model is
 * created. On success, it first averages the connected time of remote records and of direct
 * records separately, and stores both as formatted strings. Then execute records the request
 * status and the list, using an empty list when the request holds no value.
 */
package com.ui.app.ui.debug.console

import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.dao.ConsoleConnectStatDao
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

class ConsoleConnectStateViewModel(state: ConsoleConnectStatViewState, private val consoleConnectStatDao: ConsoleConnectStatDao) :
    MvRxViewModel<ConsoleConnectStatViewState>(state) {
    private val logger = LoggerManager.get().getLogger("ui", "ConsoleConnectStateViewModel")

    init {
        val observable = consoleConnectStatDao.queryAll()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                val considerRemoteList = it.filter { state -> !state.isDirect }
                var connectTime = 0L
                // With no remote records, the average is the literal "0S", so the division by zero
                // is never reached.
                val remoteAverage = if (considerRemoteList.isNotEmpty()) {
                    considerRemoteList.forEach { state ->
                        connectTime += state.connectedTime
                    }
                    // Long division truncates before the float conversion. A total of 1000 ms over
                    // 3 records gives 333, which is shown as "0.33s".
                    parseTime(connectTime / considerRemoteList.size * 1.0f)
                } else "0S"
                val considerDirectList = it.filter { state -> state.isDirect }
                // The counter is reset so that the direct average does not include the remote
                // total.
                connectTime = 0
                val directAverage = if (considerDirectList.isNotEmpty()) {
                    considerDirectList.forEach { state ->
                        connectTime += state.connectedTime
                    }
                    parseTime(connectTime / considerDirectList.size * 1.0f)
                } else "0S"
                logger.d("remoteAverage $remoteAverage directAverage $directAverage")
                setState {
                    copy(
                        remoteAverage = remoteAverage,
                        directAverage = directAverage
                    )
                }
            }
        // This reducer runs for every async state, so the list stays empty while the load is
        // loading or has failed.
        execute(observable) {
            copy(consoleConnectStateListRequest = it, consoleConnectStateList = it.invoke() ?: emptyList())
        }
    }

    private fun parseTime(mill: Float): String {
        return DecimalFormat("0.00").format(mill / 1000.0f) + "s"
    }

    companion object : DaggerMvRxViewModelFactory<ConsoleConnectStateViewModel, ConsoleConnectStatViewState>(
        ConsoleConnectStateViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() })
}
