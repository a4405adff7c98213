package com.ui.component.inject;

import com.ui.component.IApplicationLife;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseModuleInjector_MembersInjector<T extends DaggerComponent> implements MembersInjector<BaseModuleInjector<T>> {
  public BaseModuleInjector_MembersInjector() {
  }

  public static <T extends DaggerComponent> void injectSetInjected(BaseModuleInjector<T> instance) {
    // Runs setInjected on the instance; this step takes no dependency.
    instance.setInjected();
  }

  public static <T extends DaggerComponent> void injectAndroidInjector(BaseModuleInjector<T> instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Plain field assignment, so androidInjector must stay non-private in BaseModuleInjector.
    instance.androidInjector = androidInjector;
  }

  public static <T extends DaggerComponent> void injectApplicationLifeInjector(
      BaseModuleInjector<T> instance,
      DispatchingAndroidInjector<IApplicationLife> applicationLifeInjector) {
    instance.applicationLifeInjector = applicationLifeInjector;
  }
}
