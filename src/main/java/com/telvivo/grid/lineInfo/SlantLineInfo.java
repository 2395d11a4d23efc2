/*
 * Holds an area index, an optional direction and two floats, f and f2, parceled in that order with
 * the direction as its ordinal; SerializedName keys name the JSON fields.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;

import com.telvivo.grid.QueShotLine;
import com.google.gson.annotations.SerializedName;

public class SlantLineInfo implements LineInfo {
    public static final Creator<SlantLineInfo> CREATOR = new SlantLineInfoCreator();
    @SerializedName("areaPosition")
    public int areaPosition;
    @SerializedName("direction")
    public QueShotLine.Direction direction;
    @SerializedName("f")
    public float f;
    @SerializedName("f2")
    public float f2;

    protected SlantLineInfo(Parcel in) {
        this.areaPosition = in.readInt();
        // -1 stands for a null direction
        int tmpDirection = in.readInt();
        // The ordinal indexes Direction.values(), so 0 gives HORIZONTAL and 1 gives VERTICAL; any
        // other value except -1 throws ArrayIndexOutOfBoundsException.
        this.direction = tmpDirection == -1 ? null : QueShotLine.Direction.values()[tmpDirection];
        this.f = in.readFloat();
        this.f2 = in.readFloat();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaPosition);
        // Writes -1 for null, otherwise the ordinal; the floats must follow in the same f, f2
        // order the constructor reads.
        dest.writeInt(this.direction == null ? -1 : this.direction.ordinal());
        dest.writeFloat(this.f);
        dest.writeFloat(this.f2);
    }

    static class SlantLineInfoCreator implements Creator<SlantLineInfo> {
        SlantLineInfoCreator() {
        }

        public SlantLineInfo createFromParcel(Parcel in) {
            return new SlantLineInfo(in);
        }

        public SlantLineInfo[] newArray(int size) {
            return new SlantLineInfo[size];
        }
    }
}
