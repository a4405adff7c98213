/*
 * Telecom connection service that takes an incoming call request, looks up the matching RTC
 * session by the id in the request extras and, if one is found, starts that session's ring
 * activity.
 */
package com.ui.rtc.ui.rtc.ring

import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle

import androidx.annotation.Keep

import com.ui.rtc.ui.rtc.IRtcService
import com.privovio.log.LoggerManager

@Keep
class VoipConnectionService : ConnectionService() {
    private val logger = LoggerManager.get().getLogger("voip", "VoipConnectionService")

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection? {
        // A null request, null extras or a missing key all give a null id, which is still passed
        // to findSession.
        val rid = request?.extras?.getString("mavericks:arg")
        logger.i("onCreateIncomingConnection $rid / $connectionManagerPhoneAccount $request")
        IRtcService.getService().findSession(rid)?.let { session ->
            startActivity(
                IRtcService.getRingActivity(baseContext, session)
            )
        }
        // Null is returned even after the ring screen starts, so telecom gets no Connection object
        // from this service.
        return null
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)
        logger.i("onCreateIncomingConnectionFailed  / $connectionManagerPhoneAccount $request")
    }

}
