/*
 * Adapts ad callbacks to one of two targets chosen by the constructor. Kind 0 completes a waiting
 * g_2 with Unit when M is called, or with a failure built from an AdErrorException when N is
 * called. Kind 1 forwards M and O to a mediation listener as closed and opened events. A
 * RemoteException from that listener is logged and swallowed.
 */
package app.ads;

import A0.f_2;

import F4.n_2;

import O4.c0_2;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import errors.AdErrorException;

import kotlin.Unit;

import s4.r_2;

import x8.g_2;

public final class AdListenerAdapter extends e6.b_2 {
    // 0: resumes a coroutine, 1: forwards events to a mediation listener
    public final int kind;
    /**
     * Holds a g_2 for kind 0 and an r_2 for kind 1; the casts in each method depend on kind
     * matching this type.
     */
    public final Object listener;

    public AdListenerAdapter(g_2 continuation) {
        super();
        this.kind = 0;
        this.listener = continuation;
    }

    public AdListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, r_2 mediationListener) {
        super();
        this.kind = 1;
        this.listener = mediationListener;
    }

    @Override
    public final void M() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ((g_2) this.listener).f(unit);
                return;
            default:
                // The r_2 must also be an f_2, or this cast throws ClassCastException.
                f_2 adapterListener = (f_2) (r_2) this.listener;
                adapterListener.getClass();
                n_2.e("#008 Must be called on the main UI thread.");
                q4.f_2.d("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged and not rethrown, so the ad
                // callback returns normally.
                try {
                    ((c0_2) adapterListener.b).b();
                    return;
                } catch (RemoteException e) {
                    q4.f_2.i(e);
                    return;
                }
        }
    }

    @Override
    public void N(h4.a_2 error) {
        switch (this.kind) {
            case 0:
                // Kind 1 ignores this callback; only kind 0 turns the error into a failure result
                // for its waiting g_2.
                Z7.j_2 failure = v6.u0_2.p(new AdErrorException(error));
                ((g_2) this.listener).f(failure);
                return;
        }
    }

    @Override
    public void O() {
        // Kind 0 does nothing here, so a waiting g_2 is only completed by M or N.
        switch (this.kind) {
            case 1:
                f_2 adapterListener = (f_2) (r_2) this.listener;
                adapterListener.getClass();
                n_2.e("#008 Must be called on the main UI thread.");
                q4.f_2.d("Adapter called onAdOpened.");
                try {
                    ((c0_2) adapterListener.b).A();
                    return;
                } catch (RemoteException e) {
                    q4.f_2.i(e);
                    return;
                }
            default:
                return;
        }
    }
}
