/*
 * Wraps a list of id objects under the JSON key devices for Gson; @Expose keeps the field when
 * Gson serializes only exposed fields.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdoptionBody {

    @SerializedName("devices")
    @Expose
    private List<IdBody> devices;

    public AdoptionBody(List<IdBody> devices) {
        this.devices = devices;
    }

    public List<IdBody> getDevices() {
        return devices;
    }

    public void setDevices(List<IdBody> devices) {
        this.devices = devices;
    }
}
