/*
 * Sealed set of user roles, where each subclass fixes a display label, whether passwords are
 * shown, a key string and a sort position from 1 to 6.
 */
package com.privovio.data.models.user

sealed class UserRole(
    val displayName: String,
    val showPassword: Boolean,
    val id: String? = null,
    val key: String? = null,
    val name: String? = null,
    val sortIndex: Int
) {
    /**
     * Each role except USER takes its id and name from the caller and passes them on with its
     * fixed label, key and position.
     */
    class OWNER(id: String, name: String) : UserRole("Owner", true, id, "owner", name, 1)
    class SUPERADMIN(id: String, name: String) : UserRole("Super Administrator", true, id, "super_administrator", name, 2)
    class ADMIN(id: String, name: String) : UserRole("Administrator", true, id, "administrator", name, 3)
    class READONLY(id: String, name: String) : UserRole("Read Only", true, id, "viewer", name, 4)
    class CUSTOM(id: String, name: String) : UserRole("Custom", true, id, "custom", name, 5)
    /**
     * USER alone has no id, key or name, hides passwords and sorts last at 6.
     */
    class USER : UserRole("User", false, sortIndex = 6)

}
