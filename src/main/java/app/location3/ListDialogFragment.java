/*
 * Fills a list dialog from its arguments, taking the title and items from there and the button
 * label from string resources. It also builds the result bundle returned when an action occurs.
 * That bundle always carries additionalArgs and, when an item was selected, the picked item's text
 * under "selectedValue". title, items and additionalArgs are all required and throw when missing.
 */
package app.location3;

import android.os.Bundle;

import java.util.List;

import androidx.core.os.BundleKt;

import app.dialog.DialogAction;
import app.dialog.DialogData;

import app.res.FragmentStrings;

import kotlin.jvm.internal.Intrinsics;

public final class ListDialogFragment extends HiltBaseFragmentBeta {
    @Override
    public final DialogData getDialogData() {
        Object title = requireArguments().get("title");
        Object missing = null;
        if (!(title instanceof String)) {
            title = null;
        }
        // A title of the wrong type is treated as missing, so it causes the same exception as an
        // absent title.
        String titleText = (String) title;
        if (titleText == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        }
        String buttonText = FragmentStrings.getString(2132017369, this);
        Object items = requireArguments().get("items");
        if (items instanceof List) {
            missing = items;
        }
        List list = (List) missing;
        if (list != null) {
            return new DialogData(titleText, null, null, buttonText, null, list, null, 429);
        }
        throw new IllegalArgumentException("Bundle.getValue(items) returned null");
    }

    @Override
    public final Bundle createResultBundle(DialogAction dialogAction) {
        Intrinsics.checkNotNullParameter(dialogAction, "action");
        Object additionalArgs = requireArguments().get("additionalArgs");
        // Every non-null value passes instanceof Object, so this check rejects only a missing or
        // null additionalArgs.
        if (!(additionalArgs instanceof Object)) {
            additionalArgs = null;
        }
        if (additionalArgs != null) {
            Bundle result = BundleKt.bundleOf(new kotlin.Pair("additionalArgs", additionalArgs));
            // The picked item's text as well, for handlers that read "selectedValue".
            if (dialogAction instanceof app.dialog.ItemSelected) {
                // getOrNull gives null for a position outside the list. selectedValue then becomes
                // null instead of throwing, and handlers that skip a null value ignore such picks.
                Object picked = kotlin.collections.CollectionsKt.getOrNull((List) requireArguments().get("items"), ((app.dialog.ItemSelected) dialogAction).itemPosition);
                result.putString("selectedValue", picked != null ? picked.toString() : null);
            }
            return result;
        }
        throw new IllegalArgumentException("Bundle.getValue(additionalArgs) returned null".toString());
    }
}
