/*
 * Shows the saved feature list as rows in a vertical RecyclerView. onCreateView inflates the
 * binding and attaches a SavedFeatureViewModel, and onViewCreated sets up the list and starts
 * collecting that model's state flow into a FeatureCollector. Both later steps read the view model
 * through the binding, so the binding must exist between onCreateView and initializeState, which
 * clears it. After that, getViewModel and onViewCreated throw IllegalArgumentException.
 */
package app.features;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billingbinding.BillingFeatureLayoutBinding;


import app.orientation.BaseViewModel;
import app.orientation.ListConfigs;
import app.orientation.ScreenKey;
import app.orientation.StateHolder;

import app.ui.scroll.ScrollHelper;
import app.ui.scroll.ScrollListener;

import app.util.SafeParcelWriter;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FeatureListFragment extends StateHolder<FeatureViewModel> {
    public BillingFeatureLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBinderMapperImpl mapper = k0.c_2.a;
        BillingFeatureLayoutBinding inflated = (BillingFeatureLayoutBinding) DataBindingUtil.inflate(inflater, 2131558445, container, false, (DataBindingComponent) null);
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SavedFeatureViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className != null) {
            // This key has the form the default ViewModelProvider lookup uses, so any other
            // default lookup for the same class in this store gets the same instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className;
            FeatureViewModel viewModel = (FeatureViewModel) provider.get(key, modelClass);
            inflated.viewModel = viewModel;
            inflated.setLifecycleOwner(this.getViewLifecycleOwner());
            this.binding = inflated;
            View root = inflated.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        } else {
            // Thrown when the class has no qualified name, which Kotlin reflection reports for
            // local and anonymous classes.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BillingFeatureLayoutBinding currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView recyclerView = currentBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            SolutionAdapter adapter = new SolutionAdapter();
            recyclerView.setHasFixedSize(false);
            recyclerView.getContext();
            // Orientation 1 is vertical and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(adapter);
            ScrollHelper scroll = SafeParcelWriter.forView(recyclerView).getScroll();
            scroll.refresh();
            // The listener is registered after refresh, so it is not part of that refresh.
            scroll.listeners.add(new ScrollListener(recyclerView, 0));
            // The binding is read again so that a null binding or null view model fails here
            // before collection starts.
            BillingFeatureLayoutBinding laterBinding = this.binding;
            if (laterBinding != null) {
                FeatureViewModel viewModel = laterBinding.viewModel;
                if (viewModel != null) {
                    this.collectFlow(viewModel.getState(), new FeatureCollector(this, null));
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    @Override
    public final ScreenKey getSessionKey() {
        return ListConfigs.INSTANCE;
    }

    @Override
    public final void initializeState() {
        // Drops the binding; calling getViewModel after this throws until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public final BaseViewModel getViewModel() {
        BillingFeatureLayoutBinding currentBinding = this.binding;
        if (currentBinding != null) {
            FeatureViewModel viewModel = currentBinding.viewModel;
            if (viewModel != null) {
                return viewModel;
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
