// Stand-in for the Google Mobile Ads SDK's ResponseInfo (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads;

/** Response details; the stand-in has no server response to describe. */
public final class ResponseInfo {
}
