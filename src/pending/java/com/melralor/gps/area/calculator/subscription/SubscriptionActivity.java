/*
 * Shows the subscription screen: on creation the activity sets its layout and toolbar, then places
 * a new BillingFragment into fragmentContainer. The fragment receives a bundle with groupId 0
 * through E0.
 */
package com.melralor.gps.area.calculator.subscription;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.os.BundleKt;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

import com.quanoria.android.apps.billing.lib.android.ui.BillingFragment;
import com.melralor.gps.area.calculator.R;

import delegate.ActivityDelegate;

import kotlin.Pair;

public final class SubscriptionActivity extends BaseActivity {
    public final String tag;
    public final ActivityDelegate delegate;

    @Override
    public ActivityDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        Fragment fragment = new BillingFragment();
        // The bundle holds the single key groupId with the integer value 0.
        fragment.E0(BundleKt.bundleOf(new Pair<>("groupId", 0)));
        // f receives the container id and the fragment, and h is then called on the same
        // transaction.
        transaction.f(R.id.fragmentContainer, fragment);
        transaction.h();
    }

    /**
     * The tag and delegate are fixed at construction and returned unchanged by their getters.
     */
    public SubscriptionActivity() {
        this.tag = "SubscriptionActivity";
        this.delegate = ActivityDelegate.Companion.create(ActivityDelegate.Companion, this, null, false, false, 14);
    }
}
