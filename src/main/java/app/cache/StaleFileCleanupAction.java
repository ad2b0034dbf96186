/*
 * Runs as a coroutine body that prunes the FileStore's storage directory. Each path string is
 * resolved through FileStore.ensureFile, and the resulting Files form the set to keep. It then
 * lists the directory named by ensureStorageDirectory and deletes each entry not in that set.
 * Matching uses File equality, so an entry is spared only if its File equals the one listFiles
 * builds from the directory string.
 */
package app.cache;

import app.lang.Results;
import kotlin.Unit;
import app.util.CoroutineUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.collections.CollectionUtils;

/**
 * Deletes every file in the storage directory that is not one of the given paths.
 */
public final class StaleFileCleanupAction extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ArrayList paths;

    public final FileStore cache;

    public StaleFileCleanupAction(ArrayList paths, FileStore cache,
        Continuation completion)
    {
        super(2, completion);

        this.paths = paths;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        return ((StaleFileCleanupAction)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion)
    {
        return new StaleFileCleanupAction(paths, cache, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineStatus = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);

        ArrayList activePaths = new ArrayList();
        for (Object path : this.paths) {
            String it = (String)path;
            Object fileResult = FileStore.ensureFile(new File(it));
            // A failed ensureFile result is treated like a missing file, so that path is simply
            // not protected.
            if (Results.exceptionOrNull(fileResult) != null) {
                fileResult = null;
            }
            File file = (File)fileResult;
            if (file != null) {
                activePaths.add(file);
            }
        }

        // An empty paths list leaves this set empty, so every entry in the directory is deleted.
        Set activeSet = CollectionUtils.toSet(activePaths);

        obj = this.cache.ensureStorageDirectory();
        CoroutineUtils.throwOnFailure(obj);

        File[] allFiles = new File((String)obj).listFiles();
        // listFiles returns null when the path is not a readable directory, and that case aborts
        // before anything is deleted.
        if (allFiles == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        for (File f : allFiles) {
            if (!activeSet.contains(f)) {
                // The boolean from delete is ignored, so an entry that cannot be removed stays and
                // the loop moves on.
                f.delete();
            }
        }

        return Unit.INSTANCE;
    }
}
