package results;

import android.os.Bundle;

import app.dialog.DialogAction;
import app.dialog.Positive;

import exporting.ExporterType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.SortType;

/**
 * The saved list's dialog-result adapters, by kind (each hands the parsed result on to target):
 * 20 delete all (action, args) -> target() on Positive; 24 delete and 17 import (action, args) ->
 * target(args "routing_data") on Positive; 19 rename (text, args) -> target(args "routing_data",
 * text); 21 export type (position, args) -> target(args "routing_data", ExporterType at position);
 * 2 sort (action, bundle) -> target(SortType at "currentSelection") on Positive; 4 filters
 * (key, bundle) -> target(set of bundle "filters").
 */
public final class ResultCallback implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Bundle bundle = (Bundle) second;
        switch (kind) {
            case 20:
                if (Positive.INSTANCE.equals(first)) {
                    ((Function0) target).invoke();
                }
                break;
            case 24:
            case 17:
                if (Positive.INSTANCE.equals(first)) {
                    ((Function1) target).invoke(bundle.get("routing_data"));
                }
                break;
            case 19:
                ((Function2) target).invoke(bundle.get("routing_data"), first);
                break;
            case 21:
                ((Function2) target).invoke(bundle.get("routing_data"), ExporterType.values()[(Integer) first]);
                break;
            case 2:
                if (Positive.INSTANCE.equals((DialogAction) first)) {
                    ((Function1) target).invoke(SortType.ENTRIES.get(bundle.getInt("currentSelection")));
                }
                break;
            default:
                Object filters = bundle.get("filters");
                ((Function1) target).invoke(new LinkedHashSet(filters instanceof List ? (List) filters : new ArrayList()));
                break;
        }
        return Unit.INSTANCE;
    }
}
