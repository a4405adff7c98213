/*
 * Splash screen that decides where to go once the login-status request in SplashViewModel has
 * finished. invalidate reads the state through withState and acts only after loginStatusRequest is
 * Success or Fail. It then picks the main screen with the controller, the controller list, or the
 * login screen. The splash finishes after the router reports success for the first two, and right
 * away for login.
 */
package com.ui.app.ui.splash

import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.library.mvrx.MvRxActivity
import com.privovio.library.mvrx.activityViewModel
import com.privovio.router.Router
import com.privovio.router.core.OnCompleteListener
import com.privovio.router.core.UriRequest
import javax.inject.Inject

/**
 * 启动页面：设置状态栏深色模式，并根据登录状态跳转。
 */
class SplashActivity : MvRxActivity() {
    private val viewModel: SplashViewModel by activityViewModel()
    override fun initInjector() {
        UlpInjector.inject(this)
    }
    override fun initContentView(): Int {
        return R.layout.ulp_activity_splash
    }
    override fun canSwipeBack() = false
    /**
     * status bar font icon uses the dark style
     */
    override fun shouldMakeStatusBarIconDark(): Boolean = true
    @Inject
    lateinit var appPreference: AppPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun invalidate() {
        // An invalidate posted for an earlier state reads the finished state too: route once only.
        if (isFinishing) return
        withState(viewModel) { state ->
            if (state.loginStatusRequest is Success || state.loginStatusRequest is Fail) {
                // A Fail also routes: isLogin defaults to false, so a failed status request sends
                // the user to login unless the view model has set isLogin.
                if (state.isLogin) {
                    //已登录进入主界面
                    if (state.hasControllers && state.controller != null) {
                        //携带控制器进入主Activity
                        goToMainActivity(state.controller)
                    } else {
                        //已登录但是没有控制器，进入控制器列表界面
                        Router.build("/ulp/controller/list")
                            .go(this, object : OnCompleteListener {
                                override fun onSuccess(request: UriRequest) {
                                    finish()
                                }

                                override fun onError(request: UriRequest, resultCode: Int) {
                                }
                            })
                    }
                } else {
                    //未登录进入登录界面
                    Router.build("/ulp/login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).go(this)
                    finish()
                }
            }
        }
    }

    /**
     * The controller is sent under the key EXTRA_CONTROLLER. The only caller passes it after a
     * null check, although the parameter type allows null.
     */
    private fun goToMainActivity(controller: ControllerInfo?) {
        Router.build("/ulp/main")
            .with("EXTRA_CONTROLLER", controller)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .go(this, object : OnCompleteListener {
                // Finishing only inside onSuccess keeps the splash open if routing to the main
                // screen does not succeed.
                override fun onSuccess(request: UriRequest) {
                    finish()
                }
                override fun onError(request: UriRequest, resultCode: Int) {
                }
            })
    }
}
