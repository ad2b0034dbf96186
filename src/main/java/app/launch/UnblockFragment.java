/*
 * Shows a blocking screen: it inflates its layout, wires three buttons to UnblockClickListener
 * with action codes 0, 1 and 2, and registers a back-press callback tied to this fragment's
 * lifecycle. It reports itself to navigation under a fixed screen name with portrait orientation.
 */
package app.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.OnBackPressedDispatcherKt;

import app.orientation.ClickableMenuFragment;
import app.ui.actions.ImageTarget;

import kotlin.jvm.internal.Intrinsics;

import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;

public final class UnblockFragment extends ClickableMenuFragment {
    @Override // screen.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container supplies only layout parameters and the fragment
        // machinery attaches the view itself.
        View inflate = layoutInflater.inflate(2131558434, viewGroup, false);
        // The check throws at once if inflation returned null, rather than failing later in
        // onViewCreated.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override // screen.BaseFragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass runs its setup first, before this screen's buttons are looked up and
        // wired.
        super.onViewCreated(view, bundle);
        ((Button) view.findViewById(2131361965)).setOnClickListener(new UnblockClickListener(this, 0));
        ((Button) view.findViewById(2131362328)).setOnClickListener(new UnblockClickListener(this, 1));
        ((Button) view.findViewById(2131361967)).setOnClickListener(new UnblockClickListener(this, 2));
        // Swallows the back button while this fragment's lifecycle lasts: the user stays blocked.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new ImageTarget(23));
    }

    @Override // screen.BaseFragment
    public final ScreenKey getSessionKey() {
        // A new key object is built on each call, with the screen name, portrait orientation and
        // the remaining arguments passed to Navigation as they are.
        return new Navigation("NoAdBlockUserView", null, OrientationMode.Portrait, 2);
    }
}
