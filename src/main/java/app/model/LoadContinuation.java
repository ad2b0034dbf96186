/*
 * Carries the resume state of RecommendationCache.fetchAppsInfo. On resume it stores the incoming
 * result, sets the sign bit of label and calls fetchAppsInfo again with itself. A suspension
 * marker is returned unchanged; any other result passes through Results.box first.
 */
package app.model;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RecommendationCache owner;
    public RecommendationCache loader;

    public LoadContinuation(RecommendationCache owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchAppsInfo = owner.fetchAppsInfo(this);
        return fetchAppsInfo == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? fetchAppsInfo : app.lang.Results.box(fetchAppsInfo);
    }
}
