/*
 * Base dialog for ListDialogFragment that lazily builds a context wrapper and a component manager,
 * and resolves the component once on first attach. injectIfNeeded sets the wrapper and
 * contextChecked together, and it must run before getContext returns anything after attach. The
 * inflater and view-model factory then go through the wrapper and the manager.
 */
package app.location3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialog;
import app.gpsdata.FragmentComponent;

import component.GeneratedComponentManager;

import managers.FragmentComponentManager;
import managers.HiltContextWrapper;

public abstract class HiltBaseFragmentBeta extends BaseDialog implements GeneratedComponentManager {
   /**
    * Made once, from the context seen at first attach, and never replaced.
    */
   public HiltContextWrapper contextWrapper;
   public boolean contextChecked;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards the component lookup so it runs on the first attach only, whichever overload comes
    * first.
    */
   public boolean injected = false;

   public HiltBaseFragmentBeta() {
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.contextWrapper;
      // Rejects a second attach to any activity other than the one the existing wrapper belongs
      // to.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         // the dialog has no members to inject
         FragmentComponent injector = (FragmentComponent)this.generatedComponent();
         // The cast still throws ClassCastException if the subclass is not ListDialogFragment.
         ListDialogFragment dialog = (ListDialogFragment)this;
      }
   }

   /**
    * Unlike the Activity overload, this one does not compare the new activity with the wrapper.
    */
   @Override
   public final void onAttach(Context activity) {
      super.onAttach(activity);
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         FragmentComponent injector = (FragmentComponent)this.generatedComponent();
         ListDialogFragment dialog = (ListDialogFragment)this;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the lock is taken only while the manager is still null, and the
      // volatile field makes the built manager visible to other threads.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return FragmentComponentManager.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      }

      this.injectIfNeeded();
      return this.contextWrapper;
   }

   public final void injectIfNeeded() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new HiltContextWrapper(context, this);
         this.contextChecked = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
      }

   }
}
