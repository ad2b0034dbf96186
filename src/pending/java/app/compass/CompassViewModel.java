package app.compass;

import A8.C_2;
import A8.t_2;
import A8.y_2;

import F4.n_2;

import androidx.lifecycle.T_2;
import androidx.lifecycle.W;

import combine.CombineLambda;

import app.features.FeatureLambda;

import format.AngleFormatter;

import geo.TargetCoordinates;

import listeners.ListenerRegistration;
import listeners.RemovableListener;

import location.reader.LocationReaderManager;

import app.registry.RegisterListenerCoroutine;
import registry.RegistryState;

import app.watchlist.register.RegisterWeakCoroutine;

import streams.ByteFormatter;

import maps.internal.listeners.LocationUtils;

import x8.x_2;

/**
 * Builds the compass flows from the location reader, the registry state and the sensor listener.
 */
public final class CompassViewModel extends CompassViewModelBase {

   public final t_2 compassDataFlow;
   public final t_2 distanceTextFlow;
   public final ListenerRegistration listenerHolder = new ListenerRegistration(1);
   public final AngleFormatter mapHelper = new AngleFormatter(11);
   public final t_2 sensorFlow;
   public final TargetCoordinates targetLatLng;


   public CompassViewModel(T_2 stateHandle) {
      super();
      n8.g_2.f(stateHandle, "stateHandle");
      LocationReaderManager readerManager = LocationReaderManager.instance;
      // A location reader instance is required; without one construction fails with
      // IllegalArgumentException.
      if(readerManager != null) {
         RegistryState registryState = RegistryState.DEFAULT;
         // A single reader flow feeds both the distance text and the compass data, so they stay in
         // step.
         t_2 readerFlow = ByteFormatter.readerFlow(readerManager, W.h(this));
         // Null when no target was passed in the saved state.
         this.targetLatLng = (TargetCoordinates)stateHandle.b("targetLatLng");
         B0.a_2 viewModelScope = W.h(this);
         n8.g_2.f(registryState, "<this>");
         t_2 registryFlow = y_2.i(y_2.d(new RegisterListenerCoroutine(registryState, null)), viewModelScope, registryState.initialValue);
         this.distanceTextFlow = LocationUtils.transformFlow(W.h(this), readerFlow, new FeatureLambda(8, this));
         B0.a_2 sensorScope = W.h(this);
         // Starts with null until the sensor produces a value.
         this.sensorFlow = y_2.i(y_2.d(new RegisterWeakCoroutine(this.listenerHolder, null)), sensorScope, null);
         this.compassDataFlow = LocationUtils.combineFlows(W.h(this), readerFlow, registryFlow, new CombineLambda(7, this));
      } else {
         throw new IllegalArgumentException("Required value was null.");
      }
   }

   @Override
   public void onInit() {
      x_2.p(W.h(this), null, new ShortDelayCoroutine(this, null), 3);
   }

   @Override
   public void onResume() {
      ListenerRegistration registration = this.listenerHolder;
      // Unregisters the sensor listener at most once; the flag stops a second removal.
      if(registration.registered) {
         C4.g_2 client = (T4.a_2)registration.client;
         client.getClass();
         String simpleName = RemovableListener.class.getSimpleName();
         RemovableListener listener = (RemovableListener)registration.callback;
         n_2.j(listener, "Listener must not be null");
         n_2.g(simpleName, "Listener type must not be empty");
         client.c(new D4.i_2(listener, simpleName), 2440).j(T4.c_2.c, AngleFormatter.COMPLETE);
         registration.registered = false;
      }

   }

   @Override
   public C_2 getCompassData() {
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
