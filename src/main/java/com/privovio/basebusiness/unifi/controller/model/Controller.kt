package com.privovio.basebusiness.unifi.controller.model

import androidx.annotation.Keep
import com.privovio.basebusiness.preference.AppPreference

/**
 * A console as the older sign-in flow keeps it: one from the cloud account (REMOTE) or one typed
 * in or found on the local network (LOCAL). Cached as JSON.
 */
@Keep
data class Controller(
    val type: Type = Type(),
    val connection: Connection = Connection.LOCAL,
    val state: State = State.ONLINE,
    val id: String? = null,
    val name: String? = null,
    val publicName: String? = null,
    val model: String? = null,
    val version: String? = null,
    val consoleId: String? = null,
    val hostname: String? = null,
    val host: String? = null,
    val ip: String? = null,
    val serverVersion: String? = null,
    val isSetup: Boolean = false,
    val isRunning: Boolean = false,
    val lastConnectionStateChange: Long = 0,
    val owner: Boolean? = null,
    val ncaToken: String? = null,
    val addresses: List<String> = emptyList()
) {
    /**
     * Cloud consoles report their MAC address as hostname.
     */
    val mac: String?
        get() = if (connection == Connection.REMOTE) hostname else null

    /**
     * The key the connections are kept under: the console id, else the address it was typed in
     * with.
     */
    val deviceId: String
        get() = consoleId ?: id ?: ip ?: host ?: ""

    fun canShowToUser(): Boolean = !id.isNullOrEmpty() || !host.isNullOrEmpty()

    /** The same console in the model the connection and the main screen use. */
    fun toControllerInfo(): ControllerInfo = ControllerInfo(
        consoleType = ControllerInfo.Type(type.platform, type.modelName),
        connection = ControllerInfo.Connection.valueOf(connection.name),
        state = ControllerInfo.State.valueOf(state.name),
        id = id,
        name = name,
        firmwareVersion = version,
        mac = mac,
        ipAddress = host ?: ip,
        version = serverVersion,
        accessInstalled = isSetup,
        accessSetup = isSetup,
        accessRunning = isRunning,
        lastConnectionStateChange = lastConnectionStateChange,
        ownerId = owner,
        nvrToken = ncaToken,
        localIp = addresses
    )

    @Keep
    data class Type(val platform: String = "", val modelName: String? = null) {
        companion object {
            fun forModelCode(shortName: String?, modelName: String? = null): Type =
                ControllerInfo.Type.forModelCode(shortName, modelName).let { Type(it.platform, it.modelName) }
        }
    }

    enum class Connection { LOCAL, REMOTE }

    enum class State(val sortIndex: Int) {
        ONLINE(0), OFFLINE(1);

        companion object {
            fun instanceForIsConnected(isConnected: Boolean?): State =
                if (isConnected == true) ONLINE else OFFLINE
        }
    }

    companion object {
        /**
         * Online consoles before offline ones; with [selectedFirst] the selected console leads.
         */
        fun sortList(list: List<Controller>, appPreference: AppPreference, selectedFirst: Boolean): List<Controller> =
            if (selectedFirst) {
                list.sortedWith(compareBy(SortListSelectedFilter(appPreference), SortListSortIndex))
            } else {
                list.sortedWith(compareBy(SortListSortIndex))
            }
    }
}
