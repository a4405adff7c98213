/*
 * Gson and Java-serializable model of a device's info object: per-interface IPs and MACs, firmware
 * versions and state, uptime, model, link quality and SSID, status, target and outgoing interface.
 * Each field is mapped from its JSON key by @SerializedName. Every accessor returns or stores the
 * raw value, so any absent key yields null.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SerializableControllerDeviceInfo implements Serializable {
    @SerializedName("wifi_ip")
    @Expose
    private String wifiIp;

    @SerializedName("eth_ip")
    @Expose
    private String ethIp;

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * The device's top level also carries an uptime key; the two are parsed independently and
     * nothing here reconciles them.
     */
    @SerializedName("uptime")
    @Expose
    private Integer uptime;

    @SerializedName("pwm_fw_version")
    @Expose
    private String pwmFwVersion;

    /**
     * The JSON key is camel-cased devFwState while the field is devfwState; Gson matches on the
     * annotation string, so the field can be renamed freely, but the key string must match the
     * payload exactly.
     */
    @SerializedName("devFwState")
    @Expose
    private Integer devfwState;

    @SerializedName("devFwUpgrade")
    @Expose
    private String devfwUpgrade;

    @SerializedName("model")
    @Expose
    private String model;

    /**
     * Integer fields such as this one parse only whole JSON numbers; Gson rejects a fractional
     * value like 72.5 with a JsonSyntaxException instead of truncating it.
     */
    @SerializedName("link_quality")
    @Expose
    private Integer linkQuality;
    @SerializedName("linked_ssid")
    @Expose
    private String linkedSsid;
    /**
     * status and target here are read from the info object and are separate from the same-named
     * keys in the status object.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("target")
    @Expose
    private String target;

    @SerializedName("outgoingIface")
    @Expose
    private String outgoingIface;

    /**
     * MAC strings here are kept as sent, with no case change, unlike the device-level getMac,
     * which upper-cases ethMac.
     */
    @SerializedName("wifi_mac")
    @Expose
    private String wifiMac;

    @SerializedName("eth_mac")
    @Expose
    private String ethMac;

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public String getEthIp() {
        return ethIp;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getEthMac() {
        return ethMac;
    }

    public void setEthMac(String ethMac) {
        this.ethMac = ethMac;
    }

    public Integer getUptime() {
        return uptime;
    }

    public void setUptime(Integer uptime) {
        this.uptime = uptime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPwmFwVersion() {
        return pwmFwVersion;
    }

    public void setPwmFwVersion(String pwmFwVersion) {
        this.pwmFwVersion = pwmFwVersion;
    }

    public String getLinkedSsid() {
        return linkedSsid;
    }

    public void setLinkedSsid(String linkedSsid) {
        this.linkedSsid = linkedSsid;
    }

    public Integer getLinkQuality() {
        return linkQuality;
    }

    public void setLinkQuality(Integer linkQuality) {
        this.linkQuality = linkQuality;
    }

    public Integer getDevfwState() {
        return devfwState;
    }

    public void setDevfwState(Integer devfwState) {
        this.devfwState = devfwState;
    }

    public String getDevfwUpgrade() {
        return devfwUpgrade;
    }

    public void setDevfwUpgrade(String devfwUpgrade) {
        this.devfwUpgrade = devfwUpgrade;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getOutgoingIface() {
        return outgoingIface;
    }

    public void setOutgoingIface(String outgoingIface) {
        this.outgoingIface = outgoingIface;
    }
}
