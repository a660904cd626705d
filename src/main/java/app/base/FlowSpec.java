package app.base;

import java.util.List;

/**
 * The entries of a flow, as a spec.
 */
public class FlowSpec extends FlowWrapper {
    public FlowSpec(List<? extends FlowEntry<?>> entries) {
        super(entries);
    }
}
