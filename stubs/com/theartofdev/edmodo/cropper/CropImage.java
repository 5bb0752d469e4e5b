// Stand-in for Android-Image-Cropper's result holder (the library is not served).
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    /**
     * Only the cropped Uri is kept here. The library's result also holds the original Uri, the
     * error, the crop points and the rotation.
     */
    public static class ActivityResult implements Parcelable {
        /** The cropped image written by the crop screen. */
        private final Uri uri;

        public ActivityResult(Uri output) {
            uri = output;
        }

        public ActivityResult(Parcel in) {
            uri = in.readParcelable(Uri.class.getClassLoader());
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
