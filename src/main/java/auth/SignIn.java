/*
 * Static setup that builds the sign-in api once: a ClientBuilder created with 9 and an h_2 client
 * key, bound into an i_2 named "SignIn.API"; clientSettings holds that same builder object.
 */
package auth;

import builders.ClientBuilder;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class SignIn {
    public static final ClientBuilder clientSettings;
    public static final i_2 signInApi;

    static {
        h_2 clientKey = new h_2();
        ClientBuilder builder = new ClientBuilder(9);
        clientSettings = builder;
        new Scope(1, "profile");
        new Scope(1, "email");
        signInApi = new i_2("SignIn.API", builder, clientKey);
    }
}
