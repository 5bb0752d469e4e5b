package unnamed;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

/** Rotation of the image on the render target. */
public enum ImageRotation {
    NORMAL(Rotation.NORMAL);

    /** The library's value for this rotation. */
    public final Rotation rotation;

    ImageRotation(Rotation rotation) {
        this.rotation = rotation;
    }
}
