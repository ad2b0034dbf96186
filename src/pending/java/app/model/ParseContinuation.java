package app.model;

import java.io.Serializable;

public final class ParseContinuation extends f8.c_2 {
    public Object result;
    public int label;
    public RecommendationCache loader;
    public final RecommendationCache source;

    public ParseContinuation(RecommendationCache source, f8.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call so refreshAppsInfo resumes rather than restarts.
        this.label |= Integer.MIN_VALUE;
        Serializable refreshAppsInfo = source.refreshAppsInfo(this);
        return refreshAppsInfo == e8.a_2.COROUTINE_SUSPENDED ? refreshAppsInfo : new Z7.k_2(refreshAppsInfo);
    }
}
