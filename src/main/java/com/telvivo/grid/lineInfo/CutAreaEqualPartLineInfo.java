/*
 * Holds an area index, a span count and an int v, parceled as three ints in that order and named
 * for Gson by their SerializedName keys.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class CutAreaEqualPartLineInfo implements LineInfo {
    public static final Creator<CutAreaEqualPartLineInfo> CREATOR = new CutAreaEqualPartLineInfoCreator();
    @SerializedName("areaPosition")
    public int areaPosition;
    @SerializedName("spanCount")
    public int spanCount;
    @SerializedName("v")
    public int v;

    /**
     * The three reads must stay in the same order as the writes in writeToParcel; a Parcel has no
     * field tags to catch a swap.
     */
    protected CutAreaEqualPartLineInfo(Parcel in) {
        this.areaPosition = in.readInt();
        this.spanCount = in.readInt();
        this.v = in.readInt();
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaPosition);
        dest.writeInt(this.spanCount);
        dest.writeInt(this.v);
    }

    static class CutAreaEqualPartLineInfoCreator implements Creator<CutAreaEqualPartLineInfo> {
        CutAreaEqualPartLineInfoCreator() {
        }

        public CutAreaEqualPartLineInfo createFromParcel(Parcel in) {
            return new CutAreaEqualPartLineInfo(in);
        }

        public CutAreaEqualPartLineInfo[] newArray(int size) {
            return new CutAreaEqualPartLineInfo[size];
        }
    }
}
