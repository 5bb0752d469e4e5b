package unnamed;

/**
 * One thumbnail of the editor's preset, filter and frame lists.
 */
public class FilterItem {
    public String name;
    public int imageRes;
}
