package app.base;

import java.util.List;

/**
 * Holds the entries of a flow.
 */
public class FlowWrapper {
    public final List<? extends FlowEntry<?>> entries;

    public FlowWrapper(List<? extends FlowEntry<?>> entries) {
        this.entries = entries;
    }
}
