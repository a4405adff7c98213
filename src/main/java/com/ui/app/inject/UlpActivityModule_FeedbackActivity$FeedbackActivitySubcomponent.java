/*
 * Declares a Dagger subcomponent that injects FeedbackActivity members; its nested Factory creates
 * that injector for each activity instance.
 */
package com.ui.app.inject;

import com.ui.app.ui.feedback.FeedbackActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UlpActivityModule_FeedbackActivity$FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FeedbackActivity> {
  }
}
