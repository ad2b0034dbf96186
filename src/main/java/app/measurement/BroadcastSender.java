package app.measurement;

import android.content.Context;

import app.prefs.PrefsStore;

import appmodule.ModuleConfig;

import java.text.DateFormat;
import java.util.Date;

import kotlinx.datetime.Instant;

/**
 * The settings repository's message helper: the context, preferences and module configuration it
 * builds the SOS text with, and the date format of that text.
 */
public final class BroadcastSender {
    public final Object context;
    public final PrefsStore prefsStore;
    public final Object holder;
    /** In its role as a pager's fragment-view listener (app.support.DataHolder2): the page fragment, adapter and container. */
    public Object fragment;
    public Object pagerAdapter;
    public Object container;

    public BroadcastSender(Context context, PrefsStore prefs, ModuleConfig holder) {
        this.context = context;
        this.prefsStore = prefs;
        this.holder = holder;
    }

    /** The instant as a local date and time in the default locale's medium style. */
    public static String formatDate(Instant instant) {
        // Goes through epoch milliseconds, so any finer precision is lost. The result uses the
        // default time zone and locale.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date(instant.toEpochMilliseconds()));
    }
}
