// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: its instance only.
package codec;

public final class DispatcherHolder {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
}
