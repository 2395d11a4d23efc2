/*
 * Holds an area index and four floats, written to a Parcel as areaPosition, f, f2, f3, f4 and read
 * back in that order; the SerializedName keys fix the JSON names Gson uses.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class CrossLineInfo implements LineInfo {
    public static final Creator<CrossLineInfo> CREATOR = new CrossLineInfoCreator();
    @SerializedName("f")
    public float f;
    @SerializedName("f2")
    public float f2;
    @SerializedName("f3")
    public float f3;
    @SerializedName("f4")
    public float f4;
    @SerializedName("areaPosition")
    public int areaPosition;

    /**
     * The read order must mirror writeToParcel exactly, because a Parcel has no field tags and a
     * swap would put f's value into f2.
     */
    protected CrossLineInfo(Parcel in) {
        this.areaPosition = in.readInt();
        this.f = in.readFloat();
        this.f2 = in.readFloat();
        this.f3 = in.readFloat();
        this.f4 = in.readFloat();
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaPosition);
        dest.writeFloat(this.f);
        dest.writeFloat(this.f2);
        dest.writeFloat(this.f3);
        dest.writeFloat(this.f4);
    }

    /**
     * Android uses this creator to rebuild instances and arrays; it only delegates to the Parcel
     * constructor.
     */
    static class CrossLineInfoCreator implements Creator<CrossLineInfo> {
        CrossLineInfoCreator() {
        }

        public CrossLineInfo createFromParcel(Parcel in) {
            return new CrossLineInfo(in);
        }

        public CrossLineInfo[] newArray(int size) {
            return new CrossLineInfo[size];
        }
    }
}
