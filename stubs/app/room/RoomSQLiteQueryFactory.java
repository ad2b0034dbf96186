// Stand-in for Room's RoomSQLiteQuery.acquire as the R8-merged app.support.DataHolder2 calls it (argument count first);
// hands on to the real androidx.room.RoomSQLiteQuery pool.
package app.room;

import androidx.room.RoomSQLiteQuery;

public final class RoomSQLiteQueryFactory {
    private RoomSQLiteQueryFactory() {}

    public static RoomSQLiteQuery acquire(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
