package radar;

/** The terrain library's process-wide instance, injected into the main activity so the library is set up with it. */
public final class RadarInstances {
    /**
     * Created when the class loads. There is one instance for the whole process.
     */
    public static final RadarInstances instance = new RadarInstances();
}
