// Stand-in for AppLovin's full-screen ad activity: an empty Activity, only tested with `is`.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
