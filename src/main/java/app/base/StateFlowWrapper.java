package app.base;

import java.util.List;

/**
 * Holds the entries of a flow that keeps its latest value.
 */
public class StateFlowWrapper extends FlowWrapper {
    public StateFlowWrapper(List<? extends FlowEntry<?>> entries) {
        super(entries);
    }
}
