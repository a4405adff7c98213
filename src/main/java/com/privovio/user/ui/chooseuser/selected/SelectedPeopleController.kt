/*
 * Builds the selected-people list: one department row per UserGroupNode first, then one user row
 * per User. Each row's listener forwards its own item and the new state to the shared callback.
 * Both lists default to empty, so nothing is added until they are assigned.
 */
package com.privovio.user.ui.chooseuser.selected

import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroupNode
import com.privovio.library.epoxy.EpoxyModelProperty

class SelectedPeopleController : AccessMultiStatusController() {
    var workers: List<User> by EpoxyModelProperty {
        emptyList()
    }
    var departments: List<UserGroupNode> by EpoxyModelProperty {
        emptyList()
    }
    var callback: Callback? = null

    override fun buildContentModels() {
        // Department rows use department.id and user rows use uniqueId as Epoxy ids, which match
        // rows between builds, so the two must not collide.
        for (department in departments) {
            val model = SelectedDepartmentModel_()
                .id(department.id)
                .userGroup(department)
                .checkedChangeListener(object : SelectedDepartmentModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        // The callback is read at toggle time, so setting it after the build still
                        // works; while it is null the change is dropped.
                        callback?.onDepartmentStatusChanged(department, isChecked)
                    }
                })

            add(model)
        }

        for (worker in workers) {
            val model = SelectedUserModel_()
                .id(worker.uniqueId)
                .user(worker)
                .checked(worker.isChecked)
                .checkedChangeListener(object : SelectedUserModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onWorkerStatusChanged(worker, isChecked)
                    }
                })

            add(model)
        }
    }

    interface Callback {
        fun onDepartmentStatusChanged(userGroup: UserGroupNode, checked: Boolean)

        fun onWorkerStatusChanged(user: User, checked: Boolean)
    }
}
