/*
 * Tests a String key against the holder's key set and yields Boolean true when the key is absent.
 * Both mode branches run the same test, so the mode never changes the result. A null key fails the
 * parameter check before any lookup happens.
 */
package app.navigation;

import app.functional.ContextProvider;
import app.runtime.LambdaBase;
import app.runtime.NullChecks;

public final class KeyNotInSetFilter extends LambdaBase implements ContextProvider {
    public final ThemeValue stateHolder;
    public final int mode;

    public KeyNotInSetFilter(ThemeValue obj, int i) {
        super(1);
        this.mode = i;
        this.stateHolder = obj;
    }

    @Override // app.functional.ContextProvider
    public final Object transform(Object obj) {
        switch (mode) {
            case 0:
                String key = (String) obj;
                NullChecks.requireParameter(key, "key");
                return Boolean.valueOf(!this.stateHolder.keys().contains(key));
            default:
                String key2 = (String) obj;
                NullChecks.requireParameter(key2, "key");
                return Boolean.valueOf(!this.stateHolder.keys().contains(key2));
        }
    }
}
