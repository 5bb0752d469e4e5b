package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans one saved picture so the gallery lists it; disconnects when the scan is done.
 */
public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection connection;
    public String path;

    public MediaScanClient(String path) {
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, "image/jpeg");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
