package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import maps.internal.listeners.LocationUtils;

/**
 * Click listener shared by small screens, picked by kind. Kind 5: the update screen's button opens
 * the app's store page.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ViewClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every other kind does nothing on click.
        if (kind == 5) {
            // The page is the running app's own, found by its package name.
            String packageName = fragment.requireContext().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Without a store app the page opens in the browser.
            if (intent.resolveActivity(fragment.requireContext().getPackageManager()) == null) {
                // The same details page over https, which a browser can open.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            }
            LocationUtils.startActivityFrom(fragment, intent);
        }
    }
}
