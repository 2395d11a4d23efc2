/*
 * Describes a stored layout as an id, a layout type, a list of line info records and a list of
 * disabled area indices. It moves through a Parcel in that order and carries SerializedName keys
 * for Gson. The layout type goes out as its ordinal, with -1 for null.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import p382f.p389c.p391c.CollageLayoutInfo;

public class QueShotInfo implements CollageLayoutInfo {
    /**
     * Parceled by ordinal, so SLANT is 0 and STRAIGHT is 1; reordering these constants changes how
     * parceled data reads back.
     */
    public enum LayoutType {
        SLANT,
        STRAIGHT
    }
    public static final Parcelable.Creator<QueShotInfo> CREATOR = new QueShotInfoCreator();
    @SerializedName("id")
    public String id;
    @SerializedName("layoutType")
    public LayoutType layoutType;
    @SerializedName("areaInfo")
    public List<LineInfo> areaInfo;
    @SerializedName("disableAreas")
    public List<Integer> disableAreas;

    protected QueShotInfo(Parcel in) {
        this.id = in.readString();
        // -1 stands for a null layout type
        int tmpLayoutType = in.readInt();
        // A parceled ordinal other than -1, 0 or 1 throws ArrayIndexOutOfBoundsException here.
        this.layoutType = tmpLayoutType == -1 ? null : LayoutType.values()[tmpLayoutType];
        // writeList stores each Parcelable element with its class name, so readArrayList uses this
        // class loader to find each record's CREATOR and rebuild mixed line info types.
        this.areaInfo = in.readArrayList(LineInfo.class.getClassLoader());
        // readList fills an existing list, so the list is created empty before the read.
        this.disableAreas = new ArrayList();
        in.readList(this.disableAreas, Integer.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.layoutType == null ? -1 : this.layoutType.ordinal());
        dest.writeList(this.areaInfo);
        dest.writeList(this.disableAreas);
    }

    static class QueShotInfoCreator implements Parcelable.Creator<QueShotInfo> {
        QueShotInfoCreator() {
        }

        public QueShotInfo createFromParcel(Parcel in) {
            return new QueShotInfo(in);
        }

        public QueShotInfo[] newArray(int size) {
            return new QueShotInfo[size];
        }
    }
}
