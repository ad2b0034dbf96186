/*
 * Holds the resume state of RecommendationCache.refreshAppsInfo. Each resume saves the incoming
 * result, sets the top bit of label and re-enters refreshAppsInfo with this object. The suspension
 * marker passes straight through, while any other value is wrapped by Results.box.
 */
package app.model;

import java.io.Serializable;

public final class ParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public RecommendationCache loader;
    public final RecommendationCache source;

    public ParseContinuation(RecommendationCache source, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshAppsInfo = source.refreshAppsInfo(this);
        return refreshAppsInfo == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? refreshAppsInfo : app.lang.Results.box(refreshAppsInfo);
    }
}
