/*
 * Gson and Java-serializable model of a device's status object: sensor and output readings, timer
 * and auto settings, electrical measurements, motion-sensor and Bluetooth options, plus status,
 * target, trigger mode and mode strings. Fields are mapped from their JSON keys by
 * @SerializedName. All accessors pass the raw value through without defaults or checks, so any
 * absent key returns null.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SerializableControllerDeviceStatus implements Serializable {
    @SerializedName("als")
    @Expose
    private Integer als;

    @SerializedName("led")
    @Expose
    private Integer led;
    @SerializedName("output")
    @Expose
    private Integer output;
    @SerializedName("timer")
    @Expose
    private Integer timer;

    /**
     * Integer, not Boolean or int: a missing key stays null, and a JSON true or false here fails
     * Gson parsing because Gson expects a number.
     */
    @SerializedName("timerEnable")
    @Expose
    private Integer timerEnable;

    @SerializedName("auto")
    @Expose
    private Integer auto;

    @SerializedName("powerSource")
    @Expose
    private String powerSource;

    @SerializedName("voltage")
    @Expose
    private Integer voltage;

    @SerializedName("current")
    @Expose
    private Integer current;

    /**
     * energy is the only Double here, so it accepts a fraction such as 12.75; voltage, current and
     * power are Integer, and Gson throws JsonSyntaxException on 12.75 for them.
     */
    @SerializedName("energy")
    @Expose
    private Double energy;

    @SerializedName("power")
    @Expose
    private Integer power;

    /**
     * status and target are read from this object's own keys and are independent of the same-named
     * fields in the info object.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("target")
    @Expose
    private String target;

    /**
     * The JSON key and the field share the exact name rimState; the key string must match the
     * payload's casing.
     */
    @SerializedName("rimState")
    @Expose
    private Integer rimState;

    /**
     * pirEnable, pirSense, lightOnTimeout and bleEnable are nullable Integers like the rest;
     * callers that unbox them into int must handle a null from an absent key first.
     */
    @SerializedName("pirEnable")
    @Expose
    private Integer pirEnable;
    @SerializedName("pirSense")
    @Expose
    private Integer pirSense;
    @SerializedName("lightOnTimeout")
    @Expose
    private Integer lightOnTimeout;
    @SerializedName("bleEnable")
    @Expose
    private Integer bleEnable;
    /**
     * triggerMode and mode are free strings; no set of allowed values is enforced here.
     */
    @SerializedName("triggerMode")
    @Expose
    private String triggerMode;
    @SerializedName("mode")
    @Expose
    private String mode;

    public Integer getAls() {
        return als;
    }

    public void setAls(Integer als) {
        this.als = als;
    }

    public Integer getLed() {
        return led;
    }

    public void setLed(Integer led) {
        this.led = led;
    }

    public Integer getOutput() {
        return output;
    }

    public void setOutput(Integer output) {
        this.output = output;
    }

    public Integer getTimer() {
        return timer;
    }

    public void setTimer(Integer timer) {
        this.timer = timer;
    }

    /**
     * Returns null rather than 0 when timerEnable was absent.
     */
    public Integer getTimerEnable() {
        return timerEnable;
    }

    public void setTimerEnable(Integer timerEnable) {
        this.timerEnable = timerEnable;
    }

    public Integer getAuto() {
        return auto;
    }

    public void setAuto(Integer auto) {
        this.auto = auto;
    }

    public String getPowerSource() {
        return powerSource;
    }

    public void setPowerSource(String powerSource) {
        this.powerSource = powerSource;
    }

    public Integer getVoltage() {
        return voltage;
    }

    public void setVoltage(Integer voltage) {
        this.voltage = voltage;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Double getEnergy() {
        return energy;
    }

    public void setEnergy(Double energy) {
        this.energy = energy;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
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

    public Integer getRimState() {
        return rimState;
    }

    public void setRimState(Integer rimState) {
        this.rimState = rimState;
    }

    public Integer getPirEnable() {
        return pirEnable;
    }

    public void setPirEnable(Integer pirEnable) {
        this.pirEnable = pirEnable;
    }

    public Integer getPirSense() {
        return pirSense;
    }

    public void setPirSense(Integer pirSense) {
        this.pirSense = pirSense;
    }

    public Integer getLightOnTimeout() {
        return lightOnTimeout;
    }

    public void setLightOnTimeout(Integer lightOnTimeout) {
        this.lightOnTimeout = lightOnTimeout;
    }

    public Integer getBleEnable() {
        return bleEnable;
    }

    public void setBleEnable(Integer bleEnable) {
        this.bleEnable = bleEnable;
    }

    public String getTriggerMode() {
        return triggerMode;
    }

    public void setTriggerMode(String triggerMode) {
        this.triggerMode = triggerMode;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
