/*
 * Suspend lambda taking a scope and a completion that renders a tinted icon bitmap from the
 * owner's context. invoke makes a fresh copy bound to the completion and runs invokeSuspend right
 * away, which checks the incoming result, loads the drawable, tints it and draws it 48 dp square.
 * It returns the bitmap without suspending.
 */
package app.drawables;

import common.VoidValue;
import continuations.Resumable;
import coroutines.SuspendLambdaBase;
import fragments.FragmentHost;
import functions.TwoArgFunction;
import helpers.CoroutineUtils;
import scopes.TaskScope;
import suspension.SuspendMarker;
import maps.internal.listeners.LocationUtils;
import utils.IntMath;

import android.graphics.drawable.Drawable;

public final class CreateIconCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final FragmentHost owner;

    public CreateIconCoroutine(FragmentHost owner, Resumable completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TaskScope taskScope = (TaskScope) scope;
        return ((CreateIconCoroutine) this.create((Resumable) completion, taskScope)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // The scope value is not kept; each copy carries only owner.
        return new CreateIconCoroutine(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = SuspendMarker.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        FragmentHost host = this.owner;
        Drawable newDrawable = host.requireContext().getDrawable(2131231062);
        if (newDrawable == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else {
            // -1 is opaque white and -16777216 opaque black, so the icon contrasts with the night
            // or day background.
            newDrawable.setTint(LocationUtils.isNightMode(host.requireContext()) ? -1 : -16777216);
            int width = IntMath.roundToInt(CoroutineUtils.dpToPx(host.requireContext(), 48.0F));
            int height = IntMath.roundToInt(CoroutineUtils.dpToPx(host.requireContext(), 48.0F));
            return IntMath.toBitmap(newDrawable, width, height, 4);
        }
    }
}
