package unnamed;

/**
 * Runs on the GL thread: releases the loader's filter, then wakes the thread waiting on it.
 */
public class ReleaseFilterTask implements Runnable {
    public final ImageProcessor imageLoader;

    public ReleaseFilterTask(ImageProcessor imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        synchronized (imageLoader.filter) {
            imageLoader.filter.destroy();
            imageLoader.filter.notify();
        }
    }
}
