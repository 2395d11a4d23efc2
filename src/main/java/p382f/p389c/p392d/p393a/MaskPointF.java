/*
 * A float x,y point that can travel through an Android Parcel and through Gson under the keys x
 * and y. MaskLayoutInfo.AreaInfo carries lists of these points. PathBuilder multiplies the
 * coordinates by its width and height, so there they act as fractions of the bounds.
 */
package p382f.p389c.p392d.p393a;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MaskPointF implements Parcelable {
    public static final Creator<MaskPointF> CREATOR = new MaskPointCreator();

    @SerializedName("x")
    public float x;

    @SerializedName("y")
    public float y;

    static class MaskPointCreator implements Creator<MaskPointF> {
        MaskPointCreator() {
        }

        public MaskPointF createFromParcel(Parcel parcel) {
            return new MaskPointF(parcel);
        }

        public MaskPointF[] newArray(int i) {
            return new MaskPointF[i];
        }
    }

    public MaskPointF(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    /**
     * Reads x and then y, matching the order in writeToParcel.
     */
    protected MaskPointF(Parcel parcel) {
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }
}
