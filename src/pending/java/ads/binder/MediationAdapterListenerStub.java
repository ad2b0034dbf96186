/*
 * Receives mediation adapter events over Binder and passes some of them on to a remote proxy.
 * dispatchTransaction decodes an incoming transaction code and its arguments and calls one of the
 * listener methods. Each forwarding method wraps the stored callback in an ObjectWrapper, writes
 * it as the first argument of a fresh request parcel, and sends it on the remote proxy under its
 * own outgoing code. Several incoming codes only read their arguments, and several listener
 * methods have empty bodies. When no remote proxy was supplied, nothing is passed on.
 */
package ads.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import ads.internal.client.AdEventParcel;
import lanretor.AppMeasurementProvider;
import mediation.AdCallback;
import wrapper.ObjectWrapper;

public final class MediationAdapterListenerStub extends RemoteStub implements IMediationAdapterListener {
   /**
    * Object wrapped and written as the first argument of every forwarded call.
    */
   public final AdCallback callback;
   /**
    * Target of forwarded calls; when null, every forwarding method returns without sending
    * anything.
    */
   public final AdapterCallbackProxy remote;

   public MediationAdapterListenerStub(AdCallback callback, AdapterCallbackProxy remote) {
      // Descriptor under which this stub is registered; asInterface looks up the same string.
      super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
      this.callback = callback;
      this.remote = remote;
   }

   /**
    * A null binder gives null. A binder in this process that implements the interface is returned
    * as is, and any other binder is wrapped in a MediationAdapterListenerProxy.
    */
   public static IMediationAdapterListener asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
         return (IMediationAdapterListener)(localInterface instanceof IMediationAdapterListener ? (IMediationAdapterListener)localInterface : new MediationAdapterListenerProxy(binder));
      }
   }

   @Override
   public final void onAdLoaded() {
      // Forwarded as outgoing code 8, while dispatchTransaction reaches this method from incoming
      // code 1.
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         proxy.transactVoidRecycled(parcel, 8);
      }

   }

   @Override
   public final void onAdImpression() {
      // Forwarded as outgoing code 6; incoming code 2 leads here.
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         proxy.transactVoidRecycled(parcel, 6);
      }

   }

   /**
    * The empty methods here and below take no action, so calls to them are neither forwarded nor
    * recorded.
    */
   @Override
   public final void onAdClicked() {
   }

   @Override
   public final void onVideoCompleted() {
   }

   @Override
   public final void onRewardItemReceived(RewardItem rewardItem) {
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         // The reward's type and amount are copied into a RewardItemParcel, written after the
         // wrapped callback and sent as code 7.
         RewardItemParcel rewardParcel = new RewardItemParcel(rewardItem.getType(), rewardItem.getAmount());
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         ParcelUtils.writeParcelable(parcel, rewardParcel);
         proxy.transactVoidRecycled(parcel, 7);
      }

   }

   @Override
   public final void onVideoEnded() {
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         proxy.transactVoidRecycled(parcel, 5);
      }

   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         // The error code follows the wrapped callback in the parcel and travels as code 9, while
         // it arrives as incoming code 3.
         parcel.writeInt(errorCode);
         proxy.transactVoidRecycled(parcel, 9);
      }

   }

   @Override
   public final void onAdLoadedWithRequest(AdEventParcel eventParcel) {
   }

   @Override
   public final void onVideoStarted() {
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         proxy.transactVoidRecycled(parcel, 11);
      }

   }

   @Override
   public final void onAdLoadedWithResponse(AdEventParcel eventParcel) {
   }

   @Override
   public final void onInitialize(IntEventValue templateAd, String name) {
   }

   @Override
   public final void onAppEvent(String name, String data) {
   }

   @Override
   public final void onAdLeftApplication() {
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         proxy.transactVoidRecycled(parcel, 3);
      }

   }

   @Override
   public final void onAdOpened() {
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      // Reads each code's arguments in the order they were written, then runs the matching action.
      // Every handled code gets an empty success reply and true. Unknown codes return false
      // without writing a reply.
      IBinder binder;
      switch(code) {
      case 1:
         this.onAdLoaded();
         break;
      case 2:
         this.onAdImpression();
         break;
      case 3:
         // The int is read before the no-more-data check and is then forwarded.
         int errorCode = data.readInt();
         ParcelUtils.enforceNoDataAvail(data);
         this.onAdFailedToLoad(errorCode);
         break;
      // These codes carry no arguments and are acknowledged without any action.
      case 4:
      case 8:
      case 11:
      case 15:
      case 20:
         break;
      case 5:
         this.onAdClosed();
         break;
      case 6:
         this.onAdLeftApplication();
         break;
      case 7:
         // Code 7 reads a binder and looks up its metadata interface, but nothing is stored or
         // forwarded.
         binder = data.readStrongBinder();
         if(binder != null) {
            IInterface metadata = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
            if(metadata instanceof DefaultProxy) {
               AppMeasurementProvider.checkCast(metadata);
            }
         }

         ParcelUtils.enforceNoDataAvail(data);
         break;
      // Codes 9, 10, 12, 14, 17, 19 and 21 to 24 read their arguments in order and discard them,
      // so none of these values reaches a listener method.
      case 9:
         data.readString();
         data.readString();
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 10:
         binder = data.readStrongBinder();
         if(binder != null) {
            IInterface templateInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if(templateInterface instanceof IntEventValue) {
               IntEventValue templateAd = (IntEventValue)templateInterface;
            }
         }

         data.readString();
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 12:
         data.readString();
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 13:
         this.onVideoEnded();
         break;
      case 14:
         RewardItemParcel rewardParcel = (RewardItemParcel)ParcelUtils.readTypedObject(data, RewardItemParcel.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 16:
         binder = data.readStrongBinder();
         RewardItem rewardItem;
         // A binder with no local implementation is wrapped in a RewardItemProxy before the reward
         // is forwarded.
         if(binder == null) {
            rewardItem = null;
         } else {
            IInterface rewardInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
            rewardItem = rewardInterface instanceof RewardItem?(RewardItem)rewardInterface:new RewardItemProxy(binder);
         }

         ParcelUtils.enforceNoDataAvail(data);
         this.onRewardItemReceived(rewardItem);
         break;
      case 17:
         data.readInt();
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 18:
         this.onVideoStarted();
         break;
      case 19:
         Bundle bundle = (Bundle)ParcelUtils.readTypedObject(data, Bundle.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 21:
         data.readString();
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 22:
         data.readInt();
         data.readString();
         ParcelUtils.enforceNoDataAvail(data);
         break;
      case 23: {
         AdEventParcel eventParcel = (AdEventParcel)ParcelUtils.readTypedObject(data, AdEventParcel.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         break;
      }
      case 24: {
         AdEventParcel eventParcel = (AdEventParcel)ParcelUtils.readTypedObject(data, AdEventParcel.CREATOR);
         ParcelUtils.enforceNoDataAvail(data);
         break;
      }
      default:
         return false;
      }

      // Every handled code reaches this point, including those that ignore their data.
      reply.writeNoException();
      return true;
   }

   @Override
   public final void onAdClosed() {
      // Forwarded as outgoing code 4, while it arrives as incoming code 5.
      BinderProxy proxy = this.remote;
      if(this.remote != null) {
         ObjectWrapper wrappedCallback = new ObjectWrapper(this.callback);
         Parcel parcel = proxy.obtainRequestParcel();
         ParcelUtils.writeStrongInterface(parcel, wrappedCallback);
         proxy.transactVoidRecycled(parcel, 4);
      }

   }

   @Override
   public final void onErrorCode(int errorCode, String message) {
   }
}
