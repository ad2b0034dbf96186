/*
 * A two-argument suspend lambda that writes a list of bitmaps as JPEG files into the owning tile
 * cache's working directory, then renames that directory to dirName and maps the files it then
 * holds through PathMapper. invoke builds a fresh copy bound to the given continuation and returns
 * whatever its body returns. Any failure along the way, checked or not, propagates unchanged as an
 * exception.
 */
package capture;

import core.Unit;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import functions.Function2;

import support.CoroutineUtils;

import scope.CoroutineScope;

import cache.TileCache;
import collections.ArrayUtils;
import collections.ListUtils;
import collections.TextUtils;
import coroutines.Continuation;
import internal.SuspendLambda;
import app.coroutine.CoroutineSingletons;
import paths.PathMapper;
import random.Random;
import streams.StreamUtils;

/**
 * Represents suspension function.
 */
public final class SaveBitmapsCoroutine extends SuspendLambda implements Function2 {
  public final TileCache owner;
  /**
   * Elements are cast to Bitmap one by one, so a non-Bitmap element throws ClassCastException
   * midway through writing.
   */
  public final List bitmaps;
  public final String dirName;

  public SaveBitmapsCoroutine(
      TileCache tileCache, List list, String string, Continuation continuation) {
    super(2, continuation);
    this.owner = tileCache;
    this.bitmaps = list;
    this.dirName = string;
  }

  /**
   * Creates a new instance of this coroutine bound to the given continuation.
   */
  @Override
  public final Continuation create(Continuation continuation, Object object) {
    return new SaveBitmapsCoroutine(owner, bitmaps, dirName, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    CoroutineScope coroutineScope = (CoroutineScope) object;
    Continuation continuation = (Continuation) object2;
    return ((SaveBitmapsCoroutine) create(continuation, coroutineScope))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    try {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(object);
      // Files are first written into the working directory and only appear under dirName after the
      // rename below.
      Serializable file = TileCache.getFile(owner, (String) owner.workingDirName);
      CoroutineUtils.throwOnFailure(file);
      File directory = (File) file;
      // An existing directory is reused; otherwise mkdirs must succeed, or the
      // IllegalStateException at the end is thrown.
      if (directory.exists() || directory.mkdirs()) {
        int index = 0;
        for (Object item : bitmaps) {

          Bitmap bitmap;
          int nextIndex = index + 1;
          // index goes negative only after int overflow, which is reported through ListUtils
          // before any cast or write.
          if (index < 0) {
            ListUtils.throwIndexOverflow();
            throw null;
          }
          bitmap = (Bitmap) item;
          // Each name is date_time, index and a random number in 0 to 9999, for example
          // <time>_2_417.jpg; hh is the 12-hour field, so times twelve hours apart format alike.
          String string = new StringBuilder()
                  .append(directory.getPath())
                  .append(File.separator)
                  .append(new SimpleDateFormat("dd-MM-yyyy_hh-mm-ss", Locale.ROOT).format(new Date()))
                  .append('_')
                  .append(index)
                  .append('_')
                  .append(Random.defaultRandom.getImpl().nextInt(10000))
                  .append(".jpg")
                  .toString();
          File imageFile = new File(string);
          FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
          BufferedOutputStream bufferedOutputStream =
              new BufferedOutputStream(fileOutputStream, 8192);
          try {
            // JPEG at quality 80; a false result from compress throws and the stream is closed
            // through the catch below.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bufferedOutputStream)) {
              throw new IllegalArgumentException("Failed requirement.");
            }
          } catch (Throwable throwable) {
            // The original throwable is rethrown, with closeFinally run first so the stream is
            // closed on the failure path too.
            try {
              throw throwable;
            } finally {
              StreamUtils.closeFinally(bufferedOutputStream, throwable);
            }
          }
          // On success the stream is closed with no pending throwable.
          StreamUtils.closeFinally(bufferedOutputStream, null);
          index = nextIndex;
        }
        Serializable target = TileCache.getFile(owner, dirName);
        CoroutineUtils.throwOnFailure(target);
        // If the rename fails, for instance because the target already exists,
        // IllegalArgumentException is thrown and the files stay in the working directory.
        if (!directory.renameTo((File) target)) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        Serializable renamed = TileCache.getFile(owner, dirName);
        CoroutineUtils.throwOnFailure(renamed);
        File[] fileArray = ((File) renamed).listFiles();
        List list = null;
        // A null listing and an empty listing are treated alike and both end in the Required value
        // was null exception.
        if (fileArray != null) {
          List fileList = ArrayUtils.toList(fileArray);
          if (!fileList.isEmpty()) {
            list = fileList;
          }
        }
        if (list != null) {
          return TextUtils.map((Iterable) list, new PathMapper(1, owner));
        }
        throw new IllegalArgumentException("Required value was null.");
      }
      throw new IllegalStateException("Directory does not exists");
    } catch (Throwable undeclared) {
      // Every throwable, including IOException from the streams, leaves through rethrow unchanged
      // and unwrapped.
      throw rethrow(undeclared);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so any throwable is thrown as is even though the
    // method declares none.
    throw (T) thrown;
  }
}
