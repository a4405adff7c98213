package com.ui.app.inject;

import com.ui.app.ui.apppreferences.SelectLanguageActivity;
import com.ui.app.ui.authentication.sso.token.SsoTokenAuthFragment;
import com.ui.app.ui.setting.SettingsMainController;
import com.ui.app.ui.setting.SettingsMainFragment;
import com.ui.app.ui.setting.SettingsMainFragment_MembersInjector;
import com.ui.app.ui.setting.general.SettingGeneralActivity;
import com.ui.app.ui.setting.general.SettingGeneralActivity_MembersInjector;
import com.ui.app.ui.setting.general.SettingGeneralFragment;
import com.ui.app.ui.setting.general.SettingGeneralFragment_MembersInjector;
import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment;
import com.ui.app.ui.setting.general.greeting.ReaderGreetingFragment_MembersInjector;
import com.ui.app.ui.setting.general.pin.PinLengthFragment;
import com.ui.app.ui.setting.general.pin.PinLengthFragment_MembersInjector;
import com.ui.app.ui.setting.general.recording.RecordingFragment;
import com.ui.app.ui.setting.general.recording.RecordingFragment_MembersInjector;
import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment;
import com.ui.app.ui.setting.general.remoteunlock.RemoteUnlockViaIdentityFragment_MembersInjector;
import com.ui.app.ui.setting.general.retention.RetentionFragment;
import com.ui.app.ui.setting.general.retention.RetentionFragment_MembersInjector;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds one factory and one implementation per screen for activity and fragment injection. Every
 * implementation keeps only the shared UlpComponentImpl and reads each dependency from its
 * baseComponent at injection time, so nothing is cached here between injections.
 */
public final class DaggerUlpComponent {

  /**
   * Creates a new subcomponent on every create() call. All of them share the one UlpComponentImpl
   * given at construction.
   */
  private static final class SettingGeneralFragmentSubcomponentFactory implements UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SettingGeneralFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent create(
        SettingGeneralFragment instance) {
      // A null screen fails here with a NullPointerException, when the subcomponent is created. It
      // does not reach the injection step later. The same rule holds for every factory in this
      // class.
      Preconditions.checkNotNull(instance);
      return new SettingGeneralFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Same pattern as the fragment factory above. It produces the subcomponent that injects
   * SettingGeneralActivity.
   */
  private static final class SettingGeneralActivitySubcomponentFactory implements UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SettingGeneralActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent create(
        SettingGeneralActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SettingGeneralActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Yields subcomponents whose injection also builds a fresh SettingsMainController for each
   * fragment.
   */
  private static final class SettingsMainFragmentSubcomponentFactory implements UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SettingsMainFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent create(
        SettingsMainFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsMainFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class RecordingFragmentSubcomponentFactory implements UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private RecordingFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent create(
        RecordingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecordingFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class RemoteUnlockViaIdentityFragmentSubcomponentFactory implements UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private RemoteUnlockViaIdentityFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent create(
        RemoteUnlockViaIdentityFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RemoteUnlockViaIdentityFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class ReaderGreetingFragmentSubcomponentFactory implements UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private ReaderGreetingFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent create(
        ReaderGreetingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ReaderGreetingFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class RetentionFragmentSubcomponentFactory implements UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private RetentionFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent create(
        RetentionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RetentionFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class SelectLanguageActivitySubcomponentFactory implements UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SelectLanguageActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent create(
        SelectLanguageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectLanguageActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class SsoTokenAuthFragmentSubcomponentFactory implements UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private SsoTokenAuthFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_SsoTokenAuthFragment$SsoTokenAuthFragmentSubcomponent create(
        SsoTokenAuthFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SsoTokenAuthFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Fills four fields of SettingGeneralFragment. All four are read from baseComponent, and none
   * are built locally.
   */
  private static final class SettingGeneralFragmentSubcomponentImpl implements UlpFragmentModule_SecurityFragment$SettingGeneralFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SettingGeneralFragmentSubcomponentImpl settingGeneralFragmentSubcomponentImpl = this;

    /**
     * The screen passed at creation is not stored. Only the instance handed to inject() receives
     * dependencies, so one subcomponent can inject whichever SettingGeneralFragment it is given.
     */
    SettingGeneralFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SettingGeneralFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SettingGeneralFragment instance) {
      // The injected instance returned by the helper is discarded. Callers see the effect only
      // through the fields set on the argument.
      injectSettingGeneralFragment(instance);
    }

    private SettingGeneralFragment injectSettingGeneralFragment(SettingGeneralFragment instance) {
      // Each getter result is checked by checkNotNullFromComponent. If baseComponent returns null
      // for any of these, a NullPointerException is thrown. Fields set before the failing line
      // stay set, and later fields are left untouched.
      SettingGeneralFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      SettingGeneralFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      SettingGeneralFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      SettingGeneralFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  private static final class SettingGeneralActivitySubcomponentImpl implements UlpActivityModule_SettingSecurityActivity$SettingGeneralActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SettingGeneralActivitySubcomponentImpl settingGeneralActivitySubcomponentImpl = this;

    /**
     * The activity passed at creation is not kept. Injection acts only on the argument of
     * inject().
     */
    SettingGeneralActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SettingGeneralActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SettingGeneralActivity instance) {
      injectSettingGeneralActivity(instance);
    }

    private SettingGeneralActivity injectSettingGeneralActivity(SettingGeneralActivity instance) {
      // The ConsoleActivity injector accepts this instance, so SettingGeneralActivity is a
      // ConsoleActivity. Its inherited members are filled before the activity's own members. If
      // another ConsoleActivity subclass is added, it needs these same two calls first, or its
      // inherited app controller and preference stay unset.
      ConsoleActivity_MembersInjector.injectAppController(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppController()));
      ConsoleActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      SettingGeneralActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      SettingGeneralActivity_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Unlike the other fragment subcomponents, this one builds a dependency itself, the controller,
   * instead of only forwarding baseComponent getters.
   */
  private static final class SettingsMainFragmentSubcomponentImpl implements UlpFragmentModule_SettingsMainFragment$SettingsMainFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SettingsMainFragmentSubcomponentImpl settingsMainFragmentSubcomponentImpl = this;

    SettingsMainFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SettingsMainFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SettingsMainFragment instance) {
      injectSettingsMainFragment(instance);
    }

    private SettingsMainFragment injectSettingsMainFragment(SettingsMainFragment instance) {
      SettingsMainFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      SettingsMainFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      // The controller is the only dependency built here rather than taken from baseComponent. If
      // baseComponent returns a null context or validator, injection stops at this line, after the
      // preference and validator have already been set.
      SettingsMainFragment_MembersInjector.injectController(instance, settingsMainController());
      return instance;
    }

    /**
     * Builds a new SettingsMainController on every call. Each injected SettingsMainFragment gets
     * its own controller, and no instance is shared between fragments. The controller takes the
     * application context, not the fragment, so it holds no reference to the fragment it is
     * injected into.
     */
    SettingsMainController settingsMainController() {
      return new SettingsMainController(Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getApplicationContext()), Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
    }
  }

  /**
   * Fills the scopes validator, preference and toast, read from baseComponent in that order.
   */
  private static final class RecordingFragmentSubcomponentImpl implements UlpFragmentModule_RecordingFragment$RecordingFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final RecordingFragmentSubcomponentImpl recordingFragmentSubcomponentImpl = this;

    RecordingFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        RecordingFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(RecordingFragment instance) {
      injectRecordingFragment(instance);
    }

    private RecordingFragment injectRecordingFragment(RecordingFragment instance) {
      RecordingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      RecordingFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      RecordingFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Also fills the user profile manager, which RecordingFragment and RetentionFragment do not
   * receive.
   */
  private static final class RemoteUnlockViaIdentityFragmentSubcomponentImpl implements UlpFragmentModule_RemoteUnlockViaIdentityFragment$RemoteUnlockViaIdentityFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final RemoteUnlockViaIdentityFragmentSubcomponentImpl remoteUnlockViaIdentityFragmentSubcomponentImpl = this;

    RemoteUnlockViaIdentityFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        RemoteUnlockViaIdentityFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(RemoteUnlockViaIdentityFragment instance) {
      injectRemoteUnlockViaIdentityFragment(instance);
    }

    private RemoteUnlockViaIdentityFragment injectRemoteUnlockViaIdentityFragment(
        RemoteUnlockViaIdentityFragment instance) {
      RemoteUnlockViaIdentityFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      RemoteUnlockViaIdentityFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      RemoteUnlockViaIdentityFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      RemoteUnlockViaIdentityFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Only the scopes validator is supplied. Any other member the fragment uses must be obtained by
   * the fragment itself.
   */
  private static final class ReaderGreetingFragmentSubcomponentImpl implements UlpFragmentModule_ReaderGreetingFragment$ReaderGreetingFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final ReaderGreetingFragmentSubcomponentImpl readerGreetingFragmentSubcomponentImpl = this;

    ReaderGreetingFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        ReaderGreetingFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(ReaderGreetingFragment instance) {
      injectReaderGreetingFragment(instance);
    }

    private ReaderGreetingFragment injectReaderGreetingFragment(ReaderGreetingFragment instance) {
      ReaderGreetingFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Receives the same three dependencies as RecordingFragment, in the same order.
   */
  private static final class RetentionFragmentSubcomponentImpl implements UlpFragmentModule_RetentionFragment$RetentionFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final RetentionFragmentSubcomponentImpl retentionFragmentSubcomponentImpl = this;

    RetentionFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        RetentionFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(RetentionFragment instance) {
      injectRetentionFragment(instance);
    }

    private RetentionFragment injectRetentionFragment(RetentionFragment instance) {
      RetentionFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      RetentionFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      RetentionFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Receives the same four dependencies as RemoteUnlockViaIdentityFragment, with the preference
   * filled before the toast.
   */
  private static final class PinLengthFragmentSubcomponentImpl implements UlpFragmentModule_PinLengthFragment$PinLengthFragmentSubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final PinLengthFragmentSubcomponentImpl pinLengthFragmentSubcomponentImpl = this;

    PinLengthFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        PinLengthFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(PinLengthFragment instance) {
      injectPinLengthFragment(instance);
    }

    private PinLengthFragment injectPinLengthFragment(PinLengthFragment instance) {
      PinLengthFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      PinLengthFragment_MembersInjector.injectUserProfileManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUserProfileManager()));
      PinLengthFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      PinLengthFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  /**
   * Creating this subcomponent through its factory still requires a non-null activity, even though
   * inject() sets nothing.
   */
  private static final class SelectLanguageActivitySubcomponentImpl implements UlpActivityModule_SelectLanguageActivity$SelectLanguageActivitySubcomponent {
    private final UlpComponentImpl ulpComponentImpl;

    private final SelectLanguageActivitySubcomponentImpl selectLanguageActivitySubcomponentImpl = this;

    SelectLanguageActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        SelectLanguageActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(SelectLanguageActivity instance) {
      // Nothing to inject into this activity.
    }
  }
}
