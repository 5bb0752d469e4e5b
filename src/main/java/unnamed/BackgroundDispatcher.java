/*
 * Holds an executor, a scheduler and a pending DispatchConfig for background work, plus an on/off
 * flag. The static dispatch method runs a DispatchTask for the given dispatcher on
 * AdExecutors.sharedExecutor, not on the instance's own executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundDispatcher {


    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final FutureResult<DispatchConfig> configProvider;

    /**
     * Volatile, so a change made on one thread is seen by tasks reading it on others; starts as
     * true.
     */
    public volatile boolean enabled = true;

    public BackgroundDispatcher(Executor exec, ScheduledExecutorService sched,
                                FutureResult<DispatchConfig> cfg) {
        executor = exec;
        scheduler = sched;
        configProvider = cfg;
    }

    public static void dispatch(BackgroundDispatcher dispatcher) {
        AdExecutors.sharedExecutor.execute(new DispatchTask(dispatcher));
    }
}
