/*
 * Immutable ad-request value that crosses a process boundary as a safe-parcelable object. The
 * constructor replaces missing bundles and a missing test device list with empty ones. equals and
 * hashCode compare the fields by value. writeToParcel tags each field with a fixed numeric id.
 * Instances are built by CreatorFactory.buildAdRequest and fit the request parameters of
 * IAdManager.loadAd and isLoading.
 */
package ads.internal.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.Preconditions;
import app.ipc.SafeParcelWriter;
import app.parcel.SafeParcelable;
import adutil.AdLogger;

public final class AdRequestParcel extends SafeParcelable {
    /**
     * Creator used when instances are read back from a parcel.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new IntByteArrayListValue(7);
    public final int requestVersion;
    public final long timestampMillis;
    public final Bundle extras;
    public final int requestType;
    /**
     * Null when the request had no keywords, since buildAdRequest turns an empty set into null.
     */
    public final List keywords;
    public final boolean testRequest;
    public final int maxAdContentRating;
    public final boolean manualImpressions;
    public final String contentUrl;
    public final TargetingParcel targeting;
    public final Location location;
    public final String customTargeting;
    public final Bundle mediationExtras;
    public final Bundle pluginExtras;
    public final List neighboringContentUrls;
    public final String adUnitId;
    public final String adMobId;
    public final boolean useDynamicSize;
    /**
     * Written as field 19, but unlike every other field it takes no part in equals or hashCode.
     */
    public final StringPairParcel searchParams;
    public final int networkType;
    public final String requestAgent;
    public final List testDeviceIds;
    public final int publisherAgentVersion;
    public final String requestSource;
    public final int requestOrigin;
    public final long requestTime;

    /**
     * Only extras, mediationExtras and testDeviceIds get defaults: a null for any of them becomes
     * an empty Bundle or list, so those three fields are never null. Every other reference
     * argument, including pluginExtras and keywords, is stored as given and may be null.
     */
    public AdRequestParcel(int requestVersion, long timestampMillis, Bundle extras, int requestType, List keywords, boolean testRequest, int maxAdContentRating, boolean manualImpressions, String contentUrl, TargetingParcel targeting, Location location, String customTargeting, Bundle mediationExtras, Bundle pluginExtras, List neighboringContentUrls, String adUnitId, String adMobId, boolean useDynamicSize, StringPairParcel searchParams, int networkType, String requestAgent, ArrayList testDeviceIds, int publisherAgentVersion, String requestSource, int requestOrigin, long requestTime) {
        if(extras == null) {
            extras = new Bundle();
        }
        if(mediationExtras == null) {
            mediationExtras = new Bundle();
        }
        if(testDeviceIds == null) {
            testDeviceIds = new ArrayList();
        }
        this.requestVersion = requestVersion;
        this.timestampMillis = timestampMillis;
        this.extras = extras;
        this.requestType = requestType;
        this.keywords = keywords;
        this.testRequest = testRequest;
        this.maxAdContentRating = maxAdContentRating;
        this.manualImpressions = manualImpressions;
        this.contentUrl = contentUrl;
        this.targeting = targeting;
        this.location = location;
        this.customTargeting = customTargeting;
        this.mediationExtras = mediationExtras;
        this.pluginExtras = pluginExtras;
        this.neighboringContentUrls = neighboringContentUrls;
        this.adUnitId = adUnitId;
        this.adMobId = adMobId;
        this.useDynamicSize = useDynamicSize;
        this.searchParams = searchParams;
        this.networkType = networkType;
        this.requestAgent = requestAgent;
        this.testDeviceIds = testDeviceIds;
        this.publisherAgentVersion = publisherAgentVersion;
        this.requestSource = requestSource;
        this.requestOrigin = requestOrigin;
        this.requestTime = requestTime;
    }

    /**
     * Compares every field except searchParams. Primitives use ==, bundles go through
     * AdLogger.bundlesEqual, and other references go through Preconditions.objectsEqual. A null or
     * foreign argument fails the instanceof test and yields false.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel requestParcel = (AdRequestParcel) object;
        return this.requestVersion == requestParcel.requestVersion && this.timestampMillis == requestParcel.timestampMillis && AdLogger.bundlesEqual(this.extras, requestParcel.extras) && this.requestType == requestParcel.requestType && Preconditions.objectsEqual(this.keywords, requestParcel.keywords) && this.testRequest == requestParcel.testRequest && this.maxAdContentRating == requestParcel.maxAdContentRating && this.manualImpressions == requestParcel.manualImpressions && Preconditions.objectsEqual(this.contentUrl, requestParcel.contentUrl) && Preconditions.objectsEqual(this.targeting, requestParcel.targeting) && Preconditions.objectsEqual(this.location, requestParcel.location) && Preconditions.objectsEqual(this.customTargeting, requestParcel.customTargeting) && AdLogger.bundlesEqual(this.mediationExtras, requestParcel.mediationExtras) && AdLogger.bundlesEqual(this.pluginExtras, requestParcel.pluginExtras) && Preconditions.objectsEqual(this.neighboringContentUrls, requestParcel.neighboringContentUrls) && Preconditions.objectsEqual(this.adUnitId, requestParcel.adUnitId) && Preconditions.objectsEqual(this.adMobId, requestParcel.adMobId) && this.useDynamicSize == requestParcel.useDynamicSize && this.networkType == requestParcel.networkType && Preconditions.objectsEqual(this.requestAgent, requestParcel.requestAgent) && Preconditions.objectsEqual(this.testDeviceIds, requestParcel.testDeviceIds) && this.publisherAgentVersion == requestParcel.publisherAgentVersion && Preconditions.objectsEqual(this.requestSource, requestParcel.requestSource) && this.requestOrigin == requestParcel.requestOrigin && this.requestTime == requestParcel.requestTime;
    }

    /**
     * Boxes the same fields equals uses into one array and hashes it. A field added to equals must
     * be added here too, or equal requests could hash differently.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.requestVersion, this.timestampMillis, this.extras, this.requestType, this.keywords, this.testRequest, this.maxAdContentRating, this.manualImpressions, this.contentUrl, this.targeting, this.location, this.customTargeting, this.mediationExtras, this.pluginExtras, this.neighboringContentUrls, this.adUnitId, this.adMobId, this.useDynamicSize, this.networkType, this.requestAgent, this.testDeviceIds, this.publisherAgentVersion, this.requestSource, this.requestOrigin, this.requestTime});
    }

    /**
     * Writes fields in ascending id order from 1 to 26. Each primitive gets an explicit header
     * carrying its byte size (4 for int and boolean, 8 for long), followed by the raw value.
     * Strings, string lists, bundles and nested parcelables go through SafeParcelWriter helpers
     * that take the id. Changing an id changes the wire format.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // startPos must be kept and handed to finishObjectHeader, which closes the object once all
        // fields are written.
        int startPos = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.requestVersion);
        SafeParcelWriter.writeFieldHeader(out, 2, 8);
        out.writeLong(this.timestampMillis);
        SafeParcelWriter.writeBundle(out, 3, this.extras);
        SafeParcelWriter.writeFieldHeader(out, 4, 4);
        out.writeInt(this.requestType);
        SafeParcelWriter.writeStringList(out, 5, this.keywords);
        SafeParcelWriter.writeFieldHeader(out, 6, 4);
        // Booleans travel as int 1 or 0 under a 4-byte header.
        out.writeInt(this.testRequest ? 1 : 0);
        SafeParcelWriter.writeFieldHeader(out, 7, 4);
        out.writeInt(this.maxAdContentRating);
        SafeParcelWriter.writeFieldHeader(out, 8, 4);
        out.writeInt(this.manualImpressions ? 1 : 0);
        SafeParcelWriter.writeString(out, 9, this.contentUrl);
        // targeting, location and searchParams are nested parcelables and receive the caller's
        // flags.
        SafeParcelWriter.writeParcelable(out, 10, this.targeting, flags);
        SafeParcelWriter.writeParcelable(out, 11, this.location, flags);
        SafeParcelWriter.writeString(out, 12, this.customTargeting);
        SafeParcelWriter.writeBundle(out, 13, this.mediationExtras);
        SafeParcelWriter.writeBundle(out, 14, this.pluginExtras);
        SafeParcelWriter.writeStringList(out, 15, this.neighboringContentUrls);
        SafeParcelWriter.writeString(out, 16, this.adUnitId);
        SafeParcelWriter.writeString(out, 17, this.adMobId);
        SafeParcelWriter.writeFieldHeader(out, 18, 4);
        out.writeInt(this.useDynamicSize ? 1 : 0);
        SafeParcelWriter.writeParcelable(out, 19, this.searchParams, flags);
        SafeParcelWriter.writeFieldHeader(out, 20, 4);
        out.writeInt(this.networkType);
        SafeParcelWriter.writeString(out, 21, this.requestAgent);
        SafeParcelWriter.writeStringList(out, 22, this.testDeviceIds);
        SafeParcelWriter.writeFieldHeader(out, 23, 4);
        out.writeInt(this.publisherAgentVersion);
        SafeParcelWriter.writeString(out, 24, this.requestSource);
        SafeParcelWriter.writeFieldHeader(out, 25, 4);
        out.writeInt(this.requestOrigin);
        SafeParcelWriter.writeFieldHeader(out, 26, 8);
        out.writeLong(this.requestTime);
        // This call must stay last, because anything written after it falls outside the object
        // that began at startPos.
        SafeParcelWriter.finishObjectHeader(out, startPos);
    }
}
