/*
 * Serves media bytes to the platform player from a cache file that may still be growing. readAt
 * and getSize block on the cache's shared lock, polling until the wanted bytes or the total length
 * appear or a 20-second budget runs out. close marks the cache closed so waiting reads leave their
 * loop, refreshes the files' modified times and drops the source from the static openSources map.
 */
package app.media;

import app.sources.MediaSource;

import mediacache.MediaCache;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

public final class CachedMediaSource extends MediaDataSource {
	
	public final Context context;
	public final MediaSource source;
	public final MediaCache cache;
	
	public CachedMediaSource(Context context, MediaSource src) {
		this.context = context;
		this.source = src;
		cache = new MediaCache(src);
	}
	
	@Override
	public final int readAt(long pos, byte[] buffer, int offset, int size) throws IOException {
		int r;
		try {
			r = -1;
			// A read at exactly the known content length is end of stream and returns -1; while
			// the length is still the Integer.MIN_VALUE sentinel, no real position matches, so the
			// read goes ahead.
			if (pos != cache.contentLength) {
				int waited = 0;
				int read = 0;
				// Wait until the requested position has been written, or give up after the time budget.
				while (!cache.closed) {
					synchronized (cache.lock) {
						File completeFile = cache.completeFile;
						// Bytes are readable below the complete file's length if that file exists,
						// else below the temporary file's length; each wait lasts up to 33 ms
						// unless the lock is notified, and after 607 waits (20031 counted ms) the
						// read times out.
						if (pos < (completeFile.exists() ? completeFile.length() : cache.tempFile.length())) {
							cache.accessFile.seek(pos);
							read = cache.accessFile.read(buffer, offset, size);
						} else {
							waited += 33;
							cache.lock.wait(33L);
						}
					}
					if (read > 0) {
						r = read;
						break;
					}
					if (waited >= 20000) {
						throw new SocketTimeoutException();
					}
				}
			}
		} catch (Throwable e) {
			if (e instanceof IOException) {
				throw (IOException) e;
			}
			// Any other throwable, such as an interrupted wait, becomes a plain IOException with
			// no cause attached.
			throw new IOException();
		}
		int bufferLength = buffer.length;
		Objects.toString(Thread.currentThread());
		return r;
	}
	
	@Override
	public final void close() {
		source.GA();
		if (cache != null) {
			try {
				if (!cache.closed) {
					cache.accessFile.close();
				}
				File tempFile = cache.tempFile;
				if (tempFile != null) {
					tempFile.setLastModified(System.currentTimeMillis());
				}
				File completeFile = cache.completeFile;
				if (completeFile != null) {
					completeFile.setLastModified(System.currentTimeMillis());
				}
			} catch (Throwable e) {
				// Closing is best effort.
			}
			// closed is set even when closing the file fails, so a reader waiting in readAt still
			// stops.
			cache.closed = true;
		}
		openSources.remove(source.pDU());
	}
	
	public long totalLength = Integer.MIN_VALUE;
	
	@Override
	public final long getSize() throws IOException {
		// The size is worked out once and kept; when the length never becomes known, -1 is kept,
		// so later calls return -1 at once without waiting again.
		if (totalLength == Integer.MIN_VALUE) {
			if (context == null || TextUtils.isEmpty(source.GA())) {
				return -1;
			}
			long length = -1;
			boolean known = cache.completeFile.exists();
			if (known) {
				cache.contentLength = cache.completeFile.length();
			} else {
				// Wait for the content length to become known, up to a fixed budget.
				synchronized (cache.lock) {
					int waited = 0;
					do {
						if (cache.contentLength != Integer.MIN_VALUE) {
							known = true;
							break;
						}
						waited += 15;
						try {
							cache.lock.wait(5L);
						} catch (InterruptedException e) {
							throw new IOException("total length InterruptException");
						}
					} while (waited <= 20000);
				}
			}
			if (known) {
				length = cache.contentLength;
			}
			totalLength = length;
		}
		return totalLength;
	}
	
	public static final ConcurrentHashMap openSources	= new ConcurrentHashMap<>();
	
}
