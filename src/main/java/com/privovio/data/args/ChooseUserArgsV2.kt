/*
 * Carries the options of a user and user-group picker through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, since the parcel
 * holds no field names. Each User or UserGroup list is stored as its count followed by that many
 * records. The nullable toolBarMode is stored as a presence flag followed by its record when set.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

/**
 * @param userIds 已选择过的 UserId。
 * @param userGroupIds 已选择过的 UserGroupId。
 * @param userInfos 已经选择过用户的信息。
 * @param userGroupInfos 已经选择过的用户组信息。
 * @param showBack 是否显示关闭按钮。
 * @param isReturnAllGroup 用户组被点击时，是否把组下的用户全部返回。
 * @param title 要显示的标题。
 * @param confirmText 右边确认按钮的文本。
 * @param groupId 只显示指定组见的用户 [ONLY GROUP mode]。
 * @param toolBarMode 标题栏 UI 模式。
 * @param onlyAdmin 只显示管理员。
 * @param showSearch 是否显示搜索框。
 * @param supportSelectAll 是否支持选择所有。
 */
@Keep
data class ChooseUserArgsV2 @JvmOverloads constructor(
    val userIds: List<String> = listOf(),
    val userGroupIds: List<String> = listOf(),
    val userInfos: List<User> = listOf(),
    val userGroupInfos: List<UserGroup> = listOf(),
    val showBack: Boolean = false,
    val isReturnAllGroup: Boolean = false,
    val title: String? = null,
    val confirmText: String? = null,
    val groupId: String? = null,
    val toolBarMode: ToolBarMode? = null,
    val onlyAdmin: Boolean = false,
    val showSearch: Boolean = true,
    val supportSelectAll: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Read back with createStringArrayList()!!, which holds because these lists are never
        // null.
        dest.writeStringList(this.userIds)
        dest.writeStringList(this.userGroupIds)
        // The count tells the reader how many records follow; two users write 2 and then two User
        // records.
        dest.writeInt(this.userInfos.size)
        this.userInfos.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(this.userGroupInfos.size)
        this.userGroupInfos.forEach {
            it.writeToParcel(dest, flags)
        }
        // Booleans are stored as 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt((if (this.showBack) 1 else 0))
        dest.writeInt((if (this.isReturnAllGroup) 1 else 0))
        dest.writeString(this.title)
        dest.writeString(this.confirmText)
        dest.writeString(this.groupId)
        // Writes 0 for null; otherwise writes 1 and then the mode's own record.
        if (this.toolBarMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            toolBarMode.writeToParcel(dest, flags)
        }
        dest.writeInt((if (this.onlyAdmin) 1 else 0))
        dest.writeInt((if (this.showSearch) 1 else 0))
        dest.writeInt((if (this.supportSelectAll) 1 else 0))
    }

    /**
     * Reads the values in the order writeToParcel wrote them, so a change to either side must be
     * made in both.
     */
    class Creator : Parcelable.Creator<ChooseUserArgsV2> {
        override fun createFromParcel(parcel: Parcel): ChooseUserArgsV2 {
            val userIds = parcel.createStringArrayList()!!
            val userGroupIds = parcel.createStringArrayList()!!
            val userInfosSize = parcel.readInt()
            val userInfos = ArrayList<User>(userInfosSize)
            for (i in 0 until userInfosSize) {
                userInfos.add(User.CREATOR.createFromParcel(parcel))
            }
            val userGroupInfosSize = parcel.readInt()
            val userGroupInfos = ArrayList<UserGroup>(userGroupInfosSize)
            for (i in 0 until userGroupInfosSize) {
                userGroupInfos.add(UserGroup.CREATOR.createFromParcel(parcel))
            }

            // Named arguments are evaluated in the order written here, which matches the write
            // order, so reordering them would misread the parcel.
            return ChooseUserArgsV2(userIds = userIds, userGroupIds = userGroupIds, userInfos = userInfos, userGroupInfos = userGroupInfos, showBack = parcel.readInt() != 0, isReturnAllGroup = parcel.readInt() != 0, title = parcel.readString(), confirmText = parcel.readString(), groupId = parcel.readString(), toolBarMode = if (parcel.readInt() == 0) null else {
                ToolBarMode.CREATOR.createFromParcel(parcel)
            }, onlyAdmin = parcel.readInt() != 0, showSearch = parcel.readInt() != 0, supportSelectAll = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChooseUserArgsV2?> = arrayOfNulls(size)

    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where the Parcelable framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseUserArgsV2> = Creator()
    }
}
