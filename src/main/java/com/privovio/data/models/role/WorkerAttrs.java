/*
 * Holds a pair of string ids that Gson maps from the JSON keys attribute_id and worker_id and that
 * Android can pass through a Parcel, writing and reading the two strings in the same order.
 */
package com.privovio.data.models.role;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkerAttrs implements Parcelable {
    @SerializedName("attribute_id")
    public String attributeId;

    @SerializedName("worker_id")
    public String workerId;

    public WorkerAttrs(String attributeId, String workerId) {
        this.attributeId = attributeId;
        this.workerId = workerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in this exact order, so the two writes and the
        // two reads must stay in step.
        dest.writeString(this.attributeId);
        dest.writeString(this.workerId);
    }

    protected WorkerAttrs(Parcel in) {
        this.attributeId = in.readString();
        this.workerId = in.readString();
    }

    public static final Parcelable.Creator<WorkerAttrs> CREATOR = new Parcelable.Creator<WorkerAttrs>() {
        @Override
        public WorkerAttrs createFromParcel(Parcel source) {
            return new WorkerAttrs(source);
        }

        @Override
        public WorkerAttrs[] newArray(int size) {
            return new WorkerAttrs[size];
        }
    };
}
