/*
 * Holds an area index, a span count and an optional direction, parceled as three ints in that
 * order, with the direction sent as its ordinal; the SerializedName keys give the JSON names.
 */
package com.telvivo.grid.lineInfo;

import android.os.Parcel;

import com.telvivo.grid.QueShotLine;
import com.google.gson.annotations.SerializedName;

public class CutAreaEqualPartDirectionLineInfo implements LineInfo {
    public static final Creator<CutAreaEqualPartDirectionLineInfo> CREATOR = new CutAreaEqualPartDirectionLineInfoCreator();
    @SerializedName("areaPosition")
    public int areaPosition;
    @SerializedName("spanCount")
    public int spanCount;
    @SerializedName("direction")
    public QueShotLine.Direction direction;

    protected CutAreaEqualPartDirectionLineInfo(Parcel in) {
        this.areaPosition = in.readInt();
        this.spanCount = in.readInt();
        // -1 stands for a null direction
        int tmpDirection = in.readInt();
        // The stored ordinal indexes Direction.values(), so 0 gives HORIZONTAL and 1 gives
        // VERTICAL; any other value except -1 throws ArrayIndexOutOfBoundsException.
        this.direction = tmpDirection == -1 ? null : QueShotLine.Direction.values()[tmpDirection];
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.areaPosition);
        dest.writeInt(this.spanCount);
        // Writes -1 for null, otherwise the ordinal, so a VERTICAL direction goes out as 1 and the
        // reader above maps it back.
        dest.writeInt(this.direction == null ? -1 : this.direction.ordinal());
    }

    static class CutAreaEqualPartDirectionLineInfoCreator implements Creator<CutAreaEqualPartDirectionLineInfo> {
        CutAreaEqualPartDirectionLineInfoCreator() {
        }

        public CutAreaEqualPartDirectionLineInfo createFromParcel(Parcel in) {
            return new CutAreaEqualPartDirectionLineInfo(in);
        }

        public CutAreaEqualPartDirectionLineInfo[] newArray(int size) {
            return new CutAreaEqualPartDirectionLineInfo[size];
        }
    }
}
