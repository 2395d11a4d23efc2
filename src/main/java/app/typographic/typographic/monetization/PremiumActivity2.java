/*
 * Subscription screen that shows weekly, monthly and annual prices from the RevenueCat current
 * offering, buys the chosen package and restores purchases. Setup runs on every window focus
 * change: it binds views, sets listeners, starts the shine animation, fetches the three prices and
 * adds a banner. A plan click fetches the offerings again and then purchases the matching package.
 * When buying or restoring finds an active "subscription" entitlement, the screen sets the premium
 * flag in Preferences and closes.
 */
package app.typographic.typographic.monetization;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.typographic.typographic.R;
import app.typographic.typographic.utils.Preferences;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

public class PremiumActivity2 extends AppCompatActivity {
    private static final String TAG = "BILLING";
    ImageView backBtn;
    CardView monthBtn;
    CardView restoreBtn;
    View shine;
    TextView textViewMonth;
    TextView textViewWeek;
    TextView textViewYear;
    CardView weekBtn;
    CardView yearBtn;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium2);
        // fullscreen window with immersive system UI
        getWindow().addFlags(1024);
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the flags set in onCreate whenever the window regains focus.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        // This runs on each focus change, gained or lost, so everything below repeats each time,
        // including one more banner view and three more offerings requests.
        initialiseViews();
        // Passing false only fills in the price labels. These calls must come after
        // initialiseViews, because their callbacks write to the text view fields it assigns.
        fetchWeekly(false);
        fetchMonthly(false);
        fetchAnnual(false);
        Ads.bannerPro(this);
    }

    /**
     * Binds views by id and wires each button: restore checks the customer's entitlements, the
     * three plan buttons fetch and then buy, and back finishes the activity.
     */
    private void initialiseViews() {
        this.shine = findViewById(R.id.shine);
        shineAnimation();
        this.restoreBtn = (CardView) findViewById(R.id.premium_restoreBtn);
        this.weekBtn = (CardView) findViewById(R.id.premium_weekBtn);
        this.monthBtn = (CardView) findViewById(R.id.premium_monthBtn);
        this.yearBtn = (CardView) findViewById(R.id.premium_yearBtn);
        this.backBtn = (ImageView) findViewById(R.id.premium_backBtn);
        this.textViewMonth = (TextView) findViewById(R.id.premium_monthTxt);
        this.textViewWeek = (TextView) findViewById(R.id.premium_weekTxt);
        this.textViewYear = (TextView) findViewById(R.id.premium_yearTxt);
        this.restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumActivity2.this.checkActivePurchases();
            }
        });
        this.weekBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumActivity2.this.fetchWeekly(true);
            }
        });
        this.monthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumActivity2.this.fetchMonthly(true);
            }
        });
        this.yearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumActivity2.this.fetchAnnual(true);
            }
        });
        this.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PremiumActivity2.this.finish();
            }
        });
    }

    /**
     * Requests the offerings and looks up the $rc_weekly package in the current offering. When the
     * package is found, its formatted price goes into the weekly label, and if purchase is true
     * the purchase flow starts.
     */
    private void fetchWeekly(final boolean purchase) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                Package weeklyPackage = offerings.getCurrent().getPackage("$rc_weekly");
                if (weeklyPackage != null) {
                    String formattedPrice = weeklyPackage.getProduct().getPrice().getFormatted();
                    PremiumActivity2.this.textViewWeek.setText(formattedPrice);
                    if (purchase) {
                        PremiumActivity2.this.purchasePackage(weeklyPackage);
                        return;
                    }
                    return;
                }
                // When the package is missing, nothing is shown or bought; only an error is
                // logged.
                Log.e("BILLING", "Weekly package not found.");
            }

            // A failed request is ignored, leaving the label as it was and starting no purchase.
            @Override
            public void onError(PurchasesError purchasesError) {
            }
        });
    }

    /**
     * Same flow as fetchWeekly, for the $rc_annual package and the year label.
     */
    private void fetchAnnual(final boolean purchase) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                Package annualPackage = offerings.getCurrent().getPackage("$rc_annual");
                if (annualPackage != null) {
                    String formattedPrice = annualPackage.getProduct().getPrice().getFormatted();
                    PremiumActivity2.this.textViewYear.setText(formattedPrice);
                    if (purchase) {
                        PremiumActivity2.this.purchasePackage(annualPackage);
                        return;
                    }
                    return;
                }
                Log.e("BILLING", "Annual package not found.");
            }

            @Override
            public void onError(PurchasesError purchasesError) {
            }
        });
    }

    /**
     * Same flow as fetchWeekly, looking up $rc_monthly and writing the month label.
     */
    private void fetchMonthly(final boolean purchase) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                Package lifetimePackage = offerings.getCurrent().getPackage("$rc_monthly");
                if (lifetimePackage != null) {
                    String formattedPrice = lifetimePackage.getProduct().getPrice().getFormatted();
                    PremiumActivity2.this.textViewMonth.setText(formattedPrice);
                    if (purchase) {
                        PremiumActivity2.this.purchasePackage(lifetimePackage);
                        return;
                    }
                    return;
                }
                Log.e("BILLING", "Lifetime package not found.");
            }

            @Override
            public void onError(PurchasesError purchasesError) {
            }
        });
    }

    /**
     * Starts the store purchase for pack from this activity. Success here means the "subscription"
     * entitlement is active in the returned customer info, not merely that the transaction
     * completed.
     */
    private void purchasePackage(Package pack) {
        Purchases.getSharedInstance().purchase(new PurchaseParams.Builder(this, pack).build(), new PurchaseCallback() {
            @Override
            public void onCompleted(StoreTransaction purchase, CustomerInfo info) {
                // The entitlement is looked up twice, first for null and then for isActive; a
                // completed purchase without it active shows nothing and leaves the screen open.
                if (info.getEntitlements().get("subscription") != null && info.getEntitlements().get("subscription").isActive()) {
                    Toast.makeText(PremiumActivity2.this, "Purchase Successfully", 0).show();
                    Preferences.setPremium(PremiumActivity2.this, true);
                    PremiumActivity2.this.finish();
                }
            }

            // Runs for any error, including a user cancel, because userCancelled is not checked.
            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                Toast.makeText(PremiumActivity2.this, "Purchase error", 0).show();
            }
        });
    }

    /**
     * Restore path: reads the current customer info and writes the premium flag in both cases,
     * true with an active entitlement and false otherwise, and closes the screen only in the first
     * case.
     */
    private void checkActivePurchases() {
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(CustomerInfo info) {
                EntitlementInfo entitlementInfo = info.getEntitlements().get("subscription");
                if (entitlementInfo != null && entitlementInfo.isActive()) {
                    Preferences.setPremium(PremiumActivity2.this, true);
                    Toast.makeText(PremiumActivity2.this, "Purchase Restored!", 0).show();
                    PremiumActivity2.this.finish();
                    return;
                }
                // A missing or inactive entitlement clears any premium flag stored earlier.
                Preferences.setPremium(PremiumActivity2.this, false);
                Toast.makeText(PremiumActivity2.this, "No Active Subscription Found!", 0).show();
            }

            @Override
            public void onError(PurchasesError error) {
                // A failed request leaves the stored premium flag unchanged.
                Toast.makeText(PremiumActivity2.this, "Failed to restore purchase", 0).show();
            }
        });
    }

    private void shineAnimation() {
        // The loaded Animation is final so the end listener can restart this same instance on the
        // shine view.
        final Animation shine = AnimationUtils.loadAnimation(this, R.anim.left_right);
        this.shine.startAnimation(shine);
        // restart the animation whenever it ends so the shine loops
        shine.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PremiumActivity2.this.shine.startAnimation(shine);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
