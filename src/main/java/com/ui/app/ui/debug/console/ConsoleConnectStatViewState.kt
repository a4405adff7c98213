/*
 * Screen state holding the async load of stored connection records, the loaded list, and the
 * formatted remote and direct averages.
 */
package com.ui.app.ui.debug.console

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.ConsoleConnectStat

data class ConsoleConnectStatViewState(
    val consoleConnectStateListRequest: Async<List<ConsoleConnectStat>> = Uninitialized,
    val consoleConnectStateList: List<ConsoleConnectStat> = emptyList(),
    val directAverage: String = "",
    val remoteAverage: String = "",
) : MvRxState
