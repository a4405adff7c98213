/*
 * Models an access policy that Gson fills from JSON (the access_subject key maps to subjects) and
 * that is passed between Android components as a Parcelable. The query helpers derive flags from
 * the resources, objects and configs fields, such as whether the policy covers all doors or all
 * users and whether it is active. writeToParcel and CREATOR.createFromParcel must visit the fields
 * in exactly the same order. Each nullable list, Boolean, Int or config is preceded by a presence
 * int, and each list also by its size. isChecked is never written, so it is false again after a
 * parcel round trip.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Policy(
    val actions: List<PolicyAction>? = null,
    val conditions: List<PolicyCondition>? = null,
    @SerializedName("access_subject")
    val subjects: List<PolicySubject>? = null,
    val resources: List<PolicyResource>? = null,
    val description: String? = null,
    val effect: String? = null,
    val is_system: Boolean? = null,
    val is_visible: Boolean? = null,
    val active: Boolean? = null,
    val name: String = "",
    val owner: String? = null,
    val revision: Int? = null,
    val tag: String? = null,
    val unique_id: String = "",
    val unique_key: String? = null,
    val configs: PolicyConfig? = null,
    val objects: List<PolicyObject>? = null,
    val isCanEdit: Boolean = true,
    val rules: List<PolicyRule>? = null,
    val showIcon: Boolean = true,
    val betaFeature: Boolean = false,
    val allUserEnabled: Boolean = true,
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of the data class
     * equals, hashCode and copy, as well as the parcel.
     */
    var isChecked = false

    /**
     * For example, a resource of type all_doors_of_company whose value is "true" makes this return
     * the fixed label instead of name.
     */
    val showName: String
        get() = if (isDefaultInUaKeepAlive())
            "Always Allow to Access All Doors"
        else name

    /**
     * True if at least one resource has either type. A null list becomes null after the safe call,
     * and isNullOrEmpty then treats it as empty, giving false.
     */
    fun hasAllLocationResources(): Boolean =
        !resources?.filter { it.resource_type == ALL_DOORS_OF_COMPANY
                || it.resource_type == DOORS_IN_BUILDING }.isNullOrEmpty()

    /**
     * Returns false when objects is null or when no object has the all_users type.
     */
    fun isAllUsersType(): Boolean =
        objects?.any { it.object_type == ALL_USERS_TYPE } ?: false

    /**
     * Compares against a fixed key. A null unique_key gives false.
     */
    fun isDefault(): Boolean = "access.open_door.always" == unique_key

    /**
     * Both a null configs and a null is_default give false, because only an exact true passes the
     * comparison.
     */
    fun isDefaultPolicy(): Boolean = configs?.is_default == true

    /**
     * Only the first all_doors_of_company resource counts, and later ones are ignored. Its value
     * must be exactly the string "true", so "True" or a null value gives false.
     */
    fun isDefaultInUaKeepAlive(): Boolean =
        resources?.firstOrNull { it.resource_type == ALL_DOORS_OF_COMPANY }
            ?.resource_value == "true"

    /**
     * Unlike isDefaultInUaKeepAlive, this ignores resource_value, so an all_doors_of_company
     * resource whose value is "false" still counts.
     */
    fun isAllowAccessAllLocations(): Boolean =
        resources?.any { it.resource_type == ALL_DOORS_OF_COMPANY } ?: false

    fun isReadOnly(): Boolean = configs?.read_only ?: false

    /**
     * configs takes priority over the top-level field. If configs is present with a null
     * is_active, the result is false even when active is true.
     */
    fun isActive(): Boolean {
        return if (configs != null) {
            configs.is_active ?: false
        } else {
            active ?: false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list is written as a 0 for null, or as 1, then its size, then each element inline
        // through the element's own writeToParcel.
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (actionsValue in actions) {
                actionsValue.writeToParcel(parcel, flags)
            }
        }
        if (conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditions.size)
            for (conditionsValue in conditions) {
                conditionsValue.writeToParcel(parcel, flags)
            }
        }
        if (subjects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjects.size)
            for (accessSubjectValue in subjects) {
                accessSubjectValue.writeToParcel(parcel, flags)
            }
        }
        if (resources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resources.size)
            for (resourcesValue in resources) {
                resourcesValue.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null itself, so String fields carry no separate presence flag.
        parcel.writeString(description)
        parcel.writeString(effect)
        // A nullable Boolean takes either one int (0 for null) or two ints (1, then 1 for true or
        // 0 for false).
        if (is_system == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_system) 1 else 0)
        }
        if (is_visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_visible) 1 else 0)
        }
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        // name and unique_id are non-null here, but the reader still reads them with readString
        // and asserts them with !!.
        parcel.writeString(name)
        parcel.writeString(owner)
        if (revision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(revision)
        }
        parcel.writeString(tag)
        parcel.writeString(unique_id)
        parcel.writeString(unique_key)
        // configs has no size prefix because it is a single object, written by PolicyConfig's own
        // writeToParcel.
        if (configs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configs.writeToParcel(parcel, flags)
        }
        if (objects == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objects.size)
            for (objectsValue in objects) {
                objectsValue.writeToParcel(parcel, flags)
            }
        }
        // A non-null Boolean is a single 1 or 0 with no presence flag, so the reader takes exactly
        // one int for it.
        parcel.writeInt(if (isCanEdit) 1 else 0)
        if (rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rules.size)
            for (rulesValue in rules) {
                rulesValue.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (showIcon) 1 else 0)
        parcel.writeInt(if (betaFeature) 1 else 0)
        parcel.writeInt(if (allUserEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Policy> {
            override fun createFromParcel(parcel: Parcel): Policy {
                val actions: MutableList<PolicyAction>?
                actions = if (parcel.readInt() == 0) {
                    null
                } else {
                    // MutableList calls the lambda once per index in order, so each call takes the
                    // next element from the parcel. A size of 0 gives an empty list, not null.
                    MutableList(parcel.readInt()) { PolicyAction.CREATOR.createFromParcel(parcel) }
                }
                val conditions: MutableList<PolicyCondition>?
                conditions = if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { PolicyCondition.CREATOR.createFromParcel(parcel) }
                }
                val subjects: MutableList<PolicySubject>?
                subjects = if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { PolicySubject.CREATOR.createFromParcel(parcel) }
                }
                val resources: MutableList<PolicyResource>?
                resources = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Gets the PolicyResource creator through kotlinx.parcelize instead of a
                    // CREATOR field. It must still read exactly what PolicyResource.writeToParcel
                    // wrote.
                    MutableList(parcel.readInt()) { parcelableCreator<PolicyResource>().createFromParcel(parcel) }
                }
                val description = parcel.readString()
                val effect = parcel.readString()
                // The first int is the presence flag. Only when it is non-zero is a second int
                // read and turned into a Boolean.
                val is_system = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val is_visible = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val active = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val name = parcel.readString()
                val owner = parcel.readString()
                // revision follows the same flag-then-value layout, so an actual revision of 0
                // stays distinct from null.
                val revision = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val tag = parcel.readString()
                val unique_id = parcel.readString()
                val unique_key = parcel.readString()
                val configs = if (parcel.readInt() == 0) {
                    null
                } else {
                    PolicyConfig.CREATOR.createFromParcel(parcel)
                }
                val objects: MutableList<PolicyObject>?
                objects = if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { PolicyObject.CREATOR.createFromParcel(parcel) }
                }
                val isCanEdit = parcel.readInt() != 0
                val rules: MutableList<PolicyRule>?
                rules = if (parcel.readInt() == 0) {
                    null
                } else {
                    MutableList(parcel.readInt()) { parcelableCreator<PolicyRule>().createFromParcel(parcel) }
                }
                val showIcon = parcel.readInt() != 0
                val betaFeature = parcel.readInt() != 0
                val allUserEnabled = parcel.readInt() != 0
                // The arguments are positional and must follow the constructor order. name!! and
                // unique_id!! throw NullPointerException if readString returned null.
                return Policy(
                    actions,
                    conditions,
                    subjects,
                    resources,
                    description,
                    effect,
                    is_system,
                    is_visible,
                    active,
                    name!!,
                    owner,
                    revision,
                    tag,
                    unique_id!!,
                    unique_key,
                    configs,
                    objects,
                    isCanEdit,
                    rules,
                    showIcon,
                    betaFeature,
                    allUserEnabled
                )
            }

            // Returns an array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<Policy?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * These strings are compared against resource_type and object_type in the query helpers
         * above.
         */
        const val DOORS_IN_BUILDING = "doors_in_building"
        const val ALL_USERS_TYPE = "all_users"
        const val ALL_DOORS_OF_COMPANY = "all_doors_of_company"
    }
}
