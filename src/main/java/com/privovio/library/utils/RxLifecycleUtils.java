/*
 * Builds RxLifecycle transformers that end an Rx stream when a lifecycle event fires. The IView
 * overloads accept only views that also implement FragmentLifecycleable and delegate to the
 * generic overload, which reads the subject from provideLifecycleSubject.
 */
package com.privovio.library.utils;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.internal.Preconditions;
import com.privovio.library.IView;
import com.privovio.library.lifecycle.FragmentLifecycleable;
import com.privovio.library.lifecycle.Lifecycleable;

/**
 * RxJava 自动取消订阅工具类
 * 
 */

public class RxLifecycleUtils {

    public static <T> LifecycleTransformer<T> bindUntilFragmentDestroy(IView view) {
        return bindUntilEvent(view, FragmentEvent.DESTROY);
    }


    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, FragmentEvent event) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof FragmentLifecycleable) {
            return bindUntilEvent((FragmentLifecycleable) view, event);
        } else {
            // Views that are not fragment-backed are rejected instead of getting a transformer
            // that would never complete.
            throw new IllegalArgumentException("view isn't FragmentLifecycleable");
        }
    }


    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Lifecycleable<R> lifecycleable, R event) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        // The returned transformer ends the stream when the subject emits a value equal to event.
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }

}
