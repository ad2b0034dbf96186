/*
 * Shows a fixed screen with an image, two texts and one button, all set from resource ids, and
 * reports a navigation key for the session.
 */
package update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.orientation.ClickableMenuFragment;
import app.orientation.Navigation;
import app.orientation.ScreenKey;

import app.util.AppHelpersKt;

import app.remotemessage.ActionLambda;

import kotlin.jvm.internal.Intrinsics;

import listeners.ViewClickListener;

public final class UpdateAppFragment extends ClickableMenuFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the view is returned unattached and the fragment framework
        // adds it to the container.
        View inflate = layoutInflater.inflate(2131558561, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass runs first so its own setup is done before these views are filled.
        super.onViewCreated(view, bundle);
        ((ImageView) view.findViewById(2131362124)).setImageResource(2131230852);
        ((TextView) view.findViewById(2131362492)).setText(2132017265);
        ((TextView) view.findViewById(2131362008)).setText(2132017266);
        Button button = (Button) view.findViewById(2131361927);
        button.setOnClickListener(new ViewClickListener(5, this));
        button.setText(2132018051);
        // Back presses go to a callback registered on the activity's dispatcher, with this
        // fragment passed alongside it.
        AppHelpersKt.addBackCallback(requireActivity().getOnBackPressedDispatcher(), this, new ActionLambda(2));
    }

    @Override
    public final ScreenKey getSessionKey() {
        // A new key is built on each call.
        return new Navigation("UpdateAppView", null, null, 6);
    }
}
