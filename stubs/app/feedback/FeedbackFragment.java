// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.feedback;

public final class FeedbackFragment {
    public EventHelper eventHelper;

    public void submitFeedback() {
    }

    public static final class EventHelper {
        public Tracker tracker;
    }

    public static final class Tracker {
        public void track(Object event) {
        }
    }
}
