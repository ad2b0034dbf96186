/*
 * Continuation for IconProvider.loadIcon: it stores the value the suspended call resumes with,
 * marks the label as resumed and re-enters loadIcon with itself. A further suspension is passed
 * through unchanged; any other outcome is wrapped in a ResultHolder.
 */
package app.drawables;

import common.Point2;
import common.ResultHolder;
import coroutines.ContinuationBase;
import fragments.FragmentHost;
import suspension.SuspendMarker;

import java.io.Serializable;

public final class LoadContinuation extends ContinuationBase {
    public Object resumeValue;
    /**
     * Its top bit is set on each resume before loadIcon runs.
     */
    public int resumeLabel;
    public final IconProvider owner;

    public FragmentHost pendingResult;
    public Point2 continuationResult;

    public FragmentHost pendingState;

    public LoadContinuation(IconProvider owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Flag the label so the resumed call continues instead of restarting.
        this.resumeLabel |= -2147483648;
        Serializable loaded = this.owner.loadIcon(null, this);
        if (loaded == SuspendMarker.COROUTINE_SUSPENDED) {
            return loaded;
        }
        return new ResultHolder(loaded);
    }
}
