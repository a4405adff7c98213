/*
 * Read-only Gson model pairing an id with statistics, a table of rows each parsed as a list of
 * strings; statistics stays null if the key is absent.
 */
package com.privovio.data.models.led;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsResponse {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("statistics")
    @Expose
    private List<List<String>> statistics = null;

    public String getId() {
        return id;
    }

    public List<List<String>> getStatistics() {
        return statistics;
    }
}
