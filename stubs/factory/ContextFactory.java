// Stand-in for a Firebase component factory (obfuscated lambda group) that the R8-merged app/util/AppHelpersKt builds.
package factory;

import version.VersionExtractor;

public class ContextFactory {
    public final int kind;
    public final VersionExtractor extractor;
    public final String name;

    public ContextFactory(int kind, VersionExtractor extractor, String name) {
        this.kind = kind;
        this.extractor = extractor;
        this.name = name;
    }
}
