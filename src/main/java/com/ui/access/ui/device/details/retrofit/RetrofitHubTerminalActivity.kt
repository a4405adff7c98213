/*
 * Hosts the retrofit hub terminal flow in a single container, starting with
 * RetrofitHubTerminalFragment and reacting to state from an activity-scoped
 * RetrofitHubTerminalViewModel. Every state change calls postInvalidate, which shows or hides a
 * loading overlay based on the power-cycle request. Subscriptions close the activity when the
 * device is removed and run back navigation when asked. They also push location-config fragments
 * onto the back stack or open a web page. Navigation is driven only by view model events;
 * fragments do not switch screens directly.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.access.ui.device.details.retrofit

import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.retrofit.fragment.LocationConfigChooseFragment
import com.ui.access.ui.device.details.retrofit.fragment.LocationConfigFragment
import com.ui.access.ui.device.details.retrofit.fragment.RetrofitHubTerminalFragment
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentContentLayoutBinding
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.slideInSlideOut
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider

class RetrofitHubTerminalActivity : MvRxActivityWithBinding<UlpFragmentContentLayoutBinding>() {
    /**
     * The view model is created in an activity context and keyed by its class name, so fragments
     * that ask for the same class in this activity's scope share one instance and its state.
     */
    private val viewModel: RetrofitHubTerminalViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = RetrofitHubTerminalViewModel::class.java
        val model = MavericksViewModelProvider.get(
            viewModelClass,
            RetrofitHubTerminalViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            viewModelClass.name
        )
        // 状态变化时重新渲染
        model.onEach { postInvalidate() }
        model
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): UlpFragmentContentLayoutBinding {
        return UlpFragmentContentLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpFragmentContentLayoutBinding) {
        // The overlay is visible only while powerCyclerRequest is loading; success, failure and
        // uninitialized all hide it.
        withState(viewModel) { state ->
            ViewUtilsK.showBaseLoading(
                this,
                ViewUtilsK.isLoading(state.powerCyclerRequest)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here forces the lazy creation, so the invalidate hook and all
        // subscriptions exist before the root fragment can post events.
        initViewModelSubscribe()
        loadRootFragment(R.id.flContent, RetrofitHubTerminalFragment.newInstance())
    }

    private fun initViewModelSubscribe() {

        // uniqueOnly keeps an already delivered value from firing again when the activity is
        // recreated with the same state.
        viewModel.onEach(RetrofitHubTerminalViewState::isDeviceRemoved, uniqueOnly()) { isRemoved ->
            if (isRemoved) finish()
        }

        viewModel.onAsync(
            RetrofitHubTerminalViewState::backPressedRequest,
            deliveryMode = uniqueOnly()
        ) {
            // The value of the request is ignored; any success pops the top back-stack entry, or
            // finishes the activity when the stack is empty.
            onBackPressed()
        }

        viewModel.onAsync(
            RetrofitHubTerminalViewState::retrofitJumpEventRequest,
            deliveryMode = uniqueOnly()
        ) {
            when (it) {
                is RetrofitJumpEvent.ConfigChoosePage -> {
                    // previous is whatever fragment currently occupies flContent, possibly null on
                    // an empty container.
                    val previous = supportFragmentManager.findFragmentById(R.id.flContent)
                    // 根据tag找到Fragment
                    val fragment =
                        supportFragmentManager.findFragmentByTag("LocationConfigChooseFragment")
                    supportFragmentManager.commit {
                        // 设置动画
                        slideInSlideOut()
                        // 隐藏之前的Fragment
                        previous?.let { hide(it) }
                        // An existing tagged instance is reused and shown while every other
                        // fragment is hidden, so repeated events do not stack duplicate copies.
                        if (fragment is LocationConfigChooseFragment) {
                            supportFragmentManager.fragments.forEach { f ->
                                if (fragment == f) {
                                    show(f)
                                } else {
                                    hide(f)
                                }
                            }
                        } else {
                            // 如果当前没有显示，那么都隐藏
                            supportFragmentManager.fragments.forEach { f ->
                                hide(f)
                            }
                            // The tag given here is the one findFragmentByTag looks up on the next
                            // event.
                            add(
                                R.id.flContent,
                                LocationConfigChooseFragment.newInstance(),
                                "LocationConfigChooseFragment"
                            )
                        }
                        // Each event adds a back-stack entry even when the fragment is reused, so
                        // pressing back reverses this transaction and restores the earlier
                        // visibility.
                        addToBackStack("LocationConfigChooseFragment")
                    }
                }

                is RetrofitJumpEvent.LocationConfigPage -> {
                    // Same show-or-add logic as the choose page, using the LocationConfigFragment
                    // tag.
                    val previous = supportFragmentManager.findFragmentById(R.id.flContent)
                    val fragment =
                        supportFragmentManager.findFragmentByTag("LocationConfigFragment")
                    supportFragmentManager.commit {
                        // 设置动画
                        slideInSlideOut()
                        // 隐藏之前的Fragment
                        previous?.let { hide(it) }
                        if (fragment is LocationConfigFragment) {
                            supportFragmentManager.fragments.forEach { f ->
                                if (fragment == f) {
                                    show(f)
                                } else {
                                    hide(f)
                                }
                            }
                        } else {
                            // 如果当前没有显示，那么都隐藏
                            supportFragmentManager.fragments.forEach { f ->
                                hide(f)
                            }
                            add(
                                R.id.flContent,
                                LocationConfigFragment.newInstance(),
                                "LocationConfigFragment"
                            )
                        }
                        addToBackStack("LocationConfigFragment")
                    }
                }

                is RetrofitJumpEvent.WebJump -> {
                    // Web pages open in a separate activity, so no fragment transaction or
                    // back-stack entry is made.
                    AuthorizedWebViewActivity.open(this, it.url, it.title)
                }
            }
        }


    }
}
