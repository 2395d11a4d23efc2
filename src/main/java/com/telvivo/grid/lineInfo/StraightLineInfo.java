/*
 * Holds an area index, an optional direction and one float f, parceled as int, direction ordinal,
 * then float; SerializedName keys name the JSON fields.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;

import com.telvivo.grid.QueShotLine;
import com.google.gson.annotations.SerializedName;

public class StraightLineInfo implements LineInfo {
    public static final Creator<StraightLineInfo> CREATOR = new StraightLineInfoCreator();
    @SerializedName("areaPosition")
    public int areaPosition;
    @SerializedName("f")
    public float f;
    @SerializedName("direction")
    public QueShotLine.Direction direction;

    protected StraightLineInfo(Parcel in) {
        this.areaPosition = in.readInt();
        // -1 stands for a null direction
        int tmpDirection = in.readInt();
        // The ordinal indexes Direction.values(), so 0 gives HORIZONTAL and 1 gives VERTICAL; any
        // other value except -1 throws ArrayIndexOutOfBoundsException.
        this.direction = tmpDirection == -1 ? null : QueShotLine.Direction.values()[tmpDirection];
        this.f = in.readFloat();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaPosition);
        // Writes -1 for null, otherwise the ordinal, so a HORIZONTAL direction goes out as 0; f
        // must come after it to match the reader.
        dest.writeInt(this.direction == null ? -1 : this.direction.ordinal());
        dest.writeFloat(this.f);
    }

    static class StraightLineInfoCreator implements Creator<StraightLineInfo> {
        StraightLineInfoCreator() {
        }

        public StraightLineInfo createFromParcel(Parcel in) {
            return new StraightLineInfo(in);
        }

        public StraightLineInfo[] newArray(int size) {
            return new StraightLineInfo[size];
        }
    }
}
