/*
 * Keeps the signed-in User in memory and answers role and permission questions from it. saveUser
 * replaces the held user, and every query reads that user afterwards, so a user must be saved
 * before the checks mean anything; until then they give false or an empty string. The injected
 * scopes validator picks which door guard rule applies and gates the keep-alive check.
 */
package com.privovio.basebusiness.account

import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.utils.NameUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.RoleKey
import com.privovio.data.models.user.User
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import javax.inject.Inject

class UserProfileManager {

    @Inject
    lateinit var consoleSettingsPreference: ConsoleSettingsPreference

    private var mUser: User? = null

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    private val logger: Logger = LoggerManager.get().getLogger("ui", UserProfileManager::class.java.simpleName)

    fun isOnlyDoorGuard(): Boolean {
        // With door guard support, the answer comes only from the access management permission
        // list, and a missing user or list counts as false.
        val ext: BooleanExt<Boolean> = if (uniFiScopesValidator.isAccessSupportJudgeDoorGuard()) {
            WithData(
                getUser()?.permissions?.accessManagement?.contains("door_guard")
                    ?: false
            )
        } else {
            Otherwise
        }
        return when (ext) {
            // Older controllers: fall back to the door guard flag in the user extras
            is Otherwise -> (getUser()?.extras?.isDoorGuard ?: false) &&
                    !uniFiScopesValidator.canViewAccessDashboard()
            is WithData -> ext.data
        }
    }

    fun saveUser(user: User?, printInfo: Boolean) {
        this.mUser = user
        if (printInfo) {
            // Only the first and last 8 characters of each id are logged, so a 36-character id
            // prints as first8-xxxx-last8.
            logger.i("saveUser ssoUuid=>${user?.ssoUuid?.take(8)}-xxxx-${user?.ssoUuid?.takeLast(8)}===uniqueId=>${user?.uniqueId?.take(8)}-xxxx-${user?.uniqueId?.takeLast(8)}")
        }
    }

    @Synchronized
    fun getUser(): User? {
        return mUser
    }

    /**
     * The owner is the user whose role maps to key 0; no user or no role gives false.
     */
    fun isOwner() =
        mUser?.getUserRole()?.let { RoleKey.fromUserRole(it) == 0 } ?: false

    /**
     * True only for role keys 1, 2 or 3; the owner, key 0, is excluded.
     */
    fun isAdminExceptOwner(): Boolean {
        if (!isOwner()) {
            val keyAdmin = mUser?.getUserRole()?.let { RoleKey.fromUserRole(it) }
            if (1 == keyAdmin) {
                return true
            } else if (2 == keyAdmin) {
                return true
            } else if (3 == keyAdmin) {
                return true
            }
        }
        return false
    }

    /**
     * A missing user counts as unable to manage the org, so this returns true.
     */
    fun isNotOrgSiteAdmin() = !(getUser()?.canManageOrg() ?: false)

    /**
     * A missing user also passes the non-UID test, leaving the result to the keep-alive version
     * flag.
     */
    fun isKuaNotUIDUser() = mUser?.isUIDUser() != true &&
            uniFiScopesValidator.isUaKeepAliveVersion

    /**
     * Gives an empty string when no user is saved.
     */
    fun getUserId() = getUser()?.uniqueId.orEmpty()

    fun getUserShowName(): String {
        val user = getUser() ?: return ""
        return NameUtils.getShowName(user.firstName, user.lastName, user.fullName)
    }

}
