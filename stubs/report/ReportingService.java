// Stand-in for the crash reporting service that the R8-merged app/util/AppHelpersKt names: its companion only.
package report;

public class ReportingService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
