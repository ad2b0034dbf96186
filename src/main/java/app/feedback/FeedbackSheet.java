/*
 * Presents a feedback bottom sheet whose header and subtitle name the app. When its positive
 * button is pressed, it logs an event, builds a numbered list of questions and passes the text to
 * LocationUtils.sendFeedback. View setup and the click both need LifecycleManager.instance, as
 * does the FeedbackStore created with the sheet, and each throws IllegalArgumentException when it
 * is null.
 */
package app.feedback;

import com.melralor.gps.area.calculator.R;
import app.dynamiclink.AnalyticsEvents;
import app.lifecycle.LifecycleManager;
import app.features.FeatureLambda;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import recommendations.RecommendationLib;
import app.sheet.BaseSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import maps.internal.listeners.LocationUtils;

public final class FeedbackSheet extends BaseSheet {
    /**
     * Built when the sheet is constructed, so constructing the sheet before
     * LifecycleManager.instance is set throws.
     */
    public final FeedbackStore store = new FeedbackStore();
    public final String sheetTag = "FeedbackSheet";

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.bs_subscribe_feedback, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        if (lifecycleManager != null) {
            lifecycleManager.startBlocks.track(getViewLifecycleOwner());
            LifecycleManager lifecycleManager2 = LifecycleManager.instance;
            if (lifecycleManager2 != null) {
                // The app name is passed to the subtitle format as both of its format arguments.
                String appName = lifecycleManager2.getAppName();
                ((TextView) view.findViewById(R.id.subscribe_feedback_header_text)).setText(view.getContext().getString(R.string.sub_feedback_header_text, new Object[]{appName}));
                ((TextView) view.findViewById(R.id.subscribe_feedback_subtitle_text)).setText(view.getContext().getString(R.string.sub_feedback_subtitle_text, new Object[]{appName, appName}));
                ((TextView) view.findViewById(R.id.button_positive_feedback)).setOnClickListener(this);
                return;
            }
            throw new IllegalArgumentException("Required value was null.");
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final String getSheetTag() {
        return this.sheetTag;
    }

    @Override
    public final void onButtonClick(int id) {
        List extraQuestions;
        // Clicks on any other id are ignored.
        if (id == R.id.button_positive_feedback) {
            AnalyticsEvents.instance.logEvent("FeedbackSendClick", MapsKt.emptyMap());
            LifecycleManager lifecycleManager = LifecycleManager.instance;
            if (lifecycleManager != null) {
                Context localizedContext = lifecycleManager.getLocalizedContext();
                // The built-in questions are read from the localized context, not from the view's
                // context.
                List builtInQuestions = ArraysKt.asList(new String[]{localizedContext.getString(R.string.sub_feedback_question_multiple_bikes), localizedContext.getString(R.string.sub_feedback_question_lack_of_sync), localizedContext.getString(R.string.sub_feedback_question_lack_of_features), localizedContext.getString(R.string.sub_feedback_question_mismatch_with_device), localizedContext.getString(R.string.sub_feedback_question_gear_changer), localizedContext.getString(R.string.sub_feedback_question_documentation), localizedContext.getString(R.string.sub_feedback_question_prefer_language), localizedContext.getString(R.string.sub_feedback_question_internet_access), localizedContext.getString(R.string.sub_feedback_question_regular_use)});
                RecommendationLib remoteConfig = RecommendationLib.instance;
                // Extra questions come from the callback, invoked with the localized context. A
                // missing instance, callback or result gives an empty list instead.
                if (remoteConfig == null || remoteConfig.callback == null || (extraQuestions = (List) ((Function1) remoteConfig.callback).invoke(localizedContext)) == null) {
                    extraQuestions = CollectionsKt.emptyList();
                }
                // The extra questions come first and the nine built-in ones follow, so numbering
                // starts with the extra ones.
                List questionList = new ArrayList();
                questionList.addAll((Collection) extraQuestions);
                questionList.addAll((Collection) builtInQuestions);
                List questions = questionList;
                // Sized to the question count, so the list does not have to grow while it is
                // filled.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(questions, 10));
                // Number the questions starting at 1
                int index = 0;
                ListIterator iterator = questions.listIterator(0);
                while (iterator.hasNext()) {
                    Object question = iterator.next();
                    index++;
                    arrayList.add(index + ". " + (String) question);
                }
                // Items are joined with three newlines between them and two more at the end. The
                // limit of -1 means no limit, so the "..." truncation text is never used. For
                // questions A and B the text is "1. A\n\n\n2. B\n\n".
                LocationUtils.sendFeedback(this, CollectionsKt.joinToString(arrayList, "\n\n\n", "", "", -1, "...", null).concat("\n\n"), new FeatureLambda(18, this), 1);
                return;
            }
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
