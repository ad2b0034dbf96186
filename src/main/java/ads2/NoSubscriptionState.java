package ads2;

/** The ad-free state when no ad-free time is running (beside NotActive, which holds the time left). */
public final class NoSubscriptionState {
    /**
     * One shared instance, so comparing with INSTANCE by identity identifies this state.
     */
    public static final NoSubscriptionState INSTANCE = new NoSubscriptionState();

    private NoSubscriptionState() {
    }

    @Override
    public final String toString() {
        return "NoSubscription";
    }
}
