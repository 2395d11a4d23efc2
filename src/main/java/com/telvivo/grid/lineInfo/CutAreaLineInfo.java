/*
 * Holds an area index and two ints, i1 and i2, parceled as three ints in that order;
 * SerializedName keys give the JSON names.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class CutAreaLineInfo implements LineInfo {
    public static final Creator<CutAreaLineInfo> CREATOR = new CutAreaLineInfoCreator();
    @SerializedName("areaPosition")
    public int areaPosition;
    @SerializedName("i1")
    public int i1;
    @SerializedName("i2")
    public int i2;

    /**
     * Reads in the same order writeToParcel writes, because values in a Parcel are matched by
     * position only.
     */
    protected CutAreaLineInfo(Parcel in) {
        this.areaPosition = in.readInt();
        this.i1 = in.readInt();
        this.i2 = in.readInt();
    }

    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaPosition);
        dest.writeInt(this.i1);
        dest.writeInt(this.i2);
    }

    /**
     * Android uses this creator to rebuild instances and arrays; it only delegates.
     */
    static class CutAreaLineInfoCreator implements Creator<CutAreaLineInfo> {
        CutAreaLineInfoCreator() {
        }

        @Override
        public CutAreaLineInfo createFromParcel(Parcel in) {
            return new CutAreaLineInfo(in);
        }

        @Override
        public CutAreaLineInfo[] newArray(int size) {
            return new CutAreaLineInfo[size];
        }
    }
}
