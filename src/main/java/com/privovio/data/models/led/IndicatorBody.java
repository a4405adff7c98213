/*
 * Request body that adds an integer indicatorState to the token-carrying base body; the token goes
 * to the BaseBody constructor and Gson writes the state under indicatorState.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndicatorBody extends BaseBody {

    @SerializedName("indicatorState")
    @Expose
    private int indicatorState;

    public IndicatorBody(int indicatorState, String token) {
        super(token);
        this.indicatorState = indicatorState;
    }

    public int getIndicatorState() {
        return indicatorState;
    }

    public void setIndicatorState(int indicatorState) {
        this.indicatorState = indicatorState;
    }
}
