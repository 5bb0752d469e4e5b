/*
 * Binder proxy for the interface descriptor passed to the base class. getMediaContent sends
 * transaction code 4 with a freshly obtained request parcel and reads a remote object from the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class MediaContentProxy extends BaseBinderProxy implements MediaContentApi {

    public MediaContentProxy(IBinder mediaContentBinder) {
        super(mediaContentBinder, "com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    public final RemoteObject getMediaContent() throws RemoteException {
        return ParcelReader.readRemoteObject(transactAndRead(4, obtainRequest()));
    }
}
