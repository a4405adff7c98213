package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body base that carries the device's token.
 */
public class BaseBody {

    @SerializedName("token")
    @Expose
    private String token;

    public BaseBody(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
