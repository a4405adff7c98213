/*
 * Sends user feedback, made of a description and an email, to the feedback endpoint, choosing the
 * payload by the screen's feedback type. Type 1 builds an app payload at once, while every other
 * type first resolves a controller and then builds a lock or device payload from it and from the
 * device in state. Both paths serialize a data object to JSON and post it as a multipart form with
 * a "type" part and a "data" part. The request's Async result is written to postFeedbackRequest,
 * so the screen watches one field for loading, success or failure.
 */
package com.ui.app.ui.feedback

import android.os.Build
import com.google.gson.Gson
import com.ui.app.api.UlpRepository
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.data.models.feedback.FeedbackAttrLockParam
import com.privovio.data.models.feedback.FeedbackAttrParam
import com.privovio.data.models.feedback.FeedbackDataParam
import com.privovio.data.models.feedback.FeedbackInfoParam
import com.privovio.data.models.feedback.FeedbackLockDataParam
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.library.rxjava.SchedulerTransformer
import io.reactivex.Observable
import okhttp3.Credentials
import okhttp3.MultipartBody

class FeedbackViewModel(
    state: FeedbackViewState,
    private val uniFiRepository: UniFiRepository,
    private val ulpRepository: UlpRepository,
    private val appPreference: AppPreference,
    private val gson: Gson
) : MvRxViewModel<FeedbackViewState>(state) {

    init {
        // Logs each state change for debugging.
        logStateChanges()
    }


    fun onCommitClick(content: String, email: String) {
        // The type is read from the current state snapshot once per click, so changing it later
        // does not affect a request already started.
        withState { state ->
            when (state.type) {
                // type 1 is feedback about the app itself
                1 -> {
                    postAppLog(content, email)
                }
                else -> {
                    postDeviceLog(content, email)
                }
            }
        }
    }


    private fun postAppLog(description: String, email: String) {

        val feedbackInfoParam = FeedbackInfoParam(
            description = description,
            email = email,
            album = "UniFi Access",
            platform = "Android",
            device = "Default"
        )
        val feedbackAttrParam = FeedbackAttrParam(
            clientOS = Build.VERSION.RELEASE,
            version = "2.0.1"
        )
        // The app payload carries only the platform's OS release and a fixed app version string,
        // with no controller data.
        val feedbackDataParam =
            FeedbackDataParam(info = feedbackInfoParam, attr = feedbackAttrParam)
        val data = gson.toJson(feedbackDataParam)
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("type", "Client")
            .addFormDataPart("data", data)
            .build()
        // execute turns the stream into Loading, then Success or Fail, and each step is copied
        // into postFeedbackRequest.
        ulpRepository.postFeedback(multipartBody)
            .errorCheck()
            .scheduler()
            .execute {
                copy(postFeedbackRequest = it)
            }
    }


    private fun postDeviceLog(description: String, email: String) {
        withState { state ->
            // A direct local account has no console list, so a placeholder local controller is used
            val controllerObservable = if (appPreference.isLocalAccountDirect) {
                Observable.just(
                    ControllerInfo(
                        consoleType = ControllerInfo.Type.forModelCode(""),
                        connection = ControllerInfo.Connection.LOCAL,
                        state = ControllerInfo.State.ONLINE,
                        id = "",
                        name = ""
                    )
                )
            } else {
                // The list is searched for the console matching the selected console id; if none
                // matches, the exception ends the stream and the request ends up as Fail rather
                // than posting without controller data.
                uniFiRepository.getControllers(false).compose(SchedulerTransformer()).map { controllers ->
                    controllers.firstOrNull { it.id == appPreference.selectedDeviceConsoleId }
                        ?: throw RuntimeException("controller not found")
                }
            }
            // flatMap delays building the payload until a controller is available, so the
            // controller's mac, name and versions can fill the attributes.
            val postFeedbackObservable = controllerObservable.flatMap { controller ->
                // type 2 is feedback about a hotel lock
                val client = state.type == 2
                val album =
                    if (client) "UA-HOTEL" else "UA-DEVICE"
                // For example, type 3 with a device whose deviceType is set sends album
                // "UA-DEVICE" and that deviceType; if uaDevice is null the device and lockModel
                // are null.
                val hotelDeviceType: String? = when {
                    state.type == 2 -> {
                        "UA-HOTEL"
                    }
                    else -> {
                        state.uaDevice?.deviceType
                    }
                }
                val feedbackInfoParam = FeedbackInfoParam(
                    description = description,
                    email = email,
                    album = album,
                    platform = "Android",
                    device = hotelDeviceType
                )
                // Missing controller fields become empty strings, but lock name and firmware stay
                // null when no hotel lock is in state.
                val feedbackAttrParam = FeedbackAttrLockParam(
                    consoleId = controller.mac ?: "",
                    controllerName = controller.name ?: "",
                    consoleVersion = controller.firmwareVersion
                        ?: "",
                    lockName = state.hotelLockDevice?.name,
                    lockVersion = state.hotelLockDevice?.firmware,
                    accessVersion = controller.version ?: "",
                    lockModel = hotelDeviceType
                )
                val feedbackDataParam =
                    FeedbackLockDataParam(info = feedbackInfoParam, attr = feedbackAttrParam)
                val data = Gson().toJson(feedbackDataParam)
                val multipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "type",
                        "UniFIAccess"
                    )
                    .addFormDataPart("data", data)
                    .build()
                ulpRepository.postFeedback(multipartBody)
                    .scheduler()
                    .errorCheck()
            }
            // Both outcomes land in the same field as the app path, so the screen handles either
            // path the same way.
            postFeedbackObservable.scheduler().execute {
                copy(postFeedbackRequest = it)
            }
        }
    }


    /**
     * MvRx builds the view model through this factory, which takes the view model factories from
     * the injected component.
     */
    companion object : DaggerMvRxViewModelFactory<FeedbackViewModel, FeedbackViewState>(
        FeedbackViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    ) {
        private val DOMAIN_CREDENTIALS = Credentials.basic("ubnt", "PASSWORD_PLACEHOLDER")
    }
}
