package com.privovio.user.inject;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.user.ui.add.AddUserActivity;
import com.privovio.user.ui.add.AddUserActivity_MembersInjector;
import com.privovio.user.ui.add.AddUserController;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerDeviceFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerPhoneNumberFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment;
import com.privovio.user.ui.chooseuser.caller.fragment.ChooseCallerManagerUserFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity;
import com.privovio.user.ui.chooseuser.doorguard.AddEmailActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardController;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardFragment;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardFragment_MembersInjector;
import com.privovio.user.ui.chooseuser.person.ChoosePersonFragment;
import dagger.internal.Preconditions;

/**
 * Entry point for the user feature's injection graph. Every binding below is read either from the
 * BaseComponent given to the Builder or from UserComponentImpl, so a missing base binding fails at
 * injection time.
 */
public final class DaggerUserComponent {

  public static final class Builder {
    private BaseComponent baseComponent;

    /**
     * Private, so a Builder cannot be created with the new keyword outside this class.
     */
    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // Preconditions.checkNotNull throws a NullPointerException here, so a null BaseComponent
      // fails at this setter rather than later in build().
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UserComponent build() {
      // Throws IllegalStateException if baseComponent() was never called, because no component can
      // be built without the base graph.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // Each build() makes a separate UserComponentImpl. Two builds share only the BaseComponent
      // object passed in.
      return new UserComponentImpl(baseComponent);
    }
  }

  /**
   * Holds only the parent component, and each create() returns a new subcomponent bound to it.
   */
  private static final class ChooseCallerManagerActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent create(
        ChooseCallerManagerActivity instance) {
      // A null activity is rejected with a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Fills ChooseCallerManagerActivity with the toast and scopes validator from the base component.
   */
  private static final class ChooseCallerManagerActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent {
    private final ChooseCallerManagerActivitySubcomponentImpl chooseCallerManagerActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerActivity instanceParam) {
      // instanceParam is not stored. Only the parent component is kept, and inject() fills
      // whichever instance it receives, not necessarily the one given to create().
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerActivity instance) {
      injectChooseCallerManagerActivity(instance);
    }

    private ChooseCallerManagerActivity injectChooseCallerManagerActivity(
        ChooseCallerManagerActivity instance) {
      // checkNotNullFromComponent throws a NullPointerException if the base component returns null
      // for these bindings. The getters are called on every injection, so each activity gets
      // whatever the base component returns at that moment.
      ChooseCallerManagerActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      ChooseCallerManagerActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class ChooseCallerManagerDeviceFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerDeviceFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent create(
        ChooseCallerManagerDeviceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerDeviceFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Fills the device fragment, which needs only the scopes validator.
   */
  private static final class ChooseCallerManagerDeviceFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseCallerManagerDeviceFragment$ChooseCallerManagerDeviceFragmentSubcomponent {
    private final ChooseCallerManagerDeviceFragmentSubcomponentImpl chooseCallerManagerDeviceFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerDeviceFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerDeviceFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerDeviceFragment instance) {
      injectChooseCallerManagerDeviceFragment(instance);
    }

    private ChooseCallerManagerDeviceFragment injectChooseCallerManagerDeviceFragment(
        ChooseCallerManagerDeviceFragment instance) {
      // Only the scopes validator is injected. This fragment receives no toast, unlike its host
      // activity.
      ChooseCallerManagerDeviceFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class ChooseCallerManagerPhoneNumberFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerPhoneNumberFragmentSubcomponentFactory(
        UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent create(
        ChooseCallerManagerPhoneNumberFragment instance) {
      // A null fragment fails here with a NullPointerException rather than during injection.
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseCallerManagerPhoneNumberFragment$ChooseCallerManagerPhoneNumberFragmentSubcomponent {
    private final ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl chooseCallerManagerPhoneNumberFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerPhoneNumberFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerPhoneNumberFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerPhoneNumberFragment instance) {
      injectChooseCallerManagerPhoneNumberFragment(instance);
    }

    private ChooseCallerManagerPhoneNumberFragment injectChooseCallerManagerPhoneNumberFragment(
        ChooseCallerManagerPhoneNumberFragment instance) {
      // As with the other caller-manager fragments, only the validator is injected. A new field on
      // this fragment needs a matching line here.
      ChooseCallerManagerPhoneNumberFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class ChooseCallerManagerUserFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseCallerManagerUserFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent create(
        ChooseCallerManagerUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseCallerManagerUserFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class ChooseCallerManagerUserFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseCallerManagerUserFragment$ChooseCallerManagerUserFragmentSubcomponent {
    private final ChooseCallerManagerUserFragmentSubcomponentImpl chooseCallerManagerUserFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseCallerManagerUserFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseCallerManagerUserFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseCallerManagerUserFragment instance) {
      injectChooseCallerManagerUserFragment(instance);
    }

    private ChooseCallerManagerUserFragment injectChooseCallerManagerUserFragment(
        ChooseCallerManagerUserFragment instance) {
      // The validator is fetched from the base component on each injection and is not cached in
      // this subcomponent.
      ChooseCallerManagerUserFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class ChooseDoorGuardActivitySubcomponentFactory implements ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseDoorGuardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent create(
        ChooseDoorGuardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseDoorGuardActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * ChooseDoorGuardActivity receives only the toast, with no scopes validator.
   */
  private static final class ChooseDoorGuardActivitySubcomponentImpl implements ChooseUserActivityModule_ChooseDoorGuardActivity$ChooseDoorGuardActivitySubcomponent {
    private final ChooseDoorGuardActivitySubcomponentImpl chooseDoorGuardActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseDoorGuardActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseDoorGuardActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseDoorGuardActivity instance) {
      injectChooseDoorGuardActivity(instance);
    }

    private ChooseDoorGuardActivity injectChooseDoorGuardActivity(ChooseDoorGuardActivity instance) {
      ChooseDoorGuardActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class ChooseDoorGuardFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChooseDoorGuardFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent create(
        ChooseDoorGuardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseDoorGuardFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Unlike the other subcomponents, this one reads nothing from the parent; its controller is
   * built directly.
   */
  private static final class ChooseDoorGuardFragmentSubcomponentImpl implements ChooseUserFragmentModule_ChooseDoorGuardFragment$ChooseDoorGuardFragmentSubcomponent {
    private final ChooseDoorGuardFragmentSubcomponentImpl chooseDoorGuardFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    ChooseDoorGuardFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        ChooseDoorGuardFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(ChooseDoorGuardFragment instance) {
      injectChooseDoorGuardFragment(instance);
    }

    private ChooseDoorGuardFragment injectChooseDoorGuardFragment(ChooseDoorGuardFragment instance) {
      // A fresh ChooseDoorGuardController is constructed on every injection. Fragment instances
      // never share a controller, and one injected twice ends up with a new controller.
      ChooseDoorGuardFragment_MembersInjector.injectController(instance, new ChooseDoorGuardController());
      return instance;
    }
  }

  private static final class ChoosePersonFragmentSubcomponentFactory implements ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private ChoosePersonFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public ChooseUserFragmentModule_ChoosePersonFragment$ChoosePersonFragmentSubcomponent create(
        ChoosePersonFragment instance) {
      // The null check runs before construction, so no subcomponent is ever built around a null
      // fragment.
      Preconditions.checkNotNull(instance);
      return new ChoosePersonFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class AddEmailActivitySubcomponentFactory implements UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private AddEmailActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent create(
        AddEmailActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddEmailActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class AddEmailActivitySubcomponentImpl implements UserActivityModule_AddEmailActivity$AddEmailActivitySubcomponent {
    private final AddEmailActivitySubcomponentImpl addEmailActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    AddEmailActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        AddEmailActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(AddEmailActivity instance) {
      injectAddEmailActivity(instance);
    }

    private AddEmailActivity injectAddEmailActivity(AddEmailActivity instance) {
      // The repository comes from the parent's provider. No checkNotNullFromComponent wraps this
      // value, unlike the base component getters.
      AddEmailActivity_MembersInjector.injectUserRepository(instance, userComponentImpl.userRepositoryProvider.get());
      // The toast is null-checked; a null from the base component throws a NullPointerException
      // before the activity is usable.
      AddEmailActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class AddUserActivitySubcomponentFactory implements UserActivityModule_AddUserActivity$AddUserActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private AddUserActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_AddUserActivity$AddUserActivitySubcomponent create(
        AddUserActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddUserActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class AddUserActivitySubcomponentImpl implements UserActivityModule_AddUserActivity$AddUserActivitySubcomponent {
    private final AddUserActivitySubcomponentImpl addUserActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    AddUserActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        AddUserActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(AddUserActivity instance) {
      injectAddUserActivity(instance);
    }

    private AddUserActivity injectAddUserActivity(AddUserActivity instance) {
      // The controller is injected first, and addUserController() builds a new one for each
      // injection.
      AddUserActivity_MembersInjector.injectController(instance, addUserController());
      AddUserActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      AddUserActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      // ServerHolder is injected only into AddUserActivity among the classes here. It is
      // null-checked like the other base bindings.
      AddUserActivity_MembersInjector.injectServerHolder(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getServerHolder()));
      return instance;
    }

    /**
     * Builds the controller from the application context rather than the activity. The controller
     * therefore holds no reference to the activity it serves. Both arguments are null-checked, so
     * a null from the base component throws a NullPointerException before construction.
     */
    AddUserController addUserController() {
      // The scopes validator is fetched a second time here, separately from the one injected into
      // the activity. Both come from the same base getter.
      return new AddUserController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }
  }
}
