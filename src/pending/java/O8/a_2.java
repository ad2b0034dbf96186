package O8;

import Q8.f_2;

import U8.o_2;

public interface a_2 {
    Object a(R8.b_2 source);
    f_2 d();

    void b(o_2 sink, Object value);
}
