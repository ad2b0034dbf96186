// Stand-in for the Mobile Ads mediation configuration that the R8-merged app/util/AppHelpersKt reads: the field it reads.
package ads;

public class MediationConfig {
    public String watermark;
}
