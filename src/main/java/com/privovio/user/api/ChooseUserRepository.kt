/*
 * Fetches user lists, user groups and touch-pass counts. Admin, active and free-text user queries
 * go through the IUserService that Router returns at construction. Every other call builds a path
 * on the access controller and sends it through the inherited request, with a Gson TypeToken for
 * the JSON result. The user and door-guard list paths depend on what uniFiScopesValidator reports,
 * so the same method can reach different endpoints on different consoles.
 */
package com.privovio.user.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.basebusiness.data.BaseRepository
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.user.IUserService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.TouchPassAssignInfo
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.router.Router
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import java.net.URLEncoder

class ChooseUserRepository(
    private val context: Context,
    private val appPreference: AppPreference,
    gson: Gson,
    private val uniFiScopesValidator: UniFiScopesValidator
) :
    BaseRepository(gson = gson) {

    /**
     * This must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appConsoleDataSource: IAppConsoleDataSource

    private val userService: IUserService = Router.getService(
        IUserService::class.java, "/singleton", context
    )

    fun getAllAdminUsers(page: Int, pageNum: Int): Observable<JsonResult<List<User>>> {
        return userService.getAllAdminUsers(page, pageNum)
    }

    fun getAllActiveUsers(page: Int, pageNum: Int): Observable<JsonResult<List<User>>> {
        return userService.getAllActiveUsers(page, pageNum)
    }

    /**
     * A null condition is sent as an empty string; by default the call asks for page 1 with a page
     * size of Int.MAX_VALUE.
     */
    fun searchUsers(
        condition: String?,
        page: Int = 1,
        pageNum: Int = Int.MAX_VALUE,
        onlyAdmin: Boolean = false
    ): Observable<JsonResult<List<User>>> =
        userService.searchUsers(condition ?: "", page, pageNum, onlyAdmin)

    fun getReceiversUserList(
        pageNum: Int,
        pageSize: Int
    ): Single<JsonResult<List<User>>> {
        var url = ""
        // When normal users are supported, the paged search is used; otherwise the door-guard path
        // is called, and pageNum and pageSize are not sent.
        url = if (uniFiScopesValidator.isSupportNormalUser()) {
            "/ulp-go/api/v2/users/search?page_num=$pageNum&page_size=$pageSize"
        } else {
            "/api/v2/users/door_guards"
        }
        // The anonymous TypeToken subclass keeps the generic List<User> type, so Gson can parse
        // the nested result.
        val type: Type = object : TypeToken<JsonResult<List<User>>>() {}.type
        return request(url, type, Method.GET, controllerType = ControllerType.ACCESS)
    }

    fun getUsers(
        pageNum: Int,
        pageSize: Int
    ): Single<JsonResult<List<User>>> {
        var url = ""
        // This is a three-way choice. A keep-alive console that supports the active UID list gets
        // active_by_uid. A keep-alive console without that support gets search_uid with an empty
        // condition. Any other console gets the plain paged search.
        url = if (uniFiScopesValidator.isUaKeepAliveVersion()) {
            if (uniFiScopesValidator.isUlpGoSupportActiveUidUserList()) {
                "/ulp-go/api/v2/users/active_by_uid?page_num=$pageNum&page_size=$pageSize"
            } else {
                "/ulp-go/api/v2/users/search_uid?page_num=$pageNum&page_size=$pageSize&condition="
            }
        } else {
            "/ulp-go/api/v2/users/search?page_num=$pageNum&page_size=$pageSize"
        }
        val type: Type = object : TypeToken<JsonResult<List<User>>>() {}.type
        return request(url, type, Method.GET, controllerType = ControllerType.ACCESS)
    }

    /**
     * The site's user groups from the console. isSearch marks a request made for the search list;
     * both come from the same path.
     */
    fun getUserGroups(isSearch: Boolean = false): Observable<JsonResult<List<UserGroup>>> {
        val type: Type = object : TypeToken<JsonResult<List<UserGroup>>>() {}.type
        // The Single from request is converted, so callers get an Observable like the methods
        // backed by the service.
        return request<JsonResult<List<UserGroup>>>(
            "/ulp-go/api/v2/user_groups", type, Method.GET, controllerType = ControllerType.ACCESS
        ).toObservable()
    }

    fun getTouchPassAssignedInfo(): Single<JsonResult<TouchPassAssignInfo>> {
        val url = "/api/v2/wallet_nfc/users_assigned_count"
        val type: Type = object : TypeToken<JsonResult<TouchPassAssignInfo>>() {}.type
        return request(url, type, Method.GET, controllerType = ControllerType.ACCESS)
    }

    fun getDoorGuards(
        pageNum: Int,
        pageSize: Int
    ): Single<JsonResult<List<User>>> {
        var url = ""
        // This is the same choice as in getUsers, except that consoles without keep-alive fall
        // back to the door-guard path, which sends no paging parameters.
        url = if (uniFiScopesValidator.isUaKeepAliveVersion()) {
            if (uniFiScopesValidator.isUlpGoSupportActiveUidUserList()) {
                "/ulp-go/api/v2/users/active_by_uid?page_num=$pageNum&page_size=$pageSize"
            } else {
                "/ulp-go/api/v2/users/search_uid?page_num=$pageNum&page_size=$pageSize&condition="
            }
        } else {
            "/api/v2/users/door_guards"
        }
        val type: Type = object : TypeToken<JsonResult<List<User>>>() {}.type
        return request(url, type, Method.GET, controllerType = ControllerType.ACCESS)
    }

    fun searchDoorGuards(
        pageNum: Int,
        pageSize: Int,
        key: String
    ): Single<JsonResult<List<User>>> {
        // The key is form-encoded as UTF-8, so a space becomes + and & becomes %26, which keeps
        // the key from splitting the query string.
        val url = "/ulp-go/api/v2/users/search?page_num=$pageNum&page_size=$pageSize" +
                "&condition=${URLEncoder.encode(key, "UTF-8")}"
        val type: Type = object : TypeToken<JsonResult<List<User>>>() {}.type
        return request(url, type, Method.GET, controllerType = ControllerType.ACCESS)
    }
}
