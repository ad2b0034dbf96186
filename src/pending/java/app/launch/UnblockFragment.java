package app.launch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import actions.ImageTarget;

import kotlin.jvm.internal.Intrinsics;

import screen.BaseFragment;
import app.orientation.Navigation;
import app.orientation.OrientationMode;
import app.orientation.ScreenKey;

public final class UnblockFragment extends BaseFragment {
    @Override // screen.BaseFragment
    public final View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558434, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override // screen.BaseFragment
    public final void T(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.T(view, bundle);
        ((Button) view.findViewById(2131361965)).setOnClickListener(new UnblockClickListener(this, 0));
        ((Button) view.findViewById(2131362328)).setOnClickListener(new UnblockClickListener(this, 1));
        ((Button) view.findViewById(2131361967)).setOnClickListener(new UnblockClickListener(this, 2));
        // Registers an observer on the shared state tied to this fragment's lifecycle.
        a.a_2.c(X().g(), this, new ImageTarget(23));
    }

    @Override // screen.BaseFragment
    public final ScreenKey getScreenKey() {
        // The screen is always shown in portrait.
        return new Navigation("NoAdBlockUserView", null, OrientationMode.Portrait, 2);
    }
}
