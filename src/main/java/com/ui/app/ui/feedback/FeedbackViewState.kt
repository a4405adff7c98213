/*
 * Holds the feedback screen's feedback type, the device it concerns and the request results, and
 * can be built from the screen's FeedbackArgs. Type defaults to 1, which is app feedback.
 */
package com.ui.app.ui.feedback

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.FeedbackArgs
import com.privovio.data.models.Domain
import com.privovio.data.models.device.Device
import com.privovio.data.models.hotel.AdoptedLockDevice

data class FeedbackViewState(
    val type: Int = 1,
    val hotelLockDevice: AdoptedLockDevice? = null,
    val uaDevice: Device? = null,
    val postFeedbackRequest: Async<Any> = Uninitialized,
    val domainRequest: Async<List<Domain>> = Uninitialized
) : MvRxState {
    constructor(args: FeedbackArgs) : this(
        type = args.feedbackType,
        hotelLockDevice = args.hotelLockDevice, uaDevice = args.uaDevice
    )
}
