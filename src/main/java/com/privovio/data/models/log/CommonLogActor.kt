/*
 * Describes who performed a logged action, with case-insensitive checks on its type and display
 * name.
 */
package com.privovio.data.models.log

data class CommonLogActor(
    val type: String?, val id: String?, val displayName: String?, val avatar: String?
) {

    companion object {
        const val DEFAULT_DISPLAY_NAME_NA = "N/A"
        const val DEFAULT_DISPLAY_NAME_SOMEONE = "Someone"
        const val INTERCOM_TYPE = "intercom"
        const val REMOTE_MISS_CALL_TYPE = "remote_miss_call"
    }

    /**
     * A name of "N/A" in any letter case shows as "Someone", and a null name shows as empty.
     */
    fun showDisplayName(): String = if (DEFAULT_DISPLAY_NAME_NA.equals(
            displayName, true
        )
    ) DEFAULT_DISPLAY_NAME_SOMEONE else displayName ?: ""

    /**
     * True for either placeholder name, compared ignoring case.
     */
    fun isSomeoneType(): Boolean = DEFAULT_DISPLAY_NAME_NA.equals(
        displayName, true
    ) || DEFAULT_DISPLAY_NAME_SOMEONE.equals(
        displayName, true
    )

    fun isUser(): Boolean = "user".equals(type, true)

    fun isVisitor(): Boolean = "visitor".equals(type, true)

    fun isIntercom(): Boolean = INTERCOM_TYPE.equals(type, true)

    fun isRemoteMissCallType(): Boolean = REMOTE_MISS_CALL_TYPE.equals(type, true)

    /**
     * Adds the "/proxy/access" prefix unless it is already there, so "/a.png" becomes
     * "/proxy/access/a.png"; a null or empty avatar gives "".
     */
    fun getUserAvatar(): String = if (avatar.isNullOrEmpty()) "" else if (avatar!!.startsWith(
            "/proxy/access"
        )
    ) avatar else "/proxy/access" + avatar
}
