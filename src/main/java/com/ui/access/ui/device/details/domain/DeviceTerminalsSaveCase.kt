/*
 * Builds updated extension configurations for a device and saves them through the repository's
 * refreshDeviceExtensionsV2 call. Each method merges the changed configs into an extension's
 * existing targetConfig, wraps each merged result as DeviceExtensionsParams, then flatMaps into
 * the repository request and applies errorCheck. The repository is only called once the returned
 * Observable is subscribed.
 */
package com.ui.access.ui.device.details.domain

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceExtensionsParams
import io.reactivex.Observable

class DeviceTerminalsSaveCase(private val context: Context, private val accessRepository: AccessRepository) {

    /**
     * Saves the changes on the device's first extension only. Any other extensions are left out of
     * the request.
     */
    fun getExtensionConfigOb(
        device: Device?,
        difExtensionsConfigs: List<DeviceExtensionsConfig>
    ): Observable<JsonResult<List<DeviceExtensionsExtras>>> = if (difExtensionsConfigs.isEmpty()) {
        // When nothing has changed, this emits one empty JsonResult right away and makes no
        // repository call.
        Observable.just(JsonResult())
    } else {
        // The params list is built on subscription. If the device is null or has no extensions,
        // the list is empty but the request is still sent.
        Observable.create<List<DeviceExtensionsParams>> { e ->
            e.onNext(
                mutableListOf<DeviceExtensionsParams>().also { extensionsPairs ->
                    device?.extensions?.firstOrNull()?.let { extensionExtras ->
                        extensionsPairs.add(
                            DeviceExtensionsParams(
                                sourceId = extensionExtras.sourceId,
                                targetConfig = AccessUtils.replaceExtensionsConfig(
                                    mutableListOf<DeviceExtensionsConfig>().also { config ->
                                        val newConfig = mutableListOf<DeviceExtensionsConfig>().also { newConfig ->
                                            newConfig.addAll(difExtensionsConfigs)
                                        }
                                        // The keys of the changed configs decide which old entries
                                        // are dropped. Example: old keys a, b, c with changes to b
                                        // and d give a, c, then the new b and d.
                                        val keys = newConfig.map { it.key }
                                        // 只保留原来属性列表中的部分属性
                                        extensionExtras.targetConfig?.filterNot { keys.contains(it.key) }?.let { config.addAll(it) }
                                        // Changed entries are appended after the surviving old
                                        // ones before the list goes to replaceExtensionsConfig.
                                        config.addAll(newConfig)
                                    }
                                ),
                                targetType = extensionExtras.targetType,
                                targetValue = extensionExtras.targetValue,
                                targetName = extensionExtras.targetName,
                                extensionName = extensionExtras.extensionName
                            )
                        )
                    }
                }
            )
        }.flatMap {
            // All params go out in one request keyed by the device's uniqueId, or by an empty
            // string if the device is null.
            accessRepository.refreshDeviceExtensionsV2(
                device?.uniqueId ?: "",
                it
            ).toObservable()
        }.errorCheck()
    }

    /**
     * Sends params for every extension of the device, but applies the changes only where
     * targetValue equals doorId.
     */
    fun getMultiExtensionConfigOb(
        device: Device?,
        difExtensionsConfigs: List<DeviceExtensionsConfig>,
        doorId: String
    ): Observable<JsonResult<List<DeviceExtensionsExtras>>> = if (difExtensionsConfigs.isEmpty()) {
        Observable.just(JsonResult())
    } else {
        // Each extension yields exactly one params entry, so the request covers all extensions,
        // changed or not.
        Observable.create<List<DeviceExtensionsParams>> { e ->
            e.onNext(
                mutableListOf<DeviceExtensionsParams>().also { extensionsPairs ->
                    device?.extensions?.forEach { extensionExtras ->
                        extensionsPairs.add(
                            DeviceExtensionsParams(
                                sourceId = extensionExtras.sourceId,
                                targetConfig = AccessUtils.replaceExtensionsConfig(
                                    mutableListOf<DeviceExtensionsConfig>().also { config ->
                                        // 1. 先收集修改的属性
                                        val newConfig = mutableListOf<DeviceExtensionsConfig>().also { newConfig ->
                                            if (extensionExtras.targetValue == doorId) {
                                                // For extensions bound to another door, newConfig
                                                // stays empty, so filterNot keeps every old entry
                                                // and that config is resent as it was, subject only
                                                // to replaceExtensionsConfig.
                                                newConfig.addAll(difExtensionsConfigs)
                                            }
                                        }
                                        // 2. 把设备布设信息中的属性添加到配置列表中,且移除key相同的
                                        val keys = newConfig.map { it.key }
                                        // 只保留原来属性列表中的部分属性
                                        extensionExtras.targetConfig?.filterNot { keys.contains(it.key) }?.let { config.addAll(it) }
                                        // 3. 最后追加修改的属性
                                        config.addAll(newConfig)
                                    }
                                ),
                                targetType = extensionExtras.targetType,
                                targetValue = extensionExtras.targetValue,
                                targetName = extensionExtras.targetName,
                                extensionName = extensionExtras.extensionName
                            )
                        )
                    }
                }
            )
        }.flatMap {
            // A single request carries the params for all extensions.
            accessRepository.refreshDeviceExtensionsV2(
                device?.uniqueId ?: "",
                it
            ).toObservable()
        }.errorCheck()
    }
}
