/*
 * Fills a BaseModuleInjector instance through Dagger's MembersInjector contract. injectMembers
 * only calls injectSetInjected, which invokes setInjected on the instance. The static
 * injectAndroidInjector writes the androidInjector field directly, so that field must be visible
 * from this package.
 */
package com.privovio.basebusiness.inject;

import com.ui.component.inject.DaggerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseModuleInjector_MembersInjector<T extends DaggerComponent>
        implements MembersInjector<BaseModuleInjector<T>> {

    @Override
    public void injectMembers(BaseModuleInjector<T> instance) {
        injectSetInjected(instance);
    }

    public static <T extends DaggerComponent> void injectAndroidInjector(
            BaseModuleInjector<T> instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static <T extends DaggerComponent> void injectSetInjected(
            BaseModuleInjector<T> instance) {
        instance.setInjected();
    }
}
