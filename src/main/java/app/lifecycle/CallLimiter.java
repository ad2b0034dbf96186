/*
 * Decides whether a rate-limited action may run, keeping its state in a PreferenceStore under keys
 * suffixed with the given name, plus one timestamp key whose name is the same for every limiter.
 * shouldRun counts each call and passes only when enough calls have accrued and both the per-name
 * and shared minimum intervals have elapsed. Each pass zeroes the counter and stamps both
 * timestamps with the current time. A first-time flag, defaulting to the constructor argument, can
 * let a call pass at once without these checks.
 */
package app.lifecycle;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

import app.features.FeatureLambda;
import app.billing.AppUtils;

import app.prefs.PrefKey;
import app.prefs.PreferenceStore;
import app.prefs.PrefsSnapshot;

import w8.a_2;

public final class CallLimiter {
    public final PreferenceStore dataStore;
    public final boolean firstTimeDefault;
    public final PrefKey firstTimeKey;
    public final PrefKey lastTimeKey;
    public final a_2 minTime;
    public final Integer minNumberOfCalls;
    public final PrefKey numberOfCallsKey;
    public final a_2 sharedMinTime;
    public final PrefKey sharedLastTimeKey;

    public CallLimiter(PreferenceStore preferenceStore, String name, a_2 minTime, Integer minNumberOfCalls, a_2 sharedMinTime, boolean firstTimeDefault) {
        this.dataStore = preferenceStore;
        this.minTime = minTime;
        this.minNumberOfCalls = minNumberOfCalls;
        this.sharedMinTime = sharedMinTime;
        this.firstTimeDefault = firstTimeDefault;
        // Keys are built from the name, so two limiters with the same name on one store share a
        // counter and timestamps.
        this.lastTimeKey = AppUtils.newNameToken("lastTime_".concat(name));
        this.numberOfCallsKey = AppUtils.newNameKey("numberOfCalls_".concat(name));
        // The shared key ignores the name, which is how a pass by any limiter delays the others
        // through sharedMinTime.
        this.sharedLastTimeKey = AppUtils.newNameToken("sharedLastTime");
        this.firstTimeKey = AppUtils.newNameHolder("firstTime_".concat(name));
        // The checks run only after every field is assigned; any rejected argument still throws
        // before the constructor returns.
        if (a_2.i(minTime.a)) {
            throw new IllegalArgumentException("minTime has to be positive");
        }
        // Zero is accepted here, so a limit of 0 calls leaves only the two time checks in force; a
        // null count throws NullPointerException on unboxing.
        if (minNumberOfCalls.intValue() < 0) {
            throw new IllegalArgumentException("minNumberOfCalls has to be positive");
        }
        if (a_2.i(sharedMinTime.a)) {
            throw new IllegalArgumentException("sharedMinTime has to be positive");
        }
    }

    // A missing timestamp is initialised to now and counts as not elapsed.
    public final boolean hasElapsed(PrefKey prefKey, a_2 duration) {
        // The timestamp is stored as a Long of epoch milliseconds, the form PrefsKeyReset writes.
        Long l = (Long) this.dataStore.snapshot().get(prefKey);
        Instant lastTime = null;
        if (l != null) {
            long longValue = l.longValue();
            lastTime = Instant.Companion.fromEpochMilliseconds(longValue);
        }
        if (lastTime == null) {
            this.dataStore.applyEdits(new PrefsKeyReset(prefKey, 0));
            return false;
        }
        // The comparison is strictly greater: with a one-hour duration, a stamp exactly 3,600,000
        // ms old still fails, and one millisecond later it passes.
        return Clock.System.INSTANCE.now().toEpochMilliseconds() - lastTime.toEpochMilliseconds() > a_2.l(duration.a, w8.c_2.MILLISECONDS);
    }

    public final boolean shouldRun() {
        boolean z;
        PreferenceStore preferenceStore = this.dataStore;
        // With no stored flag, firstTimeDefault decides whether a call against an empty store
        // takes the first-time path.
        Boolean bool = (Boolean) preferenceStore.snapshot().get(this.firstTimeKey);
        if (bool != null) {
            z = bool.booleanValue();
        } else {
            z = this.firstTimeDefault;
        }
        PrefKey prefKey = this.sharedLastTimeKey;
        PrefKey prefKey2 = this.lastTimeKey;
        // The first-time path returns true without counting or checking intervals, after an extra
        // edit and the same reset as a normal pass, so both intervals start counting from now.
        if (z) {
            preferenceStore.applyEdits(new FeatureLambda(14, this));
            preferenceStore.applyEdits(new PrefsEditAction(0, 0, this));
            preferenceStore.applyEdits(new PrefsKeyReset(prefKey2, 0));
            preferenceStore.applyEdits(new PrefsKeyReset(prefKey, 0));
            return true;
        }
        PrefsSnapshot snapshot = preferenceStore.snapshot();
        PrefKey prefKey3 = this.numberOfCallsKey;
        Integer num = (Integer) snapshot.get(prefKey3);
        int intValue = 0;
        if (num != null) {
            intValue = num.intValue();
        }
        // The counter goes up before the checks, so with minNumberOfCalls 3 the stored count goes
        // 1, 2, 3 and the third call is the first that can pass.
        preferenceStore.applyEdits(new PrefsEditAction(intValue + 1, 0, this));
        // Both interval checks always run, even after one fails, so a missing per-name or shared
        // timestamp is set to now either way.
        boolean hasElapsed = hasElapsed(prefKey2, this.minTime);
        boolean hasElapsed2 = hasElapsed(prefKey, this.sharedMinTime);
        Integer num2 = this.minNumberOfCalls;
        // The count is read back from a fresh snapshot after the edit instead of reusing intValue
        // + 1.
        Integer num3 = (Integer) preferenceStore.snapshot().get(prefKey3);
        boolean z2 = ((num3 != null ? num3.intValue() : 0) >= num2.intValue()) & hasElapsed;
        // A pass needs all three conditions at once; it zeroes the counter and stamps both
        // timestamps, so every limiter on this store now waits out its own sharedMinTime too.
        if (z2 & hasElapsed2) {
            preferenceStore.applyEdits(new PrefsEditAction(0, 0, this));
            preferenceStore.applyEdits(new PrefsKeyReset(prefKey2, 0));
            preferenceStore.applyEdits(new PrefsKeyReset(prefKey, 0));
            return true;
        }
        // On failure the incremented counter stays stored, so calls keep adding up toward the
        // minimum.
        return false;
    }
}
