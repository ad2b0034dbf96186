package app.ads

import com.google.android.gms.ads.AdRequest

/** An ad request for the AdMob network (the only mediator this app is built for). */
class AdmobAdRequest(val request: AdRequest)
