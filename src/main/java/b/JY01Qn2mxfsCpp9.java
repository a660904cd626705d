package b;

import android.os.Bundle;

/**
 * Callbacks of a client's connection: connected and suspended.
 */
public interface JY01Qn2mxfsCpp9 {
    void KxRDzRScWcQcb7S45mId9FweXw(Bundle connectionHint);

    void OxoFGHNgPyu8sBAYbbQ45gBP3Z(int cause);
}
