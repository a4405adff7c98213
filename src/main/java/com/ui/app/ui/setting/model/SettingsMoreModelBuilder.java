/*
 * Chainable setters for SettingsMoreModel_: an id, a host string and a no-argument click callback,
 * each returning the builder.
 */
package com.ui.app.ui.setting.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link SettingsMoreModel_}.
 */
public interface SettingsMoreModelBuilder {

  SettingsMoreModelBuilder builderId(CharSequence id);

  SettingsMoreModelBuilder host(String host);

  SettingsMoreModelBuilder clickListener(Function0<Unit> clickListener);
}
