/*
 * Chainable setters for SettingsTitleModel_: four strings and two no-argument callbacks, one for
 * the note and one for the ticket, with each setter returning the builder so calls can be chained.
 */
package com.ui.app.ui.setting.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link SettingsTitleModel_}.
 */
public interface SettingsTitleModelBuilder {

  SettingsTitleModelBuilder builderId(CharSequence id);

  SettingsTitleModelBuilder accessTip(String accessTip);

  SettingsTitleModelBuilder note(String note);

  SettingsTitleModelBuilder unifiOsTip(String unifiOsTip);

  SettingsTitleModelBuilder ticket(String ticket);

  SettingsTitleModelBuilder noteOnClicked(Function0<Unit> noteOnClicked);

  SettingsTitleModelBuilder ticketOnClicked(Function0<Unit> ticketOnClicked);
}
