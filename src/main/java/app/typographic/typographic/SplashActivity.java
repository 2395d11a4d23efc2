/*
 * Launch screen that clears the premium flag, checks for a network connection, and if one exists
 * configures the Purchases SDK and fetches the customer's entitlements. An active entitlement sets
 * the premium flag back to true. Once a result arrives, the screen waits three seconds, opens the
 * splash activity in the ui.splash package and finishes itself. Without a connection only a toast
 * is shown and the purchase check is skipped.
 */
package app.typographic.typographic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.typographic.typographic.utils.Preferences;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "BILLING";
    Context context = this;

    /**
     * Returns false when the connectivity service of the given context reports no active network
     * (null info) or a network that is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout inflation below.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Resetting first means premium ends up true only if this launch's check finds an active
        // entitlement; a skipped or failed check leaves it false.
        Preferences.setPremium(this, false);

        if (isNetworkAvailable(this)) {
            checkActivePurchase();
        } else {
            Toast.makeText(context, "Please make sure you've a valid internet connection", Toast.LENGTH_LONG).show();
        }
    }

    private void checkActivePurchase() {
        Purchases.configure(new PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY").build());

        // Access latest CustomerInfo
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                // Any non-empty set of active entitlements counts as premium; no particular
                // entitlement is looked for.
                if (!customerInfo.getEntitlements().getActive().isEmpty())
                    Preferences.setPremium(SplashActivity.this, true);
                else
                    Log.d("Subscription", "Not Active");
                // Calling finish() after starting the next screen removes this one, so back
                // navigation does not return to it.
                new Handler().postDelayed(() -> {
                    Intent intent1 = new Intent(SplashActivity.this, app.typographic.typographic.ui.splash.SplashActivity.class);
                    startActivity(intent1);
                    finish();
                }, 3000);
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError) {
            }
        });
    }
}
