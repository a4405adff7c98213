package com.privovio.user.ui.group;

import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Sets the field directly; it stays unset until this runs.
 */
public final class GroupAddActivity_MembersInjector implements MembersInjector<GroupAddActivity> {
  public static void injectAppToast(GroupAddActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }
}
