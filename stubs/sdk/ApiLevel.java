// Stand-in for Kotlin's platform-implementations API level probe that the R8-merged app/util/AppHelpersKt reads;
// null means the direct call is taken.
package sdk;

public final class ApiLevel {
    public static Integer version;
}
