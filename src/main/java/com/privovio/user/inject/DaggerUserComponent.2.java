package com.privovio.user.inject;

import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.baseservice.chooseresource.IChooseResourceService;
import com.privovio.baseservice.systemlog.ISystemLogService;
import com.privovio.user.ui.main.fragments.visitor.simple.VisitorListFragment;
import com.privovio.user.ui.visitor.add.VisitorAddActivity;
import com.privovio.user.ui.visitor.add.general.VisitorAddController;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragment;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragmentModule;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory;
import com.privovio.user.ui.visitor.add.general.VisitorAddFragment_MembersInjector;
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity;
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity_MembersInjector;
import com.privovio.user.ui.visitor.details.VisitorDetailsModule;
import com.privovio.user.ui.visitor.details.VisitorDetailsModule_ProvideSystemlogServiceFactory;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralController;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralFragment_MembersInjector;
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment;
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment_MembersInjector;
import com.privovio.user.ui.visitor.edit.VisitorEmailEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorInfoEditActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateEditActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Nested subcomponent implementations and factories that wire visitor screens and
 * fragments into the user component.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent {
  // Subcomponent for one VisitorManageFragment. Its bindings come from the shared base component
  // reached through userComponentImpl.
  private static final class VisitorManageFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent {
    private final UserComponentImpl userComponentImpl;

    /**
     * Sets the controller and three base-component services on the fragment, then returns the same
     * instance.
     */
    private VisitorManageFragment injectVisitorManageFragment(VisitorManageFragment instance) {
      VisitorManageFragment_MembersInjector.injectController(instance, visitorManageController());
      // checkNotNullFromComponent throws NullPointerException if the base component returns null.
      // A missing binding therefore fails here, during injection, rather than later inside the
      // fragment.
      VisitorManageFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorManageFragment_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      VisitorManageFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  // Each create call builds a new subcomponent for the given fragment. All of them share the one
  // UserComponentImpl passed in here.
  private static final class VisitorManageFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorManageFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent create(
        VisitorManageFragment instance) {
      // A null fragment throws NullPointerException here, so no subcomponent is ever built for
      // null.
      Preconditions.checkNotNull(instance);
      return new VisitorManageFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorListFragment. It has no members to set, so it only holds the parent
  // component.
  private static final class VisitorListFragmentSubcomponentImpl implements UserFragmentModule_VisitorListFragment.VisitorListFragmentSubcomponent {
    private final VisitorListFragmentSubcomponentImpl visitorListFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorListFragment instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets no members; the fragment is left exactly as it was passed in.
     */
    @Override
    public void inject(VisitorListFragment instance) {
    }

  }

  // One new subcomponent per create call, each tied to the same parent user component.
  private static final class VisitorListFragmentSubcomponentFactory implements UserFragmentModule_VisitorListFragment.VisitorListFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorListFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_VisitorListFragment.VisitorListFragmentSubcomponent create(
        VisitorListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorListFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorLicensePlateEditActivity. Both of its members come straight from the
  // base component.
  private static final class VisitorLicensePlateEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorLicensePlateEditActivity.VisitorLicensePlateEditActivitySubcomponent {
    private final VisitorLicensePlateEditActivitySubcomponentImpl visitorLicensePlateEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorLicensePlateEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorLicensePlateEditActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorLicensePlateEditActivity instance) {
      injectVisitorLicensePlateEditActivity(instance);
    }

    private VisitorLicensePlateEditActivity injectVisitorLicensePlateEditActivity(
        VisitorLicensePlateEditActivity instance) {
      // Each call asks the base component again rather than caching, so any scoping of these
      // services is decided there.
      VisitorLicensePlateEditActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      VisitorLicensePlateEditActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }

  }

  private static final class VisitorLicensePlateEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorLicensePlateEditActivity.VisitorLicensePlateEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorLicensePlateEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorLicensePlateEditActivity.VisitorLicensePlateEditActivitySubcomponent create(
        VisitorLicensePlateEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorLicensePlateEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorLicensePlateActivity. inject sets nothing.
  private static final class VisitorLicensePlateActivitySubcomponentImpl implements VisitorActivityModule_VisitorLicensePlateActivity.VisitorLicensePlateActivitySubcomponent {
    private final VisitorLicensePlateActivitySubcomponentImpl visitorLicensePlateActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorLicensePlateActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorLicensePlateActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets no members; the activity is left unchanged.
     */
    @Override
    public void inject(VisitorLicensePlateActivity instance) {
    }

  }

  private static final class VisitorLicensePlateActivitySubcomponentFactory implements VisitorActivityModule_VisitorLicensePlateActivity.VisitorLicensePlateActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorLicensePlateActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorLicensePlateActivity.VisitorLicensePlateActivitySubcomponent create(
        VisitorLicensePlateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorLicensePlateActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorInfoEditActivity. inject sets nothing.
  private static final class VisitorInfoEditActivitySubcomponentImpl implements UserActivityModule_VisitorInfoEditActivity.VisitorInfoEditActivitySubcomponent {
    private final VisitorInfoEditActivitySubcomponentImpl visitorInfoEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorInfoEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorInfoEditActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets no members; the activity is left unchanged.
     */
    @Override
    public void inject(VisitorInfoEditActivity instance) {
    }

  }

  private static final class VisitorInfoEditActivitySubcomponentFactory implements UserActivityModule_VisitorInfoEditActivity.VisitorInfoEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorInfoEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_VisitorInfoEditActivity.VisitorInfoEditActivitySubcomponent create(
        VisitorInfoEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorInfoEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorGeneralFragment. It builds the fragment's controller from the
  // application context and the scopes validator.
  private static final class VisitorGeneralFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorGeneralFragment.VisitorGeneralFragmentSubcomponent {
    private final VisitorGeneralFragmentSubcomponentImpl visitorGeneralFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorGeneralFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorGeneralFragment instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Unscoped: every call constructs a new VisitorGeneralController. Injecting the same fragment
     * twice hands it two different controllers.
     */
    VisitorGeneralController visitorGeneralController() {
      return new VisitorGeneralController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(VisitorGeneralFragment instance) {
      injectVisitorGeneralFragment(instance);
    }

    private VisitorGeneralFragment injectVisitorGeneralFragment(VisitorGeneralFragment instance) {
      VisitorGeneralFragment_MembersInjector.injectController(instance, visitorGeneralController());
      return instance;
    }

  }

  private static final class VisitorGeneralFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorGeneralFragment.VisitorGeneralFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorGeneralFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorGeneralFragment.VisitorGeneralFragmentSubcomponent create(
        VisitorGeneralFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorGeneralFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for VisitorEmailEditActivity. inject sets nothing.
  private static final class VisitorEmailEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorEmailEditActivity.VisitorEmailEditActivitySubcomponent {
    private final VisitorEmailEditActivitySubcomponentImpl visitorEmailEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorEmailEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorEmailEditActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets no members; the activity is left unchanged.
     */
    @Override
    public void inject(VisitorEmailEditActivity instance) {
    }

  }

  private static final class VisitorEmailEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorEmailEditActivity.VisitorEmailEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorEmailEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorEmailEditActivity.VisitorEmailEditActivitySubcomponent create(
        VisitorEmailEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorEmailEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  // Subcomponent for one VisitorDetailsActivity. It owns a memoised system log provider built from
  // its own VisitorDetailsModule.
  private static final class VisitorDetailsActivitySubcomponentImpl implements VisitorActivityModule_VisitorDetailsActivity.VisitorDetailsActivitySubcomponent {
    private final VisitorDetailsActivitySubcomponentImpl visitorDetailsActivitySubcomponentImpl = this;

    Provider<ISystemLogService> provideSystemlogServiceProvider;

    private final UserComponentImpl userComponentImpl;

    VisitorDetailsActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorDetailsModule visitorDetailsModuleParam, VisitorDetailsActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
      // userComponentImpl must be assigned first. initialize reads its application-context
      // provider, and running it earlier would dereference a null field.
      initialize(visitorDetailsModuleParam, instanceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisitorDetailsModule visitorDetailsModuleParam,
        final VisitorDetailsActivity instanceParam) {
      // DoubleCheck memoises the factory. The log service is built on the first get() and reused
      // for every later get() on this subcomponent. The application context is only resolved at
      // that first get().
      this.provideSystemlogServiceProvider = DoubleCheck.provider(VisitorDetailsModule_ProvideSystemlogServiceFactory.create(visitorDetailsModuleParam, userComponentImpl.getApplicationContextProvider));
    }

    @Override
    public void inject(VisitorDetailsActivity instance) {
      injectVisitorDetailsActivity(instance);
    }

    /**
     * Members declared on the ConsoleActivity supertype are set before the activity's own members.
     * New fields should keep this supertype-first order.
     */
    private VisitorDetailsActivity injectVisitorDetailsActivity(VisitorDetailsActivity instance) {
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      VisitorDetailsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      // Repeated injections through this subcomponent receive the same log service instance.
      VisitorDetailsActivity_MembersInjector.injectSystemLogService(instance, provideSystemlogServiceProvider.get());
      return instance;
    }

  }

  // Builds one subcomponent per VisitorDetailsActivity.
  private static final class VisitorDetailsActivitySubcomponentFactory implements VisitorActivityModule_VisitorDetailsActivity.VisitorDetailsActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorDetailsActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorDetailsActivity.VisitorDetailsActivitySubcomponent create(
        VisitorDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      // A fresh VisitorDetailsModule per create gives each activity its own memoised provider. The
      // log service is therefore never shared between activities created through separate calls.
      return new VisitorDetailsActivitySubcomponentImpl(userComponentImpl, new VisitorDetailsModule(), instance);
    }
  }

  // Subcomponent for one VisitorAddFragment. It holds a memoised chooser-service provider and
  // builds a new controller per injection.
  private static final class VisitorAddFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorAddFragment.VisitorAddFragmentSubcomponent {
    private final VisitorAddFragmentSubcomponentImpl visitorAddFragmentSubcomponentImpl = this;

    Provider<IChooseResourceService> provideIChooseResourceServiceProvider;

    private final UserComponentImpl userComponentImpl;

    VisitorAddFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorAddFragmentModule visitorAddFragmentModuleParam, VisitorAddFragment instanceParam) {


      this.userComponentImpl = userComponentImpl;
      // Same ordering rule as the details subcomponent: initialize needs userComponentImpl already
      // set.
      initialize(visitorAddFragmentModuleParam, instanceParam);
    }

    /**
     * Unscoped: each call builds a new LocationsResourceCase, so every VisitorAddController gets
     * its own.
     */
    LocationsResourceCase locationsResourceCase() {
      return new LocationsResourceCase(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * Unscoped: a new controller, with a new LocationsResourceCase, is built on each call.
     */
    VisitorAddController visitorAddController() {
      return new VisitorAddController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), locationsResourceCase());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisitorAddFragmentModule visitorAddFragmentModuleParam,
        final VisitorAddFragment instanceParam) {
      // Memoised like the details log service. The chooser service is created on the first get()
      // and then reused within this subcomponent only.
      this.provideIChooseResourceServiceProvider = DoubleCheck.provider(VisitorAddFragmentModule_ProvideIChooseResourceServiceFactory.create(visitorAddFragmentModuleParam, userComponentImpl.getApplicationContextProvider));
    }

    @Override
    public void inject(VisitorAddFragment instance) {
      injectVisitorAddFragment(instance);
    }

    /**
     * Order here is toast, then controller, then chooser service. The controller is freshly built
     * each time, while the chooser service is the memoised one.
     */
    private VisitorAddFragment injectVisitorAddFragment(VisitorAddFragment instance) {
      VisitorAddFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorAddFragment_MembersInjector.injectController(instance, visitorAddController());
      VisitorAddFragment_MembersInjector.injectChooseResourceService(instance, provideIChooseResourceServiceProvider.get());
      return instance;
    }

  }

  // Builds one subcomponent per VisitorAddFragment.
  private static final class VisitorAddFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorAddFragment.VisitorAddFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorAddFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorAddFragment.VisitorAddFragmentSubcomponent create(
        VisitorAddFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new VisitorAddFragmentModule per create, so each fragment's chooser service is separate
      // from every other fragment's.
      return new VisitorAddFragmentSubcomponentImpl(userComponentImpl, new VisitorAddFragmentModule(), instance);
    }
  }

  // Subcomponent for VisitorAddActivity. inject sets nothing.
  private static final class VisitorAddActivitySubcomponentImpl implements VisitorActivityModule_VisitorAddActivity.VisitorAddActivitySubcomponent {
    private final VisitorAddActivitySubcomponentImpl visitorAddActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorAddActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorAddActivity instanceParam) {


      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Sets no members; the activity is left unchanged.
     */
    @Override
    public void inject(VisitorAddActivity instance) {
    }

  }

  // One new subcomponent per create call, sharing the parent user component.
  private static final class VisitorAddActivitySubcomponentFactory implements VisitorActivityModule_VisitorAddActivity.VisitorAddActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorAddActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorAddActivity.VisitorAddActivitySubcomponent create(
        VisitorAddActivity instance) {
      // Rejects a null activity with NullPointerException before anything is built.
      Preconditions.checkNotNull(instance);
      return new VisitorAddActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

}
