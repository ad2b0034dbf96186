package popup

import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * Shows the menu anchored at this view, without the items in itemsToRemove; a picked item's id
 * goes to onItemClick.
 */
fun View.showPopupMenu(menuResId: Int, itemsToRemove: List<Int>, onItemClick: (Int) -> Any?) {
    val popup = PopupMenu(context, this)
    popup.inflate(menuResId)
    // Removing an id that the inflated menu doesn't have does nothing.
    itemsToRemove.forEach { popup.menu.removeItem(it) }
    popup.setOnMenuItemClickListener { item ->
        onItemClick(item.itemId)
        // Every click counts as handled, whatever onItemClick returns.
        true
    }
    popup.show()
}
