/*
 * Connects an adapter's load outcome to a mediation listener, with type choosing which kind of ad
 * the callback serves. On success, the loaded object is cast to the class the type expects, stored
 * on the shared AdHolder, and reported to the listener. On failure, the error is logged and the
 * listener is told through three calls. A RemoteException from the listener is logged and
 * swallowed in both paths, so it never reaches the caller.
 */
package ads.binder;

import android.os.RemoteException;
import app.errors3.ErrorDetails;
import extras.ExtraHolder;
import logging.AdLogger;
import mediation.Ad;
import mediation.AdLoadCallback;
import mediation.AdViewProvider;
import mediation.MediationNativeAd;
import mediation.NativeAdMapper;

public final class MediationLoadCallback implements AdLoadCallback {
   /**
    * Selects the branch in both callbacks: 0 to 4 each have their own case, and any other value
    * uses the default branch.
    */
   public final int type;
   public final IMediationAdapterListener listener;
   /**
    * Shared holder on which a successful load stores its result and whose adapter class names the
    * failure log.
    */
   public final AdHolder owner;

   public MediationLoadCallback(AdHolder owner, IMediationAdapterListener listener, int type) {
      this.type = type;
      this.listener = listener;
      this.owner = owner;
   }

   @Override
   public final Object onSuccess(Object result) {
      IMediationAdapterListener adapterListener;
      switch (this.type) {
         case 0:
            adapterListener = this.listener;
            AdViewProvider viewProvider = (AdViewProvider)result;

            try {
               // The view is stored before the listener call, so the holder keeps it even if
               // notifying the listener throws RemoteException.
               this.owner.adView = viewProvider.getView();
               adapterListener.onAdLeftApplication();
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }

            // Whether or not the listener call succeeded, a ListenerCallback around the same
            // listener is returned.
            return new ListenerCallback(adapterListener);
         case 1:
            adapterListener = this.listener;
            MediationNativeAd nativeAd = (MediationNativeAd)result;

            try {
               this.owner.mediationNativeAd = nativeAd;
               adapterListener.onAdLeftApplication();
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }

            return new ListenerCallback(adapterListener);
         case 2:
            adapterListener = this.listener;
            NativeAdMapper mapper = (NativeAdMapper)result;

            try {
               this.owner.nativeAdMapper = mapper;
               adapterListener.onAdLeftApplication();
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }

            return new ListenerCallback(adapterListener);
         case 3:
            adapterListener = this.listener;
            // Type 3 accepts only a null result; any other value throws ClassCastException, and
            // nothing is stored on the holder.
            if (result != null) {
               throw new ClassCastException();
            }

            try {
               this.owner.getClass();
               adapterListener.onAdLeftApplication();
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }

            return new ListenerCallback(adapterListener);
         case 4:
            adapterListener = this.listener;
            Ad ad = (Ad)result;

            try {
               this.owner.ad = ad;
               adapterListener.onAdLeftApplication();
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }

            // Only type 4 returns a NativeAdCallback; every other type returns a ListenerCallback.
            return new NativeAdCallback(adapterListener);
         default:
            // Any type outside 0 to 4 stores the result as an ExtraHolder.
            adapterListener = this.listener;
            ExtraHolder extraHolder = (ExtraHolder)result;

            try {
               this.owner.extraHolder = extraHolder;
               adapterListener.onAdLeftApplication();
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }

            return new ListenerCallback(adapterListener);
      }
   }

   @Override
   public final void onLoadFailed(ErrorDetails errorDetails) {
      IMediationAdapterListener adapterListener;
      String adapterName;
      int code;
      String message;
      switch (this.type) {
         case 0:
            adapterListener = this.listener;
            // getCanonicalName returns null for anonymous or local classes, and new
            // StringBuilder(null) then throws NullPointerException, which the RemoteException
            // catch does not stop.
            adapterName = this.owner.adapter.getClass().getCanonicalName();
            code = errorDetails.code;
            message = errorDetails.message;

            try {
               // Example: code 3, message "No fill" and domain d produce the adapter name followed
               // directly, with no space, by "failed to loaded mediation ad: ErrorCode = 3.
               // ErrorMessage = No fill. ErrorDomain = d".
               AdLogger.logMessage((new StringBuilder(adapterName)).append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(errorDetails.domain).toString());
               // The listener gets the error as an event parcel first, then the code with the
               // message, then the bare code; a RemoteException from any call skips the calls
               // after it.
               adapterListener.onAdLoadedWithRequest(errorDetails.toAdError());
               adapterListener.onErrorCode(code, message);
               adapterListener.onAdFailedToLoad(code);
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }
            break;
         case 1:
            adapterListener = this.listener;
            adapterName = this.owner.adapter.getClass().getCanonicalName();
            code = errorDetails.code;
            message = errorDetails.message;

            try {
               AdLogger.logMessage((new StringBuilder(adapterName)).append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(errorDetails.domain).toString());
               adapterListener.onAdLoadedWithRequest(errorDetails.toAdError());
               adapterListener.onErrorCode(code, message);
               adapterListener.onAdFailedToLoad(code);
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }
            break;
         case 2:
            adapterListener = this.listener;
            adapterName = this.owner.adapter.getClass().getCanonicalName();
            code = errorDetails.code;
            message = errorDetails.message;

            try {
               // From type 2 on, the log reads "failed to load", with the same listener sequence.
               AdLogger.logMessage((new StringBuilder(adapterName)).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(errorDetails.domain).toString());
               adapterListener.onAdLoadedWithRequest(errorDetails.toAdError());
               adapterListener.onErrorCode(code, message);
               adapterListener.onAdFailedToLoad(code);
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }
            break;
         case 3:
            adapterListener = this.listener;
            adapterName = this.owner.adapter.getClass().getCanonicalName();
            code = errorDetails.code;
            message = errorDetails.message;

            try {
               AdLogger.logMessage((new StringBuilder(adapterName)).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(errorDetails.domain).toString());
               adapterListener.onAdLoadedWithRequest(errorDetails.toAdError());
               adapterListener.onErrorCode(code, message);
               adapterListener.onAdFailedToLoad(code);
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }
            break;
         case 4:
            adapterListener = this.listener;
            adapterName = this.owner.adapter.getClass().getCanonicalName();
            code = errorDetails.code;
            message = errorDetails.message;

            try {
               AdLogger.logMessage((new StringBuilder(adapterName)).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(errorDetails.domain).toString());
               adapterListener.onAdLoadedWithRequest(errorDetails.toAdError());
               adapterListener.onErrorCode(code, message);
               adapterListener.onAdFailedToLoad(code);
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }
            break;
         default:
            adapterListener = this.listener;
            adapterName = this.owner.adapter.getClass().getCanonicalName();
            code = errorDetails.code;
            message = errorDetails.message;

            try {
               // The default branch repeats the type 2 to 4 sequence for any type outside 0 to 4.
               AdLogger.logMessage((new StringBuilder(adapterName)).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(errorDetails.domain).toString());
               adapterListener.onAdLoadedWithRequest(errorDetails.toAdError());
               adapterListener.onErrorCode(code, message);
               adapterListener.onAdFailedToLoad(code);
            } catch (RemoteException e) {
               AdLogger.logException("", e);
            }
      }

   }
}
