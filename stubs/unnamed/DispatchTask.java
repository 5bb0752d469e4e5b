// Stand-in for the ads SDK's DispatchTask type.
package unnamed;

public final class DispatchTask implements Runnable {
    public final BackgroundDispatcher dispatcher;

    public DispatchTask(BackgroundDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // The SDK's background work is not part of this app: the task has nothing to do.
    }
}
