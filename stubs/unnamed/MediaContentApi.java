// Stand-in for the ads SDK's MediaContentApi type.
package unnamed;

import android.os.RemoteException;

public interface MediaContentApi {
    RemoteObject getMediaContent() throws RemoteException;
}
