/*
 * Carries the arguments for choosing a single user between Android components by flattening them
 * into a Parcel and rebuilding them. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in exactly that order. Any added or reordered field must therefore
 * change both sides together. The optional user is preceded by a 0/1 presence flag.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.User

@Keep
data class ChooseSingleUserArgs @JvmOverloads constructor(
    val userId: String? = "",
    val userName: String? = "",
    val isVisitor: Boolean = false,
    val user: User? = null,
    val hasVisitorTab: Boolean = true,
    val filterList: List<String> = emptyList(),
    val isFilterPass: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseSingleUserArgs> =
            object : Parcelable.Creator<ChooseSingleUserArgs> {
                // Each read must mirror writeToParcel's order. filterList is non-null when
                // written, so createStringArrayList returns a list and the !! holds for parcels
                // this class wrote.
                override fun createFromParcel(source: Parcel): ChooseSingleUserArgs {
                    return ChooseSingleUserArgs(
                        userId = source.readString(),
                        userName = source.readString(),
                        isVisitor = source.readInt() != 0,
                        user = if (source.readInt() == 0) null else
                            User.CREATOR.createFromParcel(source),
                        hasVisitorTab = source.readInt() != 0,
                        filterList = source.createStringArrayList()!!,
                        isFilterPass = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ChooseSingleUserArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(userId)
            writeString(userName)
            writeInt(if (isVisitor) 1 else 0)
            // The flag lets a null user round-trip. For example, user = null writes only 0, and
            // the next int read is hasVisitorTab.
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                user.writeToParcel(dest, flags)
            }
            writeInt(if (hasVisitorTab) 1 else 0)
            writeStringList(filterList)
            writeInt(if (isFilterPass) 1 else 0)
        }
    }
}
