// Stand-in for Firebase's LibraryVersion (platforminfo) that the R8-merged app/util/AppHelpersKt builds.
package library;

public class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
