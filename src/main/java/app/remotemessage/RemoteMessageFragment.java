/*
 * Shows a remote message screen built from a RemoteMessageConfig passed in the fragment arguments
 * under the key messageConfig. onCreateView inflates the layout. onViewCreated then sets a
 * placeholder image, renders the header and body as HTML with tappable links, and wires the button
 * to a RemoteMessageClickListener that opens the config URL. When observeClicks is set, it also
 * installs a back-press callback built from ActionLambda kind 0.
 */
package app.remotemessage;

import com.melralor.gps.area.calculator.R;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.message.RemoteMessageConfig;
import app.orientation.ClickableMenuFragment;
import androidx.activity.OnBackPressedDispatcherKt;
import app.orientation.Navigation;
import app.orientation.ScreenKey;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteMessageFragment extends ClickableMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_remote_message, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        Bundle arguments = requireArguments();
        Object obj = arguments.get("messageConfig");
        // A missing key and a value of another type both become null here and end in the
        // IllegalArgumentException below.
        RemoteMessageConfig remoteMessageConfig = obj instanceof RemoteMessageConfig ? (RemoteMessageConfig) obj : null;
        if (remoteMessageConfig == null) {
            throw new IllegalArgumentException("Bundle.getValue(messageConfig) returned null");
        }
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(R.drawable.ic_5a_placeholder);
        TextView textView = (TextView) view.findViewById(R.id.header);
        int i = Build.VERSION.SDK_INT;
        String str = remoteMessageConfig.primaryText;
        // From API 24 on, the two-argument fromHtml is called with flag 0, the legacy parsing
        // mode; older devices use the one-argument form.
        textView.setText(i >= 24 ? Html.fromHtml(str, 0) : Html.fromHtml(str));
        // LinkMovementMethod makes links inside the parsed HTML respond to taps; the body text
        // below is set up the same way.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinksClickable(true);
        TextView textView2 = (TextView) view.findViewById(R.id.body);
        String str2 = remoteMessageConfig.secondaryText;
        textView2.setText(i >= 24 ? Html.fromHtml(str2, 0) : Html.fromHtml(str2));
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        textView2.setLinksClickable(true);
        Button button = (Button) view.findViewById(R.id.button);
        button.setOnClickListener(new RemoteMessageClickListener(this, remoteMessageConfig));
        button.setText(remoteMessageConfig.buttonText);
        // Because the fragment is passed as lifecycle owner, the callback is active only while the
        // fragment is at least started and is removed when its lifecycle is destroyed.
        if (remoteMessageConfig.observeClicks) {
            // Registers a back-press callback that does nothing, so back presses are swallowed
            OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new ActionLambda(0));
        }
    }

    @Override
    public final ScreenKey getSessionKey() {
        return new Navigation("RemoteMessageView", null, null, 6);
    }
}
