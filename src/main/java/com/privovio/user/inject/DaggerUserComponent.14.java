package com.privovio.user.inject;
import com.privovio.basebusiness.unifi.ConsoleActivity_MembersInjector;
import com.privovio.user.ui.chooseuser.move.MoveGroupActivity;
import com.privovio.user.ui.chooseuser.move.MoveGroupController;
import com.privovio.user.ui.chooseuser.move.MoveGroupFragment;
import com.privovio.user.ui.chooseuser.move.MoveGroupFragment_MembersInjector;
import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment;
import com.privovio.user.ui.detail.invite.InviteStandardDialogFragment_MembersInjector;
import com.privovio.user.ui.group.edit.GroupNameEditActivity;
import com.privovio.user.ui.group.edit.GroupNameEditActivity_MembersInjector;
import com.privovio.user.ui.group.edit.GroupUserEditActivity;
import com.privovio.user.ui.group.fragment.GroupSettingFragment;
import com.privovio.user.ui.group.fragment.GroupSettingFragment_MembersInjector;
import com.privovio.user.ui.group.fragment.GroupUserFragment;
import com.privovio.user.ui.group.fragment.GroupUserFragment_MembersInjector;
import com.privovio.user.ui.identity.InviteUsersStandardActivity;
import com.privovio.user.ui.identity.InviteUsersStandardFragment;
import com.privovio.user.ui.identity.InviteUsersStandardFragment_MembersInjector;
import com.privovio.user.ui.main.fragments.GroupListFragment;
import com.privovio.user.ui.visitor.details.manage.InformUsersListActivity;
import com.privovio.user.ui.visitor.photo.PhotoActivity;
import dagger.internal.Preconditions;

/**
 * Holds one factory and one implementation class per screen. Every factory and implementation
 * keeps the same UserComponentImpl, and all bindings are read from that component's baseComponent.
 */
public final class DaggerUserComponent {

    private static final class GroupListFragmentSubcomponentImpl implements UserFragmentModule_UserGroupListFragment$GroupListFragmentSubcomponent {
        private final GroupListFragmentSubcomponentImpl groupListFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        /**
         * The fragment argument is not stored; the subcomponent keeps only its parent.
         */
        GroupListFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, GroupListFragment groupListFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupListFragment groupListFragment) {
            injectGroupListFragment(groupListFragment);
        }
    }

    /**
     * Each factory is bound to the single parent passed in here, and every subcomponent it creates
     * shares that parent.
     */
    private static final class GroupNameEditActivitySubcomponentFactory implements UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupNameEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent create(GroupNameEditActivity groupNameEditActivity) {
            // Rejects a null activity with a NullPointerException before any subcomponent is
            // built, so create(null) never returns an instance.
            Preconditions.checkNotNull(groupNameEditActivity);
            return new GroupNameEditActivitySubcomponentImpl(this.userComponentImpl, groupNameEditActivity);
        }
    }

    private static final class GroupNameEditActivitySubcomponentImpl implements UserActivityModule_GroupNameEditActivity$GroupNameEditActivitySubcomponent {
        private final GroupNameEditActivitySubcomponentImpl groupNameEditActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        /**
         * The activity argument is not stored; only the parent component is kept for later
         * lookups.
         */
        GroupNameEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl, GroupNameEditActivity groupNameEditActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupNameEditActivity groupNameEditActivity) {
            injectGroupNameEditActivity(groupNameEditActivity);
        }

        private GroupNameEditActivity injectGroupNameEditActivity(GroupNameEditActivity groupNameEditActivity) {
            // checkNotNullFromComponent throws a NullPointerException if baseComponent returns
            // null. A missing base binding therefore fails at injection time rather than later,
            // when the screen first uses the field.
            GroupNameEditActivity_MembersInjector.injectUniFiScopesValidator(groupNameEditActivity, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
            return groupNameEditActivity;
        }
    }

    /**
     * Creates a new GroupSettingFragmentSubcomponentImpl on each call. Nothing is cached between
     * fragments.
     */
    private static final class GroupSettingFragmentSubcomponentFactory implements UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupSettingFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent create(GroupSettingFragment groupSettingFragment) {
            // A null fragment is rejected here, so the implementation's constructor never receives
            // null from this factory.
            Preconditions.checkNotNull(groupSettingFragment);
            return new GroupSettingFragmentSubcomponentImpl(this.userComponentImpl, groupSettingFragment);
        }
    }

    private static final class GroupSettingFragmentSubcomponentImpl implements UserFragmentModule_GroupSettingFragment$GroupSettingFragmentSubcomponent {
        private final GroupSettingFragmentSubcomponentImpl groupSettingFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        /**
         * Only the parent is kept. Bindings are looked up again from baseComponent on every inject
         * call rather than cached here.
         */
        GroupSettingFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, GroupSettingFragment groupSettingFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupSettingFragment groupSettingFragment) {
            injectGroupSettingFragment(groupSettingFragment);
        }

        private GroupSettingFragment injectGroupSettingFragment(GroupSettingFragment groupSettingFragment) {
            // Each member injector sets one field in turn. If a later provision returns null, the
            // fields set before it stay set and the rest are left unset.
            GroupSettingFragment_MembersInjector.injectAppPreference(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppPreference()));
            GroupSettingFragment_MembersInjector.injectUniFiScopesValidator(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
            GroupSettingFragment_MembersInjector.injectUserProfileManager(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUserProfileManager()));
            GroupSettingFragment_MembersInjector.injectAppToast(groupSettingFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppToast()));
            return groupSettingFragment;
        }
    }

    /**
     * The subcomponent created here has an empty inject. The null check in create is its only
     * effect on the activity.
     */
    private static final class GroupUserEditActivitySubcomponentFactory implements UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupUserEditActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent create(GroupUserEditActivity groupUserEditActivity) {
            Preconditions.checkNotNull(groupUserEditActivity);
            return new GroupUserEditActivitySubcomponentImpl(this.userComponentImpl, groupUserEditActivity);
        }
    }

    private static final class GroupUserEditActivitySubcomponentImpl implements UserActivityModule_GroupUserEditActivity$GroupUserEditActivitySubcomponent {
        private final GroupUserEditActivitySubcomponentImpl groupUserEditActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupUserEditActivitySubcomponentImpl(UserComponentImpl userComponentImpl, GroupUserEditActivity groupUserEditActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupUserEditActivity groupUserEditActivity) {
        }
    }

    /**
     * Each call returns a new subcomponent bound to the same parent.
     */
    private static final class GroupUserFragmentSubcomponentFactory implements UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private GroupUserFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent create(GroupUserFragment groupUserFragment) {
            Preconditions.checkNotNull(groupUserFragment);
            return new GroupUserFragmentSubcomponentImpl(this.userComponentImpl, groupUserFragment);
        }
    }

    private static final class GroupUserFragmentSubcomponentImpl implements UserFragmentModule_GroupUserFragment$GroupUserFragmentSubcomponent {
        private final GroupUserFragmentSubcomponentImpl groupUserFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        GroupUserFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, GroupUserFragment groupUserFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(GroupUserFragment groupUserFragment) {
            injectGroupUserFragment(groupUserFragment);
        }

        /**
         * The scopes validator is set first, then the profile manager, and both must be non-null.
         */
        private GroupUserFragment injectGroupUserFragment(GroupUserFragment groupUserFragment) {
            // The same validator lookup is used by GroupSettingFragment and GroupNameEditActivity.
            // Whether they share one instance depends on baseComponent.
            GroupUserFragment_MembersInjector.injectUniFiScopesValidator(groupUserFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
            GroupUserFragment_MembersInjector.injectUserProfileManager(groupUserFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUserProfileManager()));
            return groupUserFragment;
        }
    }

    /**
     * Although it sits in this class, this factory implements the visitor activity module's
     * subcomponent, not the user module's.
     */
    private static final class InformUsersListActivitySubcomponentFactory implements VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InformUsersListActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent create(InformUsersListActivity informUsersListActivity) {
            Preconditions.checkNotNull(informUsersListActivity);
            return new InformUsersListActivitySubcomponentImpl(this.userComponentImpl, informUsersListActivity);
        }
    }

    private static final class InformUsersListActivitySubcomponentImpl implements VisitorActivityModule_InformUsersListActivity$InformUsersListActivitySubcomponent {
        private final InformUsersListActivitySubcomponentImpl informUsersListActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InformUsersListActivitySubcomponentImpl(UserComponentImpl userComponentImpl, InformUsersListActivity informUsersListActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InformUsersListActivity informUsersListActivity) {
            injectInformUsersListActivity(informUsersListActivity);
        }

        /**
         * AppController is set before AppPreference. If either provision returns null, injection
         * stops at that call.
         */
        private InformUsersListActivity injectInformUsersListActivity(InformUsersListActivity informUsersListActivity) {
            // These are ConsoleActivity's member injectors. This only compiles because
            // InformUsersListActivity is assignable to that type, so the fields set are the ones
            // ConsoleActivity declares.
            ConsoleActivity_MembersInjector.injectAppController(informUsersListActivity, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppController()));
            ConsoleActivity_MembersInjector.injectAppPreference(informUsersListActivity, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppPreference()));
            return informUsersListActivity;
        }
    }

    /**
     * Factory for the invite dialog fragment. A null dialog is rejected before construction.
     */
    private static final class InviteStandardDialogFragmentSubcomponentFactory implements UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InviteStandardDialogFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent create(InviteStandardDialogFragment inviteStandardDialogFragment) {
            Preconditions.checkNotNull(inviteStandardDialogFragment);
            return new InviteStandardDialogFragmentSubcomponentImpl(this.userComponentImpl, inviteStandardDialogFragment);
        }
    }

    private static final class InviteStandardDialogFragmentSubcomponentImpl implements UserFragmentModule_InviteStandardDialogFragment$InviteStandardDialogFragmentSubcomponent {
        private final InviteStandardDialogFragmentSubcomponentImpl inviteStandardDialogFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InviteStandardDialogFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, InviteStandardDialogFragment inviteStandardDialogFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InviteStandardDialogFragment inviteStandardDialogFragment) {
            injectInviteStandardDialogFragment(inviteStandardDialogFragment);
        }

        private InviteStandardDialogFragment injectInviteStandardDialogFragment(InviteStandardDialogFragment inviteStandardDialogFragment) {
            // Sets the toast first and the preference second. A null preference leaves the toast
            // already set.
            InviteStandardDialogFragment_MembersInjector.injectAppToast(inviteStandardDialogFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppToast()));
            InviteStandardDialogFragment_MembersInjector.injectAppPreference(inviteStandardDialogFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppPreference()));
            return inviteStandardDialogFragment;
        }
    }

    /**
     * Creates the subcomponent for the standard invite activity. The activity itself receives no
     * members.
     */
    private static final class InviteUsersStandardActivitySubcomponentFactory implements UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InviteUsersStandardActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent create(InviteUsersStandardActivity inviteUsersStandardActivity) {
            Preconditions.checkNotNull(inviteUsersStandardActivity);
            return new InviteUsersStandardActivitySubcomponentImpl(this.userComponentImpl, inviteUsersStandardActivity);
        }
    }

    private static final class InviteUsersStandardActivitySubcomponentImpl implements UserActivityModule_InviteUsersStandardActivity$InviteUsersStandardActivitySubcomponent {
        private final InviteUsersStandardActivitySubcomponentImpl inviteUsersStandardActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InviteUsersStandardActivitySubcomponentImpl(UserComponentImpl userComponentImpl, InviteUsersStandardActivity inviteUsersStandardActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InviteUsersStandardActivity inviteUsersStandardActivity) {
        }
    }

    /**
     * The fragment shown inside the standard invite activity is injected separately through this
     * factory.
     */
    private static final class InviteUsersStandardFragmentSubcomponentFactory implements UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private InviteUsersStandardFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent create(InviteUsersStandardFragment inviteUsersStandardFragment) {
            Preconditions.checkNotNull(inviteUsersStandardFragment);
            return new InviteUsersStandardFragmentSubcomponentImpl(this.userComponentImpl, inviteUsersStandardFragment);
        }
    }

    private static final class InviteUsersStandardFragmentSubcomponentImpl implements UserFragmentModule_InviteUsersStandardFragment$InviteUsersStandardFragmentSubcomponent {
        private final InviteUsersStandardFragmentSubcomponentImpl inviteUsersStandardFragmentSubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        InviteUsersStandardFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, InviteUsersStandardFragment inviteUsersStandardFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(InviteUsersStandardFragment inviteUsersStandardFragment) {
            injectInviteUsersStandardFragment(inviteUsersStandardFragment);
        }

        private InviteUsersStandardFragment injectInviteUsersStandardFragment(InviteUsersStandardFragment inviteUsersStandardFragment) {
            // AppToast is the only member this fragment receives from the component.
            InviteUsersStandardFragment_MembersInjector.injectAppToast(inviteUsersStandardFragment, Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getAppToast()));
            return inviteUsersStandardFragment;
        }
    }

    /**
     * Factory for the choose-user activity module. The instance is checked for null before the
     * subcomponent is built.
     */
    private static final class MoveGroupActivitySubcomponentFactory implements ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private MoveGroupActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent create(MoveGroupActivity moveGroupActivity) {
            Preconditions.checkNotNull(moveGroupActivity);
            return new MoveGroupActivitySubcomponentImpl(this.userComponentImpl, moveGroupActivity);
        }
    }

    private static final class MoveGroupActivitySubcomponentImpl implements ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent {
        private final MoveGroupActivitySubcomponentImpl moveGroupActivitySubcomponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        MoveGroupActivitySubcomponentImpl(UserComponentImpl userComponentImpl, MoveGroupActivity moveGroupActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(MoveGroupActivity moveGroupActivity) {
        }
    }

    /**
     * Factory for the choose-user fragment module. Its subcomponent is the only one here that
     * builds an object, not just forwarding base bindings.
     */
    private static final class MoveGroupFragmentSubcomponentFactory implements ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private MoveGroupFragmentSubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent create(MoveGroupFragment moveGroupFragment) {
            Preconditions.checkNotNull(moveGroupFragment);
            return new MoveGroupFragmentSubcomponentImpl(this.userComponentImpl, moveGroupFragment);
        }
    }

    private static final class MoveGroupFragmentSubcomponentImpl implements ChooseUserFragmentModule_MoveGroupFragment$MoveGroupFragmentSubcomponent {
        private final MoveGroupFragmentSubcomponentImpl moveGroupFragmentSubcomponentImpl = this;

        @Override
        public void inject(MoveGroupFragment moveGroupFragment) {
            injectMoveGroupFragment(moveGroupFragment);
        }
        /**
         * Declared after inject, which Java allows. The constructor assigns it before any call to
         * inject can run.
         */
        private final UserComponentImpl userComponentImpl;

        /**
         * The fragment argument is not kept. Only the parent component is needed to build the
         * controller.
         */
        MoveGroupFragmentSubcomponentImpl(UserComponentImpl userComponentImpl, MoveGroupFragment moveGroupFragment) {
            this.userComponentImpl = userComponentImpl;
        }

        /**
         * Builds a new MoveGroupController on every call, so each injection of a MoveGroupFragment
         * gets its own controller. The scopes validator is read again from baseComponent each
         * time.
         */
        MoveGroupController moveGroupController() {
            return new MoveGroupController(Preconditions.checkNotNullFromComponent(this.userComponentImpl.baseComponent.getUniFiScopesValidator()));
        }

        private MoveGroupFragment injectMoveGroupFragment(MoveGroupFragment moveGroupFragment) {
            // The controller is created here, during injection, so a null scopes validator fails
            // inside this call before the fragment is returned.
            MoveGroupFragment_MembersInjector.injectController(moveGroupFragment, moveGroupController());
            return moveGroupFragment;
        }
    }

    /**
     * Also from the visitor activity module. Its subcomponent injects nothing.
     */
    private static final class PhotoActivitySubcomponentFactory implements VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent.Factory {
        private final UserComponentImpl userComponentImpl;

        private PhotoActivitySubcomponentFactory(UserComponentImpl userComponentImpl) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent create(PhotoActivity photoActivity) {
            Preconditions.checkNotNull(photoActivity);
            return new PhotoActivitySubcomponentImpl(this.userComponentImpl, photoActivity);
        }
    }

    private static final class PhotoActivitySubcomponentImpl implements VisitorActivityModule_PhotoActivity$PhotoActivitySubcomponent {
        private final UserComponentImpl userComponentImpl;

        PhotoActivitySubcomponentImpl(UserComponentImpl userComponentImpl, PhotoActivity photoActivity) {
            this.userComponentImpl = userComponentImpl;
        }

        @Override
        public void inject(PhotoActivity photoActivity) {
        }
    }

}
