/*
 * Builds dialog data from the title and items values read from Y(). It also turns an item-selected
 * action into a result Bundle keyed selectedValue, holding the chosen string.
 */
package app.location3;

import android.os.Bundle;

import app.dialog.DialogAction;
import dialog.DialogData;
import dialog.ItemSelectedAction;

import java.util.ArrayList;
import java.util.List;

import v6.u0_2;

public final class ItemListScreen extends BaseItemListScreen {
    @Override
    public final DialogData getDialogData() {
        Object titleValue = Y().get("title");
        boolean isString = titleValue instanceof String;
        Object missing = null;
        String title = (String) (!isString ? null : titleValue);
        // A missing or non-String title fails here, and a missing or non-List items value fails
        // the same way below.
        if (title == null) {
            throw new IllegalArgumentException("Bundle.getValue(title) returned null");
        }
        String buttonText = X4.c_2.g0(2132017369, this);
        Object itemsValue = Y().get("items");
        List items = (List) (itemsValue instanceof List ? itemsValue : missing);
        if (items == null) {
            throw new IllegalArgumentException("Bundle.getValue(items) returned null");
        }
        return new DialogData(title, null, null, buttonText, null, items, null, 429);
    }

    @Override
    public final Bundle createResultBundle(DialogAction action) {
        n8.g_2.f(action, "action");
        boolean isItemAction = action instanceof ItemSelectedAction;
        String selectedValue = null;
        ItemSelectedAction itemAction;
        if (isItemAction) {
            itemAction = (ItemSelectedAction) action;
        } else {
            itemAction = null;
        }
        // selectedValue stays null unless the action is an ItemSelectedAction and the Bundle in f
        // holds an items string list. In that case the result still carries the key, with a null
        // value.
        if (itemAction != null) {
            Bundle arguments = this.f;
            if (arguments != null) {
                ArrayList<String> items = arguments.getStringArrayList("items");
                if (items != null) {
                    // The action's position and the items list are handed to P0 to pick the entry.
                    selectedValue = (String) a8.i_2.P0(itemAction.position, items);
                }
            }
        }
        return u0_2.g(new Z7.i_2("selectedValue", selectedValue));
    }
}
