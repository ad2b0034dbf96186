// Stand-in for the UMP consent SDK's UserMessagingPlatform (the SDK needs Play services, which this build lacks).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent is "not required": ads may be requested and no form is shown. A test may make consent
 * required with {@link #setStandInConsentRequired(boolean)}; then the consent form, when shown,
 * is answered at once as obtained.
 */
public final class UserMessagingPlatform {
    private static final StandInConsentInformation information = new StandInConsentInformation();

    private UserMessagingPlatform() {}

    /** Test hook of this stand-in: true makes consent required (and not yet given). */
    public static void setStandInConsentRequired(boolean required) {
        information.status = required ? ConsentInformation.ConsentStatus.REQUIRED : ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> {
            if (information.status == ConsentInformation.ConsentStatus.REQUIRED) {
                information.status = ConsentInformation.ConsentStatus.OBTAINED;
            }
            listener.onConsentFormDismissed(null);
        });
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(
                information.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                        ? null : new FormError(3, "Privacy options form is not required.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /** There is a form only while consent is required or was given; showing it answers "obtained". */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess, OnConsentFormLoadFailureListener onFailure) {
        post(() -> {
            if (!information.isConsentFormAvailable()) {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
                return;
            }
            onSuccess.onConsentFormLoadSuccess((activity, listener) -> post(() -> {
                information.status = ConsentInformation.ConsentStatus.OBTAINED;
                listener.onConsentFormDismissed(null);
            }));
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        volatile int status = ConsentStatus.NOT_REQUIRED;

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return status == ConsentStatus.NOT_REQUIRED ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return status != ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Always succeeds and ignores params; the SDK makes a network request and can call
            // onFailure.
            post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
