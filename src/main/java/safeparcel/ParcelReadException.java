package safeparcel;

import android.os.Parcel;

/** Thrown by AdSdkHelper's parcel readers on a malformed parcel. */
public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
