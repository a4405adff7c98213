package com.privovio.user.inject;

import com.privovio.basebusiness.domain.LocationsResourceCase;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.user.ui.detail.edit.CommonUserPinEditActivity_MembersInjector;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusFragment;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment;
import com.privovio.user.ui.main.fragments.visitor.tab.VisitorsStatusTabFragment_MembersInjector;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardActivity_MembersInjector;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardController;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsActivity_MembersInjector;
import com.privovio.user.ui.visitor.details.manage.VisitorManageController;
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment;
import com.privovio.user.ui.visitor.edit.VisitorPinEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity;
import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity_MembersInjector;
import com.privovio.user.ui.visitor.edit.VisitorReasonEditActivity;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteActivity;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteFragment;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the subcomponent implementations and factories for the user and visitor screens. Each one
 * reads its dependencies from the base component that UserComponentImpl holds.
 */
public final class DaggerUserComponent {
  /**
   * Every call returns a new Builder, so separate builds never share state through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Subcomponent for one VisitorsStatusTabFragment. It keeps only the parent component, and each
   * inject call reads dependencies from it again.
   */
  private static final class VisitorsStatusTabFragmentSubcomponentImpl implements UserFragmentModule_VisitorsStatusTabFragment.VisitorsStatusTabFragmentSubcomponent {
    private final VisitorsStatusTabFragmentSubcomponentImpl visitorsStatusTabFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    /**
     * The fragment passed to the factory is not stored. The instance to fill in arrives again
     * through inject.
     */
    VisitorsStatusTabFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorsStatusTabFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorsStatusTabFragment instance) {
      injectVisitorsStatusTabFragment(instance);
    }

    /**
     * Returns the same instance it was given. The inject override ignores that value.
     */
    private VisitorsStatusTabFragment injectVisitorsStatusTabFragment(
        VisitorsStatusTabFragment instance) {
      // checkNotNullFromComponent throws NullPointerException if the base component returns null.
      // The failure then happens here, not later when the fragment first uses the preference.
      VisitorsStatusTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Factory that each fragment's subcomponent is created from. All subcomponents it creates share
   * one parent component.
   */
  private static final class VisitorsStatusTabFragmentSubcomponentFactory implements UserFragmentModule_VisitorsStatusTabFragment.VisitorsStatusTabFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorsStatusTabFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_VisitorsStatusTabFragment.VisitorsStatusTabFragmentSubcomponent create(
        VisitorsStatusTabFragment instance) {
      // A null instance throws NullPointerException here, before any subcomponent is built. Every
      // factory in this file follows this rule.
      Preconditions.checkNotNull(instance);
      return new VisitorsStatusTabFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorsStatusFragmentSubcomponentImpl implements UserFragmentModule_VisitorsStatusFragment.VisitorsStatusFragmentSubcomponent {
    private final VisitorsStatusFragmentSubcomponentImpl visitorsStatusFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorsStatusFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorsStatusFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * VisitorsStatusFragment receives no members from this component, so inject leaves the
     * instance unchanged.
     */
    @Override
    public void inject(VisitorsStatusFragment instance) {
    }
  }

  private static final class VisitorsStatusFragmentSubcomponentFactory implements UserFragmentModule_VisitorsStatusFragment.VisitorsStatusFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorsStatusFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserFragmentModule_VisitorsStatusFragment.VisitorsStatusFragmentSubcomponent create(
        VisitorsStatusFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorsStatusFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorReasonEditActivitySubcomponentImpl implements UserActivityModule_VisitReasonActivity.VisitorReasonEditActivitySubcomponent {
    private final VisitorReasonEditActivitySubcomponentImpl visitorReasonEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorReasonEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorReasonEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * VisitorReasonEditActivity receives no members from this component, so inject leaves it
     * unchanged.
     */
    @Override
    public void inject(VisitorReasonEditActivity instance) {
    }
  }

  private static final class VisitorReasonEditActivitySubcomponentFactory implements UserActivityModule_VisitReasonActivity.VisitorReasonEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorReasonEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public UserActivityModule_VisitReasonActivity.VisitorReasonEditActivitySubcomponent create(
        VisitorReasonEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorReasonEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorQrCodeInviteFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorQrCodeInviteFragment.VisitorQrCodeInviteFragmentSubcomponent {
    private final VisitorQrCodeInviteFragmentSubcomponentImpl visitorQrCodeInviteFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorQrCodeInviteFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorQrCodeInviteFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorQrCodeInviteFragment instance) {
      injectVisitorQrCodeInviteFragment(instance);
    }

    private VisitorQrCodeInviteFragment injectVisitorQrCodeInviteFragment(
        VisitorQrCodeInviteFragment instance) {
      VisitorQrCodeInviteFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class VisitorQrCodeInviteFragmentSubcomponentFactory implements VisitorFragmentModule_VisitorQrCodeInviteFragment.VisitorQrCodeInviteFragmentSubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorQrCodeInviteFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorFragmentModule_VisitorQrCodeInviteFragment.VisitorQrCodeInviteFragmentSubcomponent create(
        VisitorQrCodeInviteFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorQrCodeInviteFragmentSubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorQrCodeInviteActivitySubcomponentImpl implements VisitorActivityModule_VisitorQrCodeInviteActivity.VisitorQrCodeInviteActivitySubcomponent {
    private final VisitorQrCodeInviteActivitySubcomponentImpl visitorQrCodeInviteActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorQrCodeInviteActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorQrCodeInviteActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorQrCodeInviteActivity instance) {
      injectVisitorQrCodeInviteActivity(instance);
    }

    /**
     * The injected fields belong to ConsoleActivity, so ConsoleActivity_MembersInjector sets them
     * on this subclass instance.
     */
    private VisitorQrCodeInviteActivity injectVisitorQrCodeInviteActivity(
        VisitorQrCodeInviteActivity instance) {
      // Members are set in order. If a later lookup returns null and throws, the members already
      // set stay in place on the activity.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  private static final class VisitorQrCodeInviteActivitySubcomponentFactory implements VisitorActivityModule_VisitorQrCodeInviteActivity.VisitorQrCodeInviteActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorQrCodeInviteActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorQrCodeInviteActivity.VisitorQrCodeInviteActivitySubcomponent create(
        VisitorQrCodeInviteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorQrCodeInviteActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorQrCodeEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorQrCodeEditActivity.VisitorQrCodeEditActivitySubcomponent {
    private final VisitorQrCodeEditActivitySubcomponentImpl visitorQrCodeEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorQrCodeEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorQrCodeEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorQrCodeEditActivity instance) {
      injectVisitorQrCodeEditActivity(instance);
    }

    private VisitorQrCodeEditActivity injectVisitorQrCodeEditActivity(
        VisitorQrCodeEditActivity instance) {
      // The toast is set before the resource repository. A null repository therefore throws after
      // the toast field has already been assigned.
      VisitorQrCodeEditActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      VisitorQrCodeEditActivity_MembersInjector.injectResourceRepository(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getResourceRepository()));
      return instance;
    }
  }

  private static final class VisitorQrCodeEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorQrCodeEditActivity.VisitorQrCodeEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorQrCodeEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorQrCodeEditActivity.VisitorQrCodeEditActivitySubcomponent create(
        VisitorQrCodeEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorQrCodeEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorPinEditActivitySubcomponentImpl implements VisitorActivityModule_VisitorPinEditActivity.VisitorPinEditActivitySubcomponent {
    private final VisitorPinEditActivitySubcomponentImpl visitorPinEditActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorPinEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorPinEditActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorPinEditActivity instance) {
      injectVisitorPinEditActivity(instance);
    }

    /**
     * The fields are declared on CommonUserPinEditActivity, so that class's members injector sets
     * them on the visitor PIN screen.
     */
    private VisitorPinEditActivity injectVisitorPinEditActivity(VisitorPinEditActivity instance) {
      // Each lookup is null-checked on its own, so the exception points at whichever getter
      // returned null.
      CommonUserPinEditActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
      CommonUserPinEditActivity_MembersInjector.injectConsoleSettingsPreference(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getConsoleSettingsPreference()));
      return instance;
    }
  }

  private static final class VisitorPinEditActivitySubcomponentFactory implements VisitorActivityModule_VisitorPinEditActivity.VisitorPinEditActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorPinEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorPinEditActivity.VisitorPinEditActivitySubcomponent create(
        VisitorPinEditActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorPinEditActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorNfcCardDetailsActivitySubcomponentImpl implements VisitorActivityModule_VisitorNfcCardDetailsActivity.VisitorNfcCardDetailsActivitySubcomponent {
    private final VisitorNfcCardDetailsActivitySubcomponentImpl visitorNfcCardDetailsActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorNfcCardDetailsActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorNfcCardDetailsActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public void inject(VisitorNfcCardDetailsActivity instance) {
      injectVisitorNfcCardDetailsActivity(instance);
    }

    private VisitorNfcCardDetailsActivity injectVisitorNfcCardDetailsActivity(
        VisitorNfcCardDetailsActivity instance) {
      VisitorNfcCardDetailsActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class VisitorNfcCardDetailsActivitySubcomponentFactory implements VisitorActivityModule_VisitorNfcCardDetailsActivity.VisitorNfcCardDetailsActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorNfcCardDetailsActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorNfcCardDetailsActivity.VisitorNfcCardDetailsActivitySubcomponent create(
        VisitorNfcCardDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorNfcCardDetailsActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  private static final class VisitorNfcCardActivitySubcomponentImpl implements VisitorActivityModule_VisitorNfcCardActivity.VisitorNfcCardActivitySubcomponent {
    private final VisitorNfcCardActivitySubcomponentImpl visitorNfcCardActivitySubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorNfcCardActivitySubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorNfcCardActivity instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Builds a new controller on every call. Each injected VisitorNfcCardActivity gets its own
     * controller, never one shared with another activity.
     */
    VisitorNfcCardController visitorNfcCardController() {
      // The application context and scopes validator come from the base component on every call.
      // Whether they are the same object each time depends on the base component.
      return new VisitorNfcCardController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()));
    }

    @Override
    public void inject(VisitorNfcCardActivity instance) {
      injectVisitorNfcCardActivity(instance);
    }

    /**
     * The controller is built first, so a null context or scopes validator fails before the toast
     * or context fields are set.
     */
    private VisitorNfcCardActivity injectVisitorNfcCardActivity(VisitorNfcCardActivity instance) {
      VisitorNfcCardActivity_MembersInjector.injectController(instance, visitorNfcCardController());
      VisitorNfcCardActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppToast()));
      // This reads the same application context getter the controller was built with a moment
      // before.
      VisitorNfcCardActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
      return instance;
    }
  }

  private static final class VisitorNfcCardActivitySubcomponentFactory implements VisitorActivityModule_VisitorNfcCardActivity.VisitorNfcCardActivitySubcomponent.Factory {
    private final UserComponentImpl userComponentImpl;

    private VisitorNfcCardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public VisitorActivityModule_VisitorNfcCardActivity.VisitorNfcCardActivitySubcomponent create(
        VisitorNfcCardActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VisitorNfcCardActivitySubcomponentImpl(userComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for one VisitorManageFragment. The controller and its location helper are built
   * new on each call, not cached in this class.
   */
  private static final class VisitorManageFragmentSubcomponentImpl implements VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent {
    private final VisitorManageFragmentSubcomponentImpl visitorManageFragmentSubcomponentImpl = this;

    private final UserComponentImpl userComponentImpl;

    VisitorManageFragmentSubcomponentImpl(UserComponentImpl userComponentImpl,
        VisitorManageFragment instanceParam) {
      this.userComponentImpl = userComponentImpl;
    }

    /**
     * Returns a new LocationsResourceCase on every call. Each VisitorManageController therefore
     * gets its own copy.
     */
    LocationsResourceCase locationsResourceCase() {
      return new LocationsResourceCase(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()));
    }

    /**
     * Arguments are evaluated left to right. A null from an earlier getter throws before
     * locationsResourceCase or getUserProfileManager runs.
     */
    VisitorManageController visitorManageController() {
      return new VisitorManageController(Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getAppPreference()), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUniFiScopesValidator()), locationsResourceCase(), Preconditions.checkNotNullFromComponent(userComponentImpl.baseComponent.getUserProfileManager()));
    }

    @Override
    public void inject(VisitorManageFragment instance) {
      injectVisitorManageFragment(instance);
    }

  }
}
