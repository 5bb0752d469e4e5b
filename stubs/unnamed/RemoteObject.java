// Stand-in for the ads SDK's RemoteObject type (a wrapped remote binder).
package unnamed;

import android.os.IBinder;

public final class RemoteObject {
    public final IBinder binder;

    public RemoteObject(IBinder binder) {
        this.binder = binder;
    }
}
