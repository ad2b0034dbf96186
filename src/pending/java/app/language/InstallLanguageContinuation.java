/*
 * Keeps the suspended state of AppLanguageInstaller.installLanguage for one installer and
 * re-enters that static method on resume. A completed outcome is wrapped in a new k_2 rather than
 * returned bare.
 */
package app.language;

import Z7.k_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallLanguageContinuation extends ContinuationImpl {
    public AppLanguageInstaller other;
    public Object result;
    public final AppLanguageInstaller delegate;
    public AppLanguageInstaller owner;
    public int label;

    public InstallLanguageContinuation(AppLanguageInstaller appLanguageInstaller, ContinuationImpl completion) {
        super(completion);
        this.delegate = appLanguageInstaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-entry passes null as the second argument, so installLanguage works from the state
        // saved on this object.
        Object outcome = AppLanguageInstaller.installLanguage(delegate, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new k_2(outcome);
    }
}
