package velnoNor.optionInstance.invokeDeviceBe;

import java.util.ArrayList;

/**
 * Holds the registry's plugin entries, at most {@code limit} of them once a limit is set.
 */
public class ItemStore {
    private final ArrayList<String> items = new ArrayList<>();
    private int limit = Integer.MAX_VALUE;

    public void add(String item) {
        if (items.size() < limit && !items.contains(item)) items.add(item);
    }

    public void setLimit(int limit) {
        this.limit = limit > 0 ? limit : Integer.MAX_VALUE;
        while (items.size() > this.limit) items.remove(items.size() - 1);
    }

    public void clear() {
        items.clear();
    }
}
