package app.location3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import app.dialog.BaseDialog;
import app.helpers.CoroutineUtils;
import app.host.ActivityRef;
import app.support.ViewModelStores;

/**
 * Hilt base for DeltaDialog: wraps the context and runs the component lookup once on attach.
 */
public abstract class HiltBaseFragmentDelta extends BaseDialog implements W7.b_2 {
   public U7.j_2 contextWrapper;
   public boolean contextChecked;
   public volatile U7.f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltBaseFragmentDelta() {
   }

   @Override
   public final void F(Activity activity) {
      Z = true;
      U7.j_2 wrapper = this.contextWrapper;
      // Fails if the fragment is attached again to a different activity, which would leave a stale
      // wrapped context.
      N4.g_2.e(wrapper == null || U7.f_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      // The injected flag keeps both attach paths from running the lookup twice.
      if (!this.injected) {
         this.injected = true;
         // the dialog has no members to inject
         DeltaDialogInjector injector = (DeltaDialogInjector)this.e();
         DeltaDialog dialog = (DeltaDialog)this;
      }
   }

   @Override
   public final void G(ActivityRef activity) {
      super.G(activity);
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         DeltaDialogInjector injector = (DeltaDialogInjector)this.e();
         DeltaDialog dialog = (DeltaDialog)this;
      }
   }

   @Override
   public final LayoutInflater M(Bundle savedInstanceState) {
      LayoutInflater inflater = super.M(savedInstanceState);
      // The inflater is tied to the wrapper so views created from it see the Hilt context.
      return inflater.cloneInContext(new U7.j_2(inflater, this));
   }

   @Override
   public final Object e() {
      // Double-checked lazy creation; the field is volatile so other threads see a fully built
      // manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new U7.f_2(this);
            }
         }
      }

      return this.componentManager.e();
   }

   @Override
   public final e0_2 h() {
      return ViewModelStores.wrapViewModelFactory(this, super.h());
   }

   @Override
   public final Context s() {
      // Before attach, null is returned unless the context fix is disabled.
      if (super.s() == null && !this.contextChecked) {
         return null;
      }

      this.injectIfNeeded();
      return this.contextWrapper;
   }

   public final void injectIfNeeded() {
      // The wrapper is created only once; later calls keep the first context.
      if (this.contextWrapper == null) {
         Context context = super.s();
         this.contextWrapper = new U7.j_2(context, this);
         this.contextChecked = CoroutineUtils.isGetContextFixDisabled(super.s());
      }

   }
}
