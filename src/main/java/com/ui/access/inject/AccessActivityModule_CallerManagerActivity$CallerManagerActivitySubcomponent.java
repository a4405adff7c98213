package com.ui.access.inject;

import com.ui.access.ui.device.details.caller.manager.v1.CallerManagerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into CallerManagerActivity.
 */
public interface AccessActivityModule_CallerManagerActivity$CallerManagerActivitySubcomponent extends AndroidInjector<CallerManagerActivity> {
  interface Factory extends AndroidInjector.Factory<CallerManagerActivity> {
  }
}
