/*
 * Turns the sets of done and skipped problems and the fixing flag into the rows the dialog shows.
 * It walks LocationStatusMonitor.supportedStates() in order, picks a label for each problem from
 * its ordinal, the reader source and GPS state, and gives it a status. Listing stops after the
 * first problem that is neither done nor skipped, so at most one row is Fixing or Bad and it is
 * always last.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;

import services.ContextServices;
import errors.NoWhenBranchException;
import app.functional.Combiner3;
import app.locationproblems.FixStatus;
import app.locationproblems.LocationProblem;
import app.locationproblems.StatusItem;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SettingsSource;
import location.reader.GpsSource;
import location.reader.LocationReaderManager;

import java.util.ArrayList;
import java.util.Set;

public final class ProblemStateMapper implements Combiner3 {
    public final LocationStatusMonitor this$0;

    public ProblemStateMapper(LocationStatusMonitor locationStatusMonitor) {
        this.this$0 = locationStatusMonitor;
    }

    @Override // app.functional.Combiner3
    public final Object combine(Object done, Object skipped, Object isFixing) {
        Set doneProblems = (Set) done;
        Set skippedProblems = (Set) skipped;
        // Unboxing throws if the flag is null.
        boolean fixing = (Boolean) isFixing;
        LocationStatusMonitor monitor = this.this$0;
        Intrinsics.checkNotNullParameter(doneProblems, "doneProblems");
        Intrinsics.checkNotNullParameter(skippedProblems, "skippedProblems");
        // supportedStates() is called on each combine, and row order follows its order.
        ArrayList problems = LocationStatusMonitor.supportedStates();
        ArrayList items = new ArrayList<>();
        // problems after the first unsolved one are left out of the list
        boolean unsolvedListed = false;
        // For example, with supported states A, B, C, done {A}, skipped {} and fixing false, the
        // result is A Good and B Bad, and C is left out; with fixing true, B is Fixing instead.
        for (LocationProblem problem : (ArrayList<LocationProblem>) problems) {
            StatusItem item;
            if (unsolvedListed) {
                item = null;
            } else {
                SettingsSource settingsSource = monitor.settingsProvider;
                Intrinsics.checkNotNullParameter(problem, "locationProblem");
                LocationReaderManager manager = LocationReaderManager.instance;
                // LocationReaderManager.instance must be set whenever a row is built, or this
                // throws IllegalArgumentException.
                if (manager == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Whether the current reader source supports background use picks the label for
                // ordinals 0, 2 and 4.
                boolean supportsBackground = manager.readerParams.source.getSupportsBackground();
                int ordinal = problem.ordinal();
                Context context = settingsSource.context;
                String string;
                switch (ordinal) {
                    case 0:
                        if (supportsBackground) {
                            string = context.getString(2132017222);
                        } else {
                            string = context.getString(2132017223);
                        }
                        Intrinsics.checkNotNull(string);
                        break;
                    case 1:
                        string = context.getString(2132017547);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        break;
                    case 2:
                        if (supportsBackground) {
                            string = context.getString(2132018541);
                        } else {
                            string = context.getString(2132017544);
                        }
                        Intrinsics.checkNotNull(string);
                        break;
                    case 3:
                        string = context.getString(2132017563);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        break;
                    case 4:
                        if (supportsBackground) {
                            string = context.getString(2132017388);
                        } else {
                            // A missing LocationManager service throws IllegalArgumentException.
                            Object service = ContextServices.getService(context, LocationManager.class);
                            if (service == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            // Without background support, ordinal 4 picks among three labels: one
                            // when the system "gps" provider is on, else one of two depending on
                            // whether the reader source is a GpsSource.
                            if (((LocationManager) service).isProviderEnabled("gps")) {
                                string = context.getString(2132018582);
                            } else {
                                LocationReaderManager manager2 = LocationReaderManager.instance;
                                if (manager2 == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                if (manager2.readerParams.source instanceof GpsSource) {
                                    string = context.getString(2132017675);
                                } else {
                                    string = context.getString(2132018583);
                                }
                            }
                        }
                        Intrinsics.checkNotNull(string);
                        break;
                    default:
                        // Ordinals other than 0 to 4 throw, so a new LocationProblem constant
                        // needs its own case.
                        throw new NoWhenBranchException(0);
                }
                FixStatus status;
                // Done takes priority over skipped, and both over the fixing flag; the flag only
                // affects a problem in neither set.
                if (doneProblems.contains(problem)) {
                    status = FixStatus.Good;
                } else if (skippedProblems.contains(problem)) {
                    status = FixStatus.Skipped;
                } else if (fixing) {
                    status = FixStatus.Fixing;
                } else {
                    status = FixStatus.Bad;
                }
                item = new StatusItem(string, status, problem);
                // Once an unsolved row is added, later problems get a null item and are not added.
                if (status == FixStatus.Fixing || status == FixStatus.Bad) {
                    unsolvedListed = true;
                }
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
