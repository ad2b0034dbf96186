// Stand-in for Play Billing's ProxyBillingActivityV2 (the activity that relays Play's result): only
// the members the app calls. Nothing in the stand-in starts it.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Where the result of the Play dialog is sent. */
    public ResultReceiver R;
}
