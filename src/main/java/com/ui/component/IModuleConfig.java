package com.ui.component;

/**
 * Marks a module's {@link IApplicationLife}. ComponentApplication runs every class named in the
 * manifest's application meta-data with the value "IModuleConfig".
 */
public interface IModuleConfig {
    String META_DATA_VALUE = "IModuleConfig";
}
