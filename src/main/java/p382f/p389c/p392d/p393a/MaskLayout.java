/*
 * Base for collage layouts made of masked areas. Subclasses supply init and getId, and fill the
 * area list through addArea after setBounds, which first clears any earlier areas. toLayoutInfo
 * snapshots each area's points and path data, together with the id and touch flag, into a
 * MaskLayoutInfo. That snapshot and its nested AreaInfo can be written to an Android Parcel and
 * read back, and they carry Gson SerializedName keys for JSON. Drawables, Paths and bounds are not
 * part of the snapshot.
 */
package p382f.p389c.p392d.p393a;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import p382f.p389c.p391c.CollageLayout;
import p382f.p389c.p391c.CollageLayoutInfo;

public abstract class MaskLayout implements CollageLayout {
    /**
     * Areas are kept in insertion order; getArea(i) throws IndexOutOfBoundsException outside 0 to
     * getAreaCount() - 1.
     */
    private List<MaskArea> areas = new ArrayList<>();
    private RectF bounds;
    /**
     * Defaults to true and is copied into MaskLayoutInfo by toLayoutInfo.
     */
    private boolean reverseTouchEvent = true;

    public static class MaskLayoutInfo implements CollageLayoutInfo {
        /**
         * Android's Parcel machinery finds this static CREATOR field to rebuild instances.
         */
        public static final Creator<MaskLayoutInfo> CREATOR = new LayoutInfoCreator();

        @SerializedName("areaInfo")
        public List<AreaInfo> areaInfos;

        @SerializedName("id")
        public String id;

        /**
         * The JSON key is matched exactly as spelled here, so data must use that spelling.
         */
        @SerializedName("isReverserTouchEvent")
        public boolean reverseTouchEvent;

        public static class AreaInfo implements Parcelable {
            public static final Creator<AreaInfo> CREATOR = new AreaInfoCreator();

            @SerializedName("maskPath")
            public String maskPath;

            @SerializedName("points")
            public List<MaskPointF> points;

            static class AreaInfoCreator implements Creator<AreaInfo> {
                AreaInfoCreator() {
                }

                public AreaInfo createFromParcel(Parcel parcel) {
                    return new AreaInfo(parcel);
                }

                public AreaInfo[] newArray(int i) {
                    return new AreaInfo[i];
                }
            }

            public AreaInfo(List<MaskPointF> list, String str) {
                this.points = list;
                this.maskPath = str;
            }

            protected AreaInfo(Parcel parcel) {
                // Fields are read in the order writeToParcel writes them, points first and then
                // the path string; changing one order without the other corrupts the read.
                this.points = parcel.createTypedArrayList(MaskPointF.CREATOR);
                this.maskPath = parcel.readString();
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeTypedList(this.points);
                parcel.writeString(this.maskPath);
            }
        }

        static class LayoutInfoCreator implements Creator<MaskLayoutInfo> {
            LayoutInfoCreator() {
            }

            public MaskLayoutInfo createFromParcel(Parcel parcel) {
                return new MaskLayoutInfo(parcel);
            }

            public MaskLayoutInfo[] newArray(int i) {
                return new MaskLayoutInfo[i];
            }
        }

        public MaskLayoutInfo(String str, List<AreaInfo> list, boolean z) {
            this.id = str;
            this.areaInfos = list;
            this.reverseTouchEvent = z;
        }

        /**
         * The read order of id, then areas, then the flag byte must match writeToParcel.
         */
        protected MaskLayoutInfo(Parcel parcel) {
            this.id = parcel.readString();
            this.areaInfos = parcel.createTypedArrayList(AreaInfo.CREATOR);
            // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
            // back as true.
            this.reverseTouchEvent = parcel.readByte() != (byte) 0;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeTypedList(this.areaInfos);
            parcel.writeByte(this.reverseTouchEvent ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * Only points and path data are stored per area, in list order, so the snapshot cannot restore
     * drawables, Paths or bounds.
     */
    public CollageLayoutInfo toLayoutInfo() {
        ArrayList<MaskLayoutInfo.AreaInfo> arrayList = new ArrayList<>();
        for (MaskArea maskArea : this.areas) {
            // The area's own points list is passed by reference rather than copied into the
            // AreaInfo.
            arrayList.add(new MaskLayoutInfo.AreaInfo(maskArea.getPoints(), maskArea.getPathData()));
        }
        return new MaskLayoutInfo(getId(), arrayList, this.reverseTouchEvent);
    }

    public int getAreaCount() {
        return this.areas.size();
    }

    public void clearAreas() {
        this.areas.clear();
    }

    public void addArea(List<MaskPointF> list, RectF rectF, Path path, Drawable drawable, String str) {
        MaskArea maskArea = new MaskArea();
        maskArea.setBounds(rectF);
        maskArea.setPoints(list);
        maskArea.setPath(path);
        maskArea.setDrawable(drawable);
        maskArea.setPathData(str);
        this.areas.add(maskArea);
    }

    public MaskArea getArea(int i) {
        return this.areas.get(i);
    }

    /**
     * Returns the live list, so a caller's changes alter this layout's areas.
     */
    public List<MaskArea> getAreas() {
        return this.areas;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public boolean isReverseTouchEvent() {
        return this.reverseTouchEvent;
    }

    public void setReverseTouchEvent(boolean z) {
        this.reverseTouchEvent = z;
    }

    public boolean isTouchable() {
        return true;
    }

    /**
     * Clearing first ensures no area from the old bounds survives a bounds change; areas must be
     * added again after this call.
     */
    public void setBounds(RectF rectF) {
        clearAreas();
        this.bounds = rectF;
    }

    /**
     * Returns true when no area has a drawable, including when there are no areas; for example,
     * three areas all with null drawables give true, while one non-null drawable gives false.
     */
    public boolean isWithoutMasks() {
        for (int i = 0; i < this.areas.size(); i++) {
            if (this.areas.get(i).getDrawable() != null) {
                return false;
            }
        }
        return true;
    }
}
