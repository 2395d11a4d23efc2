// Stand-in for Meta Audience Network's ad activity: an empty Activity, only tested with `is`.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
