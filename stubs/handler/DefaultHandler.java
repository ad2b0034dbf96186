// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: the constructor it calls.
package handler;

import drag.IntFlagValue;

public class DefaultHandler {
    public final IntFlagValue value;

    public DefaultHandler(IntFlagValue value) {
        this.value = value;
    }
}
