package app.model;

import S8.S_2;
import S8.c0_2;
import S8.z_2;

import U8.o_2;

/**
 * Serializer for ApiAppInfo.
 */
public final class ApiAppInfoSerializer implements z_2 {
    public static final ApiAppInfoSerializer INSTANCE = new ApiAppInfoSerializer();
    public static final S_2 descriptor;

    static {
        // Field order here fixes the indexes 0–5 that decoding and encoding use.
        S_2 builder = new S_2("com.quanoria.android.apps.recommendation.lib.android.more.ApiAppInfo", INSTANCE, 6);
        builder.l("domain");
        builder.l("imageUrl");
        builder.l("name");
        builder.l("description");
        builder.l("rating");
        builder.l("firebaseUrl");
        descriptor = builder;
    }

    @Override
    public final Object a(R8.b_2 decoder) {
        S_2 desc = ApiAppInfoSerializer.descriptor;
        R8.a_2 composite = decoder.i(desc);
        String domain = null;
        String imageUrl = null;
        String name = null;
        String description = null;
        String rating = null;
        String firebaseUrl = null;
        // Stays 1 until the decoder reports -1, meaning no more fields.
        int reading = 1;
        // Bitmask of the fields read so far
        int seen = 0;
        while (reading != 0) {
            int index = composite.o(desc);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    {
                        c0_2 stringSerializer = c0_2.a;
                        domain = (String) composite.r(desc, 0, domain);
                        // Each field sets its own bit, so decoding all six yields 0x3f (63), which
                        // ApiAppInfo requires.
                        seen |= 1;
                        continue;
                    }
                case 1:
                    {
                        c0_2 stringSerializer = c0_2.a;
                        imageUrl = (String) composite.r(desc, 1, imageUrl);
                        seen |= 2;
                        continue;
                    }
                case 2:
                    {
                        c0_2 stringSerializer = c0_2.a;
                        name = (String) composite.r(desc, 2, name);
                        seen |= 4;
                        continue;
                    }
                case 3:
                    {
                        c0_2 stringSerializer = c0_2.a;
                        description = (String) composite.r(desc, 3, description);
                        seen |= 8;
                        continue;
                    }
                case 4:
                    {
                        c0_2 stringSerializer = c0_2.a;
                        rating = (String) composite.r(desc, 4, rating);
                        seen |= 0x10;
                        continue;
                    }
                case 5:
                    {
                        c0_2 stringSerializer = c0_2.a;
                        firebaseUrl = (String) composite.r(desc, 5, firebaseUrl);
                        seen |= 0x20;
                        continue;
                    }
                default:
                    // Any index outside 0–5 is treated as an unknown field and fails decoding.
                    throw new O8.e_2(index);
            }
        }
        // Ends the structure only after every field has been read.
        composite.f(desc);
        return new ApiAppInfo(seen, domain, imageUrl, name, description, rating, firebaseUrl);
    }

    @Override
    public final void b(o_2 encoder, Object value) {
        ApiAppInfo info = (ApiAppInfo) value;
        S_2 desc = ApiAppInfoSerializer.descriptor;
        o_2 composite = encoder.a(desc);
        c0_2 stringSerializer = c0_2.a;
        // Writes every field, nulls included, so the output always holds all six and decodes back
        // through the bitmask check.
        composite.n(desc, 0, info.domain);
        composite.n(desc, 1, info.imageUrl);
        composite.n(desc, 2, info.name);
        composite.n(desc, 3, info.description);
        composite.n(desc, 4, info.rating);
        composite.n(desc, 5, info.firebaseUrl);
        composite.s(desc);
    }

    @Override
    public final O8.a_2[] c() {
        c0_2 stringSerializer = c0_2.a;
        // Every field uses a nullable string serializer, matching the null-permitting fields.
        return new O8.a_2[]{a.a_2.n(stringSerializer), a.a_2.n(stringSerializer), a.a_2.n(stringSerializer),
                a.a_2.n(stringSerializer), a.a_2.n(stringSerializer), a.a_2.n(stringSerializer)};
    }

    @Override
    public final Q8.f_2 d() {
        return descriptor;
    }
}
