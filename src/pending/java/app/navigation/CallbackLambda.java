/*
 * Bundles six unrelated one-argument callbacks in one Function1, chosen by the constructor's
 * branch, with state and payload reinterpreted per branch. Branch 0 sets navigation options and 1
 * maps a back stack entry through a navigator. Branch 2 settles a completion handler from a
 * finished job, and 3 cancels a signal. Branch 4 drains a queue with a failure, and any other
 * value removes a posted callback. The whole body sits in a catch that rethrows anything
 * unchanged, so branch 2 can throw a stored Throwable without a throws clause.
 */
package app.navigation;

import android.os.Bundle;
import android.os.CancellationSignal;

import ads.internal.client.AdSessionHelper;
import app.billing.AppUtils;
import app.measurement.WorkerCallback;
import app.sequence.SequenceOps;
import app.threading.MessageEnvelope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import x8.p0_2;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

public final class CallbackLambda extends Lambda implements Function1 {
    public final Object state;
    public final int branch;
    public final Object payload;

    public CallbackLambda(Object obj, int i, Object obj2) {
        super(1);
        this.branch = i;
        this.state = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            AppComponent appComponent = null;
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.state;
            switch (branch) {
                case 0:
                    IntNameValue intNameValue = (IntNameValue) obj;
                    Intrinsics.checkNotNullParameter(intNameValue, "$this$navOptions");
                    IntNodeListValue intNodeListValue = intNameValue.animOptions;
                    // Enter and exit animations are set to 0, while both pop animations get -1.
                    intNodeListValue.enterAnim = 0;
                    intNodeListValue.exitAnim = 0;
                    intNodeListValue.popEnterAnim = -1;
                    intNodeListValue.popExitAnim = -1;
                    IntFlagValue intFlagValue = (IntFlagValue) obj2;
                    // Only IntFlagValueAlt destinations can get a pop-up target. Any other
                    // destination returns with just the animation values changed.
                    if (intFlagValue instanceof IntFlagValueAlt) {
                        int count = IntFlagValue.COUNT;
                        // Walks the destination and its ancestors via ParentSelector.PARENT. If
                        // one equals the current destination's route, the loop breaks and popUpTo
                        // stays unset. If the walk ends with no match, popUpToId becomes the id of
                        // the graph's last element, inclusive.
                        Iterator it = SequenceOps.generateSequence(intFlagValue, ParentSelector.PARENT).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                int i = IntFlagValueAlt.COUNT;
                                intNameValue.popUpToId = AppUtils.lastElement(((ConnectionConfigValue) this.payload).getGraph()).id;
                                intNameValue.popUpToInclusive = true;
                                unit = Unit.INSTANCE;
                                break;
                            } else {
                                IntFlagValue intFlagValue2 = (IntFlagValue) it.next();
                                IntFlagValue currentDestination = ((ConnectionConfigValue) this.payload).getCurrentDestination();
                                if (Intrinsics.areEqual(intFlagValue2, currentDestination != null ? currentDestination.route : null)) {
                                    break;
                                }
                            }
                        }
                    }
                    return unit;
                case 1:
                    AppComponent appComponent2 = (AppComponent) obj;
                    Intrinsics.checkNotNullParameter(appComponent2, "backStackEntry");
                    IntFlagValue intFlagValue3 = appComponent2.destination;
                    // A destination that is not an IntFlagValue becomes null, so the result stays
                    // null.
                    if (!(intFlagValue3 instanceof IntFlagValue)) {
                        intFlagValue3 = null;
                    }
                    if (intFlagValue3 != null) {
                        Navigator<IntFlagValue> navigator = (Navigator) obj2;
                        // A null result from navigate yields null, and the same destination reuses
                        // the incoming entry. A different destination gets a new entry from
                        // M6.f_2.r. That entry uses arguments rebuilt by buildArgs plus the
                        // connection's context, lifecycle state and view model.
                        IntFlagValue navigate = navigator.navigate(intFlagValue3, appComponent2.getArguments(), (IntItemValue) this.payload);
                        if (navigate != null) {
                            if (navigate.equals(intFlagValue3)) {
                                appComponent = appComponent2;
                            } else {
                                FlagParcelCreator config = navigator.getConfig();
                                Bundle buildArgs = navigate.buildArgs(appComponent2.getArguments());
                                ConnectionConfigValue connection = config.connection;
                                appComponent = M6.f_2.r(connection.context, navigate, buildArgs, connection.getHostLifecycleState(), connection.viewModel);
                            }
                        }
                    }
                    return appComponent;
                case 2:
                    Throwable th = (Throwable) obj;
                    D.j_2 completionCallback = (D.j_2) obj2;
                    if (th != null) {
                        // A CancellationException sets d and tries to cancel b.b. The a, b and c
                        // references are cleared only if that cancel returns true. Any other
                        // throwable is passed to a.
                        if (th instanceof CancellationException) {
                            completionCallback.d = true;
                            D.m_2 futureHolder = completionCallback.b;
                            if (futureHolder != null && futureHolder.b.cancel(true)) {
                                completionCallback.a = null;
                                completionCallback.b = null;
                                completionCallback.c = null;
                            }
                        } else {
                            completionCallback.a(th);
                        }
                    } else {
                        Object obj3 = ((x8.B_2) this.payload).I();
                        if (obj3 instanceof x8.V_2) {
                            throw new IllegalStateException("This job has not completed yet");
                        }
                        if (obj3 instanceof x8.o_2) {
                            throw ((x8.o_2) obj3).a;
                        }
                        Object unbox = x8.x_2.v(obj3);
                        completionCallback.d = true;
                        D.m_2 futureHolder2 = completionCallback.b;
                        // As on cancel, the three references are cleared only when k returns true.
                        if (futureHolder2 != null && futureHolder2.b.k(unbox)) {
                            completionCallback.a = null;
                            completionCallback.b = null;
                            completionCallback.c = null;
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    // The cause is not read; the signal is cancelled and b(null) is called
                    // whatever it is.
                    Throwable cause = (Throwable) obj;
                    ((CancellationSignal) obj2).cancel();
                    ((p0_2) this.payload).b(null);
                    return Unit.INSTANCE;
                case 4:
                    Throwable th2 = (Throwable) obj;
                    ((D.o_2) obj2).i(th2);
                    AdSessionHelper adSessionHelper = (AdSessionHelper) this.payload;
                    ((z8.e_2) adSessionHelper.store).f(th2, false);
                    // Polls g until it yields null or a z8.k_2, which counts as null. Each other
                    // element is passed to m0.o_2.b.h along with the same throwable.
                    do {
                        z8.e_2 messageQueue = (z8.e_2) adSessionHelper.store;
                        Object poll = messageQueue.g();
                        if (poll instanceof z8.k_2) {
                            poll = null;
                        }
                        if (poll == null) {
                            poll = null;
                        } else {
                            m0.o_2.b.h(poll, th2);
                        }
                    } while (poll != null);
                    return Unit.INSTANCE;
                default:
                    Throwable th3 = (Throwable) obj;
                    ((MessageEnvelope) obj2).handler.removeCallbacks((WorkerCallback) this.payload);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th4) {
            // Every throwable is rethrown unchanged by sneakyThrow, which never returns normally;
            // the leading throw only marks this path as ending.
            throw sneakyThrow(th4);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and any Throwable passes through as
        // it is.
        throw (T) thrown;
    }
}
