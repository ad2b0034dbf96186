// Stand-in for an SDK internal (obfuscated) that the R8-merged app/util/AppHelpersKt names: the constructor it calls.
package codec;

public class IntFlagValueAlt {
}
