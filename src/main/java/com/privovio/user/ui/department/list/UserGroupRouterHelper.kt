package com.privovio.user.ui.department.list

import com.privovio.data.args.UserGroupListArgs

object UserGroupRouterHelper {
    /**
     * 根据是否有预设部门路由.
     */
    fun UserGroupListArgs.getRouterPath(): String {
        // Null counts as empty, so missing presets route to "/user/group".
        return when (this.groups.isNullOrEmpty()) {
            true -> "/user/group"
            false -> "/user/group_list"
        }
    }

    /** The same route, called with the args as the argument. */
    @JvmName("getRouterPathOf")
    fun getRouterPath(args: UserGroupListArgs): String = args.getRouterPath()
}
