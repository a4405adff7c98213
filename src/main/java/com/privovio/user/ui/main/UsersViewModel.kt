/*
 * Backs the users screen: it holds a UsersViewState and fills it from UserRepository and
 * GroupRepository, with repository work moved to IO through doOnIO. initDada starts three things:
 * a backend user count request, an optional UOS user count tip, and a subscription to the
 * repository's live group list. Each group list emission goes through the group DataSearchHolder,
 * and the repository's group caches are copied into the same state update. loadGroup and
 * refreshGroup drive group fetches through that holder, and the remaining setters only flip UI
 * flags.
 */
package com.privovio.user.ui.main

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.func.other.DataSearchHolder
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.choiceFormat
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.R
import com.privovio.user.api.GroupRepository
import com.privovio.user.api.UserRepository
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import timber.log.Timber

class UsersViewModel(
    state: UsersViewState,
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
) : MvRxViewModel<UsersViewState>(state) {

    /**
     * Resolved once in init, then used as the choiceFormat pattern whenever a UOS count arrives.
     */
    private val userCountFormat: String

    init {
        logStateChanges()
        userCountFormat = context.getString(R.string.uum_count_user)
    }


    /**
     * Each call starts another subscription to groupListLive, so the screen should call this once.
     */
    fun initDada() {
        fetchUserCount()
        fetchUosUserCount()
        observeGroupData()
    }

    fun showLoading(loading: Boolean) {
        withState {
            setState {
                copy(showLoading = loading)
            }
        }
    }

    private fun observeGroupData() {
        groupRepository.groupListLive.doOnIO().doOnNext {
            setState {
                Timber.i("groupListLive->update")
                // The list is passed to onDataLoad with a null first argument. The repository
                // caches and the tiled flag are read in the same setState, so they match the list
                // in state.
                val groupHolderNew = groupHolder.onDataLoad(null, it)
                copy(groupHolder = groupHolderNew, groupCacheByUpId = groupRepository.groupCacheByUpId, groupCache = groupRepository.groupCache, isBuildByTiled = groupRepository.isBuildByTiled)
            }
        }.execute {
            copy(groupLiveTask = it)
        }
    }

    private fun fetchUserCount() {
        userRepository.fetchUserCountFormBE()
    }

    private fun fetchUosUserCount() {
        withState {
            // Only versions that pass isUaKeepAliveVersion show the UOS tip. Otherwise no request
            // is made and uosUserCountTip stays as it was.
            if (!uniFiScopesValidator.isUaKeepAliveVersion()) {
                return@withState
            }
            // While an earlier request is still Loading, a second one is not started.
            if (it.uosUserCountRequest is Loading) {
                return@withState
            }
            userRepository.fetchUosUserCount().doOnNext { count ->

                val tip = if (count <= 0) {
                    null
                } else {
                    context.getString(R.string.uum_ua_keep_alive_uos_user_count_tip, userCountFormat.choiceFormat(count))
                }
                setState {
                    // Flipping update makes the new state differ even when the tip text is
                    // unchanged.
                    copy(uosUserCountTip = tip, update = !update)
                }
            }.doOnIO().execute {
                copy(uosUserCountRequest = it)
            }
        }
    }

    fun refreshGroup(showLoading: Boolean) {
        withState { state ->
            loadGroup(state.groupHolder.refresh(showLoading))
        }
    }

    fun loadGroup(input: DataSearchHolder<UserGroup>) {
        // If checkLegal returns null, nothing happens. Otherwise the holder is stored first, then
        // the fetch result goes back through onRequestExecute.
        input.checkLegal()?.apply {
            setState {
                copy(groupHolder = groupHolder.updateHolder(this@apply))
            }
            groupRepository.fetchGroup()
                .doOnIO()
                .execute {
                    copy(groupHolder = groupHolder.onRequestExecute(it))
                }
        }

    }

    fun refreshIsShowSearchLayout(isShowSearchLayout: Boolean) {
        setState {
            copy(isShowSearchLayout = isShowSearchLayout)
        }
    }

    fun refreshSelectTab(inSearchTab: Boolean) {
        setState {
            copy(isInSearchTab = inSearchTab)
        }
    }

    companion object : DaggerMvRxViewModelFactory<UsersViewModel, UsersViewState>(UsersViewModel::class.java, ({
        UserInjector.getComponent(it).viewModelFactories()
    }))
}
