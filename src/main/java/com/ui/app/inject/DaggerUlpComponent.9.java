package com.ui.app.inject;

import com.ui.app.ui.authentication.local.LocalAuthFragment;
import com.ui.app.ui.debug.DebugSettingActivity;
import com.ui.app.ui.debug.DebugSettingActivity_MembersInjector;
import com.ui.app.ui.main.devices.DevicesFragment;
import com.ui.app.ui.main.devices.DevicesFragment_MembersInjector;
import com.ui.app.ui.main.devices.DevicesTabFragment;
import com.ui.app.ui.main.devices.DevicesTabFragment_MembersInjector;
import com.ui.app.ui.main.devices.options.DeviceOptionsDialogFragment;
import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment;
import com.ui.app.ui.main.discover.DeviceDiscoverDialogFragment_MembersInjector;
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment;
import com.ui.app.ui.main.identity.guide.GuideStandardDialogFragment_MembersInjector;
import com.ui.app.ui.setting.general.doorbell.DoorBellFragment;
import com.ui.app.ui.setting.general.doorbell.DoorBellFragment_MembersInjector;
import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment;
import com.ui.app.ui.setting.general.doorbell.DoorBellSplitFragment_MembersInjector;
import com.ui.app.ui.setting.general.face.FaceUnlockFragment;
import com.ui.app.ui.setting.general.face.FaceUnlockFragment_MembersInjector;
import com.ui.app.ui.setting.general.face.FaceUnlockTermFragment;
import dagger.internal.Preconditions;

/**
 * Per-screen subcomponent factories and implementations. Each factory takes the screen being
 * shown, and each implementation fills that screen's fields from ulpComponentImpl.baseComponent.
 * Every class keeps only the shared ulpComponentImpl, so all screens draw on the same parent.
 */
public final class DaggerUlpComponent {
  /**
   * Factory for LocalAuthFragment. It has the same shape as the other factories: it rejects null
   * and then wraps the parent with the instance.
   */
  private static final class LocalAuthFragmentSubcomponentFactory implements UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private LocalAuthFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_LocalAuthFragment$LocalAuthFragmentSubcomponent create(
        LocalAuthFragment instance) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built,
      // rather than later inside inject.
      Preconditions.checkNotNull(instance);
      // Each call builds a new subcomponent and nothing is cached, so two create calls for the
      // same fragment yield two objects.
      return new LocalAuthFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class GuideStandardDialogFragmentSubcomponentFactory implements UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private GuideStandardDialogFragmentSubcomponentFactory(
        UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent create(
        GuideStandardDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GuideStandardDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Fills GuideStandardDialogFragment with AppPreference and UniFiScopesValidator from
   * baseComponent.
   */
  private static final class GuideStandardDialogFragmentSubcomponentImpl implements UlpFragmentModule_GuideStandardDialogFragment$GuideStandardDialogFragmentSubcomponent {
    private final GuideStandardDialogFragmentSubcomponentImpl guideStandardDialogFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    GuideStandardDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        GuideStandardDialogFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(GuideStandardDialogFragment instance) {
      injectGuideStandardDialogFragment(instance);
    }

    /**
     * Fields are set in the order listed. checkNotNullFromComponent throws a NullPointerException
     * when a baseComponent getter returns null. In that case the fields above that line stay set
     * and those below stay unset, so reordering changes what a failed injection leaves behind.
     */
    private GuideStandardDialogFragment injectGuideStandardDialogFragment(
        GuideStandardDialogFragment instance) {
      GuideStandardDialogFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      GuideStandardDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class FaceUnlockTermFragmentSubcomponentFactory implements UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private FaceUnlockTermFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent create(
        FaceUnlockTermFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FaceUnlockTermFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for FaceUnlockTermFragment. Its inject sets nothing.
   */
  private static final class FaceUnlockTermFragmentSubcomponentImpl implements UlpFragmentModule_FaceUnlockTermFragment$FaceUnlockTermFragmentSubcomponent {
    private final FaceUnlockTermFragmentSubcomponentImpl faceUnlockTermFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    FaceUnlockTermFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        FaceUnlockTermFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * Empty body: calling inject leaves the fragment exactly as it was, and baseComponent is not
     * touched.
     */
    @Override
    public void inject(FaceUnlockTermFragment instance) {
    }
  }

  private static final class FaceUnlockFragmentSubcomponentFactory implements UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private FaceUnlockFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent create(
        FaceUnlockFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FaceUnlockFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Fills FaceUnlockFragment with three dependencies: the scopes validator, AppPreference and
   * AppToast.
   */
  private static final class FaceUnlockFragmentSubcomponentImpl implements UlpFragmentModule_FaceUnlockFragment$FaceUnlockFragmentSubcomponent {
    private final FaceUnlockFragmentSubcomponentImpl faceUnlockFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    FaceUnlockFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        FaceUnlockFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(FaceUnlockFragment instance) {
      injectFaceUnlockFragment(instance);
    }

    /**
     * The order here differs from the guide dialog: the validator comes first. A null AppToast
     * therefore fails only after the first two fields are already set.
     */
    private FaceUnlockFragment injectFaceUnlockFragment(FaceUnlockFragment instance) {
      FaceUnlockFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      FaceUnlockFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      FaceUnlockFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }

  private static final class DoorBellSplitFragmentSubcomponentFactory implements UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DoorBellSplitFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent create(
        DoorBellSplitFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DoorBellSplitFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * The split and non-split doorbell fragments each get only the scopes validator. They are built
   * by separate factories, so each keeps its own binding.
   */
  private static final class DoorBellSplitFragmentSubcomponentImpl implements UlpFragmentModule_DoorBellSplitFragment$DoorBellSplitFragmentSubcomponent {
    private final DoorBellSplitFragmentSubcomponentImpl doorBellSplitFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DoorBellSplitFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DoorBellSplitFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DoorBellSplitFragment instance) {
      injectDoorBellSplitFragment(instance);
    }

    /**
     * With a single field there is no partial state. Either the validator is set or the
     * NullPointerException propagates and nothing changes.
     */
    private DoorBellSplitFragment injectDoorBellSplitFragment(DoorBellSplitFragment instance) {
      DoorBellSplitFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  private static final class DoorBellFragmentSubcomponentFactory implements UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DoorBellFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent create(
        DoorBellFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DoorBellFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class DoorBellFragmentSubcomponentImpl implements UlpFragmentModule_DoorBellFragment$DoorBellFragmentSubcomponent {
    private final DoorBellFragmentSubcomponentImpl doorBellFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DoorBellFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl, DoorBellFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DoorBellFragment instance) {
      injectDoorBellFragment(instance);
    }

    private DoorBellFragment injectDoorBellFragment(DoorBellFragment instance) {
      DoorBellFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * This factory builds for DevicesTabFragment but implements the DeviceTabV2Fragment subcomponent
   * interface. Renaming either the fragment or the module entry must keep the two paired.
   */
  private static final class DevicesTabFragmentSubcomponentFactory implements UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DevicesTabFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent create(
        DevicesTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesTabFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class DevicesTabFragmentSubcomponentImpl implements UlpFragmentModule_DeviceTabV2Fragment$DevicesTabFragmentSubcomponent {
    private final DevicesTabFragmentSubcomponentImpl devicesTabFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DevicesTabFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DevicesTabFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DevicesTabFragment instance) {
      injectDevicesTabFragment(instance);
    }

    /**
     * Only AppPreference is injected. A null from getAppPreference aborts injection with a
     * NullPointerException.
     */
    private DevicesTabFragment injectDevicesTabFragment(DevicesTabFragment instance) {
      DevicesTabFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  /**
   * Same pairing as the tab factory: DevicesFragment is served under the DeviceV2Fragment
   * subcomponent interface.
   */
  private static final class DevicesFragmentSubcomponentFactory implements UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DevicesFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent create(
        DevicesFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DevicesFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class DevicesFragmentSubcomponentImpl implements UlpFragmentModule_DeviceV2Fragment$DevicesFragmentSubcomponent {
    private final DevicesFragmentSubcomponentImpl devicesFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DevicesFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DevicesFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DevicesFragment instance) {
      injectDevicesFragment(instance);
    }

    private DevicesFragment injectDevicesFragment(DevicesFragment instance) {
      DevicesFragment_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      return instance;
    }
  }

  private static final class DeviceOptionsDialogFragmentSubcomponentFactory implements UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DeviceOptionsDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent create(
        DeviceOptionsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceOptionsDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for DeviceOptionsDialogFragment. Like the face unlock terms screen, its inject
   * sets nothing.
   */
  private static final class DeviceOptionsDialogFragmentSubcomponentImpl implements UlpFragmentModule_DeviceOptionsDialogFragment$DeviceOptionsDialogFragmentSubcomponent {
    private final DeviceOptionsDialogFragmentSubcomponentImpl deviceOptionsDialogFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DeviceOptionsDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DeviceOptionsDialogFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    /**
     * Empty body: the dialog receives no fields from baseComponent through this call.
     */
    @Override
    public void inject(DeviceOptionsDialogFragment instance) {
    }
  }

  private static final class DeviceDiscoverDialogFragmentSubcomponentFactory implements UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DeviceDiscoverDialogFragmentSubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent create(
        DeviceDiscoverDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceDiscoverDialogFragmentSubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class DeviceDiscoverDialogFragmentSubcomponentImpl implements UlpFragmentModule_DeviceDiscoverDialogFragment$DeviceDiscoverDialogFragmentSubcomponent {
    private final DeviceDiscoverDialogFragmentSubcomponentImpl deviceDiscoverDialogFragmentSubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DeviceDiscoverDialogFragmentSubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DeviceDiscoverDialogFragment instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DeviceDiscoverDialogFragment instance) {
      injectDeviceDiscoverDialogFragment(instance);
    }

    /**
     * AppToast is set before the validator. If getUniFiScopesValidator returns null, the dialog is
     * left with a toast but no validator.
     */
    private DeviceDiscoverDialogFragment injectDeviceDiscoverDialogFragment(
        DeviceDiscoverDialogFragment instance) {
      DeviceDiscoverDialogFragment_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      DeviceDiscoverDialogFragment_MembersInjector.injectUniFiScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      return instance;
    }
  }

  /**
   * Activity counterpart of the fragment factories, declared under UlpActivityModule instead of
   * UlpFragmentModule. Null is rejected the same way.
   */
  private static final class DebugSettingActivitySubcomponentFactory implements UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent.Factory {
    private final UlpComponentImpl ulpComponentImpl;

    private DebugSettingActivitySubcomponentFactory(UlpComponentImpl ulpComponentImpl) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent create(
        DebugSettingActivity instance) {
      // A null activity fails here, before a subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new DebugSettingActivitySubcomponentImpl(ulpComponentImpl, instance);
    }
  }

  private static final class DebugSettingActivitySubcomponentImpl implements UlpActivityModule_DebugSettingActivity$DebugSettingActivitySubcomponent {
    private final DebugSettingActivitySubcomponentImpl debugSettingActivitySubcomponentImpl = this;

    private final UlpComponentImpl ulpComponentImpl;

    DebugSettingActivitySubcomponentImpl(UlpComponentImpl ulpComponentImpl,
        DebugSettingActivity instanceParam) {
      this.ulpComponentImpl = ulpComponentImpl;
    }

    @Override
    public void inject(DebugSettingActivity instance) {
      injectDebugSettingActivity(instance);
    }

    /**
     * Five fields are set in sequence. A null from any getter stops injection at that line, so
     * every field after it stays unset.
     */
    private DebugSettingActivity injectDebugSettingActivity(DebugSettingActivity instance) {
      DebugSettingActivity_MembersInjector.injectAppPreference(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppPreference()));
      // The activity's field is named scopesValidator but is fed from getUniFiScopesValidator, the
      // same getter that supplies the fragments' UniFiScopesValidator.
      DebugSettingActivity_MembersInjector.injectScopesValidator(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getUniFiScopesValidator()));
      DebugSettingActivity_MembersInjector.injectAppRateManager(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppRateManager()));
      DebugSettingActivity_MembersInjector.injectAppConsoleDataSource(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppConsoleDataSource()));
      DebugSettingActivity_MembersInjector.injectAppToast(instance, Preconditions.checkNotNullFromComponent(ulpComponentImpl.baseComponent.getAppToast()));
      return instance;
    }
  }
}
