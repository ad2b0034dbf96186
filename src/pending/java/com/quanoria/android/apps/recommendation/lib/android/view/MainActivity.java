/*
 * Shows the AppInfo items from the launching intent's appsInfo extra in a vertical RecyclerView
 * with a close button. Selecting an item goes to AppSelectedFunction, which opens the app's link.
 * Each resume logs a RecommendationView screen view. onStart and onStop make paired
 * window-controller calls on the main container view.
 */
package com.quanoria.android.apps.recommendation.lib.android.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsFacade;

import com.melralor.gps.area.calculator.R;

import d.i_2;

import j0.h0_2;
import j0.k0_2;

import java.util.ArrayList;

import ui.AppsAdapter;
import ui.CloseButtonListener;

public final class MainActivity extends i_2 {
    @Override
    public void onResume() {
        super.onResume();
        int defaultState = AnalyticsFacade.DEFAULT_STATE;
        AnalyticsFacade analyticsFacade = AnalyticsFacade.Holder.INSTANCE;
        analyticsFacade.logScreenView("RecommendationView");
    }

    @Override
    public void onStart() {
        super.onStart();
        k0_2 controller = h0_2.a(this.getWindow(), this.findViewById(R.id.mainContainer));
        // The controller lookup can give null, in which case nothing is applied. onStop makes the
        // paired b call with the same argument.
        if (controller != null) {
            controller.a.a(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        k0_2 controller = h0_2.a(this.getWindow(), this.findViewById(R.id.mainContainer));
        if (controller != null) {
            controller.a.b(1);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.recommendation_main_activity);
        ArrayList appsInfoList = this.getIntent().getParcelableArrayListExtra("appsInfo");
        // A missing extra aborts creation with IllegalArgumentException, so the screen cannot be
        // built without the list.
        if (appsInfoList == null) {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }
        View closeButton = this.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        Context context = recyclerView.getContext();
        // Here 1 is the vertical orientation, matching the vertical LinearLayoutManager below, so
        // dividers fall between stacked rows.
        recyclerView.g(new DividerItemDecoration(context, 1));
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        // The handler holds this activity and casts it back to MainActivity in l when it sends the
        // view intent for a selected item.
        AppSelectedFunction appSelectedHandler = new AppSelectedFunction(this);
        recyclerView.setAdapter(new AppsAdapter(appsInfoList, appSelectedHandler));
    }

    public static final int DEFAULT_VALUE = 0;
}
