/*
 * Declares the access-control service contract as signatures only. Most calls return RxJava
 * streams: Single for one value or an error, Observable for a stream that may emit more than once,
 * Completable for completion with no value, with server results usually wrapped in JsonResult. A
 * few members return plain values synchronously, and the Activity, Context and FragmentActivity
 * members return nothing. No call order is declared.
 */
package com.privovio.baseservice.access

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.privovio.data.args.BaseRemoteViewArg
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorOperator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.UpdateDoorGuardsParam
import com.privovio.data.models.device.AdoptDevicesParam
import com.privovio.data.models.device.AdoptDevicesResult
import com.privovio.data.models.device.AreaCode
import com.privovio.data.models.device.ConnectDisplayInfo
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceStats
import com.privovio.data.models.device.DoorUnlockTypeParam
import com.privovio.data.models.device.IntViewerDoorGuardsParam
import com.privovio.data.models.device.ProtectDevicesBean
import com.privovio.data.models.device.SipPhoneNumber
import com.privovio.data.models.device.UpdateCallerScheduleParam
import com.privovio.data.models.device.UploadCoverResponse
import com.privovio.data.models.notification.message.payload.CallMessagePayload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface IAccessService {

    /**
     * The disableCache flag is passed straight to the implementation, and the Observable return
     * type permits several emissions.
     */
    fun fetchConnectDisplays(disableCache: Boolean): Observable<List<ConnectDisplayInfo>>

    /**
     * Being a Single, this delivers exactly one Device or an error.
     */
    fun fetchDeviceById(deviceId: String): Single<Device>

    fun fetchDeviceStats(disableCache: Boolean): Observable<JsonResult<DeviceStats>>

    /**
     * Synchronous and non-reactive; floors may be null, but doorOperators must be a list, possibly
     * empty, and the result is a list of device lists.
     */
    fun fetchMultiDoorHubCategoryShowDoors(
        device: Device,
        floors: List<Floor>?,
        doorOperators: List<DoorOperator>,
        emerEvacuation: Boolean,
        emerLockdown: Boolean
    ): List<List<Device>>

    /**
     * Both flags default to false, so callers may omit either or both.
     */
    fun fetchProtectDevices(disableCache: Boolean = false, filterOutCameraReaders: Boolean = false): Observable<JsonResult<ProtectDevicesBean>>

    /**
     * Accepts a null format value yet must always return a non-null String.
     */
    fun getCardFormatShowValue(cardFormatValue: String?): String

    /**
     * Only device is required; the extras and all three string arguments may be null.
     */
    fun unlockDevice(
        device: Device,
        deviceExtensionsExtras: DeviceExtensionsExtras?,
        operId: String?,
        entryMethod: String?,
        controlCmd: String?
    ): Observable<JsonResult<String>>

    fun setLockRule(
        deviceId: String,
        locationId: String,
        body: DoorUnlockTypeParam
    ): Single<JsonResult<String>>

    fun fetchSipPhoneNumbers(): Observable<JsonResult<List<SipPhoneNumber>>>

    fun locateDevice(deviceId: String): Observable<JsonResult<String>>

    /**
     * The parameter list matches deleteReceiver exactly, with roomId the only nullable argument.
     */
    fun deleteCallerSchedule(
        callerId: String,
        receiverId: String,
        targetType: String,
        roomId: String?
    ): Observable<JsonResult<String>>

    fun deleteReceiver(
        callerId: String,
        receiverId: String,
        targetType: String,
        roomId: String?
    ): Observable<JsonResult<String>>

    fun updateCallerSchedule(deviceId: String, param: UpdateCallerScheduleParam): Observable<JsonResult<String>>

    /**
     * Returns a plain Boolean synchronously rather than a stream, as does
     * fetchShowPushNotification below.
     */
    fun fetchShowDisplayOptions(): Boolean

    fun fetchShowPushNotification(): Boolean

    fun refreshDoorGuards(
        doorId: String,
        body: UpdateDoorGuardsParam
    ): Single<JsonResult<String>>

    /**
     * A Completable reports only success or failure, with no payload to inspect.
     */
    fun refreshLocationIsPined(pin: Boolean, doorId: String): Completable

    fun refreshIntViewerDoorGuards(
        intViewerId: String,
        body: IntViewerDoorGuardsParam
    ): Single<JsonResult<String>>

    /**
     * Returns nothing; when omitted, the three flags default to false, true and false in
     * declaration order.
     */
    fun forwardToDeviceDetail(
        activity: Activity,
        deviceId: String,
        doorId: String?,
        showCheckableTitle: Boolean = false,
        errorToFinishActivity: Boolean = true,
        isJumpCallerManage: Boolean = false
    )

    /**
     * The file is required, while the hub, location and operator ids may each be null.
     */
    fun postLocationCover(
        file: File,
        hubId: String?,
        locationId: String?,
        operatorId: String?
    ): Observable<JsonResult<UploadCoverResponse>>

    /**
     * JsonResult<Any> leaves the payload untyped, so callers must cast it to use its contents.
     */
    fun installAllDevices(): Observable<JsonResult<Any>>

    fun removeLocationCover(hubId: String?, locationId: String?, operatorId: String?): Observable<JsonResult<Any>>

    fun getAllDevice(): Observable<List<Device>>

    /**
     * This and the next three adopt methods share an identical signature and differ only in name.
     */
    fun adoptDevices(
        params: List<AdoptDevicesParam>
    ): Observable<JsonResult<AdoptDevicesResult>>

    fun adoptUelDevices(
        params: List<AdoptDevicesParam>
    ): Observable<JsonResult<AdoptDevicesResult>>

    fun adoptUahEntDevices(
        params: List<AdoptDevicesParam>
    ): Observable<JsonResult<AdoptDevicesResult>>

    fun adoptDevices2(
        params: List<AdoptDevicesParam>
    ): Observable<JsonResult<AdoptDevicesResult>>

    fun fetchPhoneNumbers(): Observable<JsonResult<List<AreaCode>>>

    fun fetchSipPhoneNumbersConfig(callerId: String): Observable<JsonResult<List<SipPhoneNumber>>>

    /**
     * No range is declared for priority; inAppPush is a required flag.
     */
    fun handleRemoteCall(
        context: Context,
        payload: CallMessagePayload?,
        priority: Int,
        inAppPush: Boolean
    )

    /**
     * The activity may be null, as in handleNotificationRemoteCall below.
     */
    fun startRemoteView(activity: FragmentActivity?, arg: BaseRemoteViewArg)

    fun handleNotificationRemoteCall(activity: FragmentActivity?, payload: CallMessagePayload?)

    /**
     * Accepts a visitor's kiosk check-in: the console tells the device that rang.
     */
    fun approveVisitorCheckIn(
        deviceId: String,
        payload: com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
    ): Single<JsonResult<String>>
}
