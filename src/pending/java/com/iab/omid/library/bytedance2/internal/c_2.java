/*
 * Holds a process-wide pair of session lists: a has every added session and b the active ones. The
 * h_2 singleton gets d() when b gains its first session and e() when b loses its last.
 */
package com.iab.omid.library.bytedance2.internal;

import com.iab.omid.library.bytedance2.adsession.a_2;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;

public class c_2 {

    private static c_2 c = new c_2();

    private final ArrayList<a_2> a;
    private final ArrayList<a_2> b;

    public static c_2 c() {
        return c;
    }

    /**
     * a() exposes the active list b, and b() the added list a, both as read-only views.
     */
    public Collection<a_2> a() {
        return DesugarCollections.unmodifiableCollection(b);
    }

    public Collection<a_2> b() {
        return DesugarCollections.unmodifiableCollection(a);
    }

    public void a(a_2 session) {
        a.add(session);
    }

    /**
     * d() is read before the removals, so e() runs only on the change from some active sessions to
     * none. ArrayList.remove drops only one occurrence, so a session added to b twice keeps b
     * non-empty.
     */
    public void b(a_2 session) {
        boolean willNeedToStopController = d();
        a.remove(session);
        b.remove(session);
        if (willNeedToStopController && !d()) {
            h_2.c().e();
        }
    }

    public void c(a_2 session) {
        boolean activeSessionsBeforeIncrement = d();
        b.add(session);
        if (!activeSessionsBeforeIncrement) {
            h_2.c().d();
        }
    }

    public boolean d() {
        return b.size() > 0;
    }

    private c_2() {
        a = new ArrayList<a_2>();
        b = new ArrayList<a_2>();
    }
}
