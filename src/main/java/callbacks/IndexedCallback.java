package callbacks;

import app.features.FeatureLambda;

import kotlin.jvm.functions.Function1;

/**
 * App.onCreate's name for the R8-merged one-argument callbacks: kind picks the branch and captured
 * holds its receiver; each call runs FeatureLambda's branch of that kind (7: the watch's stored
 * data items, 22: the paywall's feature list, 23: imperial units).
 */
public final class IndexedCallback implements Function1 {
    public final FeatureLambda lambda;

    public IndexedCallback(int kind, Object captured) {
        // Every call goes to this one FeatureLambda; the kind is not checked here.
        this.lambda = new FeatureLambda(kind, captured);
    }

    @Override
    public Object invoke(Object arg) {
        return this.lambda.invoke(arg);
    }
}
