/*
 * Stores session events as files and lists report and session files. persistEvent serializes an
 * event, writes it to a numbered file in its session directory, and then trims that directory to
 * the logger's maxEventCount. The listing methods read directories through SessionFiles.safeList
 * and order them with FileComparator instances. All file text is read and written as UTF-8.
 */
package crashlytics;

import app.settings.DragContext;

import android.util.Log;

import app.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.session.IndexedFileFilter;
import app.session.SettingsSource;

import app.support.SessionEvent;

import app.serialization.EventSerializer;

import app.comparison.FileComparator;

import app.strings.StringFormatter;

public final class SessionFileStore {
    public static final EventSerializer serializer = new EventSerializer();
    public static final FileComparator fileComparator = new FileComparator(3);
    public static final IndexedFileFilter sessionFilter = new IndexedFileFilter(2);
    public static final int MAX_COMPLETE_SESSIONS;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * Per-instance counter that starts at 0; getAndIncrement gives concurrent persistEvent calls
     * distinct indices.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final SessionFiles fileStore;
    public final DragContext clock;
    public final SettingsSource settings;


    public SessionFileStore(final SessionFiles fileStore, final DragContext clock, final SettingsSource settings) {
        this.fileStore = fileStore;
        this.clock = clock;
        this.settings = settings;
    }

    /**
     * Results of delete are ignored, so a file that cannot be removed stays without any error.
     */
    public static void deleteFiles(final List<File> files) {
        for (File file : files) {
            file.delete();
        }

    }

    /**
     * Reads the whole file into memory in 8 KB chunks and closes the stream even when a read
     * throws; an empty file gives an empty string.
     */
    public static String readFile(final File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        final FileInputStream input = new FileInputStream(file);

        try {
            while (true) {
                int read = input.read(buffer);
                // read returns -1 at end of stream, which ends the loop.
                if (read <= 0) {
                    break;
                }

                output.write(buffer, 0, read);
            }
        } finally {
            input.close();
        }

        return new String(output.toByteArray(), UTF8_CHARSET);
    }

    public static void writeFile(final File file, final String content) throws IOException {
        // FileOutputStream without append replaces any existing content, and try-with-resources
        // closes the writer, flushing it, even on failure.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            writer.write(content);
        }
    }

    /**
     * Priority and native reports are merged and sorted together, and regular reports are sorted
     * separately and appended, so every priority or native report comes before any regular one.
     */
    public final ArrayList listAllEventFiles() {
        ArrayList files = new ArrayList();
        final SessionFiles fileStore = this.fileStore;
        files.addAll(SessionFiles.safeList(((File) fileStore.priorityReportsDir).listFiles()));
        files.addAll(SessionFiles.safeList(((File) fileStore.nativeReportsDir).listFiles()));
        final FileComparator comparator = fileComparator;
        Collections.sort(files, comparator);
        final List<File> reports = SessionFiles.safeList(((File) fileStore.reportsDir).listFiles());
        Collections.sort(reports, comparator);
        files.addAll(reports);
        return files;
    }

    public final NavigableSet<String> listSessionIdsDescending() {
        // TreeSet drops duplicate names and sorts them as strings; the descending view puts the
        // greatest name first.
        return (new TreeSet<>(SessionFiles.safeList(((File) this.fileStore.sessionsDir).list()))).descendingSet();
    }

    public final void persistEvent(final SessionEvent event, final String sessionId, final boolean highPriority) {
        final SessionFiles fileStore = this.fileStore;
        final Logger logger = this.clock.getSettings().logger;
        serializer.getClass();
        final String json = EventSerializer.instance.encode(event);
        // e.g. index 42 with highPriority gives the name parts "event", "0000000042" and "_".
        final int index = this.eventCounter.getAndIncrement();
        String suffix;
        if (highPriority) {
            suffix = "_";
        } else {
            suffix = "";
        }

        // Locale.US keeps the zero-padded digits ASCII, and ten-digit padding keeps names of equal
        // length.
        final String fileName = StringFormatter.concat("event", String.format(Locale.US, "%010d", Integer.valueOf(index)), suffix);
        try {
            writeFile(fileStore.getSessionFile(sessionId, fileName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        final IndexedFileFilter eventFilter = new IndexedFileFilter(3);
        fileStore.getClass();
        File sessionDir = new File((File) fileStore.sessionsDir, sessionId);
        // mkdirs makes sure the directory exists before it is listed.
        sessionDir.mkdirs();
        final List<File> events = SessionFiles.safeList(sessionDir.listFiles(eventFilter));
        // The order from FileComparator(4) decides which files sit at the front and are deleted
        // first.
        Collections.sort(events, new FileComparator(4));
        // Delete the oldest events beyond the configured limit.
        int remaining = events.size();
        for (File eventFile : events) {
            // e.g. 10 events with maxEventCount 8: the first two files in sorted order are
            // deleted, then remaining reaches 8 and the loop stops.
            if (remaining <= logger.maxEventCount) {
                break;
            }
            SessionFiles.recursiveDelete(eventFile);
            --remaining;
        }
    }

    static {
        // Fixed at 15 once, when the class is initialized.
        MAX_COMPLETE_SESSIONS = 15;
    }
}
