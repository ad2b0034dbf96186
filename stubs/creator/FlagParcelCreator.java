// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: its instance only.
package creator;

public final class FlagParcelCreator {
    public static final FlagParcelCreator INSTANCE = new FlagParcelCreator();
}
