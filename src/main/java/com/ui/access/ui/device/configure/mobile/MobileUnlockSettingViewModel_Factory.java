/*
 * Factory for MobileUnlockSettingViewModel that needs nothing but the initial state, so it holds
 * no providers and one shared instance serves every create call.
 */
package com.ui.access.ui.device.configure.mobile;

public final class MobileUnlockSettingViewModel_Factory {
  public MobileUnlockSettingViewModel get(MobileUnlockSettingViewState initialState) {
    return newInstance(initialState);
  }

  public static MobileUnlockSettingViewModel_Factory create() {
    // InstanceHolder is initialized on first use, so the shared factory is built lazily, once.
    return InstanceHolder.INSTANCE;
  }

  public static MobileUnlockSettingViewModel newInstance(MobileUnlockSettingViewState initialState) {
    return new MobileUnlockSettingViewModel(initialState);
  }

  private static final class InstanceHolder {
    static final MobileUnlockSettingViewModel_Factory INSTANCE = new MobileUnlockSettingViewModel_Factory();
  }
}
