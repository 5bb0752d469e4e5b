package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;

/** Haze, drawn by the library's GPUImageHazeFilter. */
public class HazeFilter extends ImageFilter {
    public HazeFilter() {
        super(new GPUImageHazeFilter());
    }
}
