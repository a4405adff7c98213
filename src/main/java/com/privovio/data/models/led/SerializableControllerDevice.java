/*
 * Gson and Java-serializable model of one controller device as reported in JSON: identity and
 * network fields, firmware and flags, plus nested info and status objects. The nested objects are
 * also Serializable, so the whole object graph can pass through Java serialization. Every field is
 * a boxed or reference type, so any key missing from the JSON leaves it null. Most accessors
 * return the stored value as is and setters store without checks; getMac, getAdopted and
 * getIsOnline instead derive or default their results.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SerializableControllerDevice implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("mac")
    @Expose
    private String mac;

    /**
     * Boxed Integer rather than int, so an absent key reads back as null instead of 0; unboxing
     * such a null in caller code throws NullPointerException.
     */
    @SerializedName("discovered_by")
    @Expose
    private Integer discoveredBy;

    @SerializedName("uptime")
    @Expose
    private Integer uptime;

    @SerializedName("hostname")
    @Expose
    private String hostname;

    @SerializedName("platform")
    @Expose
    private String platform;

    @SerializedName("firmware")
    @Expose
    private String firmware;

    @SerializedName("short_ver")
    @Expose
    private String shortVer;

    @SerializedName("model")
    @Expose
    private String model;

    /**
     * The getters for isDefault, isLocating, isDhcpc and isDhcpcBound return the raw value, which
     * is null when the key is absent.
     */
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault;

    @SerializedName("is_locating")
    @Expose
    private Boolean isLocating;

    @SerializedName("is_dhcpc")
    @Expose
    private Boolean isDhcpc;

    @SerializedName("is_dhcpc_bound")
    @Expose
    private Boolean isDhcpcBound;

    @SerializedName("src_mac")
    @Expose
    private String srcMac;

    @SerializedName("seq")
    @Expose
    private Integer seq;

    @SerializedName("req_fwversion")
    @Expose
    private String reqFwversion;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("adopted")
    @Expose
    private Boolean adopted;

    /**
     * The JSON info object is reached through getControllerDeviceInfo and status through
     * getControllerDeviceStatus, not through getters named after the keys.
     */
    @SerializedName("info")
    @Expose
    private SerializableControllerDeviceInfo info;

    @SerializedName("status")
    @Expose
    private SerializableControllerDeviceStatus status;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("isOnline")
    @Expose
    private Boolean isOnline;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("wifiMac")
    @Expose
    private String wifiMac;

    /**
     * When present, this overrides mac in getMac.
     */
    @SerializedName("ethMac")
    @Expose
    private String ethMac;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMac() {
        // Prefers ethMac, upper-cased, over mac, which is returned unchanged: ethMac
        // "aa:bb:cc:dd:ee:ff" gives "AA:BB:CC:DD:EE:FF"; with ethMac null and mac "aa:bb" the
        // result is "aa:bb". While ethMac is set, setMac does not change this result.
        return ethMac != null ? ethMac.toUpperCase() : mac;
    }

    /**
     * Sets only the fallback that getMac uses when ethMac is null.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getDiscoveredBy() {
        return discoveredBy;
    }

    public void setDiscoveredBy(Integer discoveredBy) {
        this.discoveredBy = discoveredBy;
    }

    public Integer getUptime() {
        return uptime;
    }

    public void setUptime(Integer uptime) {
        this.uptime = uptime;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getShortVer() {
        return shortVer;
    }

    public void setShortVer(String shortVer) {
        this.shortVer = shortVer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsLocating() {
        return isLocating;
    }

    public void setIsLocating(Boolean isLocating) {
        this.isLocating = isLocating;
    }

    public Boolean getIsDhcpc() {
        return isDhcpc;
    }

    public void setIsDhcpc(Boolean isDhcpc) {
        this.isDhcpc = isDhcpc;
    }

    public Boolean getIsDhcpcBound() {
        return isDhcpcBound;
    }

    public void setIsDhcpcBound(Boolean isDhcpcBound) {
        this.isDhcpcBound = isDhcpcBound;
    }

    public String getSrcMac() {
        return srcMac;
    }

    public void setSrcMac(String srcMac) {
        this.srcMac = srcMac;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getReqFwversion() {
        return reqFwversion;
    }

    public void setReqFwversion(String reqFwversion) {
        this.reqFwversion = reqFwversion;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Boolean getAdopted() {
        // Treats a missing or null adopted value as false, so callers can unbox it directly;
        // setAdopted(null) therefore reads back as false.
        return adopted != null ? adopted : false;
    }

    public void setAdopted(Boolean adopted) {
        this.adopted = adopted;
    }

    public SerializableControllerDeviceStatus getControllerDeviceStatus() {
        return status;
    }

    public void setControllerDeviceStatus(SerializableControllerDeviceStatus status) {
        this.status = status;
    }

    public SerializableControllerDeviceInfo getControllerDeviceInfo() {
        return info;
    }

    public void setControllerDeviceInfo(SerializableControllerDeviceInfo info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsOnline() {
        // Same null-to-false default as getAdopted.
        return isOnline != null ? isOnline : false;
    }

    /**
     * Stores null as given; the getter turns it into false.
     */
    public void setIsOnline(Boolean online) {
        isOnline = online;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
