/*
 * Relays a Google API client's connection callbacks for sign-in: it keeps the context, handler,
 * client settings and their required scopes, and copies the static client builder into each
 * instance. A failed connection is passed to callback, a completed one to signInClient.zad with
 * this coordinator, and a suspension disconnects signInClient. The constructor sets neither
 * signInClient nor callback, so each must be assigned before its callback arrives, or that
 * callback throws NullPointerException.
 */
package b;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.zad;
import com.google.android.gms.signin.zae;

import java.util.Set;

public final class SignInCoordinator extends zac implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Public and mutable, so it can be swapped before coordinators are built.
     */
    public static Api.AbstractClientBuilder<? extends zae, SignInOptions> defaultClientBuilder = zad.zac;
    public zae signInClient;
    public zacs callback;
    public final Context context;
    public final Handler handler;
    public ClientSettings clientSettings;
    public Set<Scope> scopes;
    public final Api.AbstractClientBuilder<? extends zae, SignInOptions> clientBuilder;

    public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
        super();
        this.context = context;
        this.handler = handler;
        // clientSettings goes through a check carrying a not-null message before its scopes are
        // read below.
        Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.clientSettings = clientSettings;
        // The scopes are read once here, so reassigning clientSettings later leaves scopes
        // unchanged.
        this.scopes = clientSettings.getRequiredScopes();
        // The static builder is copied into the instance at construction, so reassigning the
        // static later affects only coordinators built afterward.
        this.clientBuilder = defaultClientBuilder;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.callback.zae(result);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.signInClient.zad(this);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Only drops the sign-in client's connection; callback is not told.
        this.signInClient.disconnect();
    }
}
