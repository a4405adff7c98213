/*
 * Defines the accessor contract that subclasses fill in to describe an entry, along with shared
 * type strings that the accessors can return.
 */
package com.privovio.data.models.device

abstract class CallerExtra {

    companion object {
        const val VERTICES_TYPE_DIRECTORY = "directory";
        const val VERTICES_TYPE_PHONE = "phone_number";
        const val VERTICES_TYPE_VIEWER = "viewer";
        const val VERTICES_TYPE_CALLER = "caller";
        const val VERTICES_TYPE_CHIME = "chime";
        const val VERTICES_TYPE_SIP = "third_party_sip";
        const val VERTICES_TYPE_ADMIN = "admin";
        const val THIRD_PARTY_VIEWER = "third_party_viewer";
    }

    abstract fun fetchId(): String;

    abstract fun fetchName(): String?;

    abstract fun fetchAvatar(): Any?;

    abstract fun isPrivate(): Boolean;

    abstract fun fetchScheduleName(): String?;

    abstract fun fetchScheduleId(): String?;

    abstract fun fetchType(): String?;

    /**
     * Returns the same value as fetchType by default; a subclass can override it to give a
     * schedule a different target type.
     */
    open fun fetchScheduleTargetType() = fetchType();
}
