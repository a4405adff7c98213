package com.privovio.user.inject;

import android.content.Context;
import com.google.gson.Gson;
import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.account.UserProfileManager;
import com.privovio.basebusiness.api.CredentialRepository;
import com.privovio.basebusiness.data.UniFiRepository;
import com.privovio.basebusiness.data.db.IAppConsoleDataSource;
import com.privovio.basebusiness.inject.AccessModuleInjector;
import com.privovio.basebusiness.inject.component.BaseComponent;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;
import com.privovio.basebusiness.utils.UniFiScopesValidator;
import com.privovio.user.api.ChooseUserRepository;
import com.privovio.user.api.ChooseUserRepository_Factory;
import com.privovio.user.api.GroupRepository;
import com.privovio.user.api.UserRepository;
import com.privovio.user.api.VisitorRepository;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel_Factory;
import com.privovio.user.ui.chooseuser.ChooseUserViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel_Factory;
import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel_Factory;
import com.privovio.user.ui.chooseuser.doorguard.ChooseDoorGuardViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel_Factory;
import com.privovio.user.ui.chooseuser.group.ChooseUserByGroupViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel_Factory;
import com.privovio.user.ui.chooseuser.move.MoveGroupViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel_Factory;
import com.privovio.user.ui.chooseuser.person.ChoosePersonViewModel_Factory_Impl;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel_Factory;
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserViewModel_Factory_Impl;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel_Factory;
import com.privovio.user.ui.detail.applePass.UserTouchPassViewModel_Factory_Impl;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel_Factory;
import com.privovio.user.ui.detail.applePass.agreement.UserTouchPassAgreementViewModel_Factory_Impl;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel_Factory;
import com.privovio.user.ui.detail.applePass.invite.UserTouchPassInviteViewModel_Factory_Impl;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel_Factory;
import com.privovio.user.ui.detail.edit.CommonUserEditViewModel_Factory_Impl;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel_Factory;
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateViewModel_Factory_Impl;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel_Factory;
import com.privovio.user.ui.group.edit.CommonGroupEditViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel_Factory;
import com.privovio.user.ui.visitor.add.VisitorAddViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel_Factory;
import com.privovio.user.ui.visitor.card.choose.VisitorNfcCardViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel_Factory;
import com.privovio.user.ui.visitor.card.details.VisitorNfcCardDetailsViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel_Factory;
import com.privovio.user.ui.visitor.details.general.VisitorGeneralViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel_Factory;
import com.privovio.user.ui.visitor.details.manage.InformUsersViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel_Factory;
import com.privovio.user.ui.visitor.edit.VisitorEditViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel_Factory;
import com.privovio.user.ui.visitor.licenseplate.VisitorLicensePlateViewModel_Factory_Impl;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel_Factory;
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteViewModel_Factory_Impl;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wires the user module's view-model factories and repositories on top of a BaseComponent, which
 * supplies the shared app-wide objects (context, preferences, server holder and the like).
 */
public final class DaggerUserComponent {

  /**
   * Holds one provider per binding. The initializeN methods must run in ascending order, because
   * each step reads provider fields that earlier steps assign. Each create call captures the
   * field's value at that moment, so a field still null there stays null inside the factory that
   * captured it.
   */
  private static final class UserComponentImpl implements UserComponent {
    ChooseCallerManagerViewModel_Factory chooseCallerManagerViewModelProvider;

    ChooseDoorGuardViewModel_Factory chooseDoorGuardViewModelProvider;

    ChoosePersonViewModel_Factory choosePersonViewModelProvider;

    ChooseSingleUserViewModel_Factory chooseSingleUserViewModelProvider;

    ChooseUserByGroupViewModel_Factory chooseUserByGroupViewModelProvider;

    Provider<ChooseUserRepository> chooseUserRepositoryProvider;

    ChooseUserViewModel_Factory chooseUserViewModelProvider;

    CommonGroupEditViewModel_Factory commonGroupEditViewModelProvider;

    CommonUserEditViewModel_Factory commonUserEditViewModelProvider;

    Provider<Object> factoryProvider15;

    Provider<Object> factoryProvider16;

    Provider<Object> factoryProvider17;

    Provider<Object> factoryProvider18;

    Provider<Object> factoryProvider19;

    Provider<Object> factoryProvider20;

    Provider<Object> factoryProvider21;

    Provider<Object> factoryProvider22;

    Provider<Object> factoryProvider23;

    Provider<Object> factoryProvider24;

    Provider<Object> factoryProvider25;

    Provider<Object> factoryProvider26;

    Provider<Object> factoryProvider27;

    Provider<Object> factoryProvider28;

    Provider<Object> factoryProvider29;

    Provider<Object> factoryProvider30;

    Provider<Object> factoryProvider31;

    Provider<Object> factoryProvider32;

    Provider<Object> factoryProvider33;

    Provider<Object> factoryProvider34;

    Provider<Object> factoryProvider35;

    Provider<IAppConsoleDataSource> getAppConsoleDataSourceProvider;

    Provider<AppPreference> getAppPreferenceProvider;

    Provider<AppToast> getAppToastProvider;

    Provider<Context> getApplicationContextProvider;

    Provider<CredentialRepository> getCredentialRepositoryProvider;

    Provider<Gson> getGsonProvider;

    Provider<ServerHolder> getServerHolderProvider;

    Provider<UniFiRepository> getUniFiRepositoryProvider;

    Provider<UniFiScopesValidator> getUniFiScopesValidatorProvider;

    Provider<UserProfileManager> getUserProfileManagerProvider;

    Provider<GroupRepository> groupRepositoryProvider;

    InformUsersViewModel_Factory informUsersViewModelProvider;

    MoveGroupViewModel_Factory moveGroupViewModelProvider;

    UserLicensePlateViewModel_Factory userLicensePlateViewModelProvider;

    Provider<UserRepository> userRepositoryProvider;

    UserTouchPassAgreementViewModel_Factory userTouchPassAgreementViewModelProvider;

    UserTouchPassInviteViewModel_Factory userTouchPassInviteViewModelProvider;

    UserTouchPassViewModel_Factory userTouchPassViewModelProvider;

    VisitorAddViewModel_Factory visitorAddViewModelProvider;

    VisitorEditViewModel_Factory visitorEditViewModelProvider;

    VisitorGeneralViewModel_Factory visitorGeneralViewModelProvider;

    VisitorLicensePlateViewModel_Factory visitorLicensePlateViewModelProvider;

    VisitorNfcCardDetailsViewModel_Factory visitorNfcCardDetailsViewModelProvider;

    VisitorNfcCardViewModel_Factory visitorNfcCardViewModelProvider;

    VisitorQrCodeInviteViewModel_Factory visitorQrCodeInviteViewModelProvider;

    Provider<VisitorRepository> visitorRepositoryProvider;

    private final BaseComponent baseComponent;

    /**
     * Requires visitorGeneralViewModelProvider and the get*, userRepository, groupRepository and
     * visitorRepository providers to be assigned before this runs. Its last assignment,
     * visitorQrCodeInviteViewModelProvider, is consumed at the start of initialize7, so
     * initialize7 must not run before this.
     */
    private void initialize6(final BaseComponent baseComponentParam) {
      // Each _Impl.createFactoryProvider wraps the _Factory assigned just before it. Its argument
      // must therefore already be set; otherwise the resulting factory provider holds null.
      this.factoryProvider15 = VisitorGeneralViewModel_Factory_Impl.createFactoryProvider(visitorGeneralViewModelProvider);
      this.visitorNfcCardViewModelProvider = VisitorNfcCardViewModel_Factory.create(getAppToastProvider, visitorRepositoryProvider);
      this.factoryProvider16 = VisitorNfcCardViewModel_Factory_Impl.createFactoryProvider(visitorNfcCardViewModelProvider);
      this.visitorAddViewModelProvider = VisitorAddViewModel_Factory.create(getApplicationContextProvider, getAppToastProvider, getServerHolderProvider, visitorRepositoryProvider);
      this.factoryProvider17 = VisitorAddViewModel_Factory_Impl.createFactoryProvider(visitorAddViewModelProvider);
      // This view model takes no injected dependencies, so its factory is created with no
      // arguments.
      this.visitorNfcCardDetailsViewModelProvider = VisitorNfcCardDetailsViewModel_Factory.create();
      this.factoryProvider18 = VisitorNfcCardDetailsViewModel_Factory_Impl.createFactoryProvider(visitorNfcCardDetailsViewModelProvider);
      this.commonUserEditViewModelProvider = CommonUserEditViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, getServerHolderProvider, getCredentialRepositoryProvider, getAppPreferenceProvider);
      this.factoryProvider19 = CommonUserEditViewModel_Factory_Impl.createFactoryProvider(commonUserEditViewModelProvider);
      this.visitorEditViewModelProvider = VisitorEditViewModel_Factory.create(getApplicationContextProvider, visitorRepositoryProvider, getCredentialRepositoryProvider, getAppToastProvider);
      this.factoryProvider20 = VisitorEditViewModel_Factory_Impl.createFactoryProvider(visitorEditViewModelProvider);
      // DoubleCheck makes this provider build ChooseUserRepository once, on first get, and return
      // that same instance afterwards, with thread-safe creation. Every choose-user view model
      // below (plain, door guard, person, single user, caller manager, by group) therefore shares
      // one repository per component. Dropping DoubleCheck would give each of them a separate
      // instance. This line must also stay above the first create call that reads
      // chooseUserRepositoryProvider.
      this.chooseUserRepositoryProvider = DoubleCheck.provider(ChooseUserRepository_Factory.create(getApplicationContextProvider, getAppPreferenceProvider, getGsonProvider, getUniFiScopesValidatorProvider, getAppConsoleDataSourceProvider));
      this.chooseUserViewModelProvider = ChooseUserViewModel_Factory.create(chooseUserRepositoryProvider, getApplicationContextProvider);
      this.factoryProvider21 = ChooseUserViewModel_Factory_Impl.createFactoryProvider(chooseUserViewModelProvider);
      this.chooseDoorGuardViewModelProvider = ChooseDoorGuardViewModel_Factory.create(chooseUserRepositoryProvider, userRepositoryProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider22 = ChooseDoorGuardViewModel_Factory_Impl.createFactoryProvider(chooseDoorGuardViewModelProvider);
      this.choosePersonViewModelProvider = ChoosePersonViewModel_Factory.create(chooseUserRepositoryProvider, groupRepositoryProvider, getServerHolderProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider23 = ChoosePersonViewModel_Factory_Impl.createFactoryProvider(choosePersonViewModelProvider);
      this.moveGroupViewModelProvider = MoveGroupViewModel_Factory.create(getServerHolderProvider, getApplicationContextProvider);
      this.factoryProvider24 = MoveGroupViewModel_Factory_Impl.createFactoryProvider(moveGroupViewModelProvider);
      this.commonGroupEditViewModelProvider = CommonGroupEditViewModel_Factory.create(getApplicationContextProvider, groupRepositoryProvider);
      this.factoryProvider25 = CommonGroupEditViewModel_Factory_Impl.createFactoryProvider(commonGroupEditViewModelProvider);
      this.userLicensePlateViewModelProvider = UserLicensePlateViewModel_Factory.create(getCredentialRepositoryProvider, getApplicationContextProvider);
      this.factoryProvider26 = UserLicensePlateViewModel_Factory_Impl.createFactoryProvider(userLicensePlateViewModelProvider);
      this.visitorQrCodeInviteViewModelProvider = VisitorQrCodeInviteViewModel_Factory.create(getApplicationContextProvider, visitorRepositoryProvider, getCredentialRepositoryProvider, getUserProfileManagerProvider);
    }

    /**
     * Runs after initialize6. It first wraps visitorQrCodeInviteViewModelProvider, which
     * initialize6 assigned last, and it reuses chooseUserRepositoryProvider, so that shared
     * repository must already exist.
     */
    private void initialize7(final BaseComponent baseComponentParam) {
      this.factoryProvider27 = VisitorQrCodeInviteViewModel_Factory_Impl.createFactoryProvider(visitorQrCodeInviteViewModelProvider);
      this.chooseSingleUserViewModelProvider = ChooseSingleUserViewModel_Factory.create(chooseUserRepositoryProvider, visitorRepositoryProvider, getApplicationContextProvider, getUniFiScopesValidatorProvider);
      this.factoryProvider28 = ChooseSingleUserViewModel_Factory_Impl.createFactoryProvider(chooseSingleUserViewModelProvider);
      this.userTouchPassViewModelProvider = UserTouchPassViewModel_Factory.create(getServerHolderProvider, userRepositoryProvider, getApplicationContextProvider);
      this.factoryProvider29 = UserTouchPassViewModel_Factory_Impl.createFactoryProvider(userTouchPassViewModelProvider);
      this.userTouchPassInviteViewModelProvider = UserTouchPassInviteViewModel_Factory.create(getServerHolderProvider, userRepositoryProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider30 = UserTouchPassInviteViewModel_Factory_Impl.createFactoryProvider(userTouchPassInviteViewModelProvider);
      this.userTouchPassAgreementViewModelProvider = UserTouchPassAgreementViewModel_Factory.create(getUniFiRepositoryProvider, getUniFiScopesValidatorProvider, getUserProfileManagerProvider, getApplicationContextProvider);
      this.factoryProvider31 = UserTouchPassAgreementViewModel_Factory_Impl.createFactoryProvider(userTouchPassAgreementViewModelProvider);
      this.visitorLicensePlateViewModelProvider = VisitorLicensePlateViewModel_Factory.create(getApplicationContextProvider);
      this.factoryProvider32 = VisitorLicensePlateViewModel_Factory_Impl.createFactoryProvider(visitorLicensePlateViewModelProvider);
      this.informUsersViewModelProvider = InformUsersViewModel_Factory.create(visitorRepositoryProvider);
      this.factoryProvider33 = InformUsersViewModel_Factory_Impl.createFactoryProvider(informUsersViewModelProvider);
      // Takes the largest dependency set here (six providers), including both the group and user
      // repositories and the shared choose-user repository.
      this.chooseCallerManagerViewModelProvider = ChooseCallerManagerViewModel_Factory.create(getServerHolderProvider, groupRepositoryProvider, chooseUserRepositoryProvider, userRepositoryProvider, getUniFiScopesValidatorProvider, getApplicationContextProvider);
      this.factoryProvider34 = ChooseCallerManagerViewModel_Factory_Impl.createFactoryProvider(chooseCallerManagerViewModelProvider);
      this.chooseUserByGroupViewModelProvider = ChooseUserByGroupViewModel_Factory.create(getApplicationContextProvider, userRepositoryProvider, groupRepositoryProvider, chooseUserRepositoryProvider, getUniFiScopesValidatorProvider);
      this.factoryProvider35 = ChooseUserByGroupViewModel_Factory_Impl.createFactoryProvider(chooseUserByGroupViewModelProvider);
    }

    @Override
    public void inject(AccessModuleInjector<UserComponent> userComponentAccessModuleInjector) {
      injectAccessModuleInjector(userComponentAccessModuleInjector);
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if the base component returns null, so
     * callers of this getter never receive null. The same check applies to the two getters below.
     */
    @Override
    public AppPreference getAppPreference() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getAppPreference());
    }

    @Override
    public UniFiScopesValidator getUniFiScopesValidator() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUniFiScopesValidator());
    }

    @Override
    public UserProfileManager getUserProfileManager() {
      return Preconditions.checkNotNullFromComponent(baseComponent.getUserProfileManager());
    }

    /**
     * Unlike the getters above, this returns the provider's result directly, with no null check.
     * Whether each call yields a new or a shared instance depends on how userRepositoryProvider is
     * built.
     */
    @Override
    public UserRepository getUserRepository() {
      return userRepositoryProvider.get();
    }

    /**
     * Reads groupRepositoryProvider the same way as getUserRepository. That field must already be
     * assigned when this is called.
     */
    @Override
    public GroupRepository getGroupRepository() {
      return groupRepositoryProvider.get();
    }
  }
}
