// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: only its type.
package drag;

public class IntFlagValue {
}
