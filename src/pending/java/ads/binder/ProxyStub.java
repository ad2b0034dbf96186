/*
 * Answers incoming Binder transactions for one of three interfaces, chosen when the object is
 * built. Each transaction's arguments are read from the data parcel, the work is done on a
 * delegate object, and any result is written to the reply parcel. Each constructor fixes kind, and
 * the last two also pass a fixed interface descriptor to RemoteStub. dispatchTransaction switches
 * first on kind, then on the transaction code. Kind 0 forwards close and load-failure events to a
 * listener, kind 1 forwards calls to the client inside a MeasurementHolder, and kind 2 reports
 * fields of a native ad mapper.
 */
package ads.binder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import app.ads.AdListenerAdapter;
import app.render.MeasurementHolder;
import app.support.DataHolder2;
import ads.formats.NativeAdItem;
import ads.internal.client.AdData;
import ads.internal.client.AdEventParcel;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProxyStub extends RemoteStub {
    // Selects how transactions are dispatched to the delegate.
    public final int kind;
    /**
     * Cast on each transaction to the type that matches kind: AdListenerAdapter for 0,
     * MeasurementHolder for 1, s4.z_2 for 2. It is public, and the string constructor leaves it
     * null, so the kind 0 handlers skip the listener call until something assigns it.
     */
    public Object delegate;

    /**
     * Kind 0 accepts any descriptor and starts with no delegate. Its close and failure handlers
     * null-check delegate, so these transactions still succeed before a listener is set.
     */
    public ProxyStub(String descriptor) {
        super(descriptor);
        this.kind = 0;
    }

    /**
     * Kind 1 binds the fixed measurement-proxy descriptor. holder must be non-null, because every
     * handled code of this kind reads holder.client without a check.
     */
    public ProxyStub(MeasurementHolder holder) {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
        this.kind = 1;
        this.delegate = holder;
    }

    /**
     * Kind 2 binds the fixed native-ad-mapper descriptor. Most of its codes dereference mapper
     * directly, so a null mapper makes those codes throw.
     */
    public ProxyStub(s4.z_2 mapper) {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.kind = 2;
        this.delegate = mapper;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // kind is final and only the constructors set it, to 0, 1 or 2, so the outer default
        // branch serves kind 2 alone.
        switch(this.kind) {
            case 0:
                switch(code) {
                    // Codes 1, 4 and 5 take no action and only acknowledge, so their callers see
                    // success with an empty reply.
                    case 1:
                    case 4:
                    case 5:
                        reply.writeNoException();
                        break;
                    // The close event reaches the listener only if delegate has been assigned.
                    case 2: {
                        AdListenerAdapter listener = (AdListenerAdapter)this.delegate;
                        if(listener != null) {
                            listener.onAdClosed();
                        }
                        reply.writeNoException();
                        break;
                    }
                    case 3: {
                        // The event is read from data even when no listener is set, so the parcel
                        // is consumed the same way in both cases. toError runs only when a
                        // listener exists.
                        AdEventParcel event = (AdEventParcel)ParcelUtils.readParcelable(data, AdEventParcel.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        AdListenerAdapter listener = (AdListenerAdapter)this.delegate;
                        if(listener != null) {
                            listener.onAdFailedToLoad(event.toError());
                        }
                        reply.writeNoException();
                        break;
                    }
                    default:
                        return false;
                }

                return true;
            case 1:
                // holder is cast once. Each code then casts holder.client to j0_2 and either
                // submits a newly built object through f, or calls a client method directly and
                // writes what it returns.
                MeasurementHolder holder = (MeasurementHolder)this.delegate;
                switch(code) {
                    case 1: {
                        // Codes 1 and 2 submit the same u0_2 built from the bundle and a fresh
                        // Q_2. Code 1 replies at once, while code 2 also calls receiver.j and
                        // writes the Bundle it returns.
                        Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        Q_2 receiver = new Q_2();
                        client.f(new u0_2(client, bundle, receiver, 0));
                        reply.writeNoException();
                        break;
                    }
                    case 2: {
                        Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        Q_2 receiver = new Q_2();
                        client.f(new u0_2(client, bundle, receiver, 0));
                        // The argument to j differs by code: 5000 here, 50 for code 10, and 500
                        // for codes 11, 16 and 17.
                        Bundle result = receiver.j(5000L);
                        reply.writeNoException();
                        ParcelUtils.writeParcelable(reply, result);
                        break;
                    }
                    case 3: {
                        String first = data.readString();
                        String second = data.readString();
                        Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        // Code 4 builds the same k0_2 with an unwrapped binder object as the value
                        // and 0 as the last argument; here the value is a Bundle and the last
                        // argument is 2.
                        client.f(new k0_2(client, first, second, bundle, true, 2));
                        reply.writeNoException();
                        break;
                    }
                    case 4: {
                        String first = data.readString();
                        String second = data.readString();
                        // The binder is unwrapped through M4.b_2. A null wrapper gives a null
                        // value, which is still passed on to k0_2.
                        M4.a_2 wrapped = M4.b_2.X0(data.readStrongBinder());
                        ParcelUtils.enforceNoDataAvail(data);
                        Object value = wrapped != null ? M4.b_2.Y0(wrapped) : null;
                        j0_2 client = (j0_2)holder.client;
                        client.f(new k0_2(client, first, second, value, true, 0));
                        reply.writeNoException();
                        break;
                    }
                    case 5: {
                        String first = data.readString();
                        String second = data.readString();
                        ClassLoader loader = ParcelUtils.classLoader;
                        boolean flag = false;
                        // Booleans travel as ints, and any non-zero value counts as true: 1 and -1
                        // both set flag, and only 0 leaves it false.
                        if(data.readInt() != 0) {
                            flag = true;
                        }

                        ParcelUtils.enforceNoDataAvail(data);
                        // The client is called directly here instead of through f, so the map it
                        // returns can be written into the same reply.
                        Map map = ((j0_2)holder.client).e(first, second, flag);
                        reply.writeNoException();
                        reply.writeMap(map);
                        break;
                    }
                    case 6: {
                        String name = data.readString();
                        ParcelUtils.enforceNoDataAvail(data);
                        // This is also a direct call, and the int it returns follows the
                        // no-exception header in the reply.
                        int result = ((j0_2)holder.client).a(name);
                        reply.writeNoException();
                        reply.writeInt(result);
                        break;
                    }
                    case 7: {
                        Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        // Codes 7 and 19 build the same n0 from the bundle and differ only in the
                        // last argument: 0 here, 1 for code 19.
                        client.f(new n0(client, bundle, 0));
                        reply.writeNoException();
                        break;
                    }
                    case 8: {
                        String first = data.readString();
                        String second = data.readString();
                        Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        // m0_2 is built here from two strings and a bundle. Code 15 uses another
                        // constructor of the same class, taking the activity wrapper and two
                        // strings.
                        client.f(new m0_2(client, first, second, bundle, 0));
                        reply.writeNoException();
                        break;
                    }
                    case 9: {
                        String first = data.readString();
                        String second = data.readString();
                        ParcelUtils.enforceNoDataAvail(data);
                        // The list the client returns is written straight into the reply, with no
                        // submission through f.
                        List list = ((j0_2)holder.client).d(first, second);
                        reply.writeNoException();
                        reply.writeList(list);
                        break;
                    }
                    case 10: {
                        j0_2 client = (j0_2)holder.client;
                        Q_2 receiver = new Q_2();
                        // Codes 10, 11, 16 and 17 share this pattern. Each submits an s0_2 with a
                        // different last argument (2, 0, 4, 3), reads back through receiver.j, and
                        // passes the value through Q_2.k with String.class before writing it as a
                        // String.
                        client.f(new s0_2(client, receiver, 2));
                        String result = (String)Q_2.k(String.class, receiver.j(50L));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 11: {
                        j0_2 client = (j0_2)holder.client;
                        Q_2 receiver = new Q_2();
                        client.f(new s0_2(client, receiver, 0));
                        String result = (String)Q_2.k(String.class, receiver.j(500L));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 12: {
                        // The long comes straight from the client's b method, with nothing
                        // submitted through f.
                        long result = ((j0_2)holder.client).b();
                        reply.writeNoException();
                        reply.writeLong(result);
                        break;
                    }
                    case 13: {
                        String value = data.readString();
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        // Codes 13 and 14 submit o0_2 with the same string and differ only in the
                        // last argument: 1 here, 2 there.
                        client.f(new o0_2(client, value, 1));
                        reply.writeNoException();
                        break;
                    }
                    case 14: {
                        String value = data.readString();
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        client.f(new o0_2(client, value, 2));
                        reply.writeNoException();
                        break;
                    }
                    case 15: {
                        M4.a_2 wrapped = M4.b_2.X0(data.readStrongBinder());
                        // The binder is read before the two strings, matching the order the caller
                        // writes them, unlike codes 3 and 4 where the strings come first.
                        String first = data.readString();
                        String second = data.readString();
                        ParcelUtils.enforceNoDataAvail(data);
                        // activity stays null when no binder was sent, and e0_2.K is then called
                        // with null.
                        Activity activity = null;
                        if(wrapped != null) {
                            activity = (Activity)M4.b_2.Y0(wrapped);
                        }

                        j0_2 client = (j0_2)holder.client;
                        e0_2 activityInfo = e0_2.K(activity);
                        client.f(new m0_2(client, activityInfo, first, second));
                        reply.writeNoException();
                        break;
                    }
                    case 16: {
                        j0_2 client = (j0_2)holder.client;
                        Q_2 receiver = new Q_2();
                        client.f(new s0_2(client, receiver, 4));
                        String result = (String)Q_2.k(String.class, receiver.j(500L));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 17: {
                        j0_2 client = (j0_2)holder.client;
                        Q_2 receiver = new Q_2();
                        client.f(new s0_2(client, receiver, 3));
                        String result = (String)Q_2.k(String.class, receiver.j(500L));
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 18: {
                        // Writes the client's h field as it stands, with no submission through f.
                        String result = ((j0_2)holder.client).h;
                        reply.writeNoException();
                        reply.writeString(result);
                        break;
                    }
                    case 19: {
                        Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
                        ParcelUtils.enforceNoDataAvail(data);
                        j0_2 client = (j0_2)holder.client;
                        client.f(new n0(client, bundle, 1));
                        reply.writeNoException();
                        break;
                    }
                    default:
                        return false;
                }

                return true;
            default:
                // Each code returns one mapper field or an object built from it. Most codes read
                // no arguments, so the data parcel is left untouched for them.
                s4.z_2 mapper = (s4.z_2)this.delegate;
                switch(code) {
                    case 2:
                        reply.writeNoException();
                        reply.writeString(mapper.a);
                        break;
                    case 3: {
                        ArrayList images = mapper.b;
                        // Each NativeAdItem is copied into a LockState from its drawable, URI,
                        // scale, width and height. A null source list yields an empty list in the
                        // reply, not a null one.
                        ArrayList list = new ArrayList<>();
                        if(images != null) {
                            for(NativeAdItem item : (ArrayList<NativeAdItem>)images) {
                                list.add(new LockState(item.getDrawable(), item.getUri(), item.getScale(), item.getWidth(), item.getHeight()));
                            }
                        }

                        reply.writeNoException();
                        reply.writeList(list);
                        break;
                    }
                    case 4:
                        reply.writeNoException();
                        reply.writeString(mapper.c);
                        break;
                    case 5: {
                        NativeAdItem icon = mapper.d;
                        // A missing icon writes a null interface instead of throwing.
                        LockState image = null;
                        if(icon != null) {
                            image = new LockState(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.getWidth(), icon.getHeight());
                        }

                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, image);
                        break;
                    }
                    case 6:
                        reply.writeNoException();
                        reply.writeString(mapper.e);
                        break;
                    case 7:
                        reply.writeNoException();
                        reply.writeString(mapper.f);
                        break;
                    case 8: {
                        Double rating = mapper.g;
                        double value;
                        // A missing rating is sent as -1.0: a stored 4.5 is written as 4.5, and no
                        // rating is written as -1.0.
                        if(rating != null) {
                            value = rating.doubleValue();
                        } else {
                            value = -1.0D;
                        }

                        reply.writeNoException();
                        reply.writeDouble(value);
                        break;
                    }
                    case 9:
                        reply.writeNoException();
                        reply.writeString(mapper.h);
                        break;
                    case 10:
                        reply.writeNoException();
                        reply.writeString(mapper.i);
                        break;
                    case 11: {
                        DataHolder2 dataHolder = mapper.j;
                        AdData adData = null;
                        if(dataHolder != null) {
                            // secondary is read while holding the lock on primary, so the read is
                            // ordered with any other code that updates it under the same lock.
                            synchronized(dataHolder.primary) {
                                adData = (AdData)dataHolder.secondary;
                            }
                        }

                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, adData);
                        break;
                    }
                    case 12: {
                        reply.writeNoException();
                        ClassLoader loader = ParcelUtils.classLoader;
                        // Always answers with a null binder after the no-exception header.
                        reply.writeStrongBinder(null);
                        break;
                    }
                    case 13: {
                        View view = mapper.l;
                        M4.b_2 wrapper = null;
                        // Codes 13, 14 and 15 wrap a non-null mapper field in M4.b_2 before
                        // writing it, and write a null interface when the field is null.
                        if(view != null) {
                            wrapper = new M4.b_2(view);
                        }

                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, wrapper);
                        break;
                    }
                    case 14: {
                        View view = mapper.m;
                        M4.b_2 wrapper = null;
                        if(view != null) {
                            wrapper = new M4.b_2(view);
                        }

                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, wrapper);
                        break;
                    }
                    case 15: {
                        Object value = mapper.n;
                        M4.b_2 wrapper = null;
                        if(value != null) {
                            wrapper = new M4.b_2(value);
                        }

                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, wrapper);
                        break;
                    }
                    case 16: {
                        // The extras bundle goes into the reply as a parcelable, with no wrapping.
                        Bundle extras = mapper.o;
                        reply.writeNoException();
                        ParcelUtils.writeParcelable(reply, extras);
                        break;
                    }
                    case 17: {
                        // Booleans are sent as 1 or 0, the same encoding that code 5 of kind 1
                        // reads back.
                        int value = mapper.p ? 1 : 0;
                        reply.writeNoException();
                        ClassLoader loader = ParcelUtils.classLoader;
                        reply.writeInt(value);
                        break;
                    }
                    case 18: {
                        int value = mapper.q ? 1 : 0;
                        reply.writeNoException();
                        ClassLoader loader = ParcelUtils.classLoader;
                        reply.writeInt(value);
                        break;
                    }
                    case 19:
                        // getClass is called only so that a null mapper throws
                        // NullPointerException. Otherwise this code just acknowledges.
                        mapper.getClass();
                        reply.writeNoException();
                        break;
                    case 20: {
                        // One binder is read and unwrapped, so the caller's argument is consumed
                        // before the acknowledgement.
                        M4.a_2 wrapped = M4.b_2.X0(data.readStrongBinder());
                        ParcelUtils.enforceNoDataAvail(data);
                        View view = (View)M4.b_2.Y0(wrapped);
                        mapper.getClass();
                        reply.writeNoException();
                        break;
                    }
                    case 21: {
                        // Three binders arrive in this order: view, first map, second map. All
                        // three are unwrapped, and mapper.a receives the view and the first map.
                        M4.a_2 wrappedView = M4.b_2.X0(data.readStrongBinder());
                        M4.a_2 wrappedFirstMap = M4.b_2.X0(data.readStrongBinder());
                        M4.a_2 wrappedSecondMap = M4.b_2.X0(data.readStrongBinder());
                        ParcelUtils.enforceNoDataAvail(data);
                        HashMap firstMap = (HashMap)M4.b_2.Y0(wrappedFirstMap);
                        HashMap secondMap = (HashMap)M4.b_2.Y0(wrappedSecondMap);
                        View view = (View)M4.b_2.Y0(wrappedView);
                        mapper.a(view, firstMap);
                        reply.writeNoException();
                        break;
                    }
                    case 22: {
                        M4.a_2 wrapped = M4.b_2.X0(data.readStrongBinder());
                        ParcelUtils.enforceNoDataAvail(data);
                        View view = (View)M4.b_2.Y0(wrapped);
                        // mapper.b takes no arguments, so the unwrapped view is not passed to it.
                        mapper.b();
                        reply.writeNoException();
                        break;
                    }
                    case 23:
                        // Codes 23, 24 and 25 each null-check mapper through getClass and write a
                        // constant 0.0 float.
                        mapper.getClass();
                        reply.writeNoException();
                        reply.writeFloat(0.0F);
                        break;
                    case 24:
                        mapper.getClass();
                        reply.writeNoException();
                        reply.writeFloat(0.0F);
                        break;
                    case 25:
                        mapper.getClass();
                        reply.writeNoException();
                        reply.writeFloat(0.0F);
                        break;
                    default:
                        // An unknown mapper code returns false before anything is written to
                        // reply.
                        return false;
                }

                return true;
        }
    }
}
