/*
 * Declares a collage layout contract, built on CollageLayout, that exposes areas, lines and cut
 * lines, a set of disabled area indices, border and line widths, and reset and refresh calls. It
 * also holds Parcelable snapshot types. LayoutData bundles bounds, ratio, spacing, a version, an
 * id and lists of LinePoints, LineSpec, lines and disabled indices. LinePoints copies a line's
 * endpoints, and LineSpec describes a line by direction and area positions. Each type writes its
 * fields to a Parcel in a fixed order and reads them back in that same order in its Parcel
 * constructor, so each pair must change together.
 */
package com.telvivo.grid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import p382f.p389c.p391c.CollageLayout;
import p382f.p389c.p391c.CollageLayoutInfo;

public interface QueShotLayout extends CollageLayout {
    void clearDisableAreas();

    QueShotArea getArea(int i);

    List<QueShotArea> getAreas();

    int getAreaCount();

    List<QueShotLine> getCutLines();

    List<Integer> getDisableAreas();

    List<QueShotLine> getLines();

    boolean isFull();

    void refresh();

    void reset();

    void setAreaCount(int i);

    void setBorderWidth(float f);

    void setDisableAreas(List<Integer> list);

    void setLineWidth(float f);

    public static class LayoutData implements CollageLayoutInfo {
        public static final Parcelable.Creator<LayoutData> CREATOR = new LayoutDataCreator();
        public float bottom;
        public ArrayList<Integer> disabledAreas;
        public ArrayList<LinePoints> linePoints;
        public float ratio;
        public int version;
        public int layoutType;
        public String layoutId;
        public float spacing;
        public float left;
        public float top;
        public float right;
        public ArrayList<LineSpec> lineSpecs;
        public ArrayList<QueShotLine> lines;

        public LayoutData() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: ratio, layoutType, spacing, linePoints,
         * lines, left, top, right, lineSpecs, bottom, version, layoutId, disabledAreas. A Parcel
         * carries no field names, so a change to one method must be mirrored in the other.
         */
        protected LayoutData(Parcel in) {
            this.ratio = in.readFloat();
            this.layoutType = in.readInt();
            this.spacing = in.readFloat();
            this.linePoints = in.createTypedArrayList(LinePoints.CREATOR);
            // lines and disabledAreas are created empty first because readList fills an existing
            // list rather than returning a new one.
            this.lines = new ArrayList();
            in.readList(this.lines, QueShotLine.class.getClassLoader());
            this.left = in.readFloat();
            this.top = in.readFloat();
            this.right = in.readFloat();
            this.lineSpecs = in.createTypedArrayList(LineSpec.CREATOR);
            this.bottom = in.readFloat();
            this.version = in.readInt();
            this.layoutId = in.readString();
            this.disabledAreas = new ArrayList();
            in.readList(this.disabledAreas, Integer.class.getClassLoader());
        }

        /**
         * The bounds are interleaved with the lists rather than grouped, so the reader cannot take
         * left, top, right and bottom as four floats in a row.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.ratio);
            dest.writeInt(this.layoutType);
            dest.writeFloat(this.spacing);
            dest.writeTypedList(this.linePoints);
            dest.writeList(this.lines);
            dest.writeFloat(this.left);
            dest.writeFloat(this.top);
            dest.writeFloat(this.right);
            dest.writeTypedList(this.lineSpecs);
            dest.writeFloat(this.bottom);
            dest.writeInt(this.version);
            dest.writeString(this.layoutId);
            dest.writeList(this.disabledAreas);
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls createFromParcel when unparceling a LayoutData and newArray for arrays of
         * them; both only delegate.
         */
        static class LayoutDataCreator implements Parcelable.Creator<LayoutData> {
            LayoutDataCreator() {
            }

            public LayoutData createFromParcel(Parcel in) {
                return new LayoutData(in);
            }

            public LayoutData[] newArray(int size) {
                return new LayoutData[size];
            }
        }
    }

    public static class LinePoints implements Parcelable {
        public static final Creator<LinePoints> CREATOR = new LinePointsCreator();
        public float startX;
        public float startY;
        public float endX;
        public float endY;

        /**
         * Copies the four coordinates out of the line's PointF values at call time, so later moves
         * of the line do not change this object; a null line or point throws NullPointerException.
         */
        public LinePoints(QueShotLine line) {
            this.startX = line.getStartPoint().x;
            this.startY = line.getStartPoint().y;
            this.endX = line.getEndPoint().x;
            this.endY = line.getEndPoint().y;
        }

        protected LinePoints(Parcel in) {
            this.startX = in.readFloat();
            this.startY = in.readFloat();
            this.endX = in.readFloat();
            this.endY = in.readFloat();
        }

        public int describeContents() {
            return 0;
        }


        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.startX);
            dest.writeFloat(this.startY);
            dest.writeFloat(this.endX);
            dest.writeFloat(this.endY);
        }

        static class LinePointsCreator implements Creator<LinePoints> {
            LinePointsCreator() {
            }

            public LinePoints createFromParcel(Parcel in) {
                return new LinePoints(in);
            }

            public LinePoints[] newArray(int size) {
                return new LinePoints[size];
            }
        }
    }

    /**
     * Only areaPosition, direction, startPosition, endPosition, index and extra pass through the
     * parcel; offset, spanCount and weight are not written, so an unparceled LineSpec has offset
     * and weight 0 and spanCount 1.
     */
    public static class LineSpec implements Parcelable {
        public static final Creator<LineSpec> CREATOR = new LineSpecCreator();
        public int areaPosition;
        public int direction;
        public float offset;
        public int spanCount = 1;
        public int startPosition;
        public int endPosition;
        public int index;
        public float weight;
        public int extra;

        public LineSpec() {
        }

        protected LineSpec(Parcel in) {
            this.areaPosition = in.readInt();
            this.direction = in.readInt();
            this.startPosition = in.readInt();
            this.endPosition = in.readInt();
            this.index = in.readInt();
            this.extra = in.readInt();
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Any value other than 0 maps to VERTICAL, so 1, -1 and 7 all give VERTICAL; 0 matches
         * HORIZONTAL's ordinal.
         */
        public QueShotLine.Direction getDirection() {
            if (this.direction == 0) {
                return QueShotLine.Direction.HORIZONTAL;
            }
            return QueShotLine.Direction.VERTICAL;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.areaPosition);
            dest.writeInt(this.direction);
            dest.writeInt(this.startPosition);
            dest.writeInt(this.endPosition);
            dest.writeInt(this.index);
            dest.writeInt(this.extra);
        }

        static class LineSpecCreator implements Creator<LineSpec> {
            LineSpecCreator() {
            }

            public LineSpec createFromParcel(Parcel in) {
                return new LineSpec(in);
            }

            public LineSpec[] newArray(int size) {
                return new LineSpec[size];
            }
        }
    }
}
