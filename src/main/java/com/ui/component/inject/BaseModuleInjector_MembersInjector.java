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

  @Override
  public void injectMembers(BaseModuleInjector<T> instance) {
    // This injector holds no providers; the components set the two injector fields through the
    // static methods below, so only the setInjected step is left to run here.
    injectSetInjected(instance);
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
