/*
 * Dagger module that supplies ISystemLogService by asking Router for it under the "/singleton"
 * path, rather than constructing one.
 */
package com.ui.access.ui.device.details.uah

import android.content.Context

import com.privovio.baseservice.systemlog.ISystemLogService
import com.privovio.router.Router

import dagger.Module
import dagger.Provides

/**
 * providers 中声明了需要 SystemLogService 的注入实例
 */
@Module
class UahDetailsModule {

    /**
     * 单例模式，获取全局的专用@Singleton的SystemLogService实现类
     */
    @Provides
    fun provideSystemLogService(context: Context): ISystemLogService {
        // The cast throws if Router returns null or an object of another type.
        return Router.getService(ISystemLogService::class.java, "/singleton", context) as ISystemLogService
    }
}
