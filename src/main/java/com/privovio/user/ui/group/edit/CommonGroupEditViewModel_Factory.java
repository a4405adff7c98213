/*
 * Builds CommonGroupEditViewModel objects from a CommonEditViewState, a Context and a
 * GroupRepository. The Context and repository come from providers fixed when create is called.
 */
package com.privovio.user.ui.group.edit;

import android.content.Context;

import com.privovio.basebusiness.ui.edit.CommonEditViewState;
import com.privovio.user.api.GroupRepository;

import dagger.internal.Provider;

public final class CommonGroupEditViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private CommonGroupEditViewModel_Factory(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  /**
   * The state is the shared edit state type from the basebusiness package rather than a
   * group-specific type, so any CommonEditViewState is accepted.
   */
  public CommonGroupEditViewModel get(CommonEditViewState initialState) {
    return newInstance(initialState, contextProvider.get(), groupRepositoryProvider.get());
  }

  public static CommonGroupEditViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new CommonGroupEditViewModel_Factory(contextProvider, groupRepositoryProvider);
  }

  public static CommonGroupEditViewModel newInstance(CommonEditViewState initialState,
      Context context, GroupRepository groupRepository) {
    // Context comes before the repository, matching the order used in get.
    return new CommonGroupEditViewModel(initialState, context, groupRepository);
  }
}
