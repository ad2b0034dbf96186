/*
 * Adds a BillingFragment for the launching intent's groupId on first creation, wires the close
 * button to a RetryClickListener, logs a screen view on each resume, and adjusts the root
 * container's window insets controller on both pause and resume.
 */
package com.quanoria.android.apps.billing.invitation.lib.android.interstitial;

import analytics.AppLog;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.d_2;

import com.quanoria.android.apps.billing.lib.android.ui.BillingFragment;
import com.melralor.gps.area.calculator.R;

import d.AppCompatActivity;

import e9.Pair;

import j0.WindowCompat;
import j0.WindowInsetsControllerCompat;

import listeners.RetryClickListener;

import p9.Intrinsics;

public final class InvitationInterstitialActivity extends AppCompatActivity {
    public static final int EMPTY_GROUP_ID = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.billing_invitation_interstitial_activity);
        findViewById(R.id.closeButton).setOnClickListener(new RetryClickListener(this));
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.d(supportFragmentManager, "supportFragmentManager");
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.p = true;
            Intent intent = getIntent();
            // getIntExtra falls back to -1 when the extra is missing, so groupId is null only when
            // there is no intent; an absent groupId reaches the fragment as -1 rather than
            // failing.
            Number groupId = intent == null ? null : Integer.valueOf(intent.getIntExtra("groupId", -1));
            if (groupId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            int intValue = groupId.intValue();
            Fragment fragment = new BillingFragment();
            fragment.E0(d_2.a(new Pair<>("groupId", intValue)));
            transaction.e(R.id.fragmentContainer, fragment, null, 1);
            transaction.d();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WindowInsetsControllerCompat controller = WindowCompat.a(getWindow(), findViewById(R.id.rootContainer));
        // Without a controller for this window and view there is nothing to adjust, so the method
        // returns.
        if (controller == null) {
            return;
        }
        controller.a.b(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.Companion.analytics.logScreenView("InvitationInterstitialView");
        WindowInsetsControllerCompat controller = WindowCompat.a(getWindow(), findViewById(R.id.rootContainer));
        if (controller == null) {
            return;
        }
        controller.a.a(1);
    }
}
