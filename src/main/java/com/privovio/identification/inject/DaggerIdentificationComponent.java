/*
 * Builds the dependency graph for the identification screens on top of a BaseComponent. A builder
 * takes the base component, and the component implementation wires providers for the NFC card,
 * touch pass and fingerprint features. Shared objects come from the base component through small
 * wrapper providers, and a few objects, such as the identification repository, are memoized once
 * per component. Mavericks view model factories are exposed as a map keyed by view model class.
 * Activities and fragments are injected through dagger.android: a dispatching injector maps each
 * screen class to a factory that builds a short-lived subcomponent for that one instance, which
 * then sets the instance's fields. The three initialize steps must run in order inside the
 * constructor, because later steps read providers that earlier ones assign, and subcomponents read
 * the parent's fields only after construction has finished.
 */
package com.privovio.identification.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.privovio.basebusiness.AppController;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.domain.ExoPlayerCase;
import com.privovio.basebusiness.domain.ExoPlayerCase_Factory;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;
import com.privovio.basebusiness.preference.PermanentPreference;
import com.privovio.basebusiness.preference.SystemLogPreference;
import com.privovio.basebusiness.ui.bottomsheet.UniFiMvpBottomSheetFragment_MembersInjector;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.data.args.NfcAddArgs;
import com.privovio.data.models.device.AccessDevice;
import com.privovio.data.models.nfc.NfcTransferResult;
import com.privovio.identification.IdentificationApplication;
import com.privovio.identification.api.IdentificationRepository;
import com.privovio.identification.api.IdentificationRepository_Factory;
import com.privovio.identification.preference.IdentificationPreference;
import com.privovio.identification.preference.IdentificationPreference_Factory;
import com.privovio.identification.ui.fingerprint.FingerprintDetailFragment;
import com.privovio.identification.ui.fingerprint.FingerprintDetailFragment_MembersInjector;
import com.privovio.identification.ui.fingerprint.FingerprintDeviceController;
import com.privovio.identification.ui.fingerprint.FingerprintDeviceFragment;
import com.privovio.identification.ui.fingerprint.FingerprintDeviceFragment_MembersInjector;
import com.privovio.identification.ui.fingerprint.FingerprintManagerActivity;
import com.privovio.identification.ui.fingerprint.FingerprintManagerViewModel;
import com.privovio.identification.ui.fingerprint.FingerprintManagerViewModel_Factory;
import com.privovio.identification.ui.fingerprint.FingerprintManagerViewModel_Factory_Impl;
import com.privovio.identification.ui.fingerprint.FingerprintRegisterFragment;
import com.privovio.identification.ui.nfcmanager.NfcCardManagerActivity;
import com.privovio.identification.ui.nfcmanager.NfcCardManagerActivity_MembersInjector;
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel;
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.NfcCardManagerViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectController;
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectFragment;
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectViewModel;
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.choose.NfcCardSelectViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailActivity;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailActivity_MembersInjector;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailController;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailFragment;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailViewModel;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardDetailViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardLogController;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardLogFragment;
import com.privovio.identification.ui.nfcmanager.detail.NfcCardLogFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.edit.NfcCardEditActivity;
import com.privovio.identification.ui.nfcmanager.edit.NfcCardEditViewModel;
import com.privovio.identification.ui.nfcmanager.edit.NfcCardEditViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.edit.NfcCardEditViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.list.NfcCardListFragment;
import com.privovio.identification.ui.nfcmanager.list.NfcCardListFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.list.NfcCardListViewModel;
import com.privovio.identification.ui.nfcmanager.list.NfcCardListViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.list.NfcCardListViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterFragment;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultController;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultFragment;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultViewModel;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterResultViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterViewModel;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterViewModel_Factory;
import com.privovio.identification.ui.nfcmanager.register.NfcCardRegisterViewModel_Factory_Impl;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleFragment;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleModule;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleModule_ProvideNfcAddArgsFactory;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleModule_ProvideSessionIdFactory;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSinglePresenter;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSinglePresenter_Factory;
import com.privovio.identification.ui.nfcmanager.register.read.single.ReadCardSingleView;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferFragment;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferFragment_MembersInjector;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferModule;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferPresenter;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferPresenter_Factory;
import com.privovio.identification.ui.nfcmanager.register.transfer.NfcCardTransferView;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailActivity;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailController;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailFragment;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailFragment_MembersInjector;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailViewModel;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailViewModel_Factory;
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailViewModel_Factory_Impl;
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceFragment;
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceFragment_MembersInjector;
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceViewModel;
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceViewModel_Factory;
import com.privovio.identification.ui.touchpass.detail.device.TouchPassDeviceViewModel_Factory_Impl;
import com.privovio.identification.ui.touchpass.detail.log.TouchPassLogController;
import com.privovio.identification.ui.touchpass.detail.log.TouchPassLogFragment;
import com.privovio.identification.ui.touchpass.detail.log.TouchPassLogFragment_MembersInjector;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerActivity;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerActivity_MembersInjector;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerFragment;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerFragment_MembersInjector;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerViewModel;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerViewModel_Factory;
import com.privovio.identification.ui.touchpass.manager.TouchPassManagerViewModel_Factory_Impl;
import com.privovio.identification.ui.touchpass.manager.TouchPassPlayerFragment;
import com.privovio.identification.ui.touchpass.manager.TouchPassPlayerFragment_MembersInjector;
import com.privovio.identification.ui.touchpass.manager.TouchPassPlayerViewModel;
import com.privovio.identification.ui.touchpass.manager.TouchPassPlayerViewModel_Factory;
import com.privovio.identification.ui.touchpass.manager.TouchPassPlayerViewModel_Factory_Impl;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The raw Provider casts in the injector map and the view model factory map below are what need
 * the unchecked, rawtypes and cast suppressions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ProtectedMemberInMakeExtensible",
    "cast"
})
public final class DaggerIdentificationComponent {
  // Returns a fresh builder on each call, and builders share nothing. Two builds over the same
  // BaseComponent therefore give two independent graphs, each with its own memoized repository,
  // preference and player case.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required dependency. The base component must be supplied before build, or
  // build refuses to run.
  public static final class Builder {
    /**
     * Stays null until baseComponent(...) is called, and build checks it before creating the
     * component.
     */
    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing base component fails here
     * rather than inside a later provider call. Calling the setter twice keeps the last value, and
     * it returns the builder so calls can be chained.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming BaseComponent when the setter was never called.
     * Otherwise it creates a new, independent component over the given base on every call.
     */
    public IdentificationComponent build() {
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new IdentificationComponentImpl(baseComponent);
    }
  }

  // Root graph for the module. It holds the subcomponent factory providers for every injectable
  // screen, wrappers over base component getters, memoized module-wide objects, and one assisted
  // factory provider per view model type. Its fields are read later by the nested subcomponents
  // through their identificationComponentImpl reference.
  private static final class IdentificationComponentImpl implements IdentificationComponent {
    /**
     * Kept so that subcomponents and getUniFiScopesValidator can call the base component's getters
     * directly. Those direct calls bypass the wrapper providers and query the base component again
     * on every injection.
     */
    private final BaseComponent baseComponent;

    /**
     * Self-reference that the anonymous providers in initialize capture. Inside those anonymous
     * classes, this would mean the provider, so this field is how each new subcomponent factory
     * receives the enclosing component.
     */
    private final IdentificationComponentImpl identificationComponentImpl = this;

    /**
     * Activity subcomponent factory providers, one per activity. Each get() returns a new factory
     * bound to this component, and these values go into the dispatching map keyed by activity
     * class.
     */
    private Provider<IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent.Factory> nfcCardManagerActivitySubcomponentFactoryProvider;

    private Provider<IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent.Factory> nfcCardDetailActivitySubcomponentFactoryProvider;

    private Provider<IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent.Factory> nfcCardEditActivitySubcomponentFactoryProvider;

    private Provider<IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent.Factory> touchPassManagerActivitySubcomponentFactoryProvider;

    private Provider<IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent.Factory> touchPassDetailActivitySubcomponentFactoryProvider;

    private Provider<IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent.Factory> fingerprintManagerActivitySubcomponentFactoryProvider;

    /**
     * Provider of the builder for the application-level subcomponent. It sits in the same
     * dispatching map as the screens, keyed under IdentificationApplication, so the application is
     * injected through the same lookup path.
     */
    private Provider<IdentificationApplicationComponent.Builder> identificationApplicationComponentBuilderProvider;

    /**
     * Fragment subcomponent factory providers, one for each of the sixteen injectable fragments.
     * Each is keyed in the dispatching map by its fragment class, and each get() creates a new
     * factory.
     */
    private Provider<IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent.Factory> readCardSingleFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent.Factory> nfcCardTransferFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent.Factory> nfcCardRegisterFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent.Factory> nfcCardSelectFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent.Factory> nfcCardRegisterResultFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent.Factory> nfcCardDetailFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent.Factory> nfcCardLogFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent.Factory> touchPassManagerFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent.Factory> touchPassDetailFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent.Factory> touchPassDeviceFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent.Factory> touchPassPlayerFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent.Factory> touchPassLogFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent.Factory> nfcCardListFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent.Factory> fingerprintDeviceFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent.Factory> fingerprintDetailFragmentSubcomponentFactoryProvider;

    private Provider<IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent.Factory> fingerprintRegisterFragmentSubcomponentFactoryProvider;

    /**
     * Wrappers over base component getters, assigned in initialize and initialize3. They cache
     * nothing, so whether two consumers share an object depends only on what the base component
     * returns.
     */
    private Provider<OkHttpClient> getHttpClientProvider;

    private Provider<UniFiRepository> getUniFiRepositoryProvider;

    private Provider<AppController> getAppControllerProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<AppPreference> getAppPreferenceProvider;

    private Provider<Context> getApplicationContextProvider;

    /**
     * Memoized once per component. Each view model created through the NFC register factory
     * receives this same IdentificationPreference.
     */
    private Provider<IdentificationPreference> identificationPreferenceProvider;

    private Provider<ServerHolder> getServerHolderProvider;

    private Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    private Provider<SystemLogPreference> getSystemLogPreferenceProvider;

    private Provider<PermanentPreference> getPermanentPreferenceProvider;

    private Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    /**
     * Memoized once per component. It is shared by getIdentificationRepository, by eleven of the
     * twelve view model factories (all but the touch pass player) and by the card read and card
     * transfer presenters in the fragment subcomponents.
     */
    private Provider<IdentificationRepository> identificationRepositoryProvider;

    /**
     * Assisted factory provider for NfcCardManagerViewModel, read through get() in
     * viewModelFactories. The numbered factoryProviderN fields follow the same pattern, one per
     * view model type, in the same order those types enter that map.
     */
    private Provider<Object> factoryProvider;

    private NfcCardManagerViewModel_Factory nfcCardManagerViewModelProvider;

    private Provider<Object> factoryProvider2;

    private NfcCardDetailViewModel_Factory nfcCardDetailViewModelProvider;

    private Provider<Object> factoryProvider3;

    private NfcCardListViewModel_Factory nfcCardListViewModelProvider;

    private Provider<Object> factoryProvider4;

    private NfcCardSelectViewModel_Factory nfcCardSelectViewModelProvider;

    private Provider<Object> factoryProvider5;

    private NfcCardRegisterViewModel_Factory nfcCardRegisterViewModelProvider;

    private Provider<Object> factoryProvider6;

    private NfcCardRegisterResultViewModel_Factory nfcCardRegisterResultViewModelProvider;

    private Provider<Object> factoryProvider7;

    private NfcCardEditViewModel_Factory nfcCardEditViewModelProvider;

    private Provider<Object> factoryProvider8;

    private TouchPassManagerViewModel_Factory touchPassManagerViewModelProvider;

    private Provider<Object> factoryProvider9;

    private TouchPassDetailViewModel_Factory touchPassDetailViewModelProvider;

    private Provider<Object> factoryProvider10;

    private TouchPassDeviceViewModel_Factory touchPassDeviceViewModelProvider;

    private Provider<Object> factoryProvider11;

    /**
     * Memoized per component, so each TouchPassPlayerViewModel factory call made through this
     * component receives the same ExoPlayerCase object.
     */
    private Provider<ExoPlayerCase> exoPlayerCaseProvider;

    private TouchPassPlayerViewModel_Factory touchPassPlayerViewModelProvider;

    private Provider<Object> factoryProvider12;

    private FingerprintManagerViewModel_Factory fingerprintManagerViewModelProvider;

    /**
     * Assigned last, in initialize3, but read only by the fragment subcomponents. Those
     * subcomponents are created only after the constructor has returned, so they never see this
     * field as null.
     */
    private Provider<AppToast> getAppToastProvider;

    /**
     * Read by the card read and card transfer presenters, which take it as a provider, so the
     * location preference is fetched from the base component only when a presenter asks for it.
     */
    private Provider<LocationPreference> getLocationPreferenceProvider;

    /**
     * Stores the base component first, because direct getter calls in the subcomponents go through
     * this field. The three steps must stay in this order: initialize2 reads the context, server
     * holder, scopes, repository and other providers that initialize sets, and initialize3 reads
     * several of the same. Swapping the steps would pass null providers into the factory create
     * calls.
     */
    private IdentificationComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
      initialize3(baseComponentParam);

    }

    /**
     * Builds a new map from screen class to the provider of that screen's injector factory on each
     * call. It has 23 entries: six activities, the application and sixteen fragments, which
     * matches the expected size given to the builder. The raw casts let each specific subcomponent
     * factory provider stand in as a provider of AndroidInjector.Factory. Guava's builder throws
     * IllegalArgumentException on a duplicate class key when build runs, so listing a screen twice
     * would fail on the first injection.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The values are providers rather than factories, so looking up one screen calls get() on
      // that screen's provider alone and creates only that screen's factory.
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23).put(NfcCardManagerActivity.class, (javax.inject.Provider) nfcCardManagerActivitySubcomponentFactoryProvider).put(NfcCardDetailActivity.class, (javax.inject.Provider) nfcCardDetailActivitySubcomponentFactoryProvider).put(NfcCardEditActivity.class, (javax.inject.Provider) nfcCardEditActivitySubcomponentFactoryProvider).put(TouchPassManagerActivity.class, (javax.inject.Provider) touchPassManagerActivitySubcomponentFactoryProvider).put(TouchPassDetailActivity.class, (javax.inject.Provider) touchPassDetailActivitySubcomponentFactoryProvider).put(FingerprintManagerActivity.class, (javax.inject.Provider) fingerprintManagerActivitySubcomponentFactoryProvider).put(IdentificationApplication.class, (javax.inject.Provider) identificationApplicationComponentBuilderProvider).put(ReadCardSingleFragment.class, (javax.inject.Provider) readCardSingleFragmentSubcomponentFactoryProvider).put(NfcCardTransferFragment.class, (javax.inject.Provider) nfcCardTransferFragmentSubcomponentFactoryProvider).put(NfcCardRegisterFragment.class, (javax.inject.Provider) nfcCardRegisterFragmentSubcomponentFactoryProvider).put(NfcCardSelectFragment.class, (javax.inject.Provider) nfcCardSelectFragmentSubcomponentFactoryProvider).put(NfcCardRegisterResultFragment.class, (javax.inject.Provider) nfcCardRegisterResultFragmentSubcomponentFactoryProvider).put(NfcCardDetailFragment.class, (javax.inject.Provider) nfcCardDetailFragmentSubcomponentFactoryProvider).put(NfcCardLogFragment.class, (javax.inject.Provider) nfcCardLogFragmentSubcomponentFactoryProvider).put(TouchPassManagerFragment.class, (javax.inject.Provider) touchPassManagerFragmentSubcomponentFactoryProvider).put(TouchPassDetailFragment.class, (javax.inject.Provider) touchPassDetailFragmentSubcomponentFactoryProvider).put(TouchPassDeviceFragment.class, (javax.inject.Provider) touchPassDeviceFragmentSubcomponentFactoryProvider).put(TouchPassPlayerFragment.class, (javax.inject.Provider) touchPassPlayerFragmentSubcomponentFactoryProvider).put(TouchPassLogFragment.class, (javax.inject.Provider) touchPassLogFragmentSubcomponentFactoryProvider).put(NfcCardListFragment.class, (javax.inject.Provider) nfcCardListFragmentSubcomponentFactoryProvider).put(FingerprintDeviceFragment.class, (javax.inject.Provider) fingerprintDeviceFragmentSubcomponentFactoryProvider).put(FingerprintDetailFragment.class, (javax.inject.Provider) fingerprintDetailFragmentSubcomponentFactoryProvider).put(FingerprintRegisterFragment.class, (javax.inject.Provider) fingerprintRegisterFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps a freshly built class map in a new dispatching injector, with an empty string-keyed
     * map, so only the 23 listed classes can be resolved. Lookups use the object's exact runtime
     * class. A class with no entry gets no factory, and the dispatcher's inject then throws
     * IllegalArgumentException instead of injecting.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Same map contents and the same empty string-keyed map as the dispatcher above, typed for
     * IApplicationLife. Each call builds its own map and dispatcher, so the two injectors handed
     * to the module injector are separate objects.
     */
    private DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponentParam) {
      // Each get() returns a new factory rather than a cached one. The factory holds only the
      // component reference and no other state, so a new factory per lookup behaves the same as a
      // shared one.
      this.nfcCardManagerActivitySubcomponentFactoryProvider = new Provider<IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent.Factory>() {
        @Override
        public IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent.Factory get() {
          return new NfcCardManagerActivitySubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardDetailActivitySubcomponentFactoryProvider = new Provider<IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent.Factory>() {
        @Override
        public IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent.Factory get() {
          return new NfcCardDetailActivitySubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardEditActivitySubcomponentFactoryProvider = new Provider<IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent.Factory>() {
        @Override
        public IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent.Factory get() {
          return new NfcCardEditActivitySubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassManagerActivitySubcomponentFactoryProvider = new Provider<IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent.Factory>() {
        @Override
        public IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent.Factory get(
            ) {
          return new TouchPassManagerActivitySubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassDetailActivitySubcomponentFactoryProvider = new Provider<IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent.Factory>() {
        @Override
        public IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent.Factory get(
            ) {
          return new TouchPassDetailActivitySubcomponentFactory(identificationComponentImpl);
        }
      };
      this.fingerprintManagerActivitySubcomponentFactoryProvider = new Provider<IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent.Factory>() {
        @Override
        public IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent.Factory get(
            ) {
          return new FingerprintManagerActivitySubcomponentFactory(identificationComponentImpl);
        }
      };
      // Returns a new builder on each lookup, so a seeded application from one lookup never leaks
      // into another. The caller must seed the builder before calling build.
      this.identificationApplicationComponentBuilderProvider = new Provider<IdentificationApplicationComponent.Builder>() {
        @Override
        public IdentificationApplicationComponent.Builder get() {
          return new IdentificationApplicationComponentBuilder(identificationComponentImpl);
        }
      };
      // First of the fragment factory providers. Like the activity ones, each wraps a constructor
      // call that captures the enclosing component, so any fragment subcomponent can reach the
      // parent's memoized repository and wrapper providers.
      this.readCardSingleFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent.Factory get(
            ) {
          return new ReadCardSingleFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardTransferFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardTransferFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardRegisterFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardRegisterFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardSelectFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardSelectFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardRegisterResultFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardRegisterResultFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardDetailFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardDetailFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardLogFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardLogFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassManagerFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent.Factory get(
            ) {
          return new TouchPassManagerFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassDetailFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent.Factory get(
            ) {
          return new TouchPassDetailFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassDeviceFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent.Factory get(
            ) {
          return new TouchPassDeviceFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassPlayerFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent.Factory get(
            ) {
          return new TouchPassPlayerFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.touchPassLogFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent.Factory get(
            ) {
          return new TouchPassLogFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.nfcCardListFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent.Factory get(
            ) {
          return new NfcCardListFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.fingerprintDeviceFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent.Factory get(
            ) {
          return new FingerprintDeviceFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.fingerprintDetailFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent.Factory get(
            ) {
          return new FingerprintDetailFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      this.fingerprintRegisterFragmentSubcomponentFactoryProvider = new Provider<IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent.Factory>() {
        @Override
        public IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent.Factory get(
            ) {
          return new FingerprintRegisterFragmentSubcomponentFactory(identificationComponentImpl);
        }
      };
      // Wrappers are created before anything that needs them, because the memoized preference and
      // repository below take these provider objects as arguments when their factories are
      // created.
      this.getHttpClientProvider = new GetHttpClientProvider(baseComponentParam);
      this.getUniFiRepositoryProvider = new GetUniFiRepositoryProvider(baseComponentParam);
      this.getAppControllerProvider = new GetAppControllerProvider(baseComponentParam);
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam);
      // DoubleCheck makes the first get() build the preference from the application context. Every
      // later get() returns that same object, including concurrent calls from different threads.
      this.identificationPreferenceProvider = DoubleCheck.provider(IdentificationPreference_Factory.create(getApplicationContextProvider));
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      this.getSystemLogPreferenceProvider = new GetSystemLogPreferenceProvider(baseComponentParam);
      this.getPermanentPreferenceProvider = new GetPermanentPreferenceProvider(baseComponentParam);
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponentParam);
      // Needs the Gson, AppPreference and console data source wrappers, all of which must already
      // be assigned above, since the factory stores the provider objects it is given. DoubleCheck
      // then makes it one repository per component.
      this.identificationRepositoryProvider = DoubleCheck.provider(IdentificationRepository_Factory.create(getGsonProvider, getAppPreferenceProvider, getAppConsoleDataSourceProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final BaseComponent baseComponentParam) {
      // NfcCardManagerViewModel takes six providers: context, server holder, scopes validator, the
      // shared repository, the base repository and the app controller. The argument order must
      // match the factory's create signature.
      this.factoryProvider = NfcCardManagerViewModel_Factory_Impl.createFactoryProvider(NfcCardManagerViewModel_Factory.create(getApplicationContextProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, identificationRepositoryProvider, getUniFiRepositoryProvider, getAppControllerProvider));
      this.nfcCardManagerViewModelProvider = NfcCardManagerViewModel_Factory.create(getApplicationContextProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, identificationRepositoryProvider, getUniFiRepositoryProvider, getAppControllerProvider);
      // The card detail view model needs only the context and the shared repository, so detail,
      // result, edit and touch pass device screens all reach the same memoized repository.
      this.factoryProvider2 = NfcCardDetailViewModel_Factory_Impl.createFactoryProvider(NfcCardDetailViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider));
      this.nfcCardDetailViewModelProvider = NfcCardDetailViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider);
      // The list view model adds the scopes validator to the context and repository. The select
      // view model on the next pair of lines is the only one with no context provider.
      this.factoryProvider3 = NfcCardListViewModel_Factory_Impl.createFactoryProvider(NfcCardListViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, identificationRepositoryProvider));
      this.nfcCardListViewModelProvider = NfcCardListViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, identificationRepositoryProvider);
      this.factoryProvider4 = NfcCardSelectViewModel_Factory_Impl.createFactoryProvider(NfcCardSelectViewModel_Factory.create(getUniFiScopesValidatorProvider, identificationRepositoryProvider));
      this.nfcCardSelectViewModelProvider = NfcCardSelectViewModel_Factory.create(getUniFiScopesValidatorProvider, identificationRepositoryProvider);
      // The register view model is the only one of the twelve that receives the memoized
      // IdentificationPreference, alongside the context and repository.
      this.factoryProvider5 = NfcCardRegisterViewModel_Factory_Impl.createFactoryProvider(NfcCardRegisterViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider, identificationPreferenceProvider));
      this.nfcCardRegisterViewModelProvider = NfcCardRegisterViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider, identificationPreferenceProvider);
      this.factoryProvider6 = NfcCardRegisterResultViewModel_Factory_Impl.createFactoryProvider(NfcCardRegisterResultViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider));
      this.nfcCardRegisterResultViewModelProvider = NfcCardRegisterResultViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider);
      this.factoryProvider7 = NfcCardEditViewModel_Factory_Impl.createFactoryProvider(NfcCardEditViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider));
      this.nfcCardEditViewModelProvider = NfcCardEditViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider);
      // The touch pass manager view model takes five providers, the same kinds the card manager
      // uses minus the server holder, though in a different order.
      this.factoryProvider8 = TouchPassManagerViewModel_Factory_Impl.createFactoryProvider(TouchPassManagerViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, identificationRepositoryProvider, getAppControllerProvider));
      this.touchPassManagerViewModelProvider = TouchPassManagerViewModel_Factory.create(getApplicationContextProvider, getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, identificationRepositoryProvider, getAppControllerProvider);
      // The touch pass detail view model is the only consumer of the system log and permanent
      // preference wrappers, together with the context, server holder and repository.
      this.factoryProvider9 = TouchPassDetailViewModel_Factory_Impl.createFactoryProvider(TouchPassDetailViewModel_Factory.create(getApplicationContextProvider, getServerHolderProvider, identificationRepositoryProvider, getSystemLogPreferenceProvider, getPermanentPreferenceProvider));
      this.touchPassDetailViewModelProvider = TouchPassDetailViewModel_Factory.create(getApplicationContextProvider, getServerHolderProvider, identificationRepositoryProvider, getSystemLogPreferenceProvider, getPermanentPreferenceProvider);
      // The touch pass device view model, like card detail, result and edit, takes just the
      // context and repository.
      this.factoryProvider10 = TouchPassDeviceViewModel_Factory_Impl.createFactoryProvider(TouchPassDeviceViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider));
      this.touchPassDeviceViewModelProvider = TouchPassDeviceViewModel_Factory.create(getApplicationContextProvider, identificationRepositoryProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final BaseComponent baseComponentParam) {
      // Must come before the player view model factory on the next line, which captures this
      // provider. DoubleCheck makes it one ExoPlayerCase per component.
      this.exoPlayerCaseProvider = DoubleCheck.provider(ExoPlayerCase_Factory.create(getApplicationContextProvider));
      // The player view model is the only one that takes the OkHttp client provider and the only
      // one with no repository; its inputs are context, HTTP client, scopes validator and the
      // player case.
      this.factoryProvider11 = TouchPassPlayerViewModel_Factory_Impl.createFactoryProvider(TouchPassPlayerViewModel_Factory.create(getApplicationContextProvider, getHttpClientProvider, getUniFiScopesValidatorProvider, exoPlayerCaseProvider));
      this.touchPassPlayerViewModelProvider = TouchPassPlayerViewModel_Factory.create(getApplicationContextProvider, getHttpClientProvider, getUniFiScopesValidatorProvider, exoPlayerCaseProvider);
      // The fingerprint manager view model takes context, scopes validator, server holder, base
      // repository and the shared repository, in that order.
      this.factoryProvider12 = FingerprintManagerViewModel_Factory_Impl.createFactoryProvider(FingerprintManagerViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, getServerHolderProvider, getUniFiRepositoryProvider, identificationRepositoryProvider));
      this.fingerprintManagerViewModelProvider = FingerprintManagerViewModel_Factory.create(getApplicationContextProvider, getUniFiScopesValidatorProvider, getServerHolderProvider, getUniFiRepositoryProvider, identificationRepositoryProvider);
      // Read only by the fragment subcomponents, so no step in the constructor depends on these
      // two having been set earlier.
      this.getAppToastProvider = new GetAppToastProvider(baseComponentParam);
      this.getLocationPreferenceProvider = new GetLocationPreferenceProvider(baseComponentParam);
    }

    @Override
    public void inject(AccessModuleInjector<IdentificationComponent> instance) {
      injectAccessModuleInjector(instance);
    }

    @Override
    public IdentificationRepository getIdentificationRepository() {
      return identificationRepositoryProvider.get();
    }

    @Override
    public UniFiScopesValidator getUniFiScopesValidator() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
    }

    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(12).put(NfcCardManagerViewModel.class, (AssistedViewModelFactory) factoryProvider.get()).put(NfcCardDetailViewModel.class, (AssistedViewModelFactory) factoryProvider2.get()).put(NfcCardListViewModel.class, (AssistedViewModelFactory) factoryProvider3.get()).put(NfcCardSelectViewModel.class, (AssistedViewModelFactory) factoryProvider4.get()).put(NfcCardRegisterViewModel.class, (AssistedViewModelFactory) factoryProvider5.get()).put(NfcCardRegisterResultViewModel.class, (AssistedViewModelFactory) factoryProvider6.get()).put(NfcCardEditViewModel.class, (AssistedViewModelFactory) factoryProvider7.get()).put(TouchPassManagerViewModel.class, (AssistedViewModelFactory) factoryProvider8.get()).put(TouchPassDetailViewModel.class, (AssistedViewModelFactory) factoryProvider9.get()).put(TouchPassDeviceViewModel.class, (AssistedViewModelFactory) factoryProvider10.get()).put(TouchPassPlayerViewModel.class, (AssistedViewModelFactory) factoryProvider11.get()).put(FingerprintManagerViewModel.class, (AssistedViewModelFactory) factoryProvider12.get()).build();
    }

    /**
     * Order matters: both dispatching injectors are assigned first, and injectSetInjected runs
     * last, following the rule that injected methods run after injected fields, so the method sees
     * both injectors already set. Each dispatcher is built fresh, so injecting the same instance
     * twice replaces both with new objects.
     */
    private AccessModuleInjector<IdentificationComponent> injectAccessModuleInjector(
        AccessModuleInjector<IdentificationComponent> instance) {
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Adapts a base component getter to a Provider so it can be passed to factories. It calls the
     * getter on every get() and throws NullPointerException if the getter returns null. Only the
     * touch pass player view model factory receives it.
     */
    private static final class GetHttpClientProvider implements Provider<OkHttpClient> {
      private final BaseComponent baseComponent;

      GetHttpClientProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getHttpClient());
      }
    }

    /**
     * Calls the base component on each get(). It is consumed by the card manager, touch pass
     * manager and fingerprint manager view model factories.
     */
    private static final class GetUniFiRepositoryProvider implements Provider<UniFiRepository> {
      private final BaseComponent baseComponent;

      GetUniFiRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiRepository());
      }
    }

    /**
     * Forwards to the base component's app controller getter on each get(), with the same null
     * check. It is consumed by the card manager and touch pass manager view model factories.
     */
    private static final class GetAppControllerProvider implements Provider<AppController> {
      private final BaseComponent baseComponent;

      GetAppControllerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppController get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppController());
      }
    }

    /**
     * Passed only to the identification repository factory. Because the repository is memoized,
     * the getter is typically reached once per component.
     */
    private static final class GetGsonProvider implements Provider<Gson> {
      private final BaseComponent baseComponent;

      GetGsonProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getGson());
      }
    }

    /**
     * Passed only to the repository factory. Activity injection takes AppPreference straight from
     * the base component instead of through this wrapper.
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

    /**
     * The most widely used wrapper: the preference, the player case, eleven of the twelve view
     * model factories and both fragment presenters take it. Every get() re-queries the base
     * component.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final BaseComponent baseComponent;

      GetApplicationContextProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext());
      }
    }

    /**
     * Used by the card manager, touch pass detail and fingerprint manager view model factories.
     * Fragments needing a server holder call the base component directly instead.
     */
    private static final class GetServerHolderProvider implements Provider<ServerHolder> {
      private final BaseComponent baseComponent;

      GetServerHolderProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ServerHolder get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getServerHolder());
      }
    }

    /**
     * Used by six view model factories (card manager, list, select, touch pass manager, player and
     * fingerprint manager). getUniFiScopesValidator above calls the base component without going
     * through it.
     */
    private static final class GetUniFiScopesValidatorProvider implements Provider<UniFiScopesValidator> {
      private final BaseComponent baseComponent;

      GetUniFiScopesValidatorProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UniFiScopesValidator get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
      }
    }

    /**
     * Consumed only by the touch pass detail view model factory, and it re-reads the base
     * component on each get().
     */
    private static final class GetSystemLogPreferenceProvider implements Provider<SystemLogPreference> {
      private final BaseComponent baseComponent;

      GetSystemLogPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SystemLogPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getSystemLogPreference());
      }
    }

    /**
     * Consumed only by the touch pass detail view model factory, next to the system log preference
     * wrapper.
     */
    private static final class GetPermanentPreferenceProvider implements Provider<PermanentPreference> {
      private final BaseComponent baseComponent;

      GetPermanentPreferenceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public PermanentPreference get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getPermanentPreference());
      }
    }

    /**
     * Feeds both the memoized repository and the card read presenter. It is assigned in initialize
     * before the repository line that captures it.
     */
    private static final class GetAppConsoleDataSourceProvider implements Provider<IAppConsoleDataSource> {
      private final BaseComponent baseComponent;

      GetAppConsoleDataSourceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IAppConsoleDataSource get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppConsoleDataSource());
      }
    }

    /**
     * Handed to the card read and card transfer presenters as a provider. The fragments themselves
     * take their toast through a direct base component call.
     */
    private static final class GetAppToastProvider implements Provider<AppToast> {
      private final BaseComponent baseComponent;

      GetAppToastProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AppToast get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.getAppToast());
      }
    }

    /**
     * Read only by the two fragment presenters, and only when they call get() on it.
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
  }

  // Builder for the application-level subcomponent, served from the dispatching map under
  // IdentificationApplication. dagger.android seeds it with the application instance and then
  // builds it.
  private static final class IdentificationApplicationComponentBuilder extends IdentificationApplicationComponent.Builder {
    private final IdentificationComponentImpl identificationComponentImpl;

    private IdentificationApplication seedInstance;

    private IdentificationApplicationComponentBuilder(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public void seedInstance(IdentificationApplication instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public IdentificationApplicationComponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IdentificationApplication.class);
      return new IdentificationApplicationComponentImpl(identificationComponentImpl, seedInstance);
    }
  }

  // Application-level subcomponent created through the builder above. It holds only a reference to
  // the parent component.
  private static final class IdentificationApplicationComponentImpl implements IdentificationApplicationComponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final IdentificationApplicationComponentImpl identificationApplicationComponentImpl = this;

    private IdentificationApplicationComponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        IdentificationApplication seedInstanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public void inject(IdentificationApplication instance) {
    }
  }

  // Factory found in the dispatching map for NfcCardManagerActivity. It rejects a null activity
  // with NullPointerException and returns a new subcomponent on every call.
  private static final class NfcCardManagerActivitySubcomponentFactory implements IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardManagerActivitySubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent create(
        NfcCardManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardManagerActivitySubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Per-activity subcomponent with no provider fields of its own. Every dependency is read from
  // the base component at the moment of injection.
  private static final class NfcCardManagerActivitySubcomponentImpl implements IdentificationActivityModule_NfcCardManagerActivity$NfcCardManagerActivitySubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardManagerActivitySubcomponentImpl nfcCardManagerActivitySubcomponentImpl = this;

    private NfcCardManagerActivitySubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardManagerActivity instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(NfcCardManagerActivity instance) {
      // Called by the dispatching injector after create, with the same activity instance, and
      // forwards it to the member setter below.
      injectNfcCardManagerActivity(instance);
    }

    private NfcCardManagerActivity injectNfcCardManagerActivity(NfcCardManagerActivity instance) {
      // Sets the two members declared for ConsoleActivity first, then the activity's own scopes
      // validator. Each value comes straight from the base component, and a null one throws
      // NullPointerException before any later member is set.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppPreference()));
      NfcCardManagerActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Factory for NfcCardDetailActivity. It performs the same null check and allocates a new
  // subcomponent on each create call.
  private static final class NfcCardDetailActivitySubcomponentFactory implements IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardDetailActivitySubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent create(
        NfcCardDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardDetailActivitySubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one card detail activity. It keeps only the parent reference and fetches
  // everything at injection time.
  private static final class NfcCardDetailActivitySubcomponentImpl implements IdentificationActivityModule_NfcCardDetailActivity$NfcCardDetailActivitySubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardDetailActivitySubcomponentImpl nfcCardDetailActivitySubcomponentImpl = this;

    private NfcCardDetailActivitySubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardDetailActivity instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(NfcCardDetailActivity instance) {
      injectNfcCardDetailActivity(instance);
    }

    private NfcCardDetailActivity injectNfcCardDetailActivity(NfcCardDetailActivity instance) {
      // Same three members as the card manager activity: app controller and app preference for the
      // ConsoleActivity part, then the detail activity's scopes validator, each from its own base
      // component call.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppPreference()));
      NfcCardDetailActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Factory for NfcCardEditActivity. It rejects null and returns a new subcomponent per activity.
  private static final class NfcCardEditActivitySubcomponentFactory implements IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardEditActivitySubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent create(
        NfcCardEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardEditActivitySubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one card edit activity, holding only the parent component reference.
  private static final class NfcCardEditActivitySubcomponentImpl implements IdentificationActivityModule_NfcCardEditActivity$NfcCardEditActivitySubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardEditActivitySubcomponentImpl nfcCardEditActivitySubcomponentImpl = this;

    private NfcCardEditActivitySubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardEditActivity instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(NfcCardEditActivity instance) {
    }
  }

  // Factory for TouchPassManagerActivity. It checks the activity is non-null before building its
  // subcomponent.
  private static final class TouchPassManagerActivitySubcomponentFactory implements IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassManagerActivitySubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent create(
        TouchPassManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassManagerActivitySubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass manager activity. It reads all values directly from the base
  // component when injecting.
  private static final class TouchPassManagerActivitySubcomponentImpl implements IdentificationActivityModule_TouchPassManagerActivity$identification_mobileRelease$TouchPassManagerActivitySubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassManagerActivitySubcomponentImpl touchPassManagerActivitySubcomponentImpl = this;

    private TouchPassManagerActivitySubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassManagerActivity instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(TouchPassManagerActivity instance) {
      injectTouchPassManagerActivity(instance);
    }

    private TouchPassManagerActivity injectTouchPassManagerActivity(
        TouchPassManagerActivity instance) {
      // Four members in order: the two ConsoleActivity members, then the activity's scopes
      // validator and server holder. This is the only activity here that also receives a server
      // holder.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppPreference()));
      TouchPassManagerActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      TouchPassManagerActivity_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for TouchPassDetailActivity. It null-checks the activity and creates a fresh
  // subcomponent for it.
  private static final class TouchPassDetailActivitySubcomponentFactory implements IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassDetailActivitySubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent create(
        TouchPassDetailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassDetailActivitySubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass detail activity, keeping just the parent reference.
  private static final class TouchPassDetailActivitySubcomponentImpl implements IdentificationActivityModule_TouchPassDetailActivity$identification_mobileRelease$TouchPassDetailActivitySubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassDetailActivitySubcomponentImpl touchPassDetailActivitySubcomponentImpl = this;

    private TouchPassDetailActivitySubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassDetailActivity instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(TouchPassDetailActivity instance) {
      injectTouchPassDetailActivity(instance);
    }

    private TouchPassDetailActivity injectTouchPassDetailActivity(TouchPassDetailActivity instance) {
      // Only the two ConsoleActivity members are set here. This activity receives no scopes
      // validator, unlike the card manager, card detail and touch pass manager activities.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  // Factory for FingerprintManagerActivity. It rejects null and returns a new subcomponent per
  // call.
  private static final class FingerprintManagerActivitySubcomponentFactory implements IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private FingerprintManagerActivitySubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent create(
        FingerprintManagerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintManagerActivitySubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one fingerprint manager activity, holding only the parent reference.
  private static final class FingerprintManagerActivitySubcomponentImpl implements IdentificationActivityModule_FingerprintManagerActivity$identification_mobileRelease$FingerprintManagerActivitySubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final FingerprintManagerActivitySubcomponentImpl fingerprintManagerActivitySubcomponentImpl = this;

    private FingerprintManagerActivitySubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        FingerprintManagerActivity instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(FingerprintManagerActivity instance) {
      injectFingerprintManagerActivity(instance);
    }

    private FingerprintManagerActivity injectFingerprintManagerActivity(
        FingerprintManagerActivity instance) {
      // As with the touch pass detail activity, only the app controller and app preference from
      // the ConsoleActivity part are injected.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  // Factory for ReadCardSingleFragment. It is the first fragment factory that also supplies a
  // module object to its subcomponent.
  private static final class ReadCardSingleFragmentSubcomponentFactory implements IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private ReadCardSingleFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent create(
        ReadCardSingleFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each subcomponent gets its own new ReadCardSingleModule instance rather than one shared
      // across fragments, and the null check above guarantees the seed fragment is present.
      return new ReadCardSingleFragmentSubcomponentImpl(identificationComponentImpl, new ReadCardSingleModule(), instance);
    }
  }

  // Per-fragment graph for the single-card read screen. The fragment is the seed, and the view,
  // device, session id, arguments and presenter derived from it are each memoized for the life of
  // this subcomponent. Since every injection creates a new subcomponent, each fragment gets its
  // own set.
  private static final class ReadCardSingleFragmentSubcomponentImpl implements IdentificationFragmentModule_ReadCardSingleFragment$identification_mobileRelease$ReadCardSingleFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final ReadCardSingleFragmentSubcomponentImpl readCardSingleFragmentSubcomponentImpl = this;

    /**
     * Wraps the fragment passed to the factory. Every module provider below reads from it, and it
     * is assigned inline in the first statement of initialize.
     */
    private Provider<ReadCardSingleFragment> instanceProvider;

    /**
     * The view handed to the presenter, derived by the module from the seed fragment on the first
     * get() and then reused.
     */
    private Provider<ReadCardSingleView> provideNfcTypeInView$identification_mobileReleaseProvider;

    /**
     * Device object derived from the seed fragment. The presenter and the fragment's argsDevice
     * field both receive this one memoized value.
     */
    private Provider<AccessDevice> provideDeviceBean$identification_mobileReleaseProvider;

    /**
     * Session id derived from the seed fragment once and then reused, so the presenter always sees
     * the value computed at its first request.
     */
    private Provider<String> provideSessionIdProvider;

    /**
     * Arguments derived from the seed fragment. The same memoized object goes to the presenter and
     * to the fragment's args field.
     */
    private Provider<NfcAddArgs> provideNfcAddArgsProvider;

    /**
     * Memoized presenter, one per subcomponent and so one per fragment. It is created on the first
     * get() during injection.
     */
    private Provider<ReadCardSinglePresenter> readCardSinglePresenterProvider;

    private ReadCardSingleFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        ReadCardSingleModule readCardSingleModuleParam,
        ReadCardSingleFragment instanceParam) {
      // initialize must run here, before any inject call, because injectReadCardSingleFragment
      // reads the presenter, arguments and device providers it assigns.
      this.identificationComponentImpl = identificationComponentImpl;

      initialize(readCardSingleModuleParam, instanceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReadCardSingleModule readCardSingleModuleParam,
        final ReadCardSingleFragment instanceParam) {
      // instanceProvider is assigned inside this first argument list, so this statement must stay
      // first. The lines after it pass the field, which would still be null if they ran earlier.
      this.provideNfcTypeInView$identification_mobileReleaseProvider = DoubleCheck.provider(ReadCardSingleModule_ProvideNfcTypeInView$identification_mobileReleaseFactory.create(readCardSingleModuleParam, instanceProvider = InstanceFactory.create(instanceParam)));
      // Device, session id and arguments each read the same seed provider, and DoubleCheck
      // computes each one at most once for this fragment.
      this.provideDeviceBean$identification_mobileReleaseProvider = DoubleCheck.provider(ReadCardSingleModule_ProvideDeviceBean$identification_mobileReleaseFactory.create(readCardSingleModuleParam, instanceProvider));
      this.provideSessionIdProvider = DoubleCheck.provider(ReadCardSingleModule_ProvideSessionIdFactory.create(readCardSingleModuleParam, instanceProvider));
      this.provideNfcAddArgsProvider = DoubleCheck.provider(ReadCardSingleModule_ProvideNfcAddArgsFactory.create(readCardSingleModuleParam, instanceProvider));
      // The presenter takes nine providers, mixing per-fragment ones (view, device, session id,
      // arguments) with parent ones (repository, toast, context, location preference, console data
      // source). The parent ones are the component's shared objects, so the repository here is the
      // same one the view models use.
      this.readCardSinglePresenterProvider = DoubleCheck.provider(ReadCardSinglePresenter_Factory.create(provideNfcTypeInView$identification_mobileReleaseProvider, identificationComponentImpl.identificationRepositoryProvider, provideDeviceBean$identification_mobileReleaseProvider, identificationComponentImpl.getAppToastProvider, identificationComponentImpl.getApplicationContextProvider, identificationComponentImpl.getLocationPreferenceProvider, identificationComponentImpl.getAppConsoleDataSourceProvider, provideSessionIdProvider, provideNfcAddArgsProvider));
    }

    @Override
    public void inject(ReadCardSingleFragment instance) {
      injectReadCardSingleFragment(instance);
    }

    private ReadCardSingleFragment injectReadCardSingleFragment(ReadCardSingleFragment instance) {
      // The presenter is set first through the bottom sheet base injector, then the fragment's own
      // arguments, device and toast. Arguments and device are the memoized objects the presenter
      // was built with, while the toast comes from a direct base component call rather than the
      // wrapper provider.
      UniFiMvpBottomSheetFragment_MembersInjector.injectPresenter(instance, readCardSinglePresenterProvider.get());
      ReadCardSingleFragment_MembersInjector.injectArgs(instance, provideNfcAddArgsProvider.get());
      ReadCardSingleFragment_MembersInjector.injectArgsDevice(instance, provideDeviceBean$identification_mobileReleaseProvider.get());
      ReadCardSingleFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  // Factory for NfcCardTransferFragment. Like the read factory, it supplies a new
  // NfcCardTransferModule to each subcomponent.
  private static final class NfcCardTransferFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardTransferFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent create(
        NfcCardTransferFragment instance) {
      Preconditions.checkNotNull(instance);
      // A fresh module per fragment, passed with the already null-checked fragment to the
      // subcomponent constructor.
      return new NfcCardTransferFragmentSubcomponentImpl(identificationComponentImpl, new NfcCardTransferModule(), instance);
    }
  }

  // Per-fragment graph for the card transfer screen. The view, result, transfer flag and presenter
  // are memoized per subcomponent and derived from the seed fragment.
  private static final class NfcCardTransferFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardTransferFragment$identification_mobileRelease$NfcCardTransferFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardTransferFragmentSubcomponentImpl nfcCardTransferFragmentSubcomponentImpl = this;

    /**
     * Provider around the seed fragment, shared by the three module providers below.
     */
    private Provider<NfcCardTransferFragment> instanceProvider;

    /**
     * Typed view handed to the presenter, derived once from the seed fragment.
     */
    private Provider<NfcCardTransferView> provideNfcTypeInView$identification_mobileReleaseProvider;

    /**
     * Module value of type NfcTransferResult derived from the seed fragment. The presenter
     * receives it through this provider.
     */
    private Provider<NfcTransferResult> provideDeviceBean$identification_mobileReleaseProvider;

    /**
     * Boolean flag derived from the seed fragment and set on the fragment's toRealTransfer field.
     * The presenter does not take it.
     */
    private Provider<Boolean> provideToRealTransfer$identification_mobileReleaseProvider;

    /**
     * Memoized presenter, one per fragment, created during injection on its first get().
     */
    private Provider<NfcCardTransferPresenter> nfcCardTransferPresenterProvider;

    private NfcCardTransferFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardTransferModule nfcCardTransferModuleParam,
        NfcCardTransferFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;

      // initialize must complete before inject, because the member setter reads the presenter and
      // flag providers assigned there.
      initialize(nfcCardTransferModuleParam, instanceParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final NfcCardTransferModule nfcCardTransferModuleParam,
        final NfcCardTransferFragment instanceParam) {
      // As in the read subcomponent, instanceProvider is assigned inside this first statement, and
      // every later line depends on it already being set.
      this.provideNfcTypeInView$identification_mobileReleaseProvider = DoubleCheck.provider(NfcCardTransferModule_ProvideNfcTypeInView$identification_mobileReleaseFactory.create(nfcCardTransferModuleParam, instanceProvider = InstanceFactory.create(instanceParam)));
      this.provideDeviceBean$identification_mobileReleaseProvider = DoubleCheck.provider(NfcCardTransferModule_ProvideDeviceBean$identification_mobileReleaseFactory.create(nfcCardTransferModuleParam, instanceProvider));
      // Six providers: the per-fragment view and result, plus the parent's repository, toast,
      // context and location preference wrappers.
      this.nfcCardTransferPresenterProvider = DoubleCheck.provider(NfcCardTransferPresenter_Factory.create(provideNfcTypeInView$identification_mobileReleaseProvider, identificationComponentImpl.identificationRepositoryProvider, identificationComponentImpl.getAppToastProvider, identificationComponentImpl.getApplicationContextProvider, identificationComponentImpl.getLocationPreferenceProvider, provideDeviceBean$identification_mobileReleaseProvider));
      // Comes after the presenter, which is fine because the presenter does not depend on it. The
      // only ordering constraint in this method is instanceProvider being set by the first line.
      this.provideToRealTransfer$identification_mobileReleaseProvider = DoubleCheck.provider(NfcCardTransferModule_ProvideToRealTransfer$identification_mobileReleaseFactory.create(nfcCardTransferModuleParam, instanceProvider));
    }

    @Override
    public void inject(NfcCardTransferFragment instance) {
      injectNfcCardTransferFragment(instance);
    }

    private NfcCardTransferFragment injectNfcCardTransferFragment(NfcCardTransferFragment instance) {
      // The presenter's first get() happens here, which also evaluates the view and result
      // providers from the seed fragment. The Boolean flag is then unboxed or stored as the
      // fragment's field expects.
      UniFiMvpBottomSheetFragment_MembersInjector.injectPresenter(instance, nfcCardTransferPresenterProvider.get());
      NfcCardTransferFragment_MembersInjector.injectToRealTransfer(instance, provideToRealTransfer$identification_mobileReleaseProvider.get());
      return instance;
    }
  }

  // Factory for NfcCardRegisterFragment. It takes no module, and it rejects a null fragment before
  // creating the subcomponent.
  private static final class NfcCardRegisterFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardRegisterFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent create(
        NfcCardRegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardRegisterFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one register fragment. It has no provider fields and builds its controller on
  // demand.
  private static final class NfcCardRegisterFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardRegisterFragment$identification_mobileRelease$NfcCardRegisterFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardRegisterFragmentSubcomponentImpl nfcCardRegisterFragmentSubcomponentImpl = this;

    private NfcCardRegisterFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardRegisterFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Builds a new controller from the context and scopes validator on each call, so the fragment
     * receives a fresh controller per injection and none is cached.
     */
    private NfcCardRegisterFragment.Controller controller() {
      return new NfcCardRegisterFragment.Controller(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(NfcCardRegisterFragment instance) {
      injectNfcCardRegisterFragment(instance);
    }

    private NfcCardRegisterFragment injectNfcCardRegisterFragment(NfcCardRegisterFragment instance) {
      // Toast first, then the controller, then the scopes validator again under the fragment's own
      // userScopesValidator field. The controller and that field get the validator through two
      // separate base component calls.
      NfcCardRegisterFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppToast()));
      NfcCardRegisterFragment_MembersInjector.injectController(instance, controller());
      NfcCardRegisterFragment_MembersInjector.injectUserScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Factory for NfcCardSelectFragment. It null-checks the fragment and creates a subcomponent for
  // it.
  private static final class NfcCardSelectFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardSelectFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent create(
        NfcCardSelectFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardSelectFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one card select fragment, holding only the parent reference.
  private static final class NfcCardSelectFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardSelectFragment$identification_mobileRelease$NfcCardSelectFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardSelectFragmentSubcomponentImpl nfcCardSelectFragmentSubcomponentImpl = this;

    private NfcCardSelectFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardSelectFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller built from the application context alone, a new one per call.
     */
    private NfcCardSelectController nfcCardSelectController() {
      return new NfcCardSelectController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()));
    }

    @Override
    public void inject(NfcCardSelectFragment instance) {
      injectNfcCardSelectFragment(instance);
    }

    private NfcCardSelectFragment injectNfcCardSelectFragment(NfcCardSelectFragment instance) {
      // Controller first, then the toast from the base component. A null toast throws after the
      // controller has already been set on the fragment.
      NfcCardSelectFragment_MembersInjector.injectController(instance, nfcCardSelectController());
      NfcCardSelectFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  // Factory for NfcCardRegisterResultFragment. It rejects a null fragment and returns a new
  // subcomponent.
  private static final class NfcCardRegisterResultFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardRegisterResultFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent create(
        NfcCardRegisterResultFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardRegisterResultFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one register result fragment, with no provider fields of its own.
  private static final class NfcCardRegisterResultFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardRegisterResultFragment$identification_mobileRelease$NfcCardRegisterResultFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardRegisterResultFragmentSubcomponentImpl nfcCardRegisterResultFragmentSubcomponentImpl = this;

    private NfcCardRegisterResultFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardRegisterResultFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller built from context, server holder and scopes validator, in that argument order,
     * with each value fetched and null-checked separately.
     */
    private NfcCardRegisterResultController nfcCardRegisterResultController() {
      return new NfcCardRegisterResultController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(NfcCardRegisterResultFragment instance) {
      injectNfcCardRegisterResultFragment(instance);
    }

    private NfcCardRegisterResultFragment injectNfcCardRegisterResultFragment(
        NfcCardRegisterResultFragment instance) {
      NfcCardRegisterResultFragment_MembersInjector.injectController(instance, nfcCardRegisterResultController());
      return instance;
    }
  }

  // Factory for NfcCardDetailFragment. It null-checks the fragment and builds its subcomponent.
  private static final class NfcCardDetailFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardDetailFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent create(
        NfcCardDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardDetailFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one card detail fragment, holding only the parent reference.
  private static final class NfcCardDetailFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardDetailFragment$identification_mobileRelease$NfcCardDetailFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardDetailFragmentSubcomponentImpl nfcCardDetailFragmentSubcomponentImpl = this;

    private NfcCardDetailFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardDetailFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller takes context, server holder and scopes validator, in the same order as the
     * register result controller.
     */
    private NfcCardDetailController nfcCardDetailController() {
      return new NfcCardDetailController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(NfcCardDetailFragment instance) {
      injectNfcCardDetailFragment(instance);
    }

    private NfcCardDetailFragment injectNfcCardDetailFragment(NfcCardDetailFragment instance) {
      // Sets the controller, then the server holder again directly on the fragment, through a
      // second base component call.
      NfcCardDetailFragment_MembersInjector.injectController(instance, nfcCardDetailController());
      NfcCardDetailFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for NfcCardLogFragment. It rejects null and creates a subcomponent for the log screen.
  private static final class NfcCardLogFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardLogFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent create(
        NfcCardLogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardLogFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one card log fragment, keeping just the parent reference.
  private static final class NfcCardLogFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardLogFragment$identification_mobileRelease$NfcCardLogFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardLogFragmentSubcomponentImpl nfcCardLogFragmentSubcomponentImpl = this;

    private NfcCardLogFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardLogFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller built from context and scopes validator, a new one per injection.
     */
    private NfcCardLogController nfcCardLogController() {
      return new NfcCardLogController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(NfcCardLogFragment instance) {
      injectNfcCardLogFragment(instance);
    }

    private NfcCardLogFragment injectNfcCardLogFragment(NfcCardLogFragment instance) {
      // Controller first, then the fragment's own server holder, which the controller itself does
      // not receive.
      NfcCardLogFragment_MembersInjector.injectController(instance, nfcCardLogController());
      NfcCardLogFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for TouchPassManagerFragment. It checks the fragment is non-null before creating its
  // subcomponent.
  private static final class TouchPassManagerFragmentSubcomponentFactory implements IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassManagerFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent create(
        TouchPassManagerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassManagerFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass manager fragment, holding only the parent reference.
  private static final class TouchPassManagerFragmentSubcomponentImpl implements IdentificationFragmentModule_TouchPassManagerFragment$identification_mobileRelease$TouchPassManagerFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassManagerFragmentSubcomponentImpl touchPassManagerFragmentSubcomponentImpl = this;

    private TouchPassManagerFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassManagerFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(TouchPassManagerFragment instance) {
      injectTouchPassManagerFragment(instance);
    }

    private TouchPassManagerFragment injectTouchPassManagerFragment(TouchPassManagerFragment instance) {
      // Sets the user profile manager, scopes validator and server holder in that order. The user
      // profile manager has no wrapper provider in the parent and is only ever fetched through
      // direct base component calls like this one.
      TouchPassManagerFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUserProfileManager()));
      TouchPassManagerFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      TouchPassManagerFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for TouchPassDetailFragment. It rejects a null fragment and returns a new
  // subcomponent.
  private static final class TouchPassDetailFragmentSubcomponentFactory implements IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassDetailFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent create(
        TouchPassDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassDetailFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass detail fragment, with no provider fields.
  private static final class TouchPassDetailFragmentSubcomponentImpl implements IdentificationFragmentModule_TouchPassDetailFragment$identification_mobileRelease$TouchPassDetailFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassDetailFragmentSubcomponentImpl touchPassDetailFragmentSubcomponentImpl = this;

    private TouchPassDetailFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassDetailFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller takes context, scopes validator and server holder, an argument order that differs
     * from the card detail controller's context, server holder, validator.
     */
    private TouchPassDetailController touchPassDetailController() {
      return new TouchPassDetailController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
    }

    @Override
    public void inject(TouchPassDetailFragment instance) {
      injectTouchPassDetailFragment(instance);
    }

    private TouchPassDetailFragment injectTouchPassDetailFragment(TouchPassDetailFragment instance) {
      // Controller, then toast, then server holder, each from a separate base component call. A
      // null value stops injection at that member.
      TouchPassDetailFragment_MembersInjector.injectController(instance, touchPassDetailController());
      TouchPassDetailFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getAppToast()));
      TouchPassDetailFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for TouchPassDeviceFragment. It null-checks the fragment and creates the subcomponent.
  private static final class TouchPassDeviceFragmentSubcomponentFactory implements IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassDeviceFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent create(
        TouchPassDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassDeviceFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass device fragment, keeping only the parent reference.
  private static final class TouchPassDeviceFragmentSubcomponentImpl implements IdentificationFragmentModule_TouchPassDeviceFragment$identification_mobileRelease$TouchPassDeviceFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassDeviceFragmentSubcomponentImpl touchPassDeviceFragmentSubcomponentImpl = this;

    private TouchPassDeviceFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassDeviceFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(TouchPassDeviceFragment instance) {
      injectTouchPassDeviceFragment(instance);
    }

    private TouchPassDeviceFragment injectTouchPassDeviceFragment(TouchPassDeviceFragment instance) {
      // The scopes validator is the only member set on this fragment.
      TouchPassDeviceFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Factory for TouchPassPlayerFragment, registered in the dispatching map under that fragment
  // class.
  private static final class TouchPassPlayerFragmentSubcomponentFactory implements IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassPlayerFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent create(
        TouchPassPlayerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassPlayerFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass player fragment, holding only the parent reference.
  private static final class TouchPassPlayerFragmentSubcomponentImpl implements IdentificationFragmentModule_TouchPassVideoFragment$identification_mobileRelease$TouchPassPlayerFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassPlayerFragmentSubcomponentImpl touchPassPlayerFragmentSubcomponentImpl = this;

    private TouchPassPlayerFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassPlayerFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(TouchPassPlayerFragment instance) {
      injectTouchPassPlayerFragment(instance);
    }

    private TouchPassPlayerFragment injectTouchPassPlayerFragment(TouchPassPlayerFragment instance) {
      // Sets the scopes validator, then the user profile manager, both fetched directly from the
      // base component.
      TouchPassPlayerFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      TouchPassPlayerFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUserProfileManager()));
      return instance;
    }
  }

  // Factory for TouchPassLogFragment. It rejects null and creates a subcomponent for the log
  // fragment.
  private static final class TouchPassLogFragmentSubcomponentFactory implements IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private TouchPassLogFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent create(
        TouchPassLogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TouchPassLogFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one touch pass log fragment, with no provider fields.
  private static final class TouchPassLogFragmentSubcomponentImpl implements IdentificationFragmentModule_TouchPassLogFragment$identification_mobileRelease$TouchPassLogFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final TouchPassLogFragmentSubcomponentImpl touchPassLogFragmentSubcomponentImpl = this;

    private TouchPassLogFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        TouchPassLogFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller built from context and server holder. Unlike the card log controller, it takes no
     * scopes validator.
     */
    private TouchPassLogController touchPassLogController() {
      return new TouchPassLogController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
    }

    @Override
    public void inject(TouchPassLogFragment instance) {
      injectTouchPassLogFragment(instance);
    }

    private TouchPassLogFragment injectTouchPassLogFragment(TouchPassLogFragment instance) {
      // Controller first, then the fragment's server holder from a second direct call.
      TouchPassLogFragment_MembersInjector.injectController(instance, touchPassLogController());
      TouchPassLogFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for NfcCardListFragment. It null-checks the fragment before building the subcomponent.
  private static final class NfcCardListFragmentSubcomponentFactory implements IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private NfcCardListFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent create(
        NfcCardListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NfcCardListFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one card list fragment, holding only the parent reference.
  private static final class NfcCardListFragmentSubcomponentImpl implements IdentificationFragmentModule_NfcCardListFragment$identification_mobileRelease$NfcCardListFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final NfcCardListFragmentSubcomponentImpl nfcCardListFragmentSubcomponentImpl = this;

    private NfcCardListFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        NfcCardListFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(NfcCardListFragment instance) {
      injectNfcCardListFragment(instance);
    }

    private NfcCardListFragment injectNfcCardListFragment(NfcCardListFragment instance) {
      // Scopes validator, user profile manager and server holder, set in that order from direct
      // base component calls, which is the same set as the touch pass manager fragment in a
      // different order.
      NfcCardListFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      NfcCardListFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUserProfileManager()));
      NfcCardListFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  // Factory for FingerprintDeviceFragment. It rejects a null fragment and returns a new
  // subcomponent.
  private static final class FingerprintDeviceFragmentSubcomponentFactory implements IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private FingerprintDeviceFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent create(
        FingerprintDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintDeviceFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one fingerprint device fragment, keeping only the parent reference.
  private static final class FingerprintDeviceFragmentSubcomponentImpl implements IdentificationFragmentModule_FingerprintDeviceFragment$identification_mobileRelease$FingerprintDeviceFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final FingerprintDeviceFragmentSubcomponentImpl fingerprintDeviceFragmentSubcomponentImpl = this;

    private FingerprintDeviceFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        FingerprintDeviceFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    /**
     * Controller built from the application context only, a fresh one per injection.
     */
    private FingerprintDeviceController fingerprintDeviceController() {
      return new FingerprintDeviceController(Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getApplicationContext()));
    }

    @Override
    public void inject(FingerprintDeviceFragment instance) {
      injectFingerprintDeviceFragment(instance);
    }

    private FingerprintDeviceFragment injectFingerprintDeviceFragment(FingerprintDeviceFragment instance) {
      // The controller is the only member injected into this fragment.
      FingerprintDeviceFragment_MembersInjector.injectController(instance, fingerprintDeviceController());
      return instance;
    }
  }

  // Factory for FingerprintDetailFragment. It null-checks the fragment and creates its
  // subcomponent.
  private static final class FingerprintDetailFragmentSubcomponentFactory implements IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private FingerprintDetailFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent create(
        FingerprintDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintDetailFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one fingerprint detail fragment, holding only the parent reference.
  private static final class FingerprintDetailFragmentSubcomponentImpl implements IdentificationFragmentModule_FingerprintDetailFragment$identification_mobileRelease$FingerprintDetailFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final FingerprintDetailFragmentSubcomponentImpl fingerprintDetailFragmentSubcomponentImpl = this;

    private FingerprintDetailFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        FingerprintDetailFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(FingerprintDetailFragment instance) {
      injectFingerprintDetailFragment(instance);
    }

    private FingerprintDetailFragment injectFingerprintDetailFragment(
        FingerprintDetailFragment instance) {
      // Only the scopes validator is set, fetched directly from the base component.
      FingerprintDetailFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(identificationComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Factory for FingerprintRegisterFragment, the last of the sixteen fragment entries in the
  // dispatching map. It rejects null like the others.
  private static final class FingerprintRegisterFragmentSubcomponentFactory implements IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent.Factory {
    private final IdentificationComponentImpl identificationComponentImpl;

    private FingerprintRegisterFragmentSubcomponentFactory(
        IdentificationComponentImpl identificationComponentImpl) {
      this.identificationComponentImpl = identificationComponentImpl;
    }

    @Override
    public IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent create(
        FingerprintRegisterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FingerprintRegisterFragmentSubcomponentImpl(identificationComponentImpl, instance);
    }
  }

  // Subcomponent for one fingerprint register fragment, holding only the parent reference.
  private static final class FingerprintRegisterFragmentSubcomponentImpl implements IdentificationFragmentModule_FingerprintRegisterFragment$identification_mobileRelease$FingerprintRegisterFragmentSubcomponent {
    private final IdentificationComponentImpl identificationComponentImpl;

    private final FingerprintRegisterFragmentSubcomponentImpl fingerprintRegisterFragmentSubcomponentImpl = this;

    private FingerprintRegisterFragmentSubcomponentImpl(
        IdentificationComponentImpl identificationComponentImpl,
        FingerprintRegisterFragment instanceParam) {
      this.identificationComponentImpl = identificationComponentImpl;


    }

    @Override
    public void inject(FingerprintRegisterFragment instance) {
    }
  }
}
