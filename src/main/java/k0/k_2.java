/*
 * Static pass-through that registers a flow on a binding's local field slot, so that the flow's
 * emissions rebind the views.
 */
package k0;

import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.Flow;

/** androidx.databinding.ViewDataBindingKtx under its obfuscated name. */
public final class k_2 {
    /** updateStateFlowRegistration */
    public static boolean b(g_2 binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }
}
