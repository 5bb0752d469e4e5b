package unnamed;

import java.util.ArrayList;

/** The GPU filters the editor offers: a label and a filter type for each, in the same order. */
public class FilterList {
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<FilterType> types = new ArrayList<>();
}
