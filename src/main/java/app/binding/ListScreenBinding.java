/*
 * Stores final references to a saved-items screen's views: two plain views, a title, a list
 * ConstraintLayout, an action button, a RecyclerView and the root layout, exactly as passed.
 * viewModel is left writable and null at construction, so a SavedViewModel can be attached later
 * and read when the views are refreshed.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import saved.tasks.SavedViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ListScreenBinding extends k0.g_2 {
    public static final int bindingIndex = 0;
    public final View headerView;
    public final View emptyView;
    public final MaterialTextView titleText;
    public final ConstraintLayout listLayout;
    public final MaterialButton actionButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public SavedViewModel viewModel;

    public ListScreenBinding(View rootView, View header, View empty, MaterialTextView titleText, ConstraintLayout listLayout, MaterialButton actionButton, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(rootView, 3, null);
        this.headerView = header;
        this.emptyView = empty;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
