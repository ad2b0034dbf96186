package com.quanoria.android.apps.base.ui.lib.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The base UI library's full-screen host: shows the fragment its extras name (built by
 * V.createFragmentExtras) with the arguments they carry. A recreated activity keeps the fragment the
 * fragment manager restores.
 */
public class FullscreenActivity extends AppCompatActivity {
    /** The request code the library starts this activity with when it waits for a result. */
    public static final int REQUEST_CODE = 1;
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    public static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager has already restored the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
            if (className == null) {
                // A missing class extra is a caller error, reported at once.
                throw new IllegalArgumentException("No fragment to show");
            }
            // An unknown class name or a fragment without a public no-argument constructor throws
            // here.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
            // A missing arguments extra leaves the arguments null.
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
