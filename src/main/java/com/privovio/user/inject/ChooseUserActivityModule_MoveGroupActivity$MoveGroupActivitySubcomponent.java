/*
 * Dagger subcomponent that injects MoveGroupActivity members; the nested Factory creates one from
 * the activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.move.MoveGroupActivity;

import dagger.android.AndroidInjector;

public interface ChooseUserActivityModule_MoveGroupActivity$MoveGroupActivitySubcomponent extends AndroidInjector<MoveGroupActivity> {
  interface Factory extends AndroidInjector.Factory<MoveGroupActivity> {}
}
