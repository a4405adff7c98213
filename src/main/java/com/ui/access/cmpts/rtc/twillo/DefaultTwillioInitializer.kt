/*
 * Supplies the token passed at construction as the initializer result, completing at once without
 * any other work.
 */
package com.ui.access.cmpts.rtc.twillo

import com.ui.access.cmpts.rtc.RtcEngineController

import io.reactivex.rxjava3.core.Single

class DefaultTwillioInitializer(private val token: String = "") : ITwillioInitializer() {
    override fun init(initParam: RtcEngineController.RtcInitParam): Single<String> {
        return Single.just(token)
    }
}
