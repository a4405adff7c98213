/*
 * Holds the screen's ids, the image chosen so far and the status of its upload.
 */
package com.ui.app.ui.main.dashboard.thumbnail

import android.graphics.Bitmap
import android.net.Uri
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.ThumbnailSelectArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.UploadCoverResponse

data class ThumbnailSelectorViewState(
    val locationId: String? = null,
    val hubId: String? = null,
    val operId: String? = null,
    val bitmap: Bitmap? = null,
    val uri: Uri? = null,
    val uploadRequest: Async<JsonResult<UploadCoverResponse>> = Uninitialized
) : MvRxState {

    /**
     * Builds the first state from the screen's arguments. The image fields start empty and the
     * upload starts as Uninitialized.
     */
    constructor(args: ThumbnailSelectArgs) : this(args.locationId, args.hubId, args.operId)

}
