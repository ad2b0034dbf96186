// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: the constructor it calls.
package codec;

import creator.FlagParcelCreator;

public class ParcelUtils {
    public final FlagParcelCreator creator;

    public ParcelUtils(FlagParcelCreator creator) {
        this.creator = creator;
    }
}
