/*
 * Declares the Dagger Android subcomponent that injects a ChooseCallerManagerActivity, plus the
 * factory that creates it from that activity instance.
 */
package com.privovio.user.inject;

import com.privovio.user.ui.chooseuser.caller.ChooseCallerManagerActivity;

import dagger.android.AndroidInjector;

public interface ChooseUserActivityModule_ChooseCallerManagerActivity$ChooseCallerManagerActivitySubcomponent extends AndroidInjector<ChooseCallerManagerActivity> {
  interface Factory extends AndroidInjector.Factory<ChooseCallerManagerActivity> {}
}
