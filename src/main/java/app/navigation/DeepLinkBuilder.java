/*
 * Keeps five untyped fields that each group of methods casts to its own types, so what a field
 * holds depends on which constructor or caller filled it. Built from a NavController, it collects
 * DeepLinkEntry items in backStack, resolves them against the graph by breadth-first search and
 * turns them into a TaskStackBuilder whose intents carry the deep-link ids and arguments. As a
 * dependency container it checks a requested key against declared key sets before delegating to
 * backStack, and as a kotlin.Lazy it creates and caches a ViewModel. It also builds share and SMS
 * chooser intents, schedules encoded transport events, and prunes cached video directories while
 * sparing files that loaders still use.
 */
package app.navigation;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import app.cache.PreferenceKeys;
import app.collections.CollectionUtils;
import app.compare.FileOrderComparator;
import app.components.DeferredDependency;
import app.components.DependencyContainer;
import app.components.DependencyKey;
import app.components.RestrictedEventPublisher;
import app.delivery.DeliveryContext;
import app.delivery.DeliveryEvent;
import app.delivery.DeliveryRuntime;
import app.delivery.EncodedData;
import app.delivery.EventBuilder;
import app.dynamiclink.EditorAction;
import app.errors.MissingDependencyException;
import app.events.EventPublisher;
import app.functional.Producer;
import app.helpers.LocationCompatHelper;
import app.helpers.NavUiUtils;
import maps.internal.listeners.LocationUtils;
import app.location.LazyStateSource;
import app.location.model.LocationSnapshot;
import app.media.CachedMediaSource;
import app.preload.PreloadRegistry;
import app.preload.PreloadTask;
import app.prefs.PreferenceStore;
import app.providers.DependencyProvider;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import app.runtime.NullChecks;
import app.scheduling.EventScheduler;
import app.scheduling.ScheduleTask;
import app.sequence.SequenceUtils;
import app.share.ShareIntentConfig;
import app.sources.MediaSource;
import app.storage.CacheCleaner;
import app.storage.FileBatch;
import app.text.StringFormatter;
import app.transport.PayloadEncoding;
import app.transport.PayloadTransformer;
import app.transport.ScheduleCallback;
import app.transport.TransportEvent;
import app.util.AppHelpersKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DeepLinkBuilder implements CacheCleaner, kotlin.Lazy, DependencyContainer {
    /**
     * Depending on the role this holds the Context, the declared instance keys, the ViewModel
     * class, the delivery context, or the root path string that the video directories are built
     * under.
     */
    public Object context;
    public Object graph;
    public Object activity;
    public Object intent;
    /**
     * Holds the DeepLinkEntry list, the delegate container, the created ViewModel, the delivery
     * runtime or the cached default directory path, depending on the role; isInitialized treats
     * any non-null value as created.
     */
    public Object backStack;

    /**
     * Targets the nearest Activity in the context's base-context chain. Without one it falls back
     * to the package's launch intent, or to an empty Intent if the package manager returns none.
     * backStack starts empty, so destinations must be added before createTaskStack is called.
     */
    public DeepLinkBuilder(NavController navController) {
        Intent intent;
        NullChecks.requireParameter(navController, "navController");
        Context context = navController.getContext();
        this.context = context;
        // Walks the base contexts until one of them is an Activity
        this.activity = (Activity) SequenceUtils.firstOrNull(SequenceUtils.mapNotNull(SequenceUtils.generate(context, ContextSteps.baseContext), ContextSteps.asActivity));
        if (this.activity != null) {
            intent = new Intent(context, this.activity.getClass());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        intent.addFlags(268468224);
        this.intent = intent;
        this.backStack = new ArrayList();
        this.graph = navController.getGraph();
    }

    /**
     * Gathers the absolute paths of both the cache file and the temp file of every open media
     * source and every preload task, skipping null entries and entries without a source;
     * deleteOldFiles uses the set to spare files that are still being loaded.
     */
    public static HashSet collectCachedFilePaths() {
        HashSet loadingCachedFiles = new HashSet();
        for (CachedMediaSource mediaSource : (Collection<CachedMediaSource>) CachedMediaSource.openSources.values()) {
            if (mediaSource != null && mediaSource.source != null) {
                MediaSource source = mediaSource.source;
                String absolutePath = LocationCompatHelper.cacheFile(source.directory(), source.fileName()).getAbsolutePath();
                loadingCachedFiles.add(absolutePath);
                String absolutePath2 = LocationCompatHelper.tempFile(source.directory(), source.fileName()).getAbsolutePath();
                loadingCachedFiles.add(absolutePath2);
            }
        }
        for (PreloadTask preloadTask : (Collection<PreloadTask>) PreloadRegistry.tasks.values()) {
            if (preloadTask != null && preloadTask.source != null) {
                MediaSource mediaSource = preloadTask.source;
                String absolutePath3 = LocationCompatHelper.cacheFile(mediaSource.directory(), mediaSource.fileName()).getAbsolutePath();
                loadingCachedFiles.add(absolutePath3);
                String absolutePath4 = LocationCompatHelper.tempFile(mediaSource.directory(), mediaSource.fileName()).getAbsolutePath();
                loadingCachedFiles.add(absolutePath4);
            }
        }
        return loadingCachedFiles;
    }

    @Override
    public final Object get(Class cls) {
        DependencyKey keyOf = DependencyKey.of(cls);
        if (((Set) this.context).contains(keyOf)) {
            Object realInstance = ((DependencyContainer) this.backStack).get(cls);
            if (!cls.equals(EventPublisher.class)) {
                return realInstance;
            }
            // Publishers are handed out in a restricted form
            EventPublisher publisher = (EventPublisher) realInstance;
            return new RestrictedEventPublisher(publisher);
        }
        StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency ");
        sb.append(cls);
        sb.append(".");
        throw new MissingDependencyException(sb.toString());
    }

    @Override
    public final Set getSet(DependencyKey keyOf) {
        if (!((Set) this.graph).contains(keyOf)) {
            StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency Set<");
            sb.append(keyOf);
            sb.append(">.");
            throw new MissingDependencyException(sb.toString());
        }
        return ((DependencyContainer) this.backStack).getSet(keyOf);
    }

    @Override
    public final DependencyProvider getProvider(DependencyKey keyOf) {
        if (((Set) this.activity).contains(keyOf)) {
            return ((DependencyContainer) this.backStack).getProvider(keyOf);
        }
        StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency Provider<");
        sb.append(keyOf);
        sb.append(">.");
        throw new MissingDependencyException(sb.toString());
    }

    @Override
    public final Object getInstance(DependencyKey keyOf) {
        if (((Set) this.context).contains(keyOf)) {
            return ((DependencyContainer) this.backStack).getInstance(keyOf);
        }
        StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency ");
        sb.append(keyOf);
        sb.append(".");
        throw new MissingDependencyException(sb.toString());
    }

    @Override
    public final DependencyProvider getProviderFor(Class cls) {
        return getProvider(DependencyKey.of(cls));
    }

    @Override
    public final DeferredDependency getDeferred(DependencyKey keyOf) {
        if (((Set) this.intent).contains(keyOf)) {
            return ((DependencyContainer) this.backStack).getDeferred(keyOf);
        }
        StringBuilder sb = new StringBuilder("Attempting to request an undeclared dependency Deferred<");
        sb.append(keyOf);
        sb.append(">.");
        throw new MissingDependencyException(sb.toString());
    }

    /**
     * Only runs on API 23 and later; on earlier versions nothing is deleted. The method is
     * synchronized on this instance, so two prunes cannot sort and delete from the same listings
     * at the same time.
     */
    public synchronized void deleteOldFiles() {
        HashSet loadingCachedFiles;
        ArrayList listCachedDirs = listCachedDirs();
        if (Build.VERSION.SDK_INT >= 23) {
            loadingCachedFiles = null;
            Iterator<FileBatch> it = listCachedDirs.iterator();
            while (it.hasNext()) {
                FileBatch next = it.next();
                File[] files = next.files;
                // A batch is pruned only when it holds at least its limit of files. A null
                // listing, which File.listFiles returns for a missing directory, is skipped. The
                // loading set is collected once, lazily, on the first batch that needs it.
                if (files != null && next.files.length >= next.count) {
                    if (loadingCachedFiles == null) {
                        loadingCachedFiles = collectCachedFilePaths();
                    }
                    // The first count minus two files in sorted order are kept and the rest become
                    // deletion candidates. With a limit of 5 and 7 files, start is 3, so indices 3
                    // to 6 are candidates. Limits below 2 clamp to 0, which makes every file a
                    // candidate.
                    int start = next.count - 2;
                    if (start < 0) {
                        start = 0;
                    }
                    File[] fileArr = next.files;
                    if (start >= 0 && fileArr != null) {
                        try {
                            if (fileArr.length > start) {
                                List asList = Arrays.asList(fileArr);
                                // Sorting the list view also reorders the backing array.
                                // FileOrderComparator(1) decides which files come first and
                                // therefore survive.
                                Collections.sort(asList, new FileOrderComparator(1));
                                // Files still in use by a loader are kept
                                for (int i = start; i < asList.size(); i++) {
                                    if (!loadingCachedFiles.contains(((File) asList.get(i)).getAbsolutePath())) {
                                        ((File) asList.get(i)).delete();
                                    }
                                }
                            }
                        } catch (Throwable unused) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Object getValue() {
        ViewModel viewModel = (ViewModel) this.backStack;
        if (viewModel == null) {
            ViewModelStore store = (ViewModelStore) ((LazyStateSource) this.activity).compute();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((Producer) this.intent).compute();
            CreationExtras extras = (CreationExtras) ((LazyStateSource) this.graph).compute();
            NullChecks.requireParameter(store, "store");
            NullChecks.requireParameter(factory, "factory");
            NullChecks.requireParameter(extras, "extras");
            ViewModelProvider tileCache = new ViewModelProvider(store, factory, extras);
            KClass modelClass = (KClass) this.context;
            String className = NavUiUtils.canonicalName(modelClass);
            if (className != null) {
                viewModel = tileCache.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
                this.backStack = viewModel;
            } else {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
        }
        return viewModel;
    }

    /**
     * Directory paths are derived from the root string in context and cached in their own field.
     * With root R this returns R/video_splash, creating the directory on first use if it is
     * missing.
     */
    public String getSplashDir() {
        if (((String) this.graph) == null) {
            this.graph = StringFormatter.join(new StringBuilder().append((String) this.context), File.separator, "video_splash");
            File file = new File((String) this.graph);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return (String) this.graph;
    }

    /**
     * Follows the same pattern as getSplashDir, cached in activity under video_reward_full.
     */
    public String getRewardDir() {
        if (((String) this.activity) == null) {
            this.activity = StringFormatter.join(new StringBuilder().append((String) this.context), File.separator, "video_reward_full");
            File file = new File((String) this.activity);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return (String) this.activity;
    }

    /**
     * Needs a graph and at least one DeepLinkEntry, and each entry must be resolvable by
     * findDestination; otherwise it throws. Each destination expands to the ids buildDeepLinkIds
     * returns relative to the previous destination. Every id is paired with that entry's args, so
     * the two lists stay equal in length.
     */
    public TaskStackBuilder createTaskStack() {
        NavGraph navGraph = (NavGraph) this.graph;
        if (navGraph != null) {
            ArrayList<DeepLinkEntry> arrayList = (ArrayList<DeepLinkEntry>) this.backStack;
            if (arrayList.isEmpty()) {
                throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
            }
            NavDestination navDestination = null;
            ArrayList<Integer> destinationIds = new ArrayList<>();
            ArrayList<Bundle> arguments = new ArrayList<>();
            for (DeepLinkEntry deepLinkEntry : arrayList) {
                int i = deepLinkEntry.destinationId;
                NavDestination findDestination = findDestination(i);
                if (findDestination != null) {
                    // If the first entry yields 2 ids and the second yields 1, destinationIds
                    // holds 3 ids and arguments holds args1, args1, args2.
                    int[] ids = findDestination.buildDeepLinkIds(navDestination);
                    int index = 0;
                    for (int length = ids.length; index < length; length = length) {
                        destinationIds.add(Integer.valueOf(ids[index]));
                        arguments.add(deepLinkEntry.args);
                        index++;
                    }
                    navDestination = findDestination;
                } else {
                    Context context = (Context) this.context;
                    String displayName = AppHelpersKt.resourceIdToName(context, i);
                    throw new IllegalArgumentException("Navigation destination " + displayName + " cannot be found in the navigation graph " + navGraph);
                }
            }
            int[] deepLinkIds = CollectionUtils.toIntArray(destinationIds);
            // The ids and args are put on the shared intent itself, so a later call overwrites the
            // same extras in this Intent.
            Intent intent = (Intent) this.intent;
            intent.putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds);
            intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", arguments);
            TaskStackBuilder instance = TaskStackBuilder.create((Context) this.context);
            // The stack works on a copy. When the copy names no component, one is resolved through
            // the package manager, and only a resolved component contributes its declared parent
            // activities.
            Intent intent2 = new Intent(intent);
            ComponentName component = intent2.getComponent();
            if (component == null) {
                component = intent2.resolveActivity(((Context) this.context).getPackageManager());
            }
            if (component != null) {
                instance.addParentStack(component);
            }
            instance.addNextIntent(intent2);
            int size = instance.getIntentCount();
            // Every intent in the finished stack, parents included, gets the original intent under
            // the deepLinkIntent extra.
            for (int i6 = 0; i6 < size; i6++) {
                Intent intent3 = instance.editIntentAt(i6);
                if (intent3 != null) {
                    intent3.putExtra("android-support-nav:controller:deepLinkIntent", intent);
                }
            }
            return instance;
        }
        throw new IllegalStateException("You must call setGraph() before constructing the deep link");
    }

    /**
     * Returns the first destination with the id in breadth-first order, starting with the root
     * graph itself, so a shallower match wins over a deeper one with the same id. Returns null
     * when nothing matches, and requires graph to be set.
     */
    public NavDestination findDestination(int destId) {
        java.util.ArrayDeque queue = new java.util.ArrayDeque();
        NavGraph navGraph = (NavGraph) this.graph;
        NullChecks.requireNonNull(navGraph);
        queue.addLast(navGraph);
        // Breadth-first search through nested graphs
        while (!queue.isEmpty()) {
            NavDestination navDestination = (NavDestination) queue.removeFirst();
            if (navDestination.getId() == destId) {
                return navDestination;
            }
            if (navDestination instanceof NavGraph) {
                Iterator iterator = ((NavGraph) navDestination).iterator();
                while (iterator.hasNext()) {
                    NavDestination next = (NavDestination) iterator.next();
                    queue.addLast(next);
                }
            }
        }
        return null;
    }

    /**
     * Wraps a share of the single photo as image/jpeg in a system chooser. ShareIntentConfig fills
     * the intent and receives this builder along with the file list and the title string.
     */
    public Intent createShareIntent(File photoFile) {
        NullChecks.requireParameter(photoFile, "photoFile");
        List files = LocationUtils.listOf(photoFile);
        Context context = (Context) this.context;
        String string = context.getString(2132017861);
        NullChecks.requireResult(string, "getString(...)");
        ShareIntentConfig shareConfig = new ShareIntentConfig(files, "image/jpeg", string, this);
        Intent intent = new Intent();
        shareConfig.applyTo(intent);
        Intent createChooser = Intent.createChooser(intent, context.getString(2132017392));
        NullChecks.requireResult(createChooser, "createChooser(...)");
        return createChooser;
    }

    /**
     * Opens an SMS view addressed to the stored SOS number; if none is stored, the URI is just
     * sms: with no recipient. An EditorAction built with mode 7 and the coordinate is applied to
     * the intent before it is wrapped in a chooser.
     */
    public Intent createSmsIntent(LocationSnapshot coordinate) {
        NullChecks.requireParameter(coordinate, "coordinate");
        String str2 = (String) ((PreferenceStore) this.intent).snapshot().get(PreferenceKeys.sosPhoneNumber);
        if (str2 == null) {
            str2 = "";
        }
        StringBuilder sb = new StringBuilder("sms:");
        sb.append(str2);
        String location = sb.toString();
        EditorAction action = new EditorAction(this, 7, coordinate);
        Intent intent = new Intent();
        NullChecks.requireParameter(location, "$link");
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(location));
        action.invoke(intent);
        Intent createChooser = Intent.createChooser(intent, ((Context) this.context).getString(2132017392));
        NullChecks.requireResult(createChooser, "createChooser(...)");
        return createChooser;
    }

    public final DeferredDependency getDeferredFor(Class cls) {
        return getDeferred(DependencyKey.of(cls));
    }

    /**
     * Turns a transport event into a delivery event and hands it to the scheduler's executor
     * rather than running it on the calling thread. The delivery context takes the event's
     * priority. The payload passes through the transformer and is tagged with the encoding. Both
     * timestamps come from the runtime's clocks at call time. A missing transformer throws before
     * anything is scheduled.
     */
    public void transform(TransportEvent event, ScheduleCallback callback) {
        DeliveryContext forDestination = (DeliveryContext) this.context;
        String transportName = (String) this.activity;
        PayloadTransformer transformer = (PayloadTransformer) this.graph;
        if (transformer != null) {
            PayloadEncoding encoding = (PayloadEncoding) this.intent;
            DeliveryRuntime transportContext = (DeliveryRuntime) this.backStack;
            DeliveryContext prioritized = forDestination.withPriority(event.priority);
            EventBuilder builder = new EventBuilder();
            builder.metadata = new HashMap<>();
            builder.eventMillis = transportContext.eventClock.getTime();
            builder.uptimeMillis = transportContext.uptimeClock.getTime();
            builder.transportName = transportName;
            builder.payload = new EncodedData(encoding, (byte[]) transformer.apply(event.payload));
            builder.code = null;
            DeliveryEvent deliveryEvent = builder.build();
            EventScheduler scheduler = (EventScheduler) transportContext.scheduler;
            ScheduleTask task = new ScheduleTask(scheduler, prioritized, callback, deliveryEvent, 0);
            scheduler.executor.execute(task);
            return;
        }
        throw new NullPointerException("Null transformer");
    }

    public Set getSetFor(Class cls) {
        return getSet(DependencyKey.of(cls));
    }

    /**
     * Follows the same pattern as getSplashDir, cached in backStack under video_default.
     */
    public String getDefaultDir() {
        if (((String) this.backStack) == null) {
            this.backStack = StringFormatter.join(new StringBuilder().append((String) this.context), File.separator, "video_default");
            File file = new File((String) this.backStack);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return (String) this.backStack;
    }

    /**
     * Lists four directories in the order reward, splash, brand and default, each paired with its
     * own file limit. The brand path is derived inline and cached in intent. Calling this creates
     * any missing directory as a side effect.
     */
    public ArrayList listCachedDirs() {
        ArrayList<FileBatch> cached_files = new ArrayList<>();
        String rewardDir = getRewardDir();
        cached_files.add(new FileBatch(new File(rewardDir).listFiles(), LocationCompatHelper.rewardLimit));
        String splashDir = getSplashDir();
        cached_files.add(new FileBatch(new File(splashDir).listFiles(), LocationCompatHelper.splashLimit));
        if (((String) this.intent) == null) {
            this.intent = StringFormatter.join(new StringBuilder().append((String) this.context), File.separator, "video_brand");
            File file = new File((String) this.intent);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        String path = (String) this.intent;
        cached_files.add(new FileBatch(new File(path).listFiles(), LocationCompatHelper.brandLimit));
        String defaultDir = getDefaultDir();
        cached_files.add(new FileBatch(new File(defaultDir).listFiles(), LocationCompatHelper.defaultLimit));
        return cached_files;
    }

    /**
     * Checks every added entry against the graph without building anything and throws on the first
     * id that findDestination cannot resolve; an empty list passes.
     */
    public void validateDestinations() {
        for (DeepLinkEntry deepLinkEntry : (ArrayList<DeepLinkEntry>) this.backStack) {
            int i = deepLinkEntry.destinationId;
            if (findDestination(i) == null) {
                Context context = (Context) this.context;
                String displayName = AppHelpersKt.resourceIdToName(context, i);
                StringBuilder sb = new StringBuilder("Navigation destination ");
                sb.append(displayName);
                sb.append(" cannot be found in the navigation graph ");
                sb.append((NavGraph) this.graph);
                throw new IllegalArgumentException(sb.toString());
            }
        }
    }

    /**
     * Leaves every field null, which the lazy directory getters and getValue treat as not yet
     * computed.
     */
    public DeepLinkBuilder() {
    }

    /** kotlin.Lazy: the view model exists once getValue has created it. */
    @Override
    public final boolean isInitialized() {
        return this.backStack != null;
    }
}
