package b;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Settings of a client: the scopes it requires.
 */
public final class zOjJN2ujRQQLvLVCM {
    public final Set<Scope> fVfu3DZkwH;

    public zOjJN2ujRQQLvLVCM(Set<Scope> scopes) {
        this.fVfu3DZkwH = scopes;
    }
}
