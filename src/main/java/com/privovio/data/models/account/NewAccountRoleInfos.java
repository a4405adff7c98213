/*
 * Role assignment holding role, team and location ids; Gson maps each field to a snake_case JSON
 * key.
 */
package com.privovio.data.models.account;

import com.google.gson.annotations.SerializedName;

public class NewAccountRoleInfos {

    @SerializedName("role_id")
    public String roleId;

    @SerializedName("team_id")
    public String teamId;

    @SerializedName("location_id")
    public String locationId;


    /**
     * Stores the three ids as given, nulls included.
     */
    public NewAccountRoleInfos(String roleId, String teamId, String locationId) {
        this.roleId = roleId;
        this.teamId = teamId;
        this.locationId = locationId;
    }
}
