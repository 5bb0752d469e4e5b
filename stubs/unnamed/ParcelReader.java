// Stand-in for the ads SDK's ParcelReader type.
package unnamed;

import android.os.Parcel;

public final class ParcelReader {
    // Reads the binder the reply holds and recycles the reply.
    public static RemoteObject readRemoteObject(Parcel reply) {
        RemoteObject object = new RemoteObject(reply.readStrongBinder());
        reply.recycle();
        return object;
    }
}
