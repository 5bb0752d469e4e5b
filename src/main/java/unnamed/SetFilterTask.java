package unnamed;

/**
 * Runs on the GL thread: makes the filter the renderer's, releasing the old one and setting up
 * the new one. The library queues that swap, and it runs in the same draw because the renderer
 * drains its queue until it is empty.
 */
public class SetFilterTask implements Runnable {
    public final FilterRenderer renderer;
    public final ImageFilter filter;

    public SetFilterTask(FilterRenderer renderer, ImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.setFilter(filter);
    }
}
