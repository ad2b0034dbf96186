/*
 * Bundles several unrelated callbacks into one class, alongside two static helpers. One helper
 * deletes text around a collapsed cursor in an Editable. It widens the range to cover every
 * EmojiSpan it touches and applies the delete inside a batch edit on the InputConnection. The
 * other helper shows a TextInputDialog from a fragment, reusing one already registered under the
 * same tag. The instance methods mostly return constants or delegate, and only convert reads the
 * kind field set in the constructor.
 */
package analytics.bridge;

import app.navigation.DeepLinkBuilder;

import common.FlagParcelCreator;

import app.prefs.PrefKey;

import kotlin.Pair;
import app.lang.Results;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.play_billing.l2_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

import parcel.MeasurementState;

import app.channel.StatusResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.dialog.BaseDialog;
import app.dialog.TextInputDialog;

import components.ComponentSource;
import components.Component;

import factories.ComponentFactory;

import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.text.EmojiSpan;

import app.api.ResultValue;

import app.util2.Clock;

import startup.Startable;

import events.LogListener;
import events.EventHandler;

import config.ConfigProvider;

import metrics.MetricsHook;

import util.CoroutineUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import android.view.inputmethod.InputConnection;

import billing.PurchaseTracker;

import app.prefs.PrefsStore;

/** Shared callback implementation; {@code kind} picks the variant where behaviour differs. */
public class InputDialogHelper
        implements
            Clock,
            FlagParcelCreator,
            ComponentSource,
            Startable,
            SuccessContinuation,
            LogListener,
            EventHandler,
            ConfigProvider,
            MetricsHook {
    /**
     * Variant selector fixed at construction; convert is the only method here that reads it.
     */
    public final int kind;
    public static InputDialogHelper instance;

    public InputDialogHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns whatever PurchaseTracker.LAZY_STORE yields, cast to PrefsStore, so a holder of
     * another type makes the cast throw.
     */
    public static final PrefsStore getAnalyticsConnector() {
        PrefKey key = PurchaseTracker.KEY;
        return (PrefsStore) PurchaseTracker.LAZY_STORE.getValue();
    }

    /** Deletes text around a collapsed selection, widened to cover every span it touches. */
    public static boolean deleteSpansInRange(
            InputConnection downloadFlag,
            Editable editable,
            int oldLength,
            int newLength,
            boolean correctRange) {
        int startSelectionB;
        int endSelectionB;
        // A missing editable or a negative length ends the call with false before anything is read
        // or deleted.
        if (editable == null || oldLength < 0 || newLength < 0) {
            return false;
        }
        int startSelectionA = Selection.getSelectionStart(editable);
        int endSelectionA = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor qualifies: no selection (-1) or a selection that spans text
        // returns false.
        if (startSelectionA == -1 || endSelectionA == -1 || startSelectionA != endSelectionA) {
            return false;
        }
        // With correctRange the two lengths count code points, so one surrogate pair moves a bound
        // by two chars; without it they count plain chars.
        if (correctRange) {
            // Walk back by code points; a broken surrogate pair gives -1.
            int charsNotFound = Math.max(oldLength, 0);
            boolean inSurrogatePair = false;
            int currentPosition = startSelectionA;
            if (currentPosition < 0 || editable.length() < currentPosition || charsNotFound < 0) {
                currentPosition = -1;
            } else {
                // Example: text "a" followed by one surrogate pair, cursor at 3, oldLength 1.
                // Index 2 is the low half and sets inSurrogatePair. Index 1 is the high half, so
                // one code point is counted and the start becomes 1.
                while (charsNotFound != 0) {
                    currentPosition--;
                    if (currentPosition < 0) {
                        // Running past the start clamps to 0, unless the walk stopped after a low
                        // surrogate whose high half is missing.
                        currentPosition = inSurrogatePair ? -1 : 0;
                        break;
                    }
                    char charAt = editable.charAt(currentPosition);
                    if (inSurrogatePair) {
                        if (!Character.isHighSurrogate(charAt)) {
                            currentPosition = -1;
                            break;
                        }
                        charsNotFound--;
                        inSurrogatePair = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        charsNotFound--;
                    } else {
                        // Walking back, a high surrogate met before its low half means the pair is
                        // broken, so the range is rejected.
                        if (Character.isHighSurrogate(charAt)) {
                            currentPosition = -1;
                            break;
                        }
                        inSurrogatePair = true;
                    }
                }
            }
            startSelectionA = currentPosition;
            // Walk forward by code points the same way.
            int maxDistance2 = Math.max(newLength, 0);
            int textLength = editable.length();
            boolean inSurrogatePair2 = false;
            int currentPosition2 = endSelectionA;
            if (currentPosition2 < 0 || textLength < currentPosition2 || maxDistance2 < 0) {
                currentPosition2 = -1;
            } else {
                while (maxDistance2 != 0) {
                    // Reaching the end clamps to the text length, except partway through a pair
                    // whose low half is absent.
                    if (currentPosition2 >= textLength) {
                        currentPosition2 = inSurrogatePair2 ? -1 : textLength;
                        break;
                    }
                    char charAt2 = editable.charAt(currentPosition2);
                    if (inSurrogatePair2) {
                        if (!Character.isLowSurrogate(charAt2)) {
                            currentPosition2 = -1;
                            break;
                        }
                        maxDistance2--;
                        currentPosition2++;
                        inSurrogatePair2 = false;
                    } else if (!Character.isSurrogate(charAt2)) {
                        maxDistance2--;
                        currentPosition2++;
                    } else {
                        // Walking forward, a low surrogate met first has no high half before it,
                        // so the range is rejected.
                        if (Character.isLowSurrogate(charAt2)) {
                            currentPosition2 = -1;
                            break;
                        }
                        currentPosition2++;
                        inSurrogatePair2 = true;
                    }
                }
            }
            endSelectionA = currentPosition2;
            // If either walk fails, the whole call returns false without deleting anything.
            if (startSelectionA == -1 || endSelectionA == -1) {
                return false;
            }
            endSelectionB = endSelectionA;
            startSelectionB = startSelectionA;
        } else {
            // Example: cursor 5, oldLength 2, newLength 3 and text length 6 give the range 3 to 6,
            // clamped to the text.
            startSelectionB = Math.max(startSelectionA - oldLength, 0);
            endSelectionB = Math.min(endSelectionA + newLength, editable.length());
        }
        // Only spans overlapping the range matter; when there are none, nothing is deleted even if
        // the range holds text.
        EmojiSpan[] spans =
                editable.getSpans(startSelectionB, endSelectionB, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        int rangeStart = startSelectionB;
        int rangeEnd = endSelectionB;
        // The range is widened to the union of all touching spans so no emoji is cut in half; for
        // example, range 3..6 with a span at 2..4 becomes 2..6.
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            rangeStart = Math.min(spanStart, rangeStart);
            rangeEnd = Math.max(spanEnd, rangeEnd);
        }
        // Clamped again so that span bounds outside the text cannot push the delete past either
        // end.
        int startShould = Math.max(rangeStart, 0);
        int endShould = Math.min(rangeEnd, editable.length());
        // Wrapping the delete in a batch edit lets the editor receive it as one change.
        downloadFlag.beginBatchEdit();
        editable.delete(startShould, endShould);
        downloadFlag.endBatchEdit();
        return true;
    }

    /**
     * Shows a {@link TextInputDialog} under {@code tag} when the fragment is added, reusing a dialog
     * already registered under that tag.
     */
    public static void showInputDialog(Fragment fragment, String tag, String title,
            String hint, String text, int inputType, Bundle additionalArgs, int defaultsMask) {
        // Any throwable from building or showing the dialog leaves through sneakyThrow unchanged
        // and unwrapped.
        try {
            Object fallbackOwner = fragment;
            BaseDialog dialog = null;
            // Bit 16 of defaultsMask drops the given text, and bit 32 replaces the given input
            // type with 1.
            String shownText = (defaultsMask & 16) != 0 ? null : text;
            int shownInputType = (defaultsMask & 32) != 0 ? 1 : inputType;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // These arguments reach only a newly created dialog; a dialog reused by tag keeps the
            // arguments it already has.
            Bundle args = CoroutineUtils.bundleOf(
                    new Pair("additionalArgs", additionalArgs),
                    new Pair("text", shownText),
                    new Pair("title", title),
                    new Pair("hint", hint),
                    new Pair("inputType", Integer.valueOf(shownInputType)),
                    new Pair("positiveButtonText", null));
            // If the fragment is not currently added, the call does nothing.
            if (fragment.isAdded()) {
                FragmentManager host = fragment.getParentFragmentManager();
                Object parentResult;
                try {
                    // requireParentFragment throws for a fragment with no parent; the throwable is
                    // captured as a failure value instead of escaping.
                    parentResult = fragment.requireParentFragment();
                } catch (Throwable e) {
                    parentResult = CoroutineUtils.createFailure(e);
                }
                // Fall back to the fragment itself when it has no parent.
                LifecycleOwner owner = (LifecycleOwner) (Results.exceptionOrNull(parentResult) == null ? parentResult : fallbackOwner);
                // Whatever is registered under the tag must be a TextInputDialog, or the cast
                // below throws.
                Fragment existing = host.findFragmentByTag(tag);
                if (existing != null) {
                    dialog = (TextInputDialog) existing;
                } else {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.showDialog(host, owner, tag);
                } else {
                    // Created reflectively through the no-argument constructor, so TextInputDialog
                    // must keep an accessible one.
                    Object o2 = TextInputDialog.class.getDeclaredConstructor(null).newInstance(null);
                    BaseDialog created = (BaseDialog) o2;
                    created.setArguments(args);
                    created.showDialog(host, owner, tag);
                    Intrinsics.checkNotNullExpressionValue(o2, "apply(...)");
                    dialog = (BaseDialog) o2;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Task then(Object obj) {
        return CoroutineUtils.forResult(Boolean.TRUE);
    }

    @Override
    public Object apply(Object obj) {
        return ((l2_2) obj).b();
    }

    /** Does nothing by default. */
    @Override
    public void onReady() {}

    /**
     * Returns the registrar's components in their original order. Each named one is rebuilt with a
     * ComponentFactory(9, component, name) as its factory, with its other fields copied. Unnamed
     * ones are passed through unchanged.
     */
    public List wrapComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (Component component : (List<Component>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(9, component, name);
                int type = component.type;
                Set publishedEvents = component.publishedEvents;
                Set providedInterfaces = component.providedInterfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                // The original component is handed to the factory before the variable is
                // reassigned, so the factory keeps the old instance.
                component = new Component(name, providedInterfaces, dependencies, instantiation, type, factory,
                        publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public long elapsedMillis() {
        // Returns wall-clock time since the epoch, which moves whenever the system clock is set.
        return System.currentTimeMillis();
    }

    @Override
    public Object convert(ResultValue result) {
        // Kind 3 returns the result itself as a MeasurementState. Every other kind returns its
        // StatusResult status, so a result of the other type throws ClassCastException.
        switch (this.kind) {
            case 3:
                return (MeasurementState) result;
            default:
                return ((StatusResult) result).status;
        }
    }

    @Override
    public void logCrashlyticsEvent(Bundle analyticsMessage) {
        // The bundle is ignored; the note is written only when debug logging is enabled for the
        // FirebaseCrashlytics tag.
        if (!Log.isLoggable("FirebaseCrashlytics", 3)) {
            return;
        }
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    }

    @Override
    public String getTag() {
        return null;
    }

    /** Always {@code false}. */
    public boolean isValid(CharSequence editable) {
        return false;
    }

    @Override
    public Object createComponent(DeepLinkBuilder container) {
        // Builds the component with the given container through AnalyticsConnectorRegistrar's own
        // component lambda.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /** Does nothing by default. */
    @Override
    public void onEvent(long delayMillis, String timestamp) {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
