package app.base;

import java.util.List;

/**
 * Holds the entries of a flow shared between collectors.
 */
public class SharedFlowWrapper extends FlowWrapper {
    public SharedFlowWrapper(List<? extends FlowEntry<?>> entries) {
        super(entries);
    }
}
