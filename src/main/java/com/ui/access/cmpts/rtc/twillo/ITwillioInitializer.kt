/*
 * Subclasses produce a token Single through init; setup subscribes to it, forwards the emitted
 * token into tokenOb and logs either completion or error.
 */
package com.ui.access.cmpts.rtc.twillo

import android.annotation.SuppressLint

import com.ui.access.cmpts.rtc.RtcEngineController
import com.privovio.log.Logger

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class ITwillioInitializer {

    /**
     * Replays the latest token to late subscribers; an init error is only logged and never reaches
     * this subject.
     */
    val tokenOb: BehaviorSubject<String> = BehaviorSubject.create()

    @SuppressLint("CheckResult")
    fun setup(initParam: RtcEngineController.RtcInitParam, logger: Logger) {

        init(initParam).subscribe({
            tokenOb.onNext(it)
            logger.i("initializer_complete")
        }, {
            logger.i("initializer_error")
        })


    }

    abstract fun init(initParam: RtcEngineController.RtcInitParam): Single<String>

}
