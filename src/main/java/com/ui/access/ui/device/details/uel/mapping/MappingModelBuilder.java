package com.ui.access.ui.device.details.uel.mapping;

import com.privovio.data.models.device.DeviceConfig;

import java.util.List;

/**
 * Chainable setters for the mapping section's device configs, floor configs and online flag; each
 * returns the builder.
 */
public interface MappingModelBuilder {

    MappingModelBuilder configs(List<DeviceConfig> configs);

    MappingModelBuilder floorConfigs(List<DeviceConfig> floorConfigs);

    MappingModelBuilder id(CharSequence key);

    MappingModelBuilder online(boolean online);

}
