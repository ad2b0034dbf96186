/*
 * View model that builds the compass screen's flows once, in its constructor. It needs
 * LocationReaderManager.instance and throws IllegalArgumentException without it. A settings flow
 * from the reader feeds both the distance-text flow and, together with a registry callback flow,
 * the compass-data flow. A sensor callback flow registers through listenerHolder. Both callback
 * flows are turned into state flows that start eagerly in the scope given by W.h(this). onInit
 * launches a short-delay coroutine, and onResume unregisters the holder.
 */
package app.compass;

import kotlinx.coroutines.flow.StateFlow;
import A8.t_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;


import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.W;

import app.location3.DialogActionHandler;

import app.features.FeatureLambda;

import format.AngleFormatter;

import app.location.model.LatLng2;

import listeners.ListenerRegistration;

import location.reader.LocationReaderManager;

import app.registry.RegisterListenerCoroutine;
import registry.RegistryState;

import app.watchlist.register.RegisterWeakCoroutine;

import app.readers.ReaderFlows;

import maps.internal.listeners.LocationUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CompassViewModel extends CompassViewModelBase {

   public final t_2 compassDataFlow;
   public final t_2 distanceTextFlow;
   /**
    * It is built by this field initializer, so it already exists when the constructor passes it to
    * RegisterWeakCoroutine.
    */
   public final ListenerRegistration listenerHolder = new ListenerRegistration(1);
   public final AngleFormatter mapHelper = new AngleFormatter(11);
   public final t_2 sensorFlow;
   public final LatLng2 targetLatLng;


   public CompassViewModel(SavedStateHandle stateHandle) {
      super();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stateHandle, "stateHandle");
      LocationReaderManager readerManager = LocationReaderManager.instance;
      // A reader manager must be set up before this view model is created, or construction fails
      // in the else branch.
      if(readerManager != null) {
         RegistryState registryState = RegistryState.DEFAULT;
         // Built first because both distanceTextFlow and compassDataFlow below consume it.
         t_2 readerFlow = ReaderFlows.settingsFlow(readerManager, W.h(this));
         // Null when the saved state has no entry under this key. A value of another type fails
         // the cast.
         this.targetLatLng = (LatLng2)stateHandle.get("targetLatLng");
         kotlinx.coroutines.CoroutineScope viewModelScope = W.h(this);
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registryState, "<this>");
         // Eagerly starts collecting at once and keeps collecting for the life of the scope.
         // registryState.initialValue is what readers see before the first callback.
         t_2 registryFlow = new t_2(FlowKt.stateIn(FlowKt.callbackFlow(new RegisterListenerCoroutine(registryState, null)), viewModelScope, SharingStarted.Companion.getEagerly(), registryState.initialValue));
         this.distanceTextFlow = LocationUtils.transformFlow(W.h(this), readerFlow, new FeatureLambda(8, this));
         kotlinx.coroutines.CoroutineScope sensorScope = W.h(this);
         // The state flow starts as null until the first callback value, so consumers must handle
         // null.
         this.sensorFlow = new t_2(FlowKt.stateIn(FlowKt.callbackFlow(new RegisterWeakCoroutine(this.listenerHolder, null)), sensorScope, SharingStarted.Companion.getEagerly(), null));
         this.compassDataFlow = LocationUtils.combineFlows(W.h(this), readerFlow, registryFlow, new DialogActionHandler(7, this));
      } else {
         throw new IllegalArgumentException("Required value was null.");
      }
   }

   @Override
   public void onInit() {
      // Launched in the scope given by W.h(this) each time onInit is called. Its body is defined
      // in ShortDelayCoroutineKt.
      BuildersKt.launch(W.h(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShortDelayCoroutineKt.shortDelay(this, (kotlin.coroutines.Continuation) continuation));
   }

   @Override
   public void onResume() {
      ListenerRegistration registration = this.listenerHolder;
      // Only unregisters; the sensor state flow built in the constructor is not rebuilt here.
      registration.unregister();
   }

   @Override
   public StateFlow getCompassData() {
      return this.compassDataFlow;
   }

   @Override
   public t_2 getDistanceTextFlow() {
      return this.distanceTextFlow;
   }

   @Override
   public t_2 getSensorFlow() {
      return this.sensorFlow;
   }
}
