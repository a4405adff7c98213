/*
 * Wires the policy and schedule screens to services that a parent BaseComponent supplies. A caller
 * builds it with builder().baseComponent(...).build(). The constructor then runs initialize,
 * initialize2 and initialize3 in that order, and each step fills provider fields that later steps
 * read. Activities and fragments get their fields through a map from screen class to subcomponent
 * factory, which a DispatchingAndroidInjector consults; each factory makes a short-lived
 * subcomponent that copies services from the BaseComponent into the screen instance. View models
 * are made by assisted factories that viewModelFactories exposes, keyed by view model class. Every
 * value read from the BaseComponent is null-checked where it is used, so a missing binding shows
 * up as a NullPointerException at the moment that value is requested.
 */
package com.ui.policy.inject;

import android.content.Context;

import com.airbnb.mvrx.MavericksViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ui.component.IApplicationLife;
import com.ui.component.inject.BaseModuleInjector_MembersInjector;
import com.ui.policy.api.PolicyRepository;
import com.ui.policy.api.PolicyRepository_Factory;
import com.ui.policy.api.PolicyRepository_MembersInjector;
import com.ui.policy.ui.domain.ScheduleEditCase_Factory;
import com.ui.policy.ui.domain.ScheduleSaveCase;
import com.ui.policy.ui.domain.ScheduleSaveCase_Factory;
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogController;
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogFragment;
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogFragment_MembersInjector;
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogViewModel;
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogViewModel_Factory;
import com.ui.policy.ui.holidaygroup.edit.EditHolidayGroupDialogViewModel_Factory_Impl;
import com.ui.policy.ui.main.PolicyMainActivity;
import com.ui.policy.ui.main.PolicyMainActivity_MembersInjector;
import com.ui.policy.ui.main.PolicyMainFragment;
import com.ui.policy.ui.main.PolicyMainFragment_MembersInjector;
import com.ui.policy.ui.policy.choose.PolicyCreateChooseUserFragment;
import com.ui.policy.ui.policy.choose.PolicyCreateChooseUserFragment_MembersInjector;
import com.ui.policy.ui.policy.choose.PolicyDetailChooseUserFragment;
import com.ui.policy.ui.policy.choose.PolicyDetailChooseUserFragment_MembersInjector;
import com.ui.policy.ui.policy.create.PolicyCreateController;
import com.ui.policy.ui.policy.create.PolicyCreateFragment;
import com.ui.policy.ui.policy.create.PolicyCreateFragment_MembersInjector;
import com.ui.policy.ui.policy.create.PolicyCreateV2Activity;
import com.ui.policy.ui.policy.create.PolicyCreateV2Activity_MembersInjector;
import com.ui.policy.ui.policy.create.PolicyCreateV2ViewModel;
import com.ui.policy.ui.policy.create.PolicyCreateV2ViewModel_Factory;
import com.ui.policy.ui.policy.create.PolicyCreateV2ViewModel_Factory_Impl;
import com.ui.policy.ui.policy.details.PolicyDetailsActivity;
import com.ui.policy.ui.policy.details.PolicyDetailsActivity_MembersInjector;
import com.ui.policy.ui.policy.details.PolicyDetailsController;
import com.ui.policy.ui.policy.details.PolicyDetailsFragment;
import com.ui.policy.ui.policy.details.PolicyDetailsFragment_MembersInjector;
import com.ui.policy.ui.policy.details.PolicyDetailsViewModel;
import com.ui.policy.ui.policy.details.PolicyDetailsViewModel_Factory;
import com.ui.policy.ui.policy.details.PolicyDetailsViewModel_Factory_Impl;
import com.ui.policy.ui.policy.list.PolicyListController;
import com.ui.policy.ui.policy.list.PolicyListFragment;
import com.ui.policy.ui.policy.list.PolicyListFragment_MembersInjector;
import com.ui.policy.ui.policy.list.PolicyListViewModel;
import com.ui.policy.ui.policy.list.PolicyListViewModel_Factory;
import com.ui.policy.ui.policy.list.PolicyListViewModel_Factory_Impl;
import com.ui.policy.ui.policy.locations.PolicyCreateLocationsFragment;
import com.ui.policy.ui.policy.locations.PolicyDetailsLocationsFragment;
import com.ui.policy.ui.policy.locations.PolicyLocationsController;
import com.ui.policy.ui.policy.locations.PolicyLocationsFragment_MembersInjector;
import com.ui.policy.ui.schedule.caller.CallerScheduleActivity;
import com.ui.policy.ui.schedule.caller.CallerScheduleActivity_MembersInjector;
import com.ui.policy.ui.schedule.caller.CallerScheduleController;
import com.ui.policy.ui.schedule.caller.CallerScheduleViewModel;
import com.ui.policy.ui.schedule.caller.CallerScheduleViewModel_Factory;
import com.ui.policy.ui.schedule.caller.CallerScheduleViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.create.ScheduleCreateActivity;
import com.ui.policy.ui.schedule.create.ScheduleCreateActivity_MembersInjector;
import com.ui.policy.ui.schedule.create.ScheduleCreateController;
import com.ui.policy.ui.schedule.create.ScheduleCreateFragment;
import com.ui.policy.ui.schedule.create.ScheduleCreateFragment_MembersInjector;
import com.ui.policy.ui.schedule.create.ScheduleCreateViewModel;
import com.ui.policy.ui.schedule.create.ScheduleCreateViewModel_Factory;
import com.ui.policy.ui.schedule.create.ScheduleCreateViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Activity;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Activity_MembersInjector;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Controller;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Fragment;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2Fragment_MembersInjector;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2ViewModel;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2ViewModel_Factory;
import com.ui.policy.ui.schedule.detailv2.ScheduleDetailV2ViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.leave.LeaveUnlockActivity;
import com.ui.policy.ui.schedule.leave.LeaveUnlockActivity_MembersInjector;
import com.ui.policy.ui.schedule.leave.LeaveUnlockController;
import com.ui.policy.ui.schedule.leave.LeaveUnlockFragment;
import com.ui.policy.ui.schedule.leave.LeaveUnlockFragment_MembersInjector;
import com.ui.policy.ui.schedule.leave.LeaveUnlockViewModel;
import com.ui.policy.ui.schedule.leave.LeaveUnlockViewModel_Factory;
import com.ui.policy.ui.schedule.leave.LeaveUnlockViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.listv2.ScheduleListV2Fragment;
import com.ui.policy.ui.schedule.listv2.ScheduleListV2Fragment_MembersInjector;
import com.ui.policy.ui.schedule.listv2.ScheduleListV2ViewModel;
import com.ui.policy.ui.schedule.listv2.ScheduleListV2ViewModel_Factory;
import com.ui.policy.ui.schedule.listv2.ScheduleListV2ViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.select.SelectScheduleViewModel;
import com.ui.policy.ui.schedule.select.SelectScheduleViewModel_Factory;
import com.ui.policy.ui.schedule.select.SelectScheduleViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleActivity;
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleFragment;
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleFragment_MembersInjector;
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleViewModel;
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleViewModel_Factory;
import com.ui.policy.ui.schedule.selectv2.SelectV2ScheduleViewModel_Factory_Impl;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleActivity;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleActivity_MembersInjector;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleFragment;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleFragment_MembersInjector;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleViewModel;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleViewModel_Factory;
import com.ui.policy.ui.schedule.visitor.VisitorScheduleViewModel_Factory_Impl;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.domain.LocationsResourceCase_Factory;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.library.inject.mvrx.AssistedViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Only the builder entry point is public here. The component implementation, its providers and all
 * 24 subcomponent pairs are private nested classes reachable only through the PolicyComponent
 * interface.
 */
public final class DaggerPolicyComponent {
  /**
   * Starts a build. The returned Builder must be given a BaseComponent before build(), because
   * that is the only input this graph takes.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single parent dependency. A Builder is not reused by build(), so calling build()
   * twice on one Builder yields two unrelated component graphs.
   */
  public static final class Builder {
    /**
     * Holds the parent component until build(). It stays null if baseComponent(...) is never
     * called, and build() rejects that case.
     */
    private BaseComponent baseComponent;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build(). A second
     * call replaces the earlier value, and the method returns this so calls can be chained.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming BaseComponent when the parent was never set. Otherwise
     * each call constructs a new PolicyComponentImpl, which runs all three initialize steps before
     * it is returned.
     */
    public PolicyComponent build() {
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new PolicyComponentImpl(baseComponent);
    }
  }

  /**
   * Holds every provider for the policy graph. Services such as Gson, preferences and the scopes
   * validator are fetched from baseComponent on demand rather than copied. The subcomponent
   * classes below reach this object's baseComponent and locationsResourceCase() directly through
   * their policyComponentImpl field.
   */
  private static final class PolicyComponentImpl implements PolicyComponent {
    /**
     * Lets the anonymous providers in initialize pass the outer component to each subcomponent
     * factory, because inside those anonymous classes this refers to the Provider itself.
     */
    private final PolicyComponentImpl policyComponentImpl = this;

    /**
     * Assigned partway through initialize2, inside the EditHolidayGroupDialog wiring. It is null
     * before that statement runs, so any wiring that reads the context provider must come after
     * it.
     */
    private Provider<Context> getApplicationContextProvider;

    /**
     * Set at the end of initialize and read by initialize2 when the repository provider is built.
     * This is one reason initialize must run first.
     */
    private Provider<Gson> getGsonProvider;

    /**
     * Assigned inline while initialize2 wires the policy list view model. All twelve view model
     * factories in this component are built on this one provider, the first through that same
     * statement.
     */
    private Provider<PolicyRepository> policyRepositoryProvider;

    /**
     * Feeds the repository provider and the policy details view model.
     */
    private Provider<AppPreference> getAppPreferenceProvider;

    /**
     * Feeds the repository provider and the policy create, policy details and schedule list view
     * models.
     */
    private Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    /**
     * Provider of the PolicyListViewModel assisted factory, typed as Object. viewModelFactories
     * casts whatever get() returns to AssistedViewModelFactory. The other Object-typed factory
     * providers below follow the same pattern for their view models.
     */
    private Provider<Object> policyListFactoryProvider;

    private Provider<Object> selectScheduleFactoryProvider;

    private Provider<Object> editHolidayGroupDialogFactoryProvider;

    /**
     * Built on the repository provider. It is passed to six view models: policy create, policy
     * details, schedule create, schedule detail, leave unlock and caller schedule.
     */
    private Provider<ScheduleSaveCase> scheduleSaveCaseProvider;

    /**
     * Used by the policy create, policy details, visitor schedule and caller schedule view models.
     * The activities and fragments that need a ServerHolder read it from baseComponent instead.
     */
    private Provider<ServerHolder> getServerHolderProvider;

    /**
     * Built from the application context provider and given only to the policy create and policy
     * details view models. The activities that need this case get theirs from
     * locationsResourceCase() instead.
     */
    private Provider<LocationsResourceCase> locationsResourceCaseProvider;

    private Provider<Object> policyCreateV2FactoryProvider;

    private Provider<Object> policyDetailsFactoryProvider;

    private Provider<Object> selectV2ScheduleFactoryProvider;

    private Provider<Object> scheduleListV2FactoryProvider;

    private Provider<Object> scheduleCreateFactoryProvider;

    private Provider<Object> scheduleDetailV2FactoryProvider;

    /**
     * Set at the start of initialize3. Only the leave unlock view model receives it.
     */
    private Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    private Provider<Object> leaveUnlockFactoryProvider;

    /**
     * Set in initialize3 before the visitor and caller schedule view models that take it.
     */
    private Provider<AppToast> getAppToastProvider;

    private Provider<Object> visitorScheduleFactoryProvider;

    /**
     * Providers of per-activity subcomponent factories, nine in all from here to the
     * PolicyMainActivity one. Each is set in initialize and listed in the injector map under its
     * activity class.
     */
    private Provider<PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent.Factory> policyCreateV2ActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent.Factory> policyDetailsActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent.Factory> selectV2ScheduleActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent.Factory> scheduleCreateActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent.Factory> scheduleDetailV2ActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent.Factory> leaveUnlockActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory> visitorScheduleActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent.Factory> callerScheduleActivitySubcomponentFactoryProvider;

    private Provider<PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent.Factory> policyMainActivitySubcomponentFactoryProvider;

    /**
     * Providers of per-fragment subcomponent factories, fifteen in all. They follow the same
     * pattern as the activity ones and are keyed by fragment class in the injector map.
     */
    private Provider<PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent.Factory> policyListFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent.Factory> policyMainFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent.Factory> policyCreateFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent.Factory> editHolidayGroupDialogFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent.Factory> policyDetailsFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent.Factory> selectV2ScheduleFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent.Factory> scheduleListV2FragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent.Factory> scheduleCreateFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent.Factory> scheduleDetailV2FragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent.Factory> leaveUnlockFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent.Factory> policyDetailsLocationsFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent.Factory> policyCreateLocationsFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent.Factory> policyCreateChooseUserFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent.Factory> policyDetailChooseUserFragmentSubcomponentFactoryProvider;

    private Provider<PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory> visitorScheduleFragmentSubcomponentFactoryProvider;

    /**
     * The plain view model factories from here down are assigned inline inside initialize2 and
     * initialize3. Each is the same object passed to the matching
     * Factory_Impl.createFactoryProvider call, and the Object-typed fields above hold those
     * results.
     */
    private PolicyCreateV2ViewModel_Factory policyCreateV2ViewModelProvider;

    private PolicyDetailsViewModel_Factory policyDetailsViewModelProvider;

    private PolicyListViewModel_Factory policyListViewModelProvider;

    private SelectScheduleViewModel_Factory selectScheduleViewModelProvider;

    private EditHolidayGroupDialogViewModel_Factory editHolidayGroupDialogViewModelProvider;

    private SelectV2ScheduleViewModel_Factory selectV2ScheduleViewModelProvider;

    private ScheduleListV2ViewModel_Factory scheduleListV2ViewModelProvider;

    private ScheduleCreateViewModel_Factory scheduleCreateViewModelProvider;

    private ScheduleDetailV2ViewModel_Factory scheduleDetailV2ViewModelProvider;

    private LeaveUnlockViewModel_Factory leaveUnlockViewModelProvider;

    private VisitorScheduleViewModel_Factory visitorScheduleViewModelProvider;

    private CallerScheduleViewModel_Factory callerScheduleViewModelProvider;

    /**
     * Set last in initialize3. viewModelFactories reads it in the same way as the other eleven
     * factory providers.
     */
    private Provider<Object> callerScheduleFactoryProvider;

    /**
     * The parent graph. Every service that the direct accessors and the subcomponents need is read
     * from it at the time of use, so replacing a binding in the parent changes what new injections
     * receive.
     */
    private final BaseComponent baseComponent;

    /**
     * Stores the parent before the initialize steps, although those steps take it as a parameter.
     * The three steps must run in this order: initialize2 reads getGsonProvider from initialize,
     * and initialize3 reads the repository, context, save case and server holder providers that
     * initialize2 fills.
     */
    private PolicyComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(baseComponentParam);
      initialize2(baseComponentParam);
      initialize3(baseComponentParam);

    }

    /**
     * Builds a new map from each activity and fragment class to the provider of its subcomponent
     * factory, on every call. The size hint 24 matches the nine activities and fifteen fragments
     * listed. The raw Provider casts let each specific factory type sit under
     * AndroidInjector.Factory<?>. A class listed twice would make ImmutableMap's build() throw
     * IllegalArgumentException, and a screen left out has no factory here.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(24).put(PolicyCreateV2Activity.class, (Provider) policyCreateV2ActivitySubcomponentFactoryProvider).put(PolicyDetailsActivity.class, (Provider) policyDetailsActivitySubcomponentFactoryProvider).put(SelectV2ScheduleActivity.class, (Provider) selectV2ScheduleActivitySubcomponentFactoryProvider).put(ScheduleCreateActivity.class, (Provider) scheduleCreateActivitySubcomponentFactoryProvider).put(ScheduleDetailV2Activity.class, (Provider) scheduleDetailV2ActivitySubcomponentFactoryProvider).put(LeaveUnlockActivity.class, (Provider) leaveUnlockActivitySubcomponentFactoryProvider).put(VisitorScheduleActivity.class, (Provider) visitorScheduleActivitySubcomponentFactoryProvider).put(CallerScheduleActivity.class, (Provider) callerScheduleActivitySubcomponentFactoryProvider).put(PolicyMainActivity.class, (Provider) policyMainActivitySubcomponentFactoryProvider).put(PolicyListFragment.class, (Provider) policyListFragmentSubcomponentFactoryProvider).put(PolicyMainFragment.class, (Provider) policyMainFragmentSubcomponentFactoryProvider).put(PolicyCreateFragment.class, (Provider) policyCreateFragmentSubcomponentFactoryProvider).put(EditHolidayGroupDialogFragment.class, (Provider) editHolidayGroupDialogFragmentSubcomponentFactoryProvider).put(PolicyDetailsFragment.class, (Provider) policyDetailsFragmentSubcomponentFactoryProvider).put(SelectV2ScheduleFragment.class, (Provider) selectV2ScheduleFragmentSubcomponentFactoryProvider).put(ScheduleListV2Fragment.class, (Provider) scheduleListV2FragmentSubcomponentFactoryProvider).put(ScheduleCreateFragment.class, (Provider) scheduleCreateFragmentSubcomponentFactoryProvider).put(ScheduleDetailV2Fragment.class, (Provider) scheduleDetailV2FragmentSubcomponentFactoryProvider).put(LeaveUnlockFragment.class, (Provider) leaveUnlockFragmentSubcomponentFactoryProvider).put(PolicyDetailsLocationsFragment.class, (Provider) policyDetailsLocationsFragmentSubcomponentFactoryProvider).put(PolicyCreateLocationsFragment.class, (Provider) policyCreateLocationsFragmentSubcomponentFactoryProvider).put(PolicyCreateChooseUserFragment.class, (Provider) policyCreateChooseUserFragmentSubcomponentFactoryProvider).put(PolicyDetailChooseUserFragment.class, (Provider) policyDetailChooseUserFragmentSubcomponentFactoryProvider).put(VisitorScheduleFragment.class, (Provider) visitorScheduleFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Creates a dispatching injector over a freshly built class map. It looks up an instance by
     * its class and injects it through that entry's subcomponent. The empty second map means no
     * factories are registered under string keys.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Same class map and empty string map as the general injector, typed for IApplicationLife.
     * Each call builds its own copy of the map.
     */
    private DispatchingAndroidInjector<IApplicationLife> dispatchingAndroidInjectorOfIApplicationLife(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates a new LocationsResourceCase from the base component's application context on each
     * call. The policy create and policy details activities use this, not
     * locationsResourceCaseProvider, so they do not receive the view models' instance.
     */
    private LocationsResourceCase locationsResourceCase() {
      return new LocationsResourceCase(Preconditions.checkNotNullFromComponent(baseComponent.getApplicationContext()));
    }

    /**
     * Creates the 24 subcomponent-factory providers, one per activity and fragment, and then the
     * Gson provider that initialize2 depends on. None of these providers is called during setup.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BaseComponent baseComponentParam) {
      // get() returns a new factory bound to this component every time it is asked; nothing is
      // cached. A factory obtained from the injector map is therefore never shared between
      // lookups.
      this.policyCreateV2ActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent.Factory get() {
          return new PolicyCreateV2ActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyDetailsActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent.Factory get() {
          return new PolicyDetailsActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.selectV2ScheduleActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent.Factory get() {
          return new SelectV2ScheduleActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.scheduleCreateActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent.Factory get() {
          return new ScheduleCreateActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.scheduleDetailV2ActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent.Factory get() {
          return new ScheduleDetailV2ActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.leaveUnlockActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent.Factory get() {
          return new LeaveUnlockActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.visitorScheduleActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory get() {
          return new VisitorScheduleActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.callerScheduleActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent.Factory get() {
          return new CallerScheduleActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyMainActivitySubcomponentFactoryProvider = new Provider<PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent.Factory>() {
        @Override
        public PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent.Factory get() {
          return new PolicyMainActivitySubcomponentFactory(policyComponentImpl);
        }
      };
      // Fragment factory providers behave like the activity ones above: a new factory per get(),
      // each holding only this component.
      this.policyListFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent.Factory get(
            ) {
          return new PolicyListFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyMainFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent.Factory get(
            ) {
          return new PolicyMainFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyCreateFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent.Factory get(
            ) {
          return new PolicyCreateFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.editHolidayGroupDialogFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent.Factory get(
            ) {
          return new EditHolidayGroupDialogFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyDetailsFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent.Factory get(
            ) {
          return new PolicyDetailsFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.selectV2ScheduleFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent.Factory get(
            ) {
          return new SelectV2ScheduleFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.scheduleListV2FragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent.Factory get(
            ) {
          return new ScheduleListV2FragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.scheduleCreateFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent.Factory get(
            ) {
          return new ScheduleCreateFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.scheduleDetailV2FragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent.Factory get(
            ) {
          return new ScheduleDetailV2FragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.leaveUnlockFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent.Factory get(
            ) {
          return new LeaveUnlockFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyDetailsLocationsFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent.Factory get(
            ) {
          return new PolicyDetailsLocationsFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyCreateLocationsFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent.Factory get(
            ) {
          return new PolicyCreateLocationsFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyCreateChooseUserFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent.Factory get(
            ) {
          return new PolicyCreateChooseUserFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.policyDetailChooseUserFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent.Factory get(
            ) {
          return new PolicyDetailChooseUserFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      this.visitorScheduleFragmentSubcomponentFactoryProvider = new Provider<PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory>() {
        @Override
        public PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory get(
            ) {
          return new VisitorScheduleFragmentSubcomponentFactory(policyComponentImpl);
        }
      };
      // Must be set before initialize2 runs, because the repository provider built there takes it.
      // If this line moved after initialize2, the repository factory would receive a null
      // provider.
      this.getGsonProvider = new GetGsonProvider(baseComponentParam);
    }

    /**
     * Builds the shared repository, save case, server holder and locations providers, and the
     * first nine view model factory providers. Several fields are assigned inside argument lists,
     * so the order of these statements is what makes each provider non-null before its first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final BaseComponent baseComponentParam) {
      this.getAppPreferenceProvider = new GetAppPreferenceProvider(baseComponentParam);
      this.getUniFiScopesValidatorProvider = new GetUniFiScopesValidatorProvider(baseComponentParam);
      // Also assigns policyRepositoryProvider and policyListViewModelProvider as side effects,
      // from the Gson, preference and validator providers. Every following line reads
      // policyRepositoryProvider, so this statement must stay first among the view model lines.
      this.policyListFactoryProvider = PolicyListViewModel_Factory_Impl.createFactoryProvider(policyListViewModelProvider = PolicyListViewModel_Factory.create(policyRepositoryProvider = PolicyRepository_Factory.create(getGsonProvider, getAppPreferenceProvider, getUniFiScopesValidatorProvider)));
      // The select schedule view model takes only the repository.
      this.selectScheduleFactoryProvider = SelectScheduleViewModel_Factory_Impl.createFactoryProvider(selectScheduleViewModelProvider = SelectScheduleViewModel_Factory.create(policyRepositoryProvider));
      // Also assigns getApplicationContextProvider. The locations case and the later view models
      // read it, so any line using the context provider must come after this one.
      this.editHolidayGroupDialogFactoryProvider = EditHolidayGroupDialogViewModel_Factory_Impl.createFactoryProvider(editHolidayGroupDialogViewModelProvider = EditHolidayGroupDialogViewModel_Factory.create(getApplicationContextProvider = new GetApplicationContextProvider(baseComponentParam), policyRepositoryProvider));
      // One save-case provider, built on the repository, shared by every view model below that
      // takes a save case.
      this.scheduleSaveCaseProvider = ScheduleSaveCase_Factory.create(policyRepositoryProvider);
      this.getServerHolderProvider = new GetServerHolderProvider(baseComponentParam);
      // Reads the context provider assigned two statements earlier. The statement moves together
      // with it if reordered.
      this.locationsResourceCaseProvider = LocationsResourceCase_Factory.create(getApplicationContextProvider);
      // The policy create view model takes seven providers in this order: repository, context,
      // ScheduleEditCase factory, save case, server holder, validator and locations case. The edit
      // case factory is created with no inputs.
      this.policyCreateV2FactoryProvider = PolicyCreateV2ViewModel_Factory_Impl.createFactoryProvider(policyCreateV2ViewModelProvider = PolicyCreateV2ViewModel_Factory.create(policyRepositoryProvider, getApplicationContextProvider, ScheduleEditCase_Factory.create(), scheduleSaveCaseProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, locationsResourceCaseProvider));
      // Takes the same inputs as the create view model plus the preference provider, but in a
      // different order: locations case before preference and validator, and server holder last.
      // The order follows PolicyDetailsViewModel_Factory.create, not the line above.
      this.policyDetailsFactoryProvider = PolicyDetailsViewModel_Factory_Impl.createFactoryProvider(policyDetailsViewModelProvider = PolicyDetailsViewModel_Factory.create(policyRepositoryProvider, getApplicationContextProvider, ScheduleEditCase_Factory.create(), scheduleSaveCaseProvider, locationsResourceCaseProvider, getAppPreferenceProvider, getUniFiScopesValidatorProvider, getServerHolderProvider));
      // Like the older select schedule view model, the V2 variant takes only the repository.
      this.selectV2ScheduleFactoryProvider = SelectV2ScheduleViewModel_Factory_Impl.createFactoryProvider(selectV2ScheduleViewModelProvider = SelectV2ScheduleViewModel_Factory.create(policyRepositoryProvider));
      // The schedule list view model takes the repository and the scopes validator.
      this.scheduleListV2FactoryProvider = ScheduleListV2ViewModel_Factory_Impl.createFactoryProvider(scheduleListV2ViewModelProvider = ScheduleListV2ViewModel_Factory.create(policyRepositoryProvider, getUniFiScopesValidatorProvider));
      // Schedule create takes repository, context, edit case and save case. Schedule detail below
      // takes the same four in the same order.
      this.scheduleCreateFactoryProvider = ScheduleCreateViewModel_Factory_Impl.createFactoryProvider(scheduleCreateViewModelProvider = ScheduleCreateViewModel_Factory.create(policyRepositoryProvider, getApplicationContextProvider, ScheduleEditCase_Factory.create(), scheduleSaveCaseProvider));
      this.scheduleDetailV2FactoryProvider = ScheduleDetailV2ViewModel_Factory_Impl.createFactoryProvider(scheduleDetailV2ViewModelProvider = ScheduleDetailV2ViewModel_Factory.create(policyRepositoryProvider, getApplicationContextProvider, ScheduleEditCase_Factory.create(), scheduleSaveCaseProvider));
    }

    /**
     * Finishes the wiring for the leave unlock, visitor schedule and caller schedule factories. It
     * first sets the console data source and toast providers those factories need.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final BaseComponent baseComponentParam) {
      this.getAppConsoleDataSourceProvider = new GetAppConsoleDataSourceProvider(baseComponentParam);
      // Leave unlock puts the context first and is the only view model given the console data
      // source.
      this.leaveUnlockFactoryProvider = LeaveUnlockViewModel_Factory_Impl.createFactoryProvider(leaveUnlockViewModelProvider = LeaveUnlockViewModel_Factory.create(getApplicationContextProvider, policyRepositoryProvider, ScheduleEditCase_Factory.create(), scheduleSaveCaseProvider, getAppConsoleDataSourceProvider));
      this.getAppToastProvider = new GetAppToastProvider(baseComponentParam);
      // Visitor schedule takes no save case. Its arguments start with the edit case and end with
      // the context.
      this.visitorScheduleFactoryProvider = VisitorScheduleViewModel_Factory_Impl.createFactoryProvider(visitorScheduleViewModelProvider = VisitorScheduleViewModel_Factory.create(ScheduleEditCase_Factory.create(), getServerHolderProvider, policyRepositoryProvider, getAppToastProvider, getApplicationContextProvider));
      // Caller schedule is the last factory set and, of the three in this step, the only one built
      // without the context provider.
      this.callerScheduleFactoryProvider = CallerScheduleViewModel_Factory_Impl.createFactoryProvider(callerScheduleViewModelProvider = CallerScheduleViewModel_Factory.create(getServerHolderProvider, policyRepositoryProvider, getAppToastProvider, ScheduleEditCase_Factory.create(), scheduleSaveCaseProvider));
    }

    /**
     * Fills an AccessModuleInjector with this component's dispatching injectors, so that screens
     * handled through it reach the subcomponents above.
     */
    @Override
    public void inject(AccessModuleInjector<PolicyComponent> instance) {
      injectAccessModuleInjector(instance);
    }

    /**
     * Builds a new repository on every call from the base component's Gson, then sets its
     * preference and validator fields. This instance is separate from policyRepositoryProvider,
     * which the view models use.
     */
    @Override
    public PolicyRepository getPolicyRepository() {
      return injectPolicyRepository(PolicyRepository_Factory.newInstance(Preconditions.checkNotNullFromComponent(baseComponent.getGson())));
    }

    /**
     * Returns a new map from view model class to its assisted factory. It calls each of the twelve
     * factory providers' get() once per call. The casts drop the specific factory types, and a
     * view model class missing from this map has no factory here.
     */
    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> viewModelFactories(
        ) {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(12).put(PolicyListViewModel.class, (AssistedViewModelFactory) policyListFactoryProvider.get()).put(SelectScheduleViewModel.class, (AssistedViewModelFactory) selectScheduleFactoryProvider.get()).put(EditHolidayGroupDialogViewModel.class, (AssistedViewModelFactory) editHolidayGroupDialogFactoryProvider.get()).put(PolicyCreateV2ViewModel.class, (AssistedViewModelFactory) policyCreateV2FactoryProvider.get()).put(PolicyDetailsViewModel.class, (AssistedViewModelFactory) policyDetailsFactoryProvider.get()).put(SelectV2ScheduleViewModel.class, (AssistedViewModelFactory) selectV2ScheduleFactoryProvider.get()).put(ScheduleListV2ViewModel.class, (AssistedViewModelFactory) scheduleListV2FactoryProvider.get()).put(ScheduleCreateViewModel.class, (AssistedViewModelFactory) scheduleCreateFactoryProvider.get()).put(ScheduleDetailV2ViewModel.class, (AssistedViewModelFactory) scheduleDetailV2FactoryProvider.get()).put(LeaveUnlockViewModel.class, (AssistedViewModelFactory) leaveUnlockFactoryProvider.get()).put(VisitorScheduleViewModel.class, (AssistedViewModelFactory) visitorScheduleFactoryProvider.get()).put(CallerScheduleViewModel.class, (AssistedViewModelFactory) callerScheduleFactoryProvider.get()).build();
    }

    /**
     * Sets the object injector, then the IApplicationLife injector, then the injected mark, and
     * returns the same instance. Each injector gets its own freshly built class map.
     */
    private AccessModuleInjector<PolicyComponent> injectAccessModuleInjector(
        AccessModuleInjector<PolicyComponent> instance) {
      BaseModuleInjector_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseModuleInjector_MembersInjector.injectApplicationLifeInjector(instance, dispatchingAndroidInjectorOfIApplicationLife());
      BaseModuleInjector_MembersInjector.injectSetInjected(instance);
      return instance;
    }

    /**
     * Sets fields after construction, so the repository's constructor runs before the preference
     * and validator are assigned. Both values are fetched from the base component on this call.
     */
    private PolicyRepository injectPolicyRepository(PolicyRepository instance) {
      PolicyRepository_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference()));
      PolicyRepository_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator()));
      return instance;
    }

    /**
     * Reads the validator from the base component on each get() rather than keeping it. Throws
     * NullPointerException if the base component returns null.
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
     * Each get() asks the base component for its ServerHolder again. A null result becomes a
     * NullPointerException.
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
     * Supplies the base component's Gson on demand. It is built first because the repository
     * provider takes it.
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
     * Supplies the application context on each get(), null-checked. The locations case and most
     * view models read it.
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
     * Fetches the AppToast from the base component each time. Only the visitor and caller schedule
     * view models use it through this provider.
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
     * Reads the AppPreference on each get(). The repository and policy details providers take it.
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
     * Supplies the console data source, null-checked, each time it is asked. Leave unlock is its
     * only user.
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
  }

  /**
   * Factory that the PolicyCreateV2Activity entry in the injector map hands out. It holds only the
   * parent component.
   */
  private static final class PolicyCreateV2ActivitySubcomponentFactory implements PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyCreateV2ActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Rejects a null activity with a NullPointerException, then returns a new subcomponent. The
     * activity is checked here, but the subcomponent's constructor does not keep it.
     */
    @Override
    public PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent create(
        PolicyCreateV2Activity instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyCreateV2ActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one PolicyCreateV2Activity. It keeps no services of its own and reads them
   * all through the parent when inject runs.
   */
  private static final class PolicyCreateV2ActivitySubcomponentImpl implements PolicyActivityModule_PolicyCreateV2Activity$PolicyCreateV2ActivitySubcomponent {
    private final PolicyCreateV2ActivitySubcomponentImpl policyCreateV2ActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyCreateV2ActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyCreateV2Activity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Delegates to the private injector method. That method returns the instance, and the result
     * is dropped here.
     */
    @Override
    public void inject(PolicyCreateV2Activity instance) {
      injectPolicyCreateV2Activity(instance);
    }

    /**
     * Sets the console base-class fields (app controller, preference) before the activity's own
     * toast and server holder, plus a new LocationsResourceCase. Every base component getter is
     * called again on each injection.
     */
    private PolicyCreateV2Activity injectPolicyCreateV2Activity(PolicyCreateV2Activity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      PolicyCreateV2Activity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyCreateV2Activity_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getServerHolder()));
      PolicyCreateV2Activity_MembersInjector.injectLocationsResourceCase(instance, policyComponentImpl.locationsResourceCase());
      return instance;
    }
  }

  /**
   * Hands out subcomponents for PolicyDetailsActivity. It keeps only the parent component.
   */
  private static final class PolicyDetailsActivitySubcomponentFactory implements PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyDetailsActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null activity fails here with a NullPointerException, before any subcomponent exists.
     */
    @Override
    public PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent create(
        PolicyDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyDetailsActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one PolicyDetailsActivity. Its fields match the policy create activity's set.
   */
  private static final class PolicyDetailsActivitySubcomponentImpl implements PolicyActivityModule_PolicyDetailsActivity$PolicyDetailsActivitySubcomponent {
    private final PolicyDetailsActivitySubcomponentImpl policyDetailsActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyDetailsActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyDetailsActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Entry point that dispatching injection reaches for a PolicyDetailsActivity.
     */
    @Override
    public void inject(PolicyDetailsActivity instance) {
      injectPolicyDetailsActivity(instance);
    }

    /**
     * Sets the same five fields as the policy create activity: app controller and preference
     * through the console injector, then toast, server holder and a LocationsResourceCase built by
     * the parent for this call.
     */
    private PolicyDetailsActivity injectPolicyDetailsActivity(PolicyDetailsActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      PolicyDetailsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyDetailsActivity_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getServerHolder()));
      PolicyDetailsActivity_MembersInjector.injectLocationsResourceCase(instance, policyComponentImpl.locationsResourceCase());
      return instance;
    }
  }

  /**
   * Factory for SelectV2ScheduleActivity subcomponents, bound to the parent component.
   */
  private static final class SelectV2ScheduleActivitySubcomponentFactory implements PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private SelectV2ScheduleActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the activity, then wraps the parent in a new subcomponent.
     */
    @Override
    public PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent create(
        SelectV2ScheduleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectV2ScheduleActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for SelectV2ScheduleActivity. The activity needs only the console base-class
   * fields.
   */
  private static final class SelectV2ScheduleActivitySubcomponentImpl implements PolicyActivityModule_SelectV2ScheduleActivity$SelectV2ScheduleActivitySubcomponent {
    private final SelectV2ScheduleActivitySubcomponentImpl selectV2ScheduleActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    SelectV2ScheduleActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        SelectV2ScheduleActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Runs the private injector method on the given activity.
     */
    @Override
    public void inject(SelectV2ScheduleActivity instance) {
      injectSelectV2ScheduleActivity(instance);
    }

    /**
     * Only the app controller and preference are set. The activity declares no injected fields of
     * its own here.
     */
    private SelectV2ScheduleActivity injectSelectV2ScheduleActivity(SelectV2ScheduleActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for ScheduleCreateActivity subcomponents, holding only the parent.
   */
  private static final class ScheduleCreateActivitySubcomponentFactory implements PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private ScheduleCreateActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null activity throws a NullPointerException; otherwise a new subcomponent is returned.
     */
    @Override
    public PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent create(
        ScheduleCreateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleCreateActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ScheduleCreateActivity. Unlike the policy activities, it sets no console
   * base-class fields.
   */
  private static final class ScheduleCreateActivitySubcomponentImpl implements PolicyActivityModule_ScheduleCreateActivity$ScheduleCreateActivitySubcomponent {
    private final ScheduleCreateActivitySubcomponentImpl scheduleCreateActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    ScheduleCreateActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        ScheduleCreateActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(ScheduleCreateActivity instance) {
      injectScheduleCreateActivity(instance);
    }

    /**
     * Injects only the toast, fetched from the base component and null-checked.
     */
    private ScheduleCreateActivity injectScheduleCreateActivity(ScheduleCreateActivity instance) {
      ScheduleCreateActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ScheduleDetailV2Activity subcomponents.
   */
  private static final class ScheduleDetailV2ActivitySubcomponentFactory implements PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private ScheduleDetailV2ActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Checks for null before building the subcomponent around the parent.
     */
    @Override
    public PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent create(
        ScheduleDetailV2Activity instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleDetailV2ActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ScheduleDetailV2Activity. It is the only activity here given a Gson instance.
   */
  private static final class ScheduleDetailV2ActivitySubcomponentImpl implements PolicyActivityModule_ScheduleDetailV2Activity$ScheduleDetailV2ActivitySubcomponent {
    private final ScheduleDetailV2ActivitySubcomponentImpl scheduleDetailV2ActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    ScheduleDetailV2ActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        ScheduleDetailV2Activity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method for this activity.
     */
    @Override
    public void inject(ScheduleDetailV2Activity instance) {
      injectScheduleDetailV2Activity(instance);
    }

    /**
     * Sets the console controller and preference first, then the toast and the base component's
     * Gson. Each value is null-checked as it is read.
     */
    private ScheduleDetailV2Activity injectScheduleDetailV2Activity(
        ScheduleDetailV2Activity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      ScheduleDetailV2Activity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      ScheduleDetailV2Activity_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getGson()));
      return instance;
    }
  }

  /**
   * Factory for LeaveUnlockActivity subcomponents, holding the parent component.
   */
  private static final class LeaveUnlockActivitySubcomponentFactory implements PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private LeaveUnlockActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the activity before creating its subcomponent.
     */
    @Override
    public PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent create(
        LeaveUnlockActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LeaveUnlockActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for LeaveUnlockActivity. Like schedule create, it sets no console base-class
   * fields.
   */
  private static final class LeaveUnlockActivitySubcomponentImpl implements PolicyActivityModule_LeaveUnlockActivity$LeaveUnlockActivitySubcomponent {
    private final LeaveUnlockActivitySubcomponentImpl leaveUnlockActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    LeaveUnlockActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        LeaveUnlockActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(LeaveUnlockActivity instance) {
      injectLeaveUnlockActivity(instance);
    }

    /**
     * Sets only the toast.
     */
    private LeaveUnlockActivity injectLeaveUnlockActivity(LeaveUnlockActivity instance) {
      LeaveUnlockActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for VisitorScheduleActivity subcomponents.
   */
  private static final class VisitorScheduleActivitySubcomponentFactory implements PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private VisitorScheduleActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null activity fails here with a NullPointerException.
     */
    @Override
    public PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent create(
        VisitorScheduleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorScheduleActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorScheduleActivity, which receives only a toast.
   */
  private static final class VisitorScheduleActivitySubcomponentImpl implements PolicyActivityModule_VisitorScheduleActivity$VisitorScheduleActivitySubcomponent {
    private final VisitorScheduleActivitySubcomponentImpl visitorScheduleActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    VisitorScheduleActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        VisitorScheduleActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(VisitorScheduleActivity instance) {
      injectVisitorScheduleActivity(instance);
    }

    /**
     * Fetches the toast from the base component on this call and sets it.
     */
    private VisitorScheduleActivity injectVisitorScheduleActivity(
        VisitorScheduleActivity instance) {
      VisitorScheduleActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for CallerScheduleActivity subcomponents. Its interface comes from the module type
   * named CallerSchedulerActivity, as declared.
   */
  private static final class CallerScheduleActivitySubcomponentFactory implements PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private CallerScheduleActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the activity, then returns a subcomponent around the parent.
     */
    @Override
    public PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent create(
        CallerScheduleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CallerScheduleActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for CallerScheduleActivity. It is the only activity here that receives a
   * controller rather than toast or console fields.
   */
  private static final class CallerScheduleActivitySubcomponentImpl implements PolicyActivityModule_CallerSchedulerActivity$CallerScheduleActivitySubcomponent {
    private final CallerScheduleActivitySubcomponentImpl callerScheduleActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    CallerScheduleActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        CallerScheduleActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Builds a new controller from the application context and the scopes validator on every call,
     * so each injected activity gets its own controller.
     */
    private CallerScheduleController callerScheduleController() {
      return new CallerScheduleController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(CallerScheduleActivity instance) {
      injectCallerScheduleActivity(instance);
    }

    /**
     * Injects only the controller, built just for this injection.
     */
    private CallerScheduleActivity injectCallerScheduleActivity(CallerScheduleActivity instance) {
      CallerScheduleActivity_MembersInjector.injectController(instance, callerScheduleController());
      return instance;
    }
  }

  /**
   * Factory for PolicyMainActivity subcomponents.
   */
  private static final class PolicyMainActivitySubcomponentFactory implements PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyMainActivitySubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null activity throws a NullPointerException before a subcomponent is built.
     */
    @Override
    public PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent create(
        PolicyMainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyMainActivitySubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyMainActivity. It combines the console base-class fields with the scopes
   * validator.
   */
  private static final class PolicyMainActivitySubcomponentImpl implements PolicyActivityModule_PolicyMainActivity$PolicyMainActivitySubcomponent {
    private final PolicyMainActivitySubcomponentImpl policyMainActivitySubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyMainActivitySubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyMainActivity instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyMainActivity instance) {
      injectPolicyMainActivity(instance);
    }

    /**
     * After the console controller and preference, the base component's scopes validator is stored
     * in the activity's privilegeValidator member.
     */
    private PolicyMainActivity injectPolicyMainActivity(PolicyMainActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      PolicyMainActivity_MembersInjector.injectPrivilegeValidator(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for PolicyCreateFragment subcomponents, holding the parent.
   */
  private static final class PolicyCreateFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyCreateFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment, then builds its subcomponent.
     */
    @Override
    public PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent create(
        PolicyCreateFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyCreateFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyCreateFragment. The fragment receives a controller, a toast and a
   * server holder.
   */
  private static final class PolicyCreateFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyCreateFragment$PolicyCreateFragmentSubcomponent {
    private final PolicyCreateFragmentSubcomponentImpl policyCreateFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyCreateFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyCreateFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * A new controller is made from the context and scopes validator each time, never shared
     * between fragment instances.
     */
    private PolicyCreateController policyCreateController() {
      return new PolicyCreateController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyCreateFragment instance) {
      injectPolicyCreateFragment(instance);
    }

    /**
     * The controller is built first, then the toast and server holder are read from the base
     * component. Any of these throws a NullPointerException if its base getter returns null.
     */
    private PolicyCreateFragment injectPolicyCreateFragment(PolicyCreateFragment instance) {
      PolicyCreateFragment_MembersInjector.injectController(instance, policyCreateController());
      PolicyCreateFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyCreateFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  /**
   * Factory for PolicyMainFragment subcomponents.
   */
  private static final class PolicyMainFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyMainFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Rejects a null fragment before a subcomponent exists.
     */
    @Override
    public PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent create(
        PolicyMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyMainFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyMainFragment, which takes only the privilege validator.
   */
  private static final class PolicyMainFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyMainFragment$PolicyMainFragmentSubcomponent {
    private final PolicyMainFragmentSubcomponentImpl policyMainFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyMainFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyMainFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyMainFragment instance) {
      injectPolicyMainFragment(instance);
    }

    /**
     * The base component's scopes validator becomes the fragment's privilegeValidator, as it does
     * for PolicyMainActivity.
     */
    private PolicyMainFragment injectPolicyMainFragment(PolicyMainFragment instance) {
      PolicyMainFragment_MembersInjector.injectPrivilegeValidator(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for PolicyListFragment subcomponents.
   */
  private static final class PolicyListFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyListFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment, then wraps the parent in a new subcomponent.
     */
    @Override
    public PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent create(
        PolicyListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyListFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyListFragment. The scopes validator reaches it twice: once inside the
   * controller and once as its own field.
   */
  private static final class PolicyListFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyListFragment$PolicyListFragmentSubcomponent {
    private final PolicyListFragmentSubcomponentImpl policyListFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyListFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyListFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * New controller per call, built from the application context and the scopes validator.
     */
    private PolicyListController policyListController() {
      return new PolicyListController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyListFragment instance) {
      injectPolicyListFragment(instance);
    }

    /**
     * Sets the controller, the toast and the privilege validator. The validator is fetched
     * separately from the one passed into the controller, though both come from the same base
     * getter.
     */
    private PolicyListFragment injectPolicyListFragment(PolicyListFragment instance) {
      PolicyListFragment_MembersInjector.injectController(instance, policyListController());
      PolicyListFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyListFragment_MembersInjector.injectPrivilegeValidator(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for EditHolidayGroupDialogFragment subcomponents. Its interface comes from the module
   * type named AddHolidayGroupDialogFragment, as declared.
   */
  private static final class EditHolidayGroupDialogFragmentSubcomponentFactory implements PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private EditHolidayGroupDialogFragmentSubcomponentFactory(
        PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the dialog fragment before building its subcomponent.
     */
    @Override
    public PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent create(
        EditHolidayGroupDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new EditHolidayGroupDialogFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for EditHolidayGroupDialogFragment. The dialog receives only a controller.
   */
  private static final class EditHolidayGroupDialogFragmentSubcomponentImpl implements PolicyFragmentModule_AddHolidayGroupDialogFragment$EditHolidayGroupDialogFragmentSubcomponent {
    private final EditHolidayGroupDialogFragmentSubcomponentImpl editHolidayGroupDialogFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    EditHolidayGroupDialogFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        EditHolidayGroupDialogFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * The controller needs only the application context, unlike most controllers here, which also
     * take the validator.
     */
    private EditHolidayGroupDialogController editHolidayGroupDialogController() {
      return new EditHolidayGroupDialogController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(EditHolidayGroupDialogFragment instance) {
      injectEditHolidayGroupDialogFragment(instance);
    }

    /**
     * Injects a controller created for this dialog instance.
     */
    private EditHolidayGroupDialogFragment injectEditHolidayGroupDialogFragment(
        EditHolidayGroupDialogFragment instance) {
      EditHolidayGroupDialogFragment_MembersInjector.injectController(instance, editHolidayGroupDialogController());
      return instance;
    }
  }

  /**
   * Factory for PolicyDetailsFragment subcomponents.
   */
  private static final class PolicyDetailsFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyDetailsFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null fragment fails here before any service is read.
     */
    @Override
    public PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent create(
        PolicyDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyDetailsFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyDetailsFragment. It sets the most fields of any fragment here:
   * controller, toast, server holder and validator.
   */
  private static final class PolicyDetailsFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyDetailsFragment$PolicyDetailsFragmentSubcomponent {
    private final PolicyDetailsFragmentSubcomponentImpl policyDetailsFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyDetailsFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyDetailsFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * This controller takes four inputs, including the user profile manager that no other binding
     * in this file reads. All four are null-checked, so a missing user profile manager fails here.
     */
    private PolicyDetailsController policyDetailsController() {
      return new PolicyDetailsController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUserProfileManager()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyDetailsFragment instance) {
      injectPolicyDetailsFragment(instance);
    }

    /**
     * Builds the controller first, then sets the toast, server holder and scopes validator. The
     * validator is fetched again rather than taken from the controller.
     */
    private PolicyDetailsFragment injectPolicyDetailsFragment(PolicyDetailsFragment instance) {
      PolicyDetailsFragment_MembersInjector.injectController(instance, policyDetailsController());
      PolicyDetailsFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyDetailsFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getServerHolder()));
      PolicyDetailsFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Factory for SelectV2ScheduleFragment subcomponents.
   */
  private static final class SelectV2ScheduleFragmentSubcomponentFactory implements PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private SelectV2ScheduleFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment, then returns a new subcomponent.
     */
    @Override
    public PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent create(
        SelectV2ScheduleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectV2ScheduleFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for SelectV2ScheduleFragment, whose only injected field is the toast.
   */
  private static final class SelectV2ScheduleFragmentSubcomponentImpl implements PolicyFragmentModule_SelectV2ScheduleFragment$SelectV2ScheduleFragmentSubcomponent {
    private final SelectV2ScheduleFragmentSubcomponentImpl selectV2ScheduleFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    SelectV2ScheduleFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        SelectV2ScheduleFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(SelectV2ScheduleFragment instance) {
      injectSelectV2ScheduleFragment(instance);
    }

    /**
     * Sets the toast read from the base component on this call.
     */
    private SelectV2ScheduleFragment injectSelectV2ScheduleFragment(
        SelectV2ScheduleFragment instance) {
      SelectV2ScheduleFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ScheduleListV2Fragment subcomponents.
   */
  private static final class ScheduleListV2FragmentSubcomponentFactory implements PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private ScheduleListV2FragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null fragment throws a NullPointerException here.
     */
    @Override
    public PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent create(
        ScheduleListV2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleListV2FragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ScheduleListV2Fragment. It injects only the toast; the fragment's view model
   * gets the validator through its own factory instead.
   */
  private static final class ScheduleListV2FragmentSubcomponentImpl implements PolicyFragmentModule_ScheduleListV2Fragment$ScheduleListV2FragmentSubcomponent {
    private final ScheduleListV2FragmentSubcomponentImpl scheduleListV2FragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    ScheduleListV2FragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        ScheduleListV2Fragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(ScheduleListV2Fragment instance) {
      injectScheduleListV2Fragment(instance);
    }

    /**
     * Only the toast is set.
     */
    private ScheduleListV2Fragment injectScheduleListV2Fragment(ScheduleListV2Fragment instance) {
      ScheduleListV2Fragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ScheduleCreateFragment subcomponents.
   */
  private static final class ScheduleCreateFragmentSubcomponentFactory implements PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private ScheduleCreateFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment before building the subcomponent.
     */
    @Override
    public PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent create(
        ScheduleCreateFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleCreateFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ScheduleCreateFragment, supplying a controller and a toast.
   */
  private static final class ScheduleCreateFragmentSubcomponentImpl implements PolicyFragmentModule_ScheduleCreateFragment$ScheduleCreateFragmentSubcomponent {
    private final ScheduleCreateFragmentSubcomponentImpl scheduleCreateFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    ScheduleCreateFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        ScheduleCreateFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Context-only controller, new for each call, like the holiday group dialog's.
     */
    private ScheduleCreateController scheduleCreateController() {
      return new ScheduleCreateController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(ScheduleCreateFragment instance) {
      injectScheduleCreateFragment(instance);
    }

    /**
     * Sets the new controller, then the toast.
     */
    private ScheduleCreateFragment injectScheduleCreateFragment(ScheduleCreateFragment instance) {
      ScheduleCreateFragment_MembersInjector.injectController(instance, scheduleCreateController());
      ScheduleCreateFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for ScheduleDetailV2Fragment subcomponents.
   */
  private static final class ScheduleDetailV2FragmentSubcomponentFactory implements PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private ScheduleDetailV2FragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Rejects a null fragment, then builds the subcomponent around the parent.
     */
    @Override
    public PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent create(
        ScheduleDetailV2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new ScheduleDetailV2FragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for ScheduleDetailV2Fragment, which receives a controller and a toast.
   */
  private static final class ScheduleDetailV2FragmentSubcomponentImpl implements PolicyFragmentModule_ScheduleDetailV2Fragment$ScheduleDetailV2FragmentSubcomponent {
    private final ScheduleDetailV2FragmentSubcomponentImpl scheduleDetailV2FragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    ScheduleDetailV2FragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        ScheduleDetailV2Fragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Builds a new controller from the application context and the scopes validator for each call.
     */
    private ScheduleDetailV2Controller scheduleDetailV2Controller() {
      return new ScheduleDetailV2Controller(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(ScheduleDetailV2Fragment instance) {
      injectScheduleDetailV2Fragment(instance);
    }

    /**
     * Controller first, then the toast read from the base component.
     */
    private ScheduleDetailV2Fragment injectScheduleDetailV2Fragment(
        ScheduleDetailV2Fragment instance) {
      ScheduleDetailV2Fragment_MembersInjector.injectController(instance, scheduleDetailV2Controller());
      ScheduleDetailV2Fragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Factory for LeaveUnlockFragment subcomponents.
   */
  private static final class LeaveUnlockFragmentSubcomponentFactory implements PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private LeaveUnlockFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null fragment fails with a NullPointerException before anything is built.
     */
    @Override
    public PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent create(
        LeaveUnlockFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LeaveUnlockFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for LeaveUnlockFragment. It injects only a controller, whereas its activity
   * receives only a toast.
   */
  private static final class LeaveUnlockFragmentSubcomponentImpl implements PolicyFragmentModule_LeaveUnlockFragment$LeaveUnlockFragmentSubcomponent {
    private final LeaveUnlockFragmentSubcomponentImpl leaveUnlockFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    LeaveUnlockFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        LeaveUnlockFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Builds a new controller each call from the context and the scopes validator.
     */
    private LeaveUnlockController leaveUnlockController() {
      return new LeaveUnlockController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(LeaveUnlockFragment instance) {
      injectLeaveUnlockFragment(instance);
    }

    /**
     * Sets the controller built for this fragment instance.
     */
    private LeaveUnlockFragment injectLeaveUnlockFragment(LeaveUnlockFragment instance) {
      LeaveUnlockFragment_MembersInjector.injectController(instance, leaveUnlockController());
      return instance;
    }
  }

  /**
   * Factory for PolicyDetailsLocationsFragment subcomponents.
   */
  private static final class PolicyDetailsLocationsFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyDetailsLocationsFragmentSubcomponentFactory(
        PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment before creating its subcomponent.
     */
    @Override
    public PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent create(
        PolicyDetailsLocationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyDetailsLocationsFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyDetailsLocationsFragment. It is set up identically to the
   * create-locations subcomponent further down.
   */
  private static final class PolicyDetailsLocationsFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyDetailsLocationsFragment$PolicyDetailsLocationsFragmentSubcomponent {
    private final PolicyDetailsLocationsFragmentSubcomponentImpl policyDetailsLocationsFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyDetailsLocationsFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyDetailsLocationsFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Builds a new PolicyLocationsController from the context, preference and scopes validator.
     * The create-locations subcomponent builds the same kind of controller from the same three
     * inputs.
     */
    private PolicyLocationsController policyLocationsController() {
      return new PolicyLocationsController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyDetailsLocationsFragment instance) {
      injectPolicyDetailsLocationsFragment(instance);
    }

    /**
     * Goes through PolicyLocationsFragment_MembersInjector, so this fragment is a
     * PolicyLocationsFragment. The same three fields (controller, toast, server holder) are set
     * for both locations fragments.
     */
    private PolicyDetailsLocationsFragment injectPolicyDetailsLocationsFragment(
        PolicyDetailsLocationsFragment instance) {
      PolicyLocationsFragment_MembersInjector.injectController(instance, policyLocationsController());
      PolicyLocationsFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyLocationsFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  /**
   * Factory for PolicyCreateLocationsFragment subcomponents.
   */
  private static final class PolicyCreateLocationsFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyCreateLocationsFragmentSubcomponentFactory(
        PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null fragment throws a NullPointerException here.
     */
    @Override
    public PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent create(
        PolicyCreateLocationsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyCreateLocationsFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyCreateLocationsFragment, mirroring the details-locations one.
   */
  private static final class PolicyCreateLocationsFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyCreateLocationsFragment$PolicyCreateLocationsFragmentSubcomponent {
    private final PolicyCreateLocationsFragmentSubcomponentImpl policyCreateLocationsFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyCreateLocationsFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyCreateLocationsFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * New controller per call from the context, the preference and the scopes validator, matching
     * the details-locations version argument for argument.
     */
    private PolicyLocationsController policyLocationsController() {
      return new PolicyLocationsController(Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyCreateLocationsFragment instance) {
      injectPolicyCreateLocationsFragment(instance);
    }

    /**
     * Uses the shared PolicyLocationsFragment injector, setting the controller, toast and server
     * holder in that order.
     */
    private PolicyCreateLocationsFragment injectPolicyCreateLocationsFragment(
        PolicyCreateLocationsFragment instance) {
      PolicyLocationsFragment_MembersInjector.injectController(instance, policyLocationsController());
      PolicyLocationsFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppToast()));
      PolicyLocationsFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }
  }

  /**
   * Factory for PolicyCreateChooseUserFragment subcomponents. Its interface comes from the module
   * type named PolicyChooseUserFragment, as declared.
   */
  private static final class PolicyCreateChooseUserFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyCreateChooseUserFragmentSubcomponentFactory(
        PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment before building its subcomponent.
     */
    @Override
    public PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent create(
        PolicyCreateChooseUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyCreateChooseUserFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyCreateChooseUserFragment, which takes only the app preference.
   */
  private static final class PolicyCreateChooseUserFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyChooseUserFragment$PolicyCreateChooseUserFragmentSubcomponent {
    private final PolicyCreateChooseUserFragmentSubcomponentImpl policyCreateChooseUserFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyCreateChooseUserFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyCreateChooseUserFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyCreateChooseUserFragment instance) {
      injectPolicyCreateChooseUserFragment(instance);
    }

    /**
     * Sets the app preference read from the base component on this call.
     */
    private PolicyCreateChooseUserFragment injectPolicyCreateChooseUserFragment(
        PolicyCreateChooseUserFragment instance) {
      PolicyCreateChooseUserFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for PolicyDetailChooseUserFragment subcomponents.
   */
  private static final class PolicyDetailChooseUserFragmentSubcomponentFactory implements PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private PolicyDetailChooseUserFragmentSubcomponentFactory(
        PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * A null fragment fails here before a subcomponent is made.
     */
    @Override
    public PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent create(
        PolicyDetailChooseUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PolicyDetailChooseUserFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for PolicyDetailChooseUserFragment. Like the create variant, it injects only the
   * app preference.
   */
  private static final class PolicyDetailChooseUserFragmentSubcomponentImpl implements PolicyFragmentModule_PolicyDetailChooseUserFragment$PolicyDetailChooseUserFragmentSubcomponent {
    private final PolicyDetailChooseUserFragmentSubcomponentImpl policyDetailChooseUserFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    PolicyDetailChooseUserFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        PolicyDetailChooseUserFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(PolicyDetailChooseUserFragment instance) {
      injectPolicyDetailChooseUserFragment(instance);
    }

    /**
     * Sets the app preference through this fragment's own members injector, not the create
     * variant's.
     */
    private PolicyDetailChooseUserFragment injectPolicyDetailChooseUserFragment(
        PolicyDetailChooseUserFragment instance) {
      PolicyDetailChooseUserFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory for VisitorScheduleFragment subcomponents.
   */
  private static final class VisitorScheduleFragmentSubcomponentFactory implements PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent.Factory {
    private final PolicyComponentImpl policyComponentImpl;

    private VisitorScheduleFragmentSubcomponentFactory(PolicyComponentImpl policyComponentImpl) {
      this.policyComponentImpl = policyComponentImpl;
    }

    /**
     * Null-checks the fragment, then returns a subcomponent around the parent.
     */
    @Override
    public PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent create(
        VisitorScheduleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorScheduleFragmentSubcomponentImpl(policyComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for VisitorScheduleFragment, which receives only the scopes validator.
   */
  private static final class VisitorScheduleFragmentSubcomponentImpl implements PolicyFragmentModule_VisitorScheduleFragment$VisitorScheduleFragmentSubcomponent {
    private final VisitorScheduleFragmentSubcomponentImpl visitorScheduleFragmentSubcomponentImpl = this;

    private final PolicyComponentImpl policyComponentImpl;

    VisitorScheduleFragmentSubcomponentImpl(PolicyComponentImpl policyComponentImpl,
        VisitorScheduleFragment instance) {
      this.policyComponentImpl = policyComponentImpl;


    }

    /**
     * Forwards to the private injector method.
     */
    @Override
    public void inject(VisitorScheduleFragment instance) {
      injectVisitorScheduleFragment(instance);
    }

    /**
     * Sets the scopes validator read from the base component and null-checked on this call. The
     * fragment gets no toast, unlike its activity.
     */
    private VisitorScheduleFragment injectVisitorScheduleFragment(VisitorScheduleFragment instance) {
      VisitorScheduleFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(policyComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }
}
