/*
 * Bundles a device id, a location id and a list of configs into one Serializable object; the
 * fields are set only through the constructor.
 */
package com.privovio.data.models.device;

import java.io.Serializable;
import java.util.List;

public class DeviceSetupParam implements Serializable {
    private String device_id;
    private String location_id;
    private List<DeviceConfig> configs;

    public DeviceSetupParam(String device_id, String location_id, List<DeviceConfig> configs) {
        this.device_id = device_id;
        this.location_id = location_id;
        this.configs = configs;
    }
}
