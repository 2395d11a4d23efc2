/*
 * Marker type for layout snapshots that can be written to an Android Parcel.
 */
package p382f.p389c.p391c;

import android.os.Parcelable;

public interface CollageLayoutInfo extends Parcelable {
}
