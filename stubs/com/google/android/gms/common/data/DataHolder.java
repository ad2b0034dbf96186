// Stand-in for com.google.android.gms.common.data.DataHolder (play-services-base): the rows a Play services call
// returns. With no Play services host here none is ever received; the stand-in holds only its status code.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;

public final class DataHolder implements Parcelable, Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            return new DataHolder(parcel.readInt());
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final int statusCode;
    private boolean closed;

    public DataHolder(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Always 0 rows here, unlike the real holder, which counts the rows it holds.
     */
    public int getCount() {
        return 0;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }
}
