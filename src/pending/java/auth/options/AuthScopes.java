/*
 * Exposes a shared ScopeConfig and, at class load, creates profile and email scopes that are not
 * kept.
 */
package auth.options;

import com.google.android.gms.common.api.Scope;

import clients.ScopeConfig;

public abstract class AuthScopes {

    public static final ScopeConfig DEFAULT_SCOPE_OPTIONS = new ScopeConfig(3);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
