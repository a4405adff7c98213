/*
 * Builds the dependency graph for the location screens on top of a BaseComponent that must be
 * supplied first. The Builder checks for that base and creates LocationComponentImpl, whose
 * constructor sets up every provider at once: two repositories cached for the life of the
 * component, four ViewModel factories, and one factory provider for each Activity, Fragment and
 * the Application. The component hands out the repositories and a map of ViewModel factories. When
 * it injects an AccessModuleInjector it installs dispatching injectors that find a subcomponent by
 * the target's class. Each subcomponent then sets that target's controller and the objects it
 * reads from the base component.
 */
package com.ui.location.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.ui.location.LocationApplication;
import com.ui.location.api.DoorGroupRepository;
import com.ui.location.api.DoorGroupRepository_Factory;
import com.ui.location.api.LocationRepository;
import com.ui.location.api.LocationRepository_Factory;
import com.ui.location.api.PendingDeviceHelper_Factory;
import com.ui.location.ui.floor.editv2.EditFloorV2Activity;
import com.ui.location.ui.floor.editv2.EditFloorV2Activity_MembersInjector;
import com.ui.location.ui.floor.editv2.EditFloorV2Controller;
import com.ui.location.ui.floor.editv2.EditFloorV2Controller_Factory;
import com.ui.location.ui.floor.editv2.EditFloorV2Controller_MembersInjector;
import com.ui.location.ui.floor.editv2.EditFloorV2ViewModel;
import com.ui.location.ui.floor.editv2.EditFloorV2ViewModel_Factory;
import com.ui.location.ui.floor.editv2.EditFloorV2ViewModel_Factory_Impl;
import com.ui.location.ui.group.LocationGroupActivity;
import com.ui.location.ui.group.LocationGroupActivity_MembersInjector;
import com.ui.location.ui.group.LocationGroupController;
import com.ui.location.ui.group.LocationGroupFragment;
import com.ui.location.ui.group.LocationGroupFragment_MembersInjector;
import com.ui.location.ui.group.LocationGroupViewModel;
import com.ui.location.ui.group.LocationGroupViewModel_Factory;
import com.ui.location.ui.group.LocationGroupViewModel_Factory_Impl;
import com.ui.location.ui.group.list.LocationGroupListActivity;
import com.ui.location.ui.group.list.LocationGroupListController;
import com.ui.location.ui.group.list.LocationGroupListFragment;
import com.ui.location.ui.group.list.LocationGroupListFragment_MembersInjector;
import com.ui.location.ui.group.list.LocationGroupListViewModel;
import com.ui.location.ui.group.list.LocationGroupListViewModel_Factory;
import com.ui.location.ui.group.list.LocationGroupListViewModel_Factory_Impl;
import com.ui.location.ui.group.select.LocationGroupSelectController;
import com.ui.location.ui.group.select.LocationGroupSelectFragment;
import com.ui.location.ui.group.select.LocationGroupSelectFragment_MembersInjector;
import com.ui.location.ui.select.SelectFloorController;
import com.ui.location.ui.select.SelectFloorController_Factory;
import com.ui.location.ui.select.SelectFloorController_MembersInjector;
import com.ui.location.ui.select.SelectFloorFragment;
import com.ui.location.ui.select.SelectFloorFragment_MembersInjector;
import com.ui.location.ui.select.SelectFloorViewModel;
import com.ui.location.ui.select.SelectFloorViewModel_Factory;
import com.ui.location.ui.select.SelectFloorViewModel_Factory_Impl;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holds no state of its own. builder() is the only way to reach a LocationComponent, and each
 * build produces an independent graph, so two components built over the same BaseComponent keep
 * separate cached repositories.
 */
public final class DaggerLocationComponent {

    /**
     * Returns a new Builder on every call. Builders share nothing with one another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assembles the component in one pass. baseComponent must be set before build(), and calling
     * build() twice yields two separate components whose repositories are cached separately.
     */
    public static final class Builder {

        /**
         * Stays null until baseComponent(...) is called, and build() checks it before anything
         * else is created.
         */
        private BaseComponent baseComponent;

        private Builder() {

        }

        /**
         * Rejects a null argument at once with a NullPointerException. Calling it again replaces
         * the earlier value, so the last base component wins.
         */
        public Builder baseComponent(BaseComponent component) {
            this.baseComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming BaseComponent when the
         * setter was never called. A missing base therefore fails here at build time, not later on
         * the first injection or repository request.
         */
        public LocationComponent build() {
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            return new LocationComponentImpl(baseComponent);
        }
    }

    /**
     * The whole location graph lives in one instance per build(). Its constructor must fill every
     * provider field before any getter, inject or dispatching method runs, because those methods
     * only read the fields and never assign them.
     */
    private static final class LocationComponentImpl implements LocationComponent {

        /**
         * The source of every shared object: Gson, preferences, toast, context, validator, data
         * source and app controller. The Get*Provider adapters read it, and so do the
         * subcomponents, which reach it through their locationComponentImpl reference.
         */
        private final BaseComponent baseComponent;

        /**
         * Self reference handed to every subcomponent factory. The anonymous providers read this
         * field when their get() runs, not when they are created, so it only has to be set before
         * the first lookup.
         */
        private LocationComponentImpl locationComponentImpl;

        // 绑定3个业务Activity与Application
        private Provider<LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent.Factory>
                editFloorV2ActivitySubcomponentFactoryProvider;
        private Provider<LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent.Factory>
                locationGroupActivitySubcomponentFactoryProvider;
        private Provider<LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent.Factory>
                locationGroupListActivitySubcomponentFactoryProvider;
        /**
         * Registered under LocationApplication in the injector map. Unlike the other entries, its
         * provider yields a Builder that needs seedInstance before build, rather than a factory
         * with a create method.
         */
        private Provider<LocationApplicationComponent.Builder> locationApplicationComponentBuilderProvider;
        // 绑定4个业务Fragment
        private Provider<LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent.Factory>
                selectFloorFragmentSubcomponentFactoryProvider;
        private Provider<LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent.Factory>
                locationGroupFragmentSubcomponentFactoryProvider;
        private Provider<LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent.Factory>
                locationGroupSelectFragmentSubcomponentFactoryProvider;
        private Provider<LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent.Factory>
                locationGroupListFragmentSubcomponentFactoryProvider;

        // 绑定4个ViewModel
        private SelectFloorViewModel_Factory selectFloorViewModelProvider;
        /**
         * Raw ViewModel factories, each built from the providers captured when initialize ran.
         * Their assisted counterparts below are what viewModelFactories actually exposes.
         */
        private EditFloorV2ViewModel_Factory editFloorV2ViewModelProvider;

        private LocationGroupViewModel_Factory locationGroupViewModelProvider;
        /**
         * Read by initializeFactories to make the list ViewModel's assisted provider. It is null
         * until initialize has assigned it, which is why initialize must run first.
         */
        private LocationGroupListViewModel_Factory locationGroupListViewModelProvider;

        // 提供LocationRepository
        private Provider<LocationRepository> locationRepositoryProvider;

        // 提供DoorGroupRepository
        private Provider<DoorGroupRepository> doorGroupRepositoryProvider;

        // 绑定4个ViewModel的 对应工厂
        private Provider<Object> selectFloorViewModelFactoryProvider;

        /**
         * These providers are typed as Object. viewModelFactories casts each get() result to
         * AssistedViewModelFactory, so a provider yielding another type would fail there with a
         * ClassCastException.
         */
        private Provider<Object> editFloorV2ViewModelFactoryProvider;
        private Provider<Object> locationGroupViewModelFactoryProvider;
        private Provider<Object> locationGroupListViewModelFactoryProvider;


        /**
         * The order of steps matters. The self reference is set first, and initialize then assigns
         * the subcomponent providers, the repositories and the ViewModel factories.
         * initializeFactories runs last because it reads locationGroupListViewModelProvider;
         * swapping the two calls would pass null into createFactoryProvider.
         */
        public LocationComponentImpl(BaseComponent baseComponent) {
            this.locationComponentImpl = this;
            this.baseComponent = baseComponent;

            initialize(baseComponent);
            initializeFactories(baseComponent);
        }

        // 绑定Activity与Application插入口
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
            // Builds a fresh map on every call, with eight class keys: three Activities, the
            // Application and four Fragments. Each value is a provider whose get() returns a new
            // subcomponent factory. The raw casts widen the typed providers to
            // Provider<AndroidInjector.Factory<?>>. The expected size only presizes the builder,
            // and build() throws IllegalArgumentException if a class key is repeated.
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
                    .put(EditFloorV2Activity.class,
                            (javax.inject.Provider) editFloorV2ActivitySubcomponentFactoryProvider)
                    .put(LocationGroupActivity.class,
                            (javax.inject.Provider) locationGroupActivitySubcomponentFactoryProvider)
                    .put(LocationGroupListActivity.class,
                            (javax.inject.Provider) locationGroupListActivitySubcomponentFactoryProvider)
                    .put(LocationApplication.class,
                            (javax.inject.Provider) locationApplicationComponentBuilderProvider)

                    // 绑定 Fragment插入口 <Fragment,Fragment生成器>
                    .put(SelectFloorFragment.class,
                            (javax.inject.Provider) selectFloorFragmentSubcomponentFactoryProvider)
                    .put(LocationGroupFragment.class,
                            (javax.inject.Provider) locationGroupFragmentSubcomponentFactoryProvider)
                    .put(LocationGroupSelectFragment.class,
                            (javax.inject.Provider) locationGroupSelectFragmentSubcomponentFactoryProvider)
                    .put(LocationGroupListFragment.class,
                            (javax.inject.Provider) locationGroupListFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * 预置变量初始化为 生成器
         */
        private void initialize(final BaseComponent baseComponent) {
            // Each anonymous provider in this block makes a new factory on every get(), with no
            // caching. The factories hold only the component reference, so a new one per lookup
            // shares the same parent graph.
            editFloorV2ActivitySubcomponentFactoryProvider
                    = new Provider<LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent.Factory>() {
                @Override
                public LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent.Factory get() {
                    return new EditFloorV2ActivitySubcomponentFactory(locationComponentImpl);
                }
            };

            locationGroupActivitySubcomponentFactoryProvider
                    = new Provider<LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent.Factory>() {
                @Override
                public LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent.Factory
                get() {
                    return new LocationGroupActivitySubcomponentFactory(locationComponentImpl);
                }
            };

            locationGroupListActivitySubcomponentFactoryProvider
                    = new Provider<LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent.Factory>() {
                @Override
                public LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent.Factory
                get() {
                    return new LocationGroupListActivitySubcomponentFactory(locationComponentImpl);
                }
            };

            // Application 的 Builder 生成器
            locationApplicationComponentBuilderProvider = new Provider<LocationApplicationComponent.Builder>() {
                @Override
                public LocationApplicationComponent.Builder get() {
                    return new LocationApplicationComponentBuilder(locationComponentImpl);
                }
            };

            // Fragment生成器 init
            selectFloorFragmentSubcomponentFactoryProvider
                    = new Provider<LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent.Factory>() {
                @Override
                public LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent.Factory
                get() {
                    return new SelectFloorFragmentSubcomponentFactory(locationComponentImpl);
                }
            };

            locationGroupFragmentSubcomponentFactoryProvider
                    = new Provider<LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent.Factory>() {
                @Override
                public LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent.Factory
                get() {
                    return new LocationGroupFragmentSubcomponentFactory(locationComponentImpl);
                }
            };

            locationGroupSelectFragmentSubcomponentFactoryProvider
                    = new Provider<LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent.Factory>() {
                @Override
                public LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent.Factory
                get() {
                    return new LocationGroupSelectFragmentSubcomponentFactory(locationComponentImpl);
                }
            };

            locationGroupListFragmentSubcomponentFactoryProvider
                    = new Provider<LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent.Factory>() {
                @Override
                public LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent.Factory
                get() {
                    return new LocationGroupListFragmentSubcomponentFactory(locationComponentImpl);
                }
            };

            // ================== 初始化 ViewModel 的构造数据 (依赖) ==================
            // 仓库依赖：由 baseComponent 提供
            GetGsonProvider getGsonProvider = new GetGsonProvider(baseComponent);
            // These adapters call baseComponent on every get() and cache nothing at this level.
            // Whether a consumer sees the same object each time depends entirely on what
            // BaseComponent returns.
            GetAppConsoleDataSourceProvider getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponent);
            GetUniFiScopesValidatorProvider uniFiScopesValidator = new GetUniFiScopesValidatorProvider(baseComponent);
            // Not wrapped in DoubleCheck, so this factory is not cached here and produces a new
            // helper on each get(). It depends only on the validator adapter created just above.
            PendingDeviceHelper_Factory pendingDeviceHelperFactory = PendingDeviceHelper_Factory.create(uniFiScopesValidator);
            // * LocationRepository,构造时依赖: Gson, AppConsoleDataSource, UniFiScopesValidator, PendingDeviceHelper
            locationRepositoryProvider = DoubleCheck.provider(LocationRepository_Factory.create(getGsonProvider,
                    getAppConsoleDataSourceProvider, uniFiScopesValidator, pendingDeviceHelperFactory));
            // The LocationRepository provider above is wrapped in DoubleCheck. It builds the
            // repository on the first get() and returns that same instance afterwards, once per
            // component. DoorGroupRepository below gets the same treatment, and both share the
            // Gson adapter.
            GetLocationPreferenceProvider getLocationPreferenceProvider = new GetLocationPreferenceProvider(baseComponent);
            GetAppPreferenceProvider getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponent);
            // * DoorGroupRepository,构造时依赖: Gson,LocationPreference, AppPreference
            doorGroupRepositoryProvider = DoubleCheck.provider(DoorGroupRepository_Factory.create(getGsonProvider,
                    getLocationPreferenceProvider, getAppPreferenceProvider));
            // ================== 构造4个ViewModel工厂 ==================
            SelectFloorViewModel_Factory selectFloorViewModel = SelectFloorViewModel_Factory.create(getLocationPreferenceProvider, locationRepositoryProvider);
            // The repository provider fields must already be assigned at this point, because each
            // ViewModel factory receives their current values. Moving the repository setup below
            // these lines would hand null providers to the ViewModels.
            selectFloorViewModelProvider = selectFloorViewModel;
            // createFactoryProvider wraps the raw factory into the Provider<Object> that
            // viewModelFactories reads for SelectFloorViewModel.
            selectFloorViewModelFactoryProvider = SelectFloorViewModel_Factory_Impl.createFactoryProvider(selectFloorViewModel);

            // Among the ViewModels only EditFloorV2ViewModel needs AppToast, so its adapter is
            // created just before that factory.
            GetAppToastProvider getAppToastProvider = new GetAppToastProvider(baseComponent);
            // EditFloorV2ViewModel takes the location repository but not the door-group
            // repository.
            EditFloorV2ViewModel_Factory editFloorV2ViewModel = EditFloorV2ViewModel_Factory.create(getAppToastProvider, locationRepositoryProvider);
            editFloorV2ViewModelProvider = editFloorV2ViewModel;
            editFloorV2ViewModelFactoryProvider = EditFloorV2ViewModel_Factory_Impl.createFactoryProvider(editFloorV2ViewModel);

            // One Context adapter serves both group ViewModels. It calls
            // baseComponent.getApplicationContext() on each get().
            GetApplicationContextProvider getApplicationContextProvider = new GetApplicationContextProvider(baseComponent);

            // LocationGroupViewModel is the only one of the four that takes both repositories. It
            // therefore shares the single cached instance of each with the other ViewModels.
            LocationGroupViewModel_Factory locationGroupViewModel =
                    LocationGroupViewModel_Factory.create(getApplicationContextProvider, locationRepositoryProvider, doorGroupRepositoryProvider);
            locationGroupViewModelProvider = locationGroupViewModel;
            locationGroupViewModelFactoryProvider = LocationGroupViewModel_Factory_Impl.createFactoryProvider(locationGroupViewModel);

            // The list ViewModel takes only context and door groups. Unlike the three above, its
            // assisted provider is made in initializeFactories, which reads the field assigned on
            // the next line.
            LocationGroupListViewModel_Factory locationGroupListViewModel = LocationGroupListViewModel_Factory.create(getApplicationContextProvider, doorGroupRepositoryProvider);
            locationGroupListViewModelProvider = locationGroupListViewModel;
        }

        /**
         * Must run after initialize so that locationGroupListViewModelProvider is already set.
         * Running it earlier would wrap a null factory.
         */
        private void initializeFactories(BaseComponent baseComponent) {
            locationGroupListViewModelFactoryProvider = LocationGroupListViewModel_Factory_Impl.createFactoryProvider(locationGroupListViewModelProvider);
        }

        /**
         * Installs both dispatching injectors on the given instance and completes the setInjected
         * step. The helper returns the instance, but that return value is not used here.
         */
        @Override
        public void inject(AccessModuleInjector<LocationComponent> instance) {
            injectAccessModuleInjector(instance);
        }

        /**
         * Returns the one cached instance for this component on every call. The first call
         * constructs it from the base-component objects and a new PendingDeviceHelper.
         */
        @Override
        public LocationRepository getLocationRepository() {
            return locationRepositoryProvider.get();
        }

        /**
         * The door-group repository is likewise built on the first call and reused for the life of
         * this component.
         */
        @Override
        public DoorGroupRepository getDoorGroupRepository() {
            return doorGroupRepositoryProvider.get();
        }

        /**
         * Builds a new four-entry map on every call and calls get() on each assisted-factory
         * provider. ImmutableMap.of throws on a duplicate key and throws NullPointerException on a
         * null value, so every provider must yield a non-null factory.
         */
        @Override
        public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories() {
            return ImmutableMap.of(
                    SelectFloorViewModel.class, (AssistedViewModelFactory) selectFloorViewModelFactoryProvider.get(),
                    EditFloorV2ViewModel.class, (AssistedViewModelFactory) editFloorV2ViewModelFactoryProvider.get(),
                    LocationGroupViewModel.class, (AssistedViewModelFactory) locationGroupViewModelFactoryProvider.get(),
                    LocationGroupListViewModel.class, (AssistedViewModelFactory) locationGroupListViewModelFactoryProvider.get()
            );
        }

        /**
         * Returns a new dispatcher on every call, backed by a freshly built map and an empty
         * string-keyed map. Lookup is by the instance's class, so a class missing from
         * injectorFactoryMap fails at inject time with IllegalArgumentException.
         */
        DispatchingAndroidInjector<Object> objectDispatchingInjector() {
            // 注册上面的 Activity/Fragment 生成器
            return DispatchingAndroidInjector_Factory
                    .newInstance(injectorFactoryMap(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
        }

        /**
         * Built from the same eight entries as objectDispatchingInjector, but typed to
         * IApplicationLife targets. The two dispatchers are separate objects with equal contents.
         */
        DispatchingAndroidInjector<IApplicationLife> applicationLifeDispatchingInjector() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(injectorFactoryMap(), ImmutableMap.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
        }

        /**
         * Sets the Android injector, then the application-life injector, and only then runs
         * injectSetInjected. That last step therefore happens only once both fields are filled.
         */
        private AccessModuleInjector<LocationComponent> injectAccessModuleInjector(
                AccessModuleInjector<LocationComponent> instance) {
            BaseModuleInjector_MembersInjector
                    .injectAndroidInjector(instance, objectDispatchingInjector());
            BaseModuleInjector_MembersInjector
                    .injectApplicationLifeInjector(instance, applicationLifeDispatchingInjector());
            BaseModuleInjector_MembersInjector.injectSetInjected(instance);

            return instance;
        }

        // 提供 AppPreference
        private static final class GetAppPreferenceProvider
                implements Provider<AppPreference> {

            private final BaseComponent baseComponent;

            GetAppPreferenceProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            /**
             * checkNotNullFromComponent throws a NullPointerException when the base component
             * returns null. A missing binding therefore surfaces at this call, not later inside
             * the repository that consumes it.
             */
            @Override
            public AppPreference get() {
                return Preconditions.checkNotNullFromComponent(
                        baseComponent.getAppPreference());
            }

        }

        // 提供 Gson
        private static final class GetGsonProvider implements Provider<Gson> {

            private final BaseComponent baseComponent;

            GetGsonProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public Gson get() {
                // Called on every get(). The same adapter feeds both LocationRepository and
                // DoorGroupRepository.
                return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
            }
        }

        // 提供 AppToast
        private static final class GetAppToastProvider
                implements Provider<AppToast> {

            private final BaseComponent baseComponent;

            GetAppToastProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public AppToast get() {
                // Consumed by EditFloorV2ViewModel through its factory. Activities and Fragments
                // read AppToast from baseComponent directly instead of through this adapter.
                return Preconditions.checkNotNullFromComponent(
                        baseComponent.getAppToast());
            }

        }

        // 提供 LocationPreference
        private static final class GetLocationPreferenceProvider
                implements Provider<LocationPreference> {

            private final BaseComponent baseComponent;

            GetLocationPreferenceProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public LocationPreference get() {
                // Feeds DoorGroupRepository and SelectFloorViewModel. Both receive whatever
                // baseComponent returns at the moment of each get().
                return Preconditions.checkNotNullFromComponent(
                        baseComponent.getLocationPreference());
            }

        }

        // 提供 Context
        private static final class GetApplicationContextProvider
                implements Provider<Context> {

            private final BaseComponent baseComponent;

            GetApplicationContextProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public Context get() {
                // Feeds both group ViewModels. The subcomponents read the context from
                // baseComponent directly rather than through this adapter.
                return Preconditions.checkNotNullFromComponent(
                        baseComponent.getApplicationContext());
            }

        }

        // 提供 UniFiScopesValidator
        private static final class GetUniFiScopesValidatorProvider
                implements Provider<UniFiScopesValidator> {
            private final BaseComponent baseComponent;

            GetUniFiScopesValidatorProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public UniFiScopesValidator get() {
                // Shared by LocationRepository and PendingDeviceHelper, and null-checked on each
                // request.
                return Preconditions.checkNotNullFromComponent(
                        baseComponent.getUniFiScopesValidator());
            }
        }

        // 提供 IAppConsoleDataSource
        private static final class GetAppConsoleDataSourceProvider
                implements Provider<IAppConsoleDataSource> {

            private final BaseComponent baseComponent;

            GetAppConsoleDataSourceProvider(BaseComponent baseComponent) {
                this.baseComponent = baseComponent;
            }

            @Override
            public IAppConsoleDataSource get() {
                // Within this component only LocationRepository takes the console data source.
                return Preconditions.checkNotNullFromComponent(baseComponent.getAppConsoleDataSource());
            }
        }

        /**
         * A new factory is made on each lookup of EditFloorV2Activity. It holds only the component
         * and creates one subcomponent per create call.
         */
        private static final class EditFloorV2ActivitySubcomponentFactory
                implements LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;

            private EditFloorV2ActivitySubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent create(EditFloorV2Activity instance) {
                // A null Activity is rejected here with a NullPointerException, before any
                // subcomponent exists.
                Preconditions.checkNotNull(instance);
                return new EditFloorV2ActivitySubcomponentImpl(locationComponentImpl, instance);
            }

        }

        /**
         * Per-Activity graph with nothing cached. The Activity passed to the constructor is not
         * kept, and each inject builds a new controller.
         */
        private static final class EditFloorV2ActivitySubcomponentImpl
                implements LocationActivityModule_EditFloorV2Activity$EditFloorV2ActivitySubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final EditFloorV2ActivitySubcomponentImpl locationEditFloorV2SubcomponentImpl = this;

            private EditFloorV2ActivitySubcomponentImpl(LocationComponentImpl locationComponentImpl,
                                                        EditFloorV2Activity instance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            /**
             * Builds the controller through the no-argument factory, then sets its context by
             * member injection rather than through a constructor argument.
             */
            EditFloorV2Controller editFloorV2Controller() {
                return injectEditFloorV2Controller(EditFloorV2Controller_Factory.newInstance());
            }

            @Override
            public void inject(EditFloorV2Activity instance) {
                injectEditFloorV2Activity(instance);
            }

            /**
             * The context comes straight from baseComponent on each call, with the same null check
             * the adapters use.
             */
            private EditFloorV2Controller injectEditFloorV2Controller(EditFloorV2Controller instance) {
                EditFloorV2Controller_MembersInjector.injectContext(instance,
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getApplicationContext()));

                return instance;
            }

            // 注入controller, appToast
            private EditFloorV2Activity injectEditFloorV2Activity(EditFloorV2Activity instance) {
                // The controller is injected before the toast. Calling inject twice gives the
                // Activity a second, new controller.
                EditFloorV2Activity_MembersInjector
                        .injectController(instance, editFloorV2Controller());
                EditFloorV2Activity_MembersInjector.injectAppToast(instance,
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppToast()));

                return instance;
            }

        }

        private static final class LocationGroupActivitySubcomponentFactory implements
                LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;

            private LocationGroupActivitySubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent create(LocationGroupActivity instance) {
                // Null is refused before the subcomponent is created, the same rule as the other
                // factories.
                Preconditions.checkNotNull(instance);
                return new LocationGroupActivitySubcomponentImpl(locationComponentImpl, instance);
            }
        }

        /**
         * Injects the console base-class members first, then the Activity's own toast. Each value
         * is fetched from baseComponent at inject time.
         */
        private static final class LocationGroupActivitySubcomponentImpl implements LocationActivityModule_LocationGroupActivity$LocationGroupActivitySubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final LocationGroupActivitySubcomponentImpl locationGroupActivitySubcomponentImpl = this;

            private LocationGroupActivitySubcomponentImpl(LocationComponentImpl locationComponentImpl,
                                                          LocationGroupActivity instance) {
                this.locationComponentImpl = locationComponentImpl;
            }


            @Override
            public void inject(LocationGroupActivity instance) {
                injectLocationGroupActivity(instance);
            }

            private LocationGroupActivity injectLocationGroupActivity(LocationGroupActivity instance) {
                // These two setters come from the console base-class injector, so the app
                // controller and preference are set before the Activity-specific toast.
                ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppController()));
                ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppPreference()));
                LocationGroupActivity_MembersInjector.injectAppToast(instance,
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppToast()));

                return instance;
            }

        }

        private static final class LocationGroupListActivitySubcomponentFactory implements
                LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;

            private LocationGroupListActivitySubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent create(LocationGroupListActivity instance) {
                Preconditions.checkNotNull(instance);
                // Like the other factories, this keeps no reference to the Activity beyond the
                // subcomponent it returns.
                return new LocationGroupListActivitySubcomponentImpl(locationComponentImpl, instance);
            }

        }

        private static final class LocationGroupListActivitySubcomponentImpl implements LocationActivityModule_LocationGroupListActivity$LocationGroupListActivitySubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final LocationGroupListActivitySubcomponentImpl locationGroupListActivitySubcomponentImpl = this;

            private LocationGroupListActivitySubcomponentImpl(LocationComponentImpl locationComponentImpl, LocationGroupListActivity instance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public void inject(LocationGroupListActivity instance) {
                injectLocationGroupListActivity(instance);
            }

            /**
             * Only the console base-class members are set here. This Activity receives no toast
             * and no controller.
             */
            private LocationGroupListActivity injectLocationGroupListActivity(LocationGroupListActivity instance) {
                ConsoleActivity_MembersInjector.injectAppController(instance
                        , Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppController()));
                ConsoleActivity_MembersInjector.injectAppPreference(instance
                        , Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppPreference()));
                return instance;
            }

        }

        // Application Builder
        private static final class LocationApplicationComponentBuilder
                extends LocationApplicationComponent.Builder {

            private final LocationComponentImpl locationComponentImpl;

            /**
             * Null until seedInstance is called, and build() requires it.
             */
            private LocationApplication seedInstance;

            private LocationApplicationComponentBuilder(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public void seedInstance(LocationApplication instance) {
                // Null is refused, and a later call replaces the earlier instance.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public LocationApplicationComponent build() {
                // Throws IllegalStateException naming LocationApplication if seedInstance was
                // never called. Through AndroidInjector.Builder, a dispatcher seeds the instance
                // before calling build.
                Preconditions.checkBuilderRequirement(seedInstance, LocationApplication.class);
                return new LocationApplicationComponentImpl(locationComponentImpl, seedInstance);
            }
        }

        private static final class LocationApplicationComponentImpl implements LocationApplicationComponent {

            private final LocationComponentImpl locationComponentImpl;

            private final LocationApplicationComponentImpl
                    locationApplicationComponentImpl = this;

            private LocationApplicationComponentImpl(LocationComponentImpl locationComponentImpl,
                                                     LocationApplication seedInstance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            /**
             * Accepts the Application and sets no members on it. The seed passed to the
             * constructor is not stored either.
             */
            @Override
            public void inject(LocationApplication instance) {
            }

        }

        private static final class SelectFloorFragmentSubcomponentFactory
                implements LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;

            private SelectFloorFragmentSubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent create(SelectFloorFragment instance) {
                // Null Fragments are refused here, before a subcomponent is built.
                Preconditions.checkNotNull(instance);
                return new SelectFloorFragmentSubcomponentImpl(locationComponentImpl, instance);
            }

        }

        /**
         * Creates a new controller and reads the toast from baseComponent on every inject. The
         * Fragment instance given to the constructor is not kept.
         */
        private static final class SelectFloorFragmentSubcomponentImpl
                implements LocationFragmentModule_SelectFloorFragment$SelectFloorFragmentSubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final SelectFloorFragmentSubcomponentImpl selectFloorFragmentSubcomponentImpl = this;

            private SelectFloorFragmentSubcomponentImpl(LocationComponentImpl locationComponentImpl, SelectFloorFragment instance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            /**
             * Uses no-argument construction followed by context member injection, the same pattern
             * as the EditFloorV2 controller.
             */
            SelectFloorController selectFloorController() {
                return injectSelectFloorController(SelectFloorController_Factory.newInstance());
            }

            @Override
            public void inject(SelectFloorFragment instance) {
                injectSelectFloorFragment(instance);

            }

            private SelectFloorController injectSelectFloorController(SelectFloorController instance) {
                SelectFloorController_MembersInjector.injectContext(instance,
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getApplicationContext()));
                return instance;
            }

            private SelectFloorFragment injectSelectFloorFragment(SelectFloorFragment instance) {
                // The controller is set before the toast. Both are fresh lookups for each inject
                // call.
                SelectFloorFragment_MembersInjector.injectController(instance,
                        selectFloorController());

                SelectFloorFragment_MembersInjector.injectAppToast(instance,
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getAppToast()));

                return instance;
            }
        }

        /**
         * The constructor appears after create in this class, which changes only the reading
         * order, not the behaviour.
         */
        private static final class LocationGroupFragmentSubcomponentFactory implements
                LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;


            @Override
            public LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent create(LocationGroupFragment instance) {
                Preconditions.checkNotNull(instance);
                return new LocationGroupFragmentSubcomponentImpl(locationComponentImpl, instance);
            }

            private LocationGroupFragmentSubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }
        }


        private static final class LocationGroupFragmentSubcomponentImpl implements LocationFragmentModule_LocationGroupFragment$LocationGroupFragmentSubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final LocationGroupFragmentSubcomponentImpl
                    locationGroupFragmentSubcomponentImpl = this;

            private LocationGroupFragmentSubcomponentImpl(LocationComponentImpl locationComponentImpl, LocationGroupFragment instance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            /**
             * Built through its constructor with the context and validator, both null-checked.
             * Each inject gets a new controller.
             */
            LocationGroupController locationGroupController() {
                return new LocationGroupController(Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getApplicationContext()),
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getUniFiScopesValidator()));
            }

            @Override
            public void inject(LocationGroupFragment instance) {
                injectLocationGroupFragment(instance);
            }

            private LocationGroupFragment injectLocationGroupFragment(LocationGroupFragment instance) {
                // The controller is the only member this Fragment receives.
                LocationGroupFragment_MembersInjector.injectController(instance, locationGroupController());
                return instance;
            }
        }

        private static final class LocationGroupSelectFragmentSubcomponentFactory implements
                LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;

            private LocationGroupSelectFragmentSubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent create(LocationGroupSelectFragment instance) {
                Preconditions.checkNotNull(instance);
                // Same contract as the other factories: null is rejected, and one subcomponent is
                // made per call.
                return new LocationGroupSelectFragmentSubcomponentImpl(locationComponentImpl, instance);
            }
        }

        private static final class LocationGroupSelectFragmentSubcomponentImpl implements LocationFragmentModule_LocationGroupSelectFragment$LocationGroupSelectFragmentSubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final LocationGroupSelectFragmentSubcomponentImpl
                    locationGroupSelectFragmentSubcomponentImpl = this;

            private LocationGroupSelectFragmentSubcomponentImpl(LocationComponentImpl locationComponentImpl,
                                                                LocationGroupSelectFragment instance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            /**
             * This controller takes only the context, not the validator.
             */
            LocationGroupSelectController locationGroupSelectController() {
                return new LocationGroupSelectController(Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getApplicationContext()));
            }

            @Override
            public void inject(LocationGroupSelectFragment instance) {
                injectLocationGroupSelectFragment(instance);
            }

            private LocationGroupSelectFragment injectLocationGroupSelectFragment(LocationGroupSelectFragment instance) {
                LocationGroupSelectFragment_MembersInjector.injectController(instance, locationGroupSelectController());
                return instance;
            }

        }

        private static final class LocationGroupListFragmentSubcomponentFactory implements
                LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent.Factory {

            private final LocationComponentImpl locationComponentImpl;

            private LocationGroupListFragmentSubcomponentFactory(LocationComponentImpl locationComponentImpl) {
                this.locationComponentImpl = locationComponentImpl;
            }

            @Override
            public LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent create(LocationGroupListFragment instance) {
                // Null is refused, and each create call makes a new subcomponent bound to this
                // component.
                Preconditions.checkNotNull(instance);
                return new LocationGroupListFragmentSubcomponentImpl(locationComponentImpl, instance);
            }
        }


        private static final class LocationGroupListFragmentSubcomponentImpl implements LocationFragmentModule_LocationGroupListFragment$LocationGroupListFragmentSubcomponent {

            private final LocationComponentImpl locationComponentImpl;
            private final LocationGroupListFragmentSubcomponentImpl
                    locationGroupListFragmentSubcomponentImpl = this;

            private LocationGroupListFragmentSubcomponentImpl(LocationComponentImpl locationComponentImpl,
                                                              LocationGroupListFragment instance) {
                this.locationComponentImpl = locationComponentImpl;
            }

            LocationGroupListController locationGroupListController() {
                // The context is read from baseComponent at each call, so every inject gets a new
                // controller.
                return new LocationGroupListController(Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getApplicationContext()));
            }

            @Override
            public void inject(LocationGroupListFragment instance) {
                injectLocationGroupListFragment(instance);
            }

            /**
             * The validator is set before the controller, and each is fetched anew on every
             * inject.
             */
            private LocationGroupListFragment injectLocationGroupListFragment(LocationGroupListFragment instance) {
                LocationGroupListFragment_MembersInjector.injectUniFiScopesValidator(instance,
                        Preconditions.checkNotNullFromComponent(locationComponentImpl.baseComponent.getUniFiScopesValidator()));

                LocationGroupListFragment_MembersInjector.injectController(instance, locationGroupListController());
                return instance;
            }
        }
    }

}
