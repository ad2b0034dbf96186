/*
 * One class serves several callback interfaces, and the kind given to the constructor picks the
 * branch in dispatch and create. apply reads transport contexts from SQLite, dispatch routes an
 * event payload to an EventTarget handler, create picks a component factory for a DeepLinkBuilder,
 * and convert yields an already-completed task. apply and convert do not look at kind.
 */
package app.transport;

import app.core5.TileCache;

import components.InstanceFactory;

import context.AppComponent;

import coroutines.CoroutineUtils;

import database.DatabaseFunction;

import events.EventAction;
import events.EventPayload;
import events.EventTarget;

import failures.FailureListener;

import handlers.ErrorHandler;

import app.navigation.DeepLinkBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.tasks5.ChainedTask;
import app.tasks5.TaskConverter;

import java.util.ArrayList;
import java.util.Set;

public final class SizeHolder implements DatabaseFunction, InstanceFactory, TaskConverter, FailureListener, EventAction, ErrorHandler {
    public final int kind;

    public SizeHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The join with events plus distinct returns each context at most once, and only contexts
        // referenced by at least one event row.
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                TileCache builder = AppComponent.newBuilder();
                // Column indexes follow the SELECT list: 1 is backend_name, 2 is priority and 3 is
                // extras.
                builder.setBackendName(cursor.getString(1));
                builder.third = priority.PriorityCodec.fromValue(cursor.getInt(2));
                String string = cursor.getString(3);
                // Extras are read as Base64 text; a null column stays null instead of becoming an
                // empty array.
                builder.second = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            // Closing in finally releases the cursor even when decoding or building a row throws.
            cursor.close();
        }
    }

    @Override
    public void dispatch(EventTarget target, EventPayload payload, boolean flag) {
        // Kinds 10 to 13 pick the matching handler; every other kind falls through to
        // handleDefault.
        switch (this.kind) {
            case 10:
                target.handle(payload);
                return;
            case 11:
                target.handleUpdate(payload);
                return;
            case 12:
                target.handleRemoval(payload);
                return;
            case 13:
                target.handleReset();
                return;
            default:
                target.handleDefault();
                return;
        }
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public Object create(DeepLinkBuilder deepLinkBuilder) {
        // Kinds 4, 5, 14 and 15, and any unlisted value, all share the default AbtRegistrar
        // branch.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.c(deepLinkBuilder);
            case 1:
                return TransportRegistrar.b(deepLinkBuilder);
            case 2:
                return TransportRegistrar.a(deepLinkBuilder);
            case 3:
                return FirebaseDynamicLinkRegistrar.a(deepLinkBuilder);
            case 4:
            case 5:
            case 14:
            case 15:
            default:
                return AbtRegistrar.a(deepLinkBuilder);
            case 6:
                return FirebaseInstallationsRegistrar.a(deepLinkBuilder);
            case 7:
                Set<Object> setFor = deepLinkBuilder.getSetFor(versions.LibraryVersion.class);
                versions.VersionRegistry registry = versions.VersionRegistry.instance;
                // Lazy creation of the shared VersionRegistry: the second read under the class
                // lock stops two threads that both saw null from each installing a registry.
                if (registry == null) {
                    synchronized (versions.VersionRegistry.class) {
                        registry = versions.VersionRegistry.instance;
                        if (registry == null) {
                            registry = new versions.VersionRegistry();
                            versions.VersionRegistry.instance = registry;
                        }
                    }
                }
                // Built from the set of LibraryVersion components the builder provides, plus the
                // shared registry.
                return new versions.UserAgentProvider(setFor, registry);
            case 16:
                return FirebaseSessionsRegistrar.f(deepLinkBuilder);
            case 17:
                return FirebaseSessionsRegistrar.e(deepLinkBuilder);
            case 18:
                return FirebaseSessionsRegistrar.d(deepLinkBuilder);
            case 19:
                return FirebaseSessionsRegistrar.c(deepLinkBuilder);
            case 20:
                return FirebaseSessionsRegistrar.a(deepLinkBuilder);
            case 21:
                return FirebaseSessionsRegistrar.b(deepLinkBuilder);
        }
    }

    @Override
    public ChainedTask convert(Object obj) {
        results.TaskResult taskResult = (results.TaskResult) obj;
        // Returns a task already completed with null, whatever result it is given.
        return CoroutineUtils.completedTask(null);
    }
}
