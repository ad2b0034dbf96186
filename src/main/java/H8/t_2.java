package H8;

import java.time.Month;
import java.util.Arrays;
import java.util.List;

/** Shim: kotlinx-datetime's month list (R8 name): the twelve months in calendar order. */
public final class t_2 {
    public static final List<Month> a = Arrays.asList(Month.values());

    private t_2() {
    }
}
