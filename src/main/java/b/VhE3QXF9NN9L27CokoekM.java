package b;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class VhE3QXF9NN9L27CokoekM extends gnhV3NxR7NyTR implements JY01Qn2mxfsCpp9, ijS9LjjXRUU9V7a0XIEIG {
    public static SAtG8Sa8NxQxRsV29ImE3C.EsbxvKXn8pTenurO<? extends nhjRmpX9oeZH, WyS6JAT96AnOeJ8D> UTcYXqNhZOK8A = fz8pbExjcuqNEUK3Gi1c.na9pF9LpRp8j;
    public nhjRmpX9oeZH Bj3Upj3NZrjpA2Ed9CwviXkPl8XN;
    public F1H2bpO7LqTdnMDv9UN9fIS OxoFGHNgPyu8sBAYbbQ45gBP3Z;
    public final Context fVfu3DZkwH;
    public final Handler na9pF9LpRp8j;
    public zOjJN2ujRQQLvLVCM AnvuhRbtrTDRHp;
    public Set<Scope> i9LeQuAQ5ZaaGJhSLpIf8T2p4Zt;
    public final SAtG8Sa8NxQxRsV29ImE3C.EsbxvKXn8pTenurO<? extends nhjRmpX9oeZH, WyS6JAT96AnOeJ8D> DS7hzdXzcedBuiO2B7K;

    public VhE3QXF9NN9L27CokoekM(Context context, Handler handler, zOjJN2ujRQQLvLVCM clientSettings) {
        super();
        this.fVfu3DZkwH = context;
        this.na9pF9LpRp8j = handler;
        // clientSettings goes through a check carrying a not-null message before its field is read
        // below.
        TVG2Q8I3Y09vWy8s.KxRDzRScWcQcb7S45mId9FweXw(clientSettings, "ClientSettings must not be null");
        this.AnvuhRbtrTDRHp = clientSettings;
        this.i9LeQuAQ5ZaaGJhSLpIf8T2p4Zt = clientSettings.fVfu3DZkwH;
        // The static factory is copied into the instance at construction, so reassigning the
        // static later affects only dialogs built afterward.
        this.DS7hzdXzcedBuiO2B7K = UTcYXqNhZOK8A;
    }

    @Override
    public final void ASnLb0mr6cTSNunG1qZnYkyOypS0i(JAOcZp2OeKRLhvX result) {
        ((HadieT3Z1TGC6X.ZNwjsbvwdK76Ax) this.OxoFGHNgPyu8sBAYbbQ45gBP3Z).fVfu3DZkwH(result);
    }

    @Override
    public final void KxRDzRScWcQcb7S45mId9FweXw(Bundle bundle) {
        // bundle is ignored; only this instance is passed on.
        this.Bj3Upj3NZrjpA2Ed9CwviXkPl8XN.FAOxZCFKapvQd(this);
    }

    @Override
    public final void OxoFGHNgPyu8sBAYbbQ45gBP3Z(int cause) {
        // cause is ignored; every value leads to the same call.
        this.Bj3Upj3NZrjpA2Ed9CwviXkPl8XN.UnldypbERnWwNswQn();
    }
}
