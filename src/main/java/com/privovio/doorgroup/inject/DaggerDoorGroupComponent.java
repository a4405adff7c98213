/*
 * Wires the door-group dependencies on top of a BaseComponent. Builder takes the BaseComponent,
 * and build() creates DoorGroupComponentImpl. Its initialize step wraps three BaseComponent
 * getters (Gson, LocationPreference, AppPreference) as providers and feeds them into a memoized
 * DoorGroupRepository provider. getDoorGroupRepository reads through that provider. inject gives a
 * DoorGroupInjector an empty DispatchingAndroidInjector and then runs the setInjected step.
 * Nothing is pulled from the BaseComponent until a repository is first requested.
 */
package com.privovio.doorgroup.inject;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.privovio.basebusiness.inject.BaseModuleInjector_MembersInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.doorgroup.api.DoorGroupRepository;
import com.privovio.doorgroup.api.DoorGroupRepository_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDoorGroupComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // A null BaseComponent fails here with NullPointerException, not later at build().
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public DoorGroupComponent build() {
      // Throws IllegalStateException if baseComponent(...) was never called, so a component cannot
      // exist without its BaseComponent.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new DoorGroupComponentImpl(baseComponent);
    }
  }

  private static final class DoorGroupComponentImpl implements DoorGroupComponent {
    private final DoorGroupComponentImpl doorGroupComponentImpl = this;

    private Provider<Gson> getGsonProvider;

    private Provider<LocationPreference> getLocationPreferenceProvider;

    private Provider<AppPreference> getAppPreferenceProvider;

    private Provider<DoorGroupRepository> doorGroupRepositoryProvider;

    private DoorGroupComponentImpl(BaseComponent baseComponentParam) {

      initialize(baseComponentParam);
    }

    /**
     * Builds a new injector on every call from two empty maps, so it has no factories to dispatch
     * to. Each injection gets its own instance.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponentParam) {
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      this.getLocationPreferenceProvider = new GetLocationPreferenceProvider(baseComponentParam);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      // DoubleCheck caches the first repository the factory builds, so every
      // getDoorGroupRepository call on this component returns that one instance. The three
      // providers must be assigned before this line because their references are passed in here.
      this.doorGroupRepositoryProvider = DoubleCheck.provider(DoorGroupRepository_Factory.create(getGsonProvider, getLocationPreferenceProvider, getAppPreferenceProvider));
    }

    @Override
    public void inject(DoorGroupInjector doorGroupInjector) {
      injectDoorGroupInjector(doorGroupInjector);
    }

    @Override
    public DoorGroupRepository getDoorGroupRepository() {
      // The first call builds the repository, fetching Gson and both preferences from the
      // BaseComponent. Later calls return the cached instance.
      return doorGroupRepositoryProvider.get();
    }

    private DoorGroupInjector injectDoorGroupInjector(DoorGroupInjector instance) {
      // Receives a fresh injector with no bindings from dispatchingAndroidInjectorOfObject. The
      // setInjected step then runs on the same instance.
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());

      BaseModuleInjector_MembersInjector.injectSetInjected(instance);

      return instance;
    }

    /**
     * Adapts BaseComponent.getGson to Provider. It asks the BaseComponent on every get() and
     * caches nothing itself; the repository's caching comes only from DoubleCheck.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final BaseComponent baseComponent;

      GetGsonProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Gson get() {
        // checkNotNullFromComponent turns a null from the BaseComponent into a
        // NullPointerException instead of passing null on to the repository.
        return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
      }
    }

    /**
     * Same pattern as GetGsonProvider: a fresh BaseComponent call on each get(), with a null
     * rejected by NullPointerException.
     */
    private static final class GetLocationPreferenceProvider implements Provider<LocationPreference> {
      private final BaseComponent baseComponent;

      GetLocationPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public LocationPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getLocationPreference());
      }
    }

    /**
     * Same pattern again for AppPreference, with no caching at this level.
     */
    private static final class GetAppPreferenceProvider implements Provider<AppPreference> {
      private final BaseComponent baseComponent;

      GetAppPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
      }
    }
  }
}
