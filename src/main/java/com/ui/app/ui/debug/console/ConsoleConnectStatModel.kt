/*
 * Binds one stored connection record to a list row. The row shows the start time as a formatted
 * date, each phase duration in seconds, and a Direct or Remote label.
 */
package com.ui.app.ui.debug.console

import androidx.core.view.isGone
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpDebugConsoleConnectStatItemBinding
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.data.models.ConsoleConnectStat
import com.privovio.library.epoxy.ViewBindingEpoxyModel
import java.text.DecimalFormat
import java.util.Date

abstract class ConsoleConnectStatModel :
    ViewBindingEpoxyModel<UlpDebugConsoleConnectStatItemBinding>(R.layout.ulp_debug_console_connect_stat_item) {
    /**
     * Epoxy sets this attribute before bind runs; reading it earlier would throw because it is
     * lateinit.
     */
    @EpoxyAttribute
    lateinit var connectStat: ConsoleConnectStat

    override fun UlpDebugConsoleConnectStatItemBinding.bind() {
        // Direct connections hide the group of views that only applies to remote connections.
        groupRemote.isGone = connectStat.isDirect
        tvTime.text = DateFormatHelper.getYearFormat(root.context).format(Date(connectStat.startTime))
        tvConsoleTime.text = parseTime(connectStat.connectedTime)
        tvMqttTime.text = parseTime(connectStat.mqttClientConnectedTime)
        tvLocalSdpTime.text = parseTime(connectStat.localSdpSetTime)
        tvRemoteSdpTime.text = parseTime(connectStat.remoteSdpSetTime)
        tvApiTime.text = parseTime(connectStat.apiTime)
        tvType.text = if (connectStat.isDirect) "Direct" else "Remote"
    }

    private fun parseTime(mill: Long): String {
        // Float division keeps the fraction: 1234 ms becomes 1.234 and is printed as "1.23s".
        return DecimalFormat("0.00").format(mill / 1000.0f) + "s"
    }
}
