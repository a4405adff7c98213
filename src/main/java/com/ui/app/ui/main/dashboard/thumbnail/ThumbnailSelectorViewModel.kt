/*
 * Keeps the cover image the user picked or took, and uploads a cropped version of it for the
 * location named in state. uploadPic writes the bitmap to a JPEG file and posts it with the
 * state's ids. On success it records an UpdateCoverEvent. The request's progress is written into
 * uploadRequest, and cleanUp clears the selection and that status.
 */
package com.ui.app.ui.main.dashboard.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import com.airbnb.mvrx.Uninitialized
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.base.utils.FileUtils
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.UpdateCoverEvent
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

class ThumbnailSelectorViewModel(
    state: ThumbnailSelectorViewState,
    private val serverHolder: ServerHolder
) : MvRxViewModel<ThumbnailSelectorViewState>(state) {

    private var logger: Logger = LoggerManager.get().getLogger("user", "ThumbnailSelectorViewModel")
    /**
     * Read from serverHolder on first use, not when the view model is built.
     */
    private val accessService by lazy { serverHolder.accessService }

    init {
        logStateChanges()
    }

    fun onFilePick(uri: Uri?) {
        // A null uri is ignored, so the earlier selection stays.
        uri ?: return
        setState {
            copy(uri = uri)
        }
    }

    fun onPicTake(newPic: Bitmap) {
        setState {
            copy(bitmap = newPic)
        }
    }

    fun cleanUp() {
        setState {
            // Puts the selection and the upload status back to their defaults.
            copy(bitmap = null, uri = null, uploadRequest = Uninitialized)
        }
    }

    fun uploadPic(context: Context?, croppedBitmap: Bitmap?) {
        withState { state ->
            context ?: return@withState
            // With no context or no bitmap nothing is sent, and uploadRequest stays as it was.
            croppedBitmap ?: return@withState

            val observable = Observable.create<File> { emitter ->
                val dir = FileUtils.getImageDir(context)
                // The file name is fixed, so each upload overwrites the same file in the image
                // directory.
                val thumbnailPath = "$dir${File.separator}location_cover.jpg"
                val pictureFile = File(thumbnailPath)
                // use closes the stream even if compress throws; the JPEG quality is 80 of 100.
                FileOutputStream(pictureFile).use { fileStream ->
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileStream)
                    fileStream.flush()
                }
                emitter.onNext(pictureFile)
                emitter.onComplete()
            }
            // A missing locationId is posted as an empty string, while hubId and operId are passed
            // as they are, even when null.
            val request = BusinessUtilsK.doOnIO(observable)
                .flatMap { imageFile ->
                    accessService?.postLocationCover(
                        imageFile,
                        state.hubId,
                        state.locationId ?: "",
                        state.operId
                    )?.flatMap { uploadResponse ->
                        if (uploadResponse.isSuccess) {
                            // elapsedRealtime counts from boot, so the stamp is not changed by
                            // clock edits.
                            val lastSendCoverEvent = UpdateCoverEvent(
                                state.locationId,
                                state.hubId,
                                state.operId,
                                uploadResponse.data?.path,
                                SystemClock.elapsedRealtime()
                            )
                            DeviceHelper.updateLocateCoverEvent(lastSendCoverEvent)
                        }

                        // The response is passed on whether the upload succeeded or not.
                        Observable.just(uploadResponse)
                    }
                }

            // execute writes each stage of the request (loading, success or failure) into
            // uploadRequest.
            execute(request.errorCheck()) {
                copy(uploadRequest = it)
            }
        }

    }

    companion object : DaggerMvRxViewModelFactory<ThumbnailSelectorViewModel, ThumbnailSelectorViewState>(
        ThumbnailSelectorViewModel::class.java,
        { viewModelContext ->
            val comp = UlpInjector.getComponent(viewModelContext) as UlpComponent
            /**
             * The view model is built through the factories held by the app's UlpComponent.
             */
            comp.viewModelFactories()
        }
    )
}
