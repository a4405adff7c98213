/*
 * Shared helpers for RxJava threading, paging query strings and day boundaries: the doOnIO
 * overloads put upstream subscription on the io scheduler, with argument forms that forward to the
 * extensions, and getDayStartOrEnd moves a millisecond time to a fixed point within its calendar
 * day.
 */
package com.privovio.base.utils

import com.privovio.basebusiness.utils.TimeZoneHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

object BusinessUtilsK {

    /**
     * subscribeOn only moves subscription and upstream work; the thread that sees results is left
     * to the caller's own observeOn.
     */
    fun <T> Observable<T>.doOnIO() =
            this.subscribeOn(Schedulers.io())

    fun Completable.doOnIO(): Completable =
            this.subscribeOn(Schedulers.io())

    fun <T> Single<T>.doOnIO(): Single<T> =
            this.subscribeOn(Schedulers.io())

    // The argument form, as most callers write it.
    @JvmName("doOnIOOf") fun <T> doOnIO(source: Observable<T>) = source.doOnIO()
    @JvmName("doOnIOOf") fun doOnIO(source: Completable): Completable = source.doOnIO()
    @JvmName("doOnIOOf") fun <T> doOnIO(source: Single<T>): Single<T> = source.doOnIO()

    /**
     * Example: getPageStr(2, 20) gives page_num=2&page_size=20, with no leading ? or &.
     */
    fun getPageStr(pageIndex: Int, pageSize: Int): String {
        return "page_num=$pageIndex&page_size=$pageSize"
    }

    /**
     * Day boundaries use the zone TimeZoneHelper.accessTimeZone gives; flags apply in order start,
     * end, mid, so if several are true the later one wins, and with none set the time comes back
     * unchanged.
     */
    fun getDayStartOrEnd(time: Long, isDayStart: Boolean = false, isDayEnd: Boolean = false, isDayMid: Boolean = false): Long {
        val c = Calendar.getInstance(TimeZoneHelper.accessTimeZone)
        c.timeInMillis = time
        if (isDayStart) {
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
        }
        if (isDayEnd) {
            c[Calendar.HOUR_OF_DAY] = 23
            c[Calendar.MINUTE] = 59
            c[Calendar.SECOND] = 59
            c[Calendar.MILLISECOND] = 999
        }
        if (isDayMid) {
            c[Calendar.HOUR_OF_DAY] = 12
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
        }
        return c.timeInMillis
    }
}
