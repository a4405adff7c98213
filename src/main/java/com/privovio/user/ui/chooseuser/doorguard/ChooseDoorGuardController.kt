/*
 * Builds the Epoxy rows for selectable users. It first orders them with the custom full-name
 * order, then moves users with an empty shown email to the end. Each row's check state and email
 * come from CallBack rather than from User. Toggling a row tells CallBack and then rebuilds the
 * models, so the row reads its new status back from it. A fixed 16dp spacer always ends the list,
 * even when there are no users.
 */
package com.privovio.user.ui.chooseuser.doorguard

import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.sortByCustomOrder
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.data.models.user.User
import com.privovio.library.epoxy.EpoxyModelProperty
import com.privovio.user.ui.chooseuser.ChooseUserItemModel_

class ChooseDoorGuardController : AccessMultiStatusController() {
    var users by EpoxyModelProperty<List<User>> { emptyList() }
    /**
     * While this is null, every row is unchecked with an empty email, and clicks do nothing.
     */
    var callBack:CallBack? = null

    private val checkListener = { id :String , status:Boolean ->
        callBack?.onCheckChange(id , status)
        requestModelBuild()
    }

    private val addListener: (String, String) -> Unit = { name :String , id:String ->
        callBack?.onAddEmailClicked(name , id)
    }

    override fun buildContentModels() {
        users.sortByCustomOrder {
            it.fullName
        }.sortedBy {
            // sortedBy is stable and false sorts before true, so users with an empty email go
            // last. A null email gives false, so those users stay in the front group.
            it.getShowEmail()?.isEmpty() == true
        }.forEachIndexed { index, user ->
            val model = ChooseUserItemModel_()
            model.id(user.uniqueId)
            model.itemId(user.uniqueId)
            model.avatarUrl(user.getUserAvatar())
            model.avatarFirst(user.firstName)
            model.avatarLast(user.lastName)
            model.avatarFull(user.fullName)
            model.email(getUserEmail(user.uniqueId))
            // Sorting keeps the list size the same. With 3 users, rows 0 and 1 show a divider and
            // row 2 does not.
            model.showDivider(index != users.size -1)
            model.layoutBg(ViewUtilsK.getOuterBGRes(index , users.size))
            model.check(getCheckStatus(user.uniqueId))
            // The add-email button shows whenever CallBack gives no email, which includes when
            // CallBack is null.
            model.showEmailAdd(getUserEmail(user.uniqueId).isEmpty())
            model.checkListener(checkListener)
            model.addListener(addListener)
            add(model)
        }

        add(
            SpaceModel_()
                .id("bottom space")
                .height(16.dp)
        )
    }

    private fun getCheckStatus(id:String?) :Boolean {
        // A null id is passed on as an empty string.
        return callBack?.getCheckStatus(id.orEmpty()) ?: false
    }

    private fun getUserEmail(id:String) :String {
        return callBack?.getUserEmail(id).orEmpty()
    }

    interface CallBack {
        fun getCheckStatus(id :String) :Boolean
        fun onCheckChange(id :String, check :Boolean)
        fun getUserEmail(id :String):String
        fun onAddEmailClicked(name :String, id :String)
    }
}
