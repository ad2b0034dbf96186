/*
 * Holds a channel's token, node id and path, each passed through Checks.checkNotEmpty in the
 * constructor and never changed afterwards. Equality compares all three fields, while the hash
 * uses only the token. writeToParcel stores the three values as string fields 2, 3 and 4 between
 * an object header and its finish call.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.IdParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import util.Checks;
import writer.ParcelWriter;

/**
 * Immutable value object about a single Channel.
 */
public final class ChannelInfo extends AbstractSafeParcelable implements Parcelable {
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new IdParcelCreator(26);
    public final String token;
    public final String nodeId;
    public final String path;

    public ChannelInfo(String token, String nodeId, String path) {
        Checks.checkNotEmpty(token);
        this.token = token;
        Checks.checkNotEmpty(nodeId);
        this.nodeId = nodeId;
        Checks.checkNotEmpty(path);
        this.path = path;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ChannelInfo)) {
            return false;
        } else {
            ChannelInfo other = (ChannelInfo) object;
            return token.equals(other.token)
                    && Checks.equal(other.nodeId, nodeId)
                    && Checks.equal(other.path, path);
        }
    }

    @Override
    public final int hashCode() {
        // Only the token is hashed; this agrees with equals, since any two equal channels have
        // equal tokens.
        return token.hashCode();
    }

    @Override
    public final String toString() {
        int checksum = 0;
        // The checksum sums the chars of the untrimmed token, while the length test uses the
        // trimmed token; e.g. a trimmed token of 30 chars shows its first 10 chars, "...", its
        // last 10 chars, "::" and that sum.
        for (char c : token.toCharArray()) {
            checksum += c;
        }
        String trimmed = token.trim();
        int length = trimmed.length();
        // Long tokens are shortened to their ends plus the sum of their characters
        String shownToken = length > 25
                ? trimmed.substring(0, 10) + "..." + trimmed.substring(length - 10, length) + "::" + checksum
                : trimmed;
        return "Channel{token="
                + shownToken
                + ", nodeId="
                + nodeId
                + ", path="
                + path
                + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is handed to finishObjectHeader once all three fields have been
        // written.
        int begin = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, token);
        ParcelWriter.writeString(parcel, 3, nodeId);
        ParcelWriter.writeString(parcel, 4, path);
        ParcelWriter.finishObjectHeader(parcel, begin);
    }
}
