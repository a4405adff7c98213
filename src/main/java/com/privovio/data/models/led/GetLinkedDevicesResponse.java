/*
 * Read-only Gson model of a reply: the JSON id becomes dimmerId and the devices array becomes a
 * list of strings, with no setters.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLinkedDevicesResponse {

    @SerializedName("id")
    @Expose
    private String dimmerId;

    @SerializedName("devices")
    @Expose
    private List<String> devices;

    public String getDimmerId() {
        return dimmerId;
    }

    public List<String> getDevices() {
        return devices;
    }
}
