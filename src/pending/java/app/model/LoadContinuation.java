package app.model;

public final class LoadContinuation extends f8.c_2 {
    public Object result;
    public int label;
    public final RecommendationCache owner;
    public RecommendationCache loader;

    public LoadContinuation(RecommendationCache owner, f8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the resumed call, so fetchAppsInfo continues its state
        // machine instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Object fetchAppsInfo = owner.fetchAppsInfo(this);
        // A suspend marker is passed on unchanged; any other result is wrapped before returning.
        return fetchAppsInfo == e8.a_2.COROUTINE_SUSPENDED ? fetchAppsInfo : new Z7.k_2(fetchAppsInfo);
    }
}
