/*
 * Returns one configuration value chosen by the flagIndex fixed at construction. supply switches
 * on that index. Each case first calls get() on a static field of one class, then reads a value
 * from a static field of a paired class and casts it to Long, Boolean, String or a narrowed int.
 * Indices 5 through 28 have their own cases, and any other index, including 0 to 4 and negatives,
 * takes the default. lookup ignores its arguments and always returns null, so this type
 * contributes values only through supply.
 */
package lanretor;

import measurement.StringLookup;
import measurement.ValueSupplier;

import com.google.android.gms.internal.measurement.B3;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.z3_2;

public final class FlagValueSupplier implements ValueSupplier, StringLookup {
    /**
     * Selects the switch case; it is final, so repeated supply calls always read from the same
     * source.
     */
    public final int flagIndex;

    public FlagValueSupplier(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    @Override
    public String lookup(String str, String str2) {
        // Both arguments are ignored; null is the answer for every key.
        return null;
    }

    @Override
    public Object supply() {
        switch (this.flagIndex) {
            case 5: {
                g3_2.b.get();
                Long value = (Long) i3_2.a.a();
                // getClass throws NullPointerException on a null value, so the boxed Long and
                // Boolean cases never return null.
                value.getClass();
                return value;
            }
            case 6: {
                z3_2.b.get();
                Boolean value = (Boolean) B3.a.a();
                value.getClass();
                return value;
            }
            case 7: {
                K3_2.b.get();
                // Cases 7, 8 and 9 share the same first call and differ only in which M3_2 field
                // they read.
                Boolean value = (Boolean) M3_2.b.a();
                value.getClass();
                return value;
            }
            case 8: {
                K3_2.b.get();
                Boolean value = (Boolean) M3_2.i.a();
                value.getClass();
                return value;
            }
            case 9: {
                K3_2.b.get();
                Boolean value = (Boolean) M3_2.g.a();
                value.getClass();
                return value;
            }
            case 10: {
                W3_2.b.get();
                Boolean value = (Boolean) Y3_2.a.a();
                value.getClass();
                return value;
            }
            case 11: {
                Q3_2.b.get();
                Boolean value = (Boolean) S3_2.a.a();
                value.getClass();
                return value;
            }
            case 12: {
                g3_2.b.get();
                // Unboxing throws on null, and narrowing keeps only the low 32 bits: 4294967297
                // becomes 1; the result is returned boxed as an Integer.
                return (int) ((Long) i3_2.f0.a()).longValue();
            }
            case 13: {
                g3_2.b.get();
                return (int) ((Long) i3_2.g0.a()).longValue();
            }
            case 14: {
                g3_2.b.get();
                return (int) ((Long) i3_2.i0.a()).longValue();
            }
            case 15: {
                g3_2.b.get();
                // Unlike the other cases, the String is cast without a null check, so null can be
                // returned.
                return (String) i3_2.m0.a();
            }
            case 16: {
                n3_2.b.get();
                Boolean value = (Boolean) p3_2.b.a();
                value.getClass();
                return value;
            }
            case 17: {
                g3_2.b.get();
                Long value = (Long) i3_2.L.a();
                value.getClass();
                return value;
            }
            case 18: {
                g3_2.b.get();
                Long value = (Long) i3_2.M.a();
                value.getClass();
                return value;
            }
            case 19: {
                g3_2.b.get();
                // Narrowed to int the same way as case 12.
                return (int) ((Long) i3_2.G.a()).longValue();
            }
            case 20: {
                g3_2.b.get();
                Long value = (Long) i3_2.J.a();
                value.getClass();
                return value;
            }
            case 21: {
                g3_2.b.get();
                Long value = (Long) i3_2.X.a();
                value.getClass();
                return value;
            }
            case 22: {
                g3_2.b.get();
                Long value = (Long) i3_2.n0.a();
                value.getClass();
                return value;
            }
            case 23: {
                g3_2.b.get();
                Long value = (Long) i3_2.C.a();
                value.getClass();
                return value;
            }
            case 24: {
                g3_2.b.get();
                Long value = (Long) i3_2.h.a();
                value.getClass();
                return value;
            }
            case 25: {
                g3_2.b.get();
                Long value = (Long) i3_2.w.a();
                value.getClass();
                return value;
            }
            case 26: {
                g3_2.b.get();
                Long value = (Long) i3_2.D.a();
                value.getClass();
                return value;
            }
            case 27: {
                m3_2.b.get();
                Boolean value = (Boolean) o3_2.a.a();
                value.getClass();
                return value;
            }
            case 28: {
                g3_2.b.get();
                return (int) ((Long) i3_2.k0.a()).longValue();
            }
            // Reached for every index without its own case, reading the i3_2.k field with the same
            // null check as the Long cases.
            default: {
                g3_2.b.get();
                Long value = (Long) i3_2.k.a();
                value.getClass();
                return value;
            }
        }
    }
}
