package com.ui.app.ui.feedback;

import com.ui.app.api.UlpRepository;
import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.utils.AppToast;

import dagger.MembersInjector;

/**
 * Fills the activity's injected fields by direct assignment. Each setter writes one field and
 * replaces any value set before.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  public static void injectAppToast(FeedbackActivity instance, AppToast appToast) {
    instance.appToast = appToast;
  }

  public static void injectAppPreference(FeedbackActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectUlpRepository(FeedbackActivity instance, UlpRepository ulpRepository) {
    instance.ulpRepository = ulpRepository;
  }
}
