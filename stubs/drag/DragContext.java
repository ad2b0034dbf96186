// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: the member it calls.
package drag;

import handler.DefaultHandler;

public class DragContext {
    public DefaultHandler handler;

    public void setHandler(DefaultHandler handler) {
        this.handler = handler;
    }
}
