/*
 * Holds one permission entry, moves it across Android Parcel boundaries and turns its granted flag
 * and formula keys into PermissionType values. writeToParcel and CREATOR.createFromParcel are a
 * pair and must handle the fields in exactly the same order. The manifest and each user policy are
 * written inline by their own writeToParcel and read back through their own CREATOR.
 * getPermissionType looks only at the single granted_formula_key, while getPermissionTypes maps
 * every entry in granted_formula_keys.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable
import com.privovio.data.models.policy.UserPolicy

data class Permission(
    val grant_by: ArrayList<String>,
    val granted: Boolean,
    val granted_formula_key: String,
    val granted_formula_keys: ArrayList<String>,
    val manifest: Manifest,
    val manifest_formula_keys: ArrayList<String>,
    val manifest_grant_method: String,
    val manifest_id: String,
    val manifest_name: String,
    val manifest_unique_key: String,
    val user_policies: ArrayList<UserPolicy>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(grant_by)
        dest.writeInt(if (granted) 1 else 0)
        dest.writeString(granted_formula_key)
        dest.writeStringList(granted_formula_keys)
        // The manifest is written inline with no type marker, so the reader must call
        // Manifest.CREATOR at this same position in the stream.
        manifest.writeToParcel(dest, flags)
        dest.writeStringList(manifest_formula_keys)
        dest.writeString(manifest_grant_method)
        dest.writeString(manifest_id)
        dest.writeString(manifest_name)
        dest.writeString(manifest_unique_key)
        // The policy count goes first so the reader knows how many policies to rebuild; an empty
        // list writes just 0.
        dest.writeInt(user_policies.size)
        for (policy in user_policies) {
            policy.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Not granted gives NONE whatever the key. Granted gives READONLY only for the exact key
     * "readonly", and any other key, such as "admin", gives EDITABLE.
     */
    fun getPermissionType(): PermissionType {
        return if (granted) {
            if (granted_formula_key == "readonly")
                PermissionType.READONLY else
                PermissionType.EDITABLE
        } else PermissionType.NONE
    }

    /**
     * Granted with keys ["readonly", "x"] gives [READONLY, EDITABLE], and granted with no keys
     * gives an empty list. Not granted gives just [NONE].
     */
    fun getPermissionTypes(): List<PermissionType> {
        val permissionTypes: ArrayList<PermissionType> = arrayListOf()
        if (granted) {
            for (formulaKey in granted_formula_keys) {
                when (formulaKey) {
                    "example" -> permissionTypes.add(PermissionType.EXAMPLE)
                    "readonly" -> permissionTypes.add(PermissionType.READONLY)
                    else -> permissionTypes.add(PermissionType.EDITABLE)
                }
            }
        } else permissionTypes.add(PermissionType.NONE)
        return permissionTypes
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readInt() != 0,
                parcel.readString() as String,
                parcel.createStringArrayList() as ArrayList<String>,
                Manifest.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                arrayListOf<UserPolicy>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(UserPolicy.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}
