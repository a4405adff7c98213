package com.privovio.user.inject;
import com.privovio.basebusiness.inject.component.BaseComponent;
import dagger.internal.Provider;

/**
 * Holds the implementation of the user component. Because UserComponentImpl is a private nested
 * class, code outside this file can neither name nor construct it, and callers reach it only
 * through UserComponent.
 */
public final class DaggerUserComponent {

    /**
     * Keeps one provider for each screen-level subcomponent factory. Each provider is lazy: no
     * factory object exists until get() is called. The class is static, so it holds no reference
     * to any DaggerUserComponent instance.
     */
    private static final class UserComponentImpl implements UserComponent {

        /**
         * This is an alias of this, so the anonymous Provider classes below can pass the component
         * to each factory without writing UserComponentImpl.this. It is the same object, not a
         * copy, so every factory built here is bound to this one component.
         */
        private final UserComponentImpl userComponentImpl = this;

        /**
         * These are the providers for activity subcomponents declared through
         * ChooseUserActivityModule. The fields are not final and stay null until initialize3
         * assigns them, so any read before that call gets null.
         */
        Provider<ChooseUserActivityModule_ChooseUserActivity.ChooseUserActivitySubcomponent.Factory> chooseUserActivitySubcomponentFactoryProvider;

        Provider<ChooseUserActivityModule_ChooseDoorGuardActivity.ChooseDoorGuardActivitySubcomponent.Factory> chooseDoorGuardActivitySubcomponentFactoryProvider;

        Provider<ChooseUserActivityModule_MoveGroupActivity.MoveGroupActivitySubcomponent.Factory> moveGroupActivitySubcomponentFactoryProvider;

        Provider<ChooseUserActivityModule_ChooseSingleUserActivity.ChooseSingleUserActivitySubcomponent.Factory> chooseSingleUserActivitySubcomponentFactoryProvider;

        Provider<ChooseUserActivityModule_ChooseCallerManagerActivity.ChooseCallerManagerActivitySubcomponent.Factory> chooseCallerManagerActivitySubcomponentFactoryProvider;

        Provider<ChooseUserActivityModule_ChooseUserByGroupActivity.ChooseUserByGroupActivitySubcomponent.Factory> chooseUserByGroupActivitySubcomponentFactoryProvider;

        /**
         * These are the providers for fragment subcomponents declared through
         * ChooseUserFragmentModule. They follow the same null-until-initialize3 rule as the
         * activity providers above.
         */
        Provider<ChooseUserFragmentModule_ChooseDoorGuardFragment.ChooseDoorGuardFragmentSubcomponent.Factory> chooseDoorGuardFragmentSubcomponentFactoryProvider;

        Provider<ChooseUserFragmentModule_ChoosePersonFragment.ChoosePersonFragmentSubcomponent.Factory> choosePersonFragmentSubcomponentFactoryProvider;

        Provider<ChooseUserFragmentModule_ChoosePersonUserFragment.ChoosePersonUserFragmentSubcomponent.Factory> choosePersonUserFragmentSubcomponentFactoryProvider;

        Provider<ChooseUserFragmentModule_ChoosePersonGroupFragment.ChoosePersonGroupFragmentSubcomponent.Factory> choosePersonGroupFragmentSubcomponentFactoryProvider;

        Provider<ChooseUserFragmentModule_MoveGroupFragment.MoveGroupFragmentSubcomponent.Factory> moveGroupFragmentSubcomponentFactoryProvider;

        Provider<ChooseUserFragmentModule_ChooseSingleUserFragment.ChooseSingleUserFragmentSubcomponent.Factory> chooseSingleUserFragmentSubcomponentFactoryProvider;

        Provider<ChooseUserFragmentModule_ChooseSingleVisitorFragment.ChooseSingleVisitorFragmentSubcomponent.Factory> chooseSingleVisitorFragmentSubcomponentFactoryProvider;

        /**
         * These are the providers for visitor activity subcomponents declared through
         * VisitorActivityModule.
         */
        Provider<VisitorActivityModule_VisitorPinEditActivity.VisitorPinEditActivitySubcomponent.Factory> visitorPinEditActivitySubcomponentFactoryProvider;

        Provider<VisitorActivityModule_VisitorQrCodeInviteActivity.VisitorQrCodeInviteActivitySubcomponent.Factory> visitorQrCodeInviteActivitySubcomponentFactoryProvider;

        Provider<VisitorActivityModule_VisitorQrCodeEditActivity.VisitorQrCodeEditActivitySubcomponent.Factory> visitorQrCodeEditActivitySubcomponentFactoryProvider;

        Provider<VisitorActivityModule_VisitorLicensePlateEditActivity.VisitorLicensePlateEditActivitySubcomponent.Factory> visitorLicensePlateEditActivitySubcomponentFactoryProvider;

        Provider<VisitorActivityModule_VisitorLicensePlateActivity.VisitorLicensePlateActivitySubcomponent.Factory> visitorLicensePlateActivitySubcomponentFactoryProvider;

        Provider<VisitorActivityModule_InformUsersListActivity.InformUsersListActivitySubcomponent.Factory> informUsersListActivitySubcomponentFactoryProvider;

        Provider<VisitorActivityModule_PhotoActivity.PhotoActivitySubcomponent.Factory> photoActivitySubcomponentFactoryProvider;

        /**
         * The field is named after SelectScheduleDialogFragmentSubcomponent, but the enclosing
         * module member is VisitorFragmentModule_ScheduleController. When tracing it, search by
         * either name.
         */
        Provider<VisitorFragmentModule_ScheduleController.SelectScheduleDialogFragmentSubcomponent.Factory> selectScheduleDialogFragmentSubcomponentFactoryProvider;

        /**
         * These are the remaining providers for visitor fragment subcomponents declared through
         * VisitorFragmentModule.
         */
        Provider<VisitorFragmentModule_VisitorGeneralFragment.VisitorGeneralFragmentSubcomponent.Factory> visitorGeneralFragmentSubcomponentFactoryProvider;

        Provider<VisitorFragmentModule_VisitorAddFragment.VisitorAddFragmentSubcomponent.Factory> visitorAddFragmentSubcomponentFactoryProvider;

        Provider<VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent.Factory> visitorManageFragmentSubcomponentFactoryProvider;

        Provider<VisitorFragmentModule_VisitorQrCodeInviteFragment.VisitorQrCodeInviteFragmentSubcomponent.Factory> visitorQrCodeInviteFragmentSubcomponentFactoryProvider;

        /**
         * Assigns all twenty-five provider fields, seven ChooseUserActivityModule... wait
         */
        private void initialize3(final BaseComponent baseComponent) {
            // Each anonymous provider captures only userComponentImpl and reads no other field. No
            // provider depends on another having been assigned first, so the assignments in this
            // method can be reordered freely.
            this.visitorPinEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorPinEditActivity.VisitorPinEditActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorPinEditActivity.VisitorPinEditActivitySubcomponent.Factory get() {
                    // Every get() call returns a new factory; nothing is cached. For example, two
                    // calls give two distinct factory objects that share the same parent
                    // component, so callers must not rely on identity between them.
                    return new VisitorPinEditActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorQrCodeInviteActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorQrCodeInviteActivity.VisitorQrCodeInviteActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorQrCodeInviteActivity.VisitorQrCodeInviteActivitySubcomponent.Factory get() {
                    return new VisitorQrCodeInviteActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorQrCodeEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorQrCodeEditActivity.VisitorQrCodeEditActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorQrCodeEditActivity.VisitorQrCodeEditActivitySubcomponent.Factory get() {
                    return new VisitorQrCodeEditActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorLicensePlateEditActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorLicensePlateEditActivity.VisitorLicensePlateEditActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorLicensePlateEditActivity.VisitorLicensePlateEditActivitySubcomponent.Factory get() {
                    return new VisitorLicensePlateEditActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorLicensePlateActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_VisitorLicensePlateActivity.VisitorLicensePlateActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_VisitorLicensePlateActivity.VisitorLicensePlateActivitySubcomponent.Factory get() {
                    return new VisitorLicensePlateActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.informUsersListActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_InformUsersListActivity.InformUsersListActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_InformUsersListActivity.InformUsersListActivitySubcomponent.Factory get() {
                    return new InformUsersListActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.photoActivitySubcomponentFactoryProvider = new Provider<VisitorActivityModule_PhotoActivity.PhotoActivitySubcomponent.Factory>() {

                @Override
                public VisitorActivityModule_PhotoActivity.PhotoActivitySubcomponent.Factory get() {
                    return new PhotoActivitySubcomponentFactory(userComponentImpl);
                }
            };
            // This provider belongs to the dialog fragment listed under
            // VisitorFragmentModule_ScheduleController. It follows the same pattern as the others:
            // a new factory on each get(), bound to this component.
            this.selectScheduleDialogFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_ScheduleController.SelectScheduleDialogFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_ScheduleController.SelectScheduleDialogFragmentSubcomponent.Factory get() {
                    return new SelectScheduleDialogFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorGeneralFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorGeneralFragment.VisitorGeneralFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorGeneralFragment.VisitorGeneralFragmentSubcomponent.Factory get() {
                    return new VisitorGeneralFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorAddFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorAddFragment.VisitorAddFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorAddFragment.VisitorAddFragmentSubcomponent.Factory get() {
                    return new VisitorAddFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorManageFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorManageFragment.VisitorManageFragmentSubcomponent.Factory get() {
                    return new VisitorManageFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.visitorQrCodeInviteFragmentSubcomponentFactoryProvider = new Provider<VisitorFragmentModule_VisitorQrCodeInviteFragment.VisitorQrCodeInviteFragmentSubcomponent.Factory>() {

                @Override
                public VisitorFragmentModule_VisitorQrCodeInviteFragment.VisitorQrCodeInviteFragmentSubcomponent.Factory get() {
                    return new VisitorQrCodeInviteFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            // The choose-user providers are assigned after the visitor ones, even though their
            // fields are declared first. This order is free because no provider reads another
            // field, either when it is built or when get() runs.
            this.chooseUserActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseUserActivity.ChooseUserActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseUserActivity.ChooseUserActivitySubcomponent.Factory get() {
                    return new ChooseUserActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseDoorGuardActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseDoorGuardActivity.ChooseDoorGuardActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseDoorGuardActivity.ChooseDoorGuardActivitySubcomponent.Factory get() {
                    return new ChooseDoorGuardActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.moveGroupActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_MoveGroupActivity.MoveGroupActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_MoveGroupActivity.MoveGroupActivitySubcomponent.Factory get() {
                    return new MoveGroupActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseSingleUserActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseSingleUserActivity.ChooseSingleUserActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseSingleUserActivity.ChooseSingleUserActivitySubcomponent.Factory get() {
                    return new ChooseSingleUserActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseCallerManagerActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseCallerManagerActivity.ChooseCallerManagerActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseCallerManagerActivity.ChooseCallerManagerActivitySubcomponent.Factory get() {
                    return new ChooseCallerManagerActivitySubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseUserByGroupActivitySubcomponentFactoryProvider = new Provider<ChooseUserActivityModule_ChooseUserByGroupActivity.ChooseUserByGroupActivitySubcomponent.Factory>() {

                @Override
                public ChooseUserActivityModule_ChooseUserByGroupActivity.ChooseUserByGroupActivitySubcomponent.Factory get() {
                    return new ChooseUserByGroupActivitySubcomponentFactory(userComponentImpl);
                }
            };
            // The fragment factories here are built exactly like the activity factories above;
            // each get() yields a fresh factory bound to userComponentImpl.
            this.chooseDoorGuardFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseDoorGuardFragment.ChooseDoorGuardFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChooseDoorGuardFragment.ChooseDoorGuardFragmentSubcomponent.Factory get() {
                    return new ChooseDoorGuardFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.choosePersonFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChoosePersonFragment.ChoosePersonFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChoosePersonFragment.ChoosePersonFragmentSubcomponent.Factory get() {
                    return new ChoosePersonFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.choosePersonUserFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChoosePersonUserFragment.ChoosePersonUserFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChoosePersonUserFragment.ChoosePersonUserFragmentSubcomponent.Factory get() {
                    return new ChoosePersonUserFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.choosePersonGroupFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChoosePersonGroupFragment.ChoosePersonGroupFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChoosePersonGroupFragment.ChoosePersonGroupFragmentSubcomponent.Factory get() {
                    return new ChoosePersonGroupFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.moveGroupFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_MoveGroupFragment.MoveGroupFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_MoveGroupFragment.MoveGroupFragmentSubcomponent.Factory get() {
                    return new MoveGroupFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseSingleUserFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseSingleUserFragment.ChooseSingleUserFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChooseSingleUserFragment.ChooseSingleUserFragmentSubcomponent.Factory get() {
                    return new ChooseSingleUserFragmentSubcomponentFactory(userComponentImpl);
                }
            };
            this.chooseSingleVisitorFragmentSubcomponentFactoryProvider = new Provider<ChooseUserFragmentModule_ChooseSingleVisitorFragment.ChooseSingleVisitorFragmentSubcomponent.Factory>() {

                @Override
                public ChooseUserFragmentModule_ChooseSingleVisitorFragment.ChooseSingleVisitorFragmentSubcomponent.Factory get() {
                    return new ChooseSingleVisitorFragmentSubcomponentFactory(userComponentImpl);
                }
            };
        }
    }
}
