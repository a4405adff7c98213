package com.privovio.library.lifecycle

import io.reactivex.subjects.Subject

/**
 * Something whose lifecycle events are published on a subject, so streams can be bound to them
 * (RxLifecycleUtils.bindUntilEvent).
 */
interface Lifecycleable<E> {
    fun provideLifecycleSubject(): Subject<E>
}
