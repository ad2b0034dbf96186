/*
 * All four branches share the code, payload and target fields. Kind 0 delivers an AssetCacheLoader
 * result to its LoadCallback, kind 1 routes a result value by request code through the maps of a
 * j.h_2 target, and kind 2 wraps a SendIntentException in an Intent for the same kind of target.
 * Every other kind forwards code and a Bundle to an n_2 listener's scroll-percentage method.
 */
package app.core4;

import S4.P;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import java.io.Serializable;

import y.n_2;

// Runs one of several deferred callbacks; kind selects which one.
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int code;

    /**
     * The constructor takes code first and kind second. AssetCacheLoader.dispatch passes (i, 0,
     * this, serializable).
     */
    public CallbackTask(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AssetCacheLoader cacheLoader = (AssetCacheLoader) this.target;
                cacheLoader.callback.onResult(this.code, (Serializable) this.payload);
                return;
            case 1:
                Object value = ((P) this.payload).a;
                j.h_2 registry = (j.h_2) this.target;
                // A request code with no key mapped in a is dropped.
                String str = (String) registry.a.get(Integer.valueOf(this.code));
                if (str != null) {
                    l.e_2 holder = (l.e_2) registry.e.get(str);
                    l.b_2 resultCallback = holder != null ? holder.a : null;
                    // With no callback stored under the key, the value goes into f and the key is
                    // removed from g. Otherwise the value is delivered only if the key was present
                    // in d, and removing it there means it fires once.
                    if (resultCallback == null) {
                        registry.g.remove(str);
                        registry.f.put(str, value);
                    } else if (registry.d.remove(str)) {
                        resultCallback.c(value);
                    }
                }
                return;
            case 2:
                j.h_2 senderRegistry = (j.h_2) this.target;
                int i = this.code;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                // The exception travels as an extra on an Intent with the INTENT_SENDER_REQUEST
                // action. That Intent is passed to the target's a method along with the code and
                // 0.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                senderRegistry.a(i, 0, intent);
                return;
            default:
                n_2 listener = (n_2) this.target;
                listener.onGreatestScrollPercentageIncreased(this.code, (Bundle) this.payload);
                return;
        }
    }
}
