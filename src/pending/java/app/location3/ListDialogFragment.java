package app.location3;

import android.os.Bundle;

import java.util.List;

import v6.u0_2;

import app.dialog.DialogAction;
import app.dialog.DialogConfig;

import app.util.FragmentUtils;

import n8.g_2;

/**
 * List dialog whose title, items and additionalArgs all come from Y(). Each one is required.
 */
public final class ListDialogFragment extends HiltBaseFragmentBeta {
    @Override
    public final DialogConfig buildConfig() {
        Object title = Y().get("title");
        Object missing = null;
        if (!(title instanceof String)) {
            title = null;
        }
        String titleText = (String) title;
        if (titleText == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        }
        String buttonText = FragmentUtils.getString(2132017369, this);
        Object items = Y().get("items");
        if (items instanceof List) {
            missing = items;
        }
        List list = (List) missing;
        if (list != null) {
            return new DialogConfig(titleText, null, null, buttonText, null, list, null, 429);
        }
        throw new IllegalArgumentException("Bundle.getValue(items) returned null");
    }

    @Override
    public final Bundle createResultBundle(DialogAction dialogAction) {
        g_2.f(dialogAction, "action");
        Object additionalArgs = Y().get("additionalArgs");
        // Every non-null value passes this check, so only an absent key reaches the throw below.
        if (!(additionalArgs instanceof Object)) {
            additionalArgs = null;
        }
        if (additionalArgs != null) {
            // Copies additionalArgs into the result bundle so that handlers reading
            // "additionalArgs" get the value the caller supplied.
            return u0_2.g(new Z7.i_2("additionalArgs", additionalArgs));
        }
        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null".toString());
    }
}
