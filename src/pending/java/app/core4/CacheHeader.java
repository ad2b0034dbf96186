/*
 * Header of a cache file made of two ints and two longs (size, type, timestamp, version), read and
 * written with DataInputStream and DataOutputStream in that fixed order, 24 bytes in all. Equality
 * and hashing cover all four fields, so headers read from disk compare by value.
 */
package app.core4;

import j$.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CacheHeader {
    public final int size;
    public final long version;
    public final int type;
    public final long m_timestamp;

    /**
     * Parameter order matches the on-disk field order, which read relies on when it passes the
     * reads positionally.
     */
    public CacheHeader(int size, int type, long timestamp, long version) {
        this.size = size;
        this.type = type;
        this.m_timestamp = timestamp;
        this.version = version;
    }

    public static CacheHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            // Java evaluates arguments left to right, so the reads fill size, type, timestamp and
            // version in turn. A file shorter than 24 bytes throws EOFException.
            return new CacheHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // The result of delete is ignored, and the output stream then creates the file anew.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            // This write order must stay in step with read.
            dataOutputStream.writeInt(this.size);
            dataOutputStream.writeInt(this.type);
            dataOutputStream.writeLong(this.m_timestamp);
            dataOutputStream.writeLong(this.version);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CacheHeader)) {
            return false;
        }
        CacheHeader other = (CacheHeader) obj;
        return this.type == other.type && this.m_timestamp == other.m_timestamp && this.size == other.size && this.version == other.version;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the two consistent.
        return Objects.hash(Integer.valueOf(this.type), Long.valueOf(this.m_timestamp), Integer.valueOf(this.size), Long.valueOf(this.version));
    }
}
