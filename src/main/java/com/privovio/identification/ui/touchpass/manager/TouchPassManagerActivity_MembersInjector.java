package com.privovio.identification.ui.touchpass.manager;

import com.privovio.basebusiness.ServerHolder;
import com.privovio.basebusiness.utils.UniFiScopesValidator;

import dagger.MembersInjector;

/**
 * Both methods store whatever they are given, null included, with no check; each field stays unset
 * until its method runs.
 */
public final class TouchPassManagerActivity_MembersInjector implements MembersInjector<TouchPassManagerActivity> {
  public static void injectUniFiScopesValidator(TouchPassManagerActivity instance,
      UniFiScopesValidator uniFiScopesValidator) {
    instance.uniFiScopesValidator = uniFiScopesValidator;
  }

  public static void injectServerHolder(TouchPassManagerActivity instance,
      ServerHolder serverHolder) {
    instance.serverHolder = serverHolder;
  }
}
