/*
 * Runs the face-photo flow for a user. A bitmap taken from a content URI or from the camera is
 * kept in UserFaceAddViewState. uploadPic then scales it, writes it to a JPEG cache file and sends
 * it down one of three paths. With a user id, the file is bound to that user on the server and the
 * result lands in uploadRequest. Without one, depending on the scopes validator, the file is
 * either checked by the face API into checkRequest or only its path is returned in
 * faceImagePathRequest. cleanUp resets the bitmap and all three requests.
 */
package com.privovio.user.ui.detail.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.base.utils.FileUtils
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.AddUserFaceBundle
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

class UserFaceAddViewModel(
    state: UserFaceAddViewState,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val userRepository: UserRepository,
    private val appPreference: AppPreference
) : MvRxViewModel<UserFaceAddViewState>(state) {
    private val logger: Logger = LoggerManager.get().getLogger("user", "UserFaceAddViewModel")

    /**
     * Target length in pixels of the scaled image's longer side; for a square image both sides
     * become this length.
     */
    private val lengthLong = 720

    init {
        logStateChanges()
    }

    fun onFilePick(context: Context?, uri: Uri?) {
        // A missing context or URI leaves the state unchanged.
        if (context == null || uri == null) return

        // A null stream or a decode failure gives a null bitmap, which still replaces any
        // previously chosen picture.
        val newBitmap: Bitmap? = kotlin.runCatching {
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            }
        }.getOrNull()
        setState {
            copy(bitmap = newBitmap)
        }
    }

    fun onPicTake(newPic: Bitmap) {
        setState {
            copy(bitmap = newPic)
        }
    }

    fun cleanUp() {
        setState {
            copy(
                bitmap = null,
                uploadRequest = Uninitialized,
                checkRequest = Uninitialized,
                faceImagePathRequest = Uninitialized
            )
        }
    }

    /**
     * Example: 1440x1080 gives a ratio of 1.333 and a result of 720x540. A portrait 1080x1920
     * gives a ratio of 0.5625, so calWidth is 405; that is trimmed to 404 and the height becomes
     * 718. Smaller images are enlarged the same way, so 360x480 becomes 540x720.
     */
    private fun scaleBitmap(origin: Bitmap): Bitmap {
        val width = origin.width
        val height = origin.height
        val ratio = width / origin.height.toFloat()

        var newHeight: Int
        val newWidth = if (width > height) {
            newHeight = (lengthLong / ratio).toInt()
            lengthLong
        } else {
            newHeight = lengthLong
            var calWidth = (lengthLong * ratio).toInt()
            val baseWidth = 4
            // Only the portrait or square branch rounds the width down to a multiple of 4, then
            // recomputes the height to keep the aspect ratio.
            if (calWidth % baseWidth != 0) {
                calWidth = calWidth / baseWidth * baseWidth
                newHeight = (calWidth / ratio).toInt()
            }
            calWidth
        }

        val scaleWidth = newWidth / width.toFloat()
        val scaleHeight = newHeight / height.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    }

    fun uploadPic(context: Context?) {
        withState { state ->
            if (context == null || state.bitmap == null) return@withState
            val bitmap = state.bitmap!!
            val userId = state.userId

            // Nothing is scaled or written until a branch below subscribes through execute. An
            // exception thrown inside create reaches subscribers as an error.
            val fileObsv = BusinessUtilsK.doOnIO(Observable.create<File> {
                var scaledBitmap = bitmap
                // If scaling fails, the original bitmap is uploaded at full size.
                try {
                    scaledBitmap = scaleBitmap(bitmap)
                } catch (e: Throwable) {
                    logger.e("scaleBitmap error", e)
                }
                logger.i("upload face pic ${scaledBitmap.width}x${scaledBitmap.height}")
                // The file name is fixed, so each upload overwrites the previous cache file.
                val path =
                    FileUtils.getImageDir(context) + File.separator + "face_cache.jpg"
                val targetFile = File(path)
                val fos = FileOutputStream(targetFile)
                fos.use {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                    it.flush()
                }
                it.onNext(targetFile)
                it.onComplete()
            })

            // Captured before subscribing and passed to the upload report as the start time.
            val uploadTime = System.currentTimeMillis()
            if (userId.isNullOrEmpty()) {
                // When no user id is given, this validator check chooses between the face-check
                // API and returning only the local path.
                if (uniFiScopesValidator.isSupportFaceV2Api()) {
                    fileObsv
                        .flatMap { file ->
                            BusinessUtilsK.doOnIO(userRepository.checkFace(file))
                                .errorCheck()
                                .map { resp ->
                                    AddUserFaceBundle(
                                        file.absolutePath,
                                        resp.data?.faceId
                                    )
                                }
                        }.execute {
                            // checkRequest receives the file path together with the faceId from
                            // the response, which may be null.
                            copy(checkRequest = it)
                        }
                } else {
                    fileObsv
                        .map { it.absolutePath }
                        .map {
                            AddUserFaceBundle(it)
                        }
                        .execute {
                            copy(faceImagePathRequest = it)
                        }
                }
            } else {
                fileObsv.flatMap {
                    userRepository.postUserIdBindFace(userId, it)
                }.doOnNext { resp ->
                    if (resp.isSuccess) {
                        // runCatching keeps a logging or reporting failure from turning a
                        // successful bind into an error.
                        runCatching {
                            val ext = resp.data
                            logger.i("postUserIdBindFace ext deviceId = ${ext?.deviceId} / ${ext?.extra} / $ext")
                            val deviceType = appPreference.selectedDeviceConsole?.consoleType?.modelName
                            FirebaseLogHelper.reportUploadFaceResult(
                                false,
                                true,
                                null,
                                uploadTime,
                                null,
                                deviceType
                            )
                        }
                    } else {
                        // Throwing here turns a non-success response into a stream error, so
                        // doOnError below reports the failure and uploadRequest receives the
                        // failure instead of a value.
                        throw RetrofitResponseException(
                            resp.code,
                            resp.msg,
                            resp.error,
                            resp.codeS
                        )
                    }
                }.doOnError {
                    // This also runs for errors raised while scaling or writing the file, not only
                    // for server failures.
                    val deviceType = appPreference.selectedDeviceConsole?.consoleType?.modelName
                    FirebaseLogHelper.reportUploadFaceResult(
                        false,
                        false,
                        it,
                        uploadTime,
                        null,
                        deviceType
                    )
                }.errorCheck()
                    .execute {
                        copy(uploadRequest = it)
                    }
            }
        }
    }

    fun setForceFacingBack(forceFacingBack: Boolean) {
        setState { copy(forceFacingBack = forceFacingBack) }
    }

    /**
     * Mavericks uses this companion to create the view model, taking its dependencies from the
     * view model factories of the UserInjector component.
     */
    companion object : DaggerMvRxViewModelFactory<UserFaceAddViewModel, UserFaceAddViewState>(
        UserFaceAddViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
