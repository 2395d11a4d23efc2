/*
 * Star-rating dialog that routes the user by score. Tapping a star sets star_number, swaps the
 * illustration and texts, then repaints the bar through setStarBar. Submit with four or five stars
 * starts the Play in-app review: requestRateFlow fetches a ReviewInfo asynchronously and hands it
 * to rateAction through the manager and reviewInfo fields. Submit with fewer stars opens a
 * feedback address from resources and keeps the dialog open.
 */
package app.typographic.typographic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.typographic.typographic.R;
import app.typographic.typographic.utils.Preferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RateDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;

    private final boolean exit;
    /**
     * Stars in screen order; index i is star i+1, which setStarBar relies on to light the first
     * star_number entries.
     */
    private final ImageView[] imageViewStars = new ImageView[5];
    private ImageView imageViewRate;
    private TextView text_view_submit, textViewTitle, textViewDesc;
    private ViewGroup linear_layout_RatingBar;
    ReviewInfo reviewInfo;
    ReviewManager manager;
    /**
     * 0 means no star picked yet; since 0 is below 4, submitting without a choice takes the
     * feedback path.
     */
    private int star_number;



    public RateDialog(final Activity activity, boolean exit) {
        super(activity);
        this.activity = activity;
        this.exit = exit;
        setContentView(R.layout.dialog_rate);
        initView();
        // The shake animation draws attention to the stars when the dialog opens.
        linear_layout_RatingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
        star_number = 0;
    }

    private void initView() {
        text_view_submit = findViewById(R.id.text_view_submit);
        linear_layout_RatingBar = findViewById(R.id.linear_layout_RatingBar);
        text_view_submit.setOnClickListener(this);
        imageViewRate = findViewById(R.id.lottie);
        textViewTitle = findViewById(R.id.textViewRateTitle);
        textViewDesc = findViewById(R.id.textViewRate);

        // The title stays hidden until a star is picked and a rating-specific title is set.
        textViewTitle.setVisibility(View.GONE);

        ImageView imageViewStar1 = findViewById(R.id.image_view_star_1);
        ImageView imageViewStar2 = findViewById(R.id.image_view_star_2);
        ImageView imageViewStar3 = findViewById(R.id.image_view_star_3);
        ImageView imageViewStar4 = findViewById(R.id.image_view_star_4);
        ImageView imageViewStar5 = findViewById(R.id.image_view_star_5);

        imageViewStar1.setOnClickListener(this);
        imageViewStar2.setOnClickListener(this);
        imageViewStar3.setOnClickListener(this);
        imageViewStar4.setOnClickListener(this);
        imageViewStar5.setOnClickListener(this);

        imageViewStars[0] = imageViewStar1;
        imageViewStars[1] = imageViewStar2;
        imageViewStars[2] = imageViewStar3;
        imageViewStars[3] = imageViewStar4;
        imageViewStars[4] = imageViewStar5;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Stars 1 to 3 share rating_title_1 and rating_text_1, and stars 4 and 5 share
        // rating_title_2 and rating_text_4; within each group only the illustration differs.
        switch (id) {
            case R.id.image_view_star_1:
                star_number = 1;
                imageViewRate.setImageResource(R.drawable.rate_1);
                textViewTitle.setText(getContext().getResources().getString(R.string.rating_title_1));
                textViewTitle.setVisibility(View.VISIBLE);
                textViewDesc.setText(getContext().getResources().getString(R.string.rating_text_1));
                setStarBar();
                break;
            case R.id.image_view_star_2:
                star_number = 2;
                imageViewRate.setImageResource(R.drawable.rate_2);
                textViewTitle.setText(getContext().getResources().getString(R.string.rating_title_1));
                textViewTitle.setVisibility(View.VISIBLE);
                textViewDesc.setText(getContext().getResources().getString(R.string.rating_text_1));
                setStarBar();
                break;
            case R.id.image_view_star_3:
                star_number = 3;
                imageViewRate.setImageResource(R.drawable.rate_3);
                textViewTitle.setText(getContext().getResources().getString(R.string.rating_title_1));
                textViewTitle.setVisibility(View.VISIBLE);
                textViewDesc.setText(getContext().getResources().getString(R.string.rating_text_1));
                setStarBar();
                break;
            case R.id.image_view_star_4:
                star_number = 4;
                imageViewRate.setImageResource(R.drawable.rate_4);
                textViewTitle.setText(getContext().getResources().getString(R.string.rating_title_2));
                textViewTitle.setVisibility(View.VISIBLE);
                textViewDesc.setText(getContext().getResources().getString(R.string.rating_text_4));
                setStarBar();
                break;
            case R.id.image_view_star_5:
                star_number = 5;
                imageViewRate.setImageResource(R.drawable.rate_5);
                textViewTitle.setText(getContext().getResources().getString(R.string.rating_title_2));
                textViewTitle.setVisibility(View.VISIBLE);
                textViewDesc.setText(getContext().getResources().getString(R.string.rating_text_4));
                setStarBar();
                break;
            case R.id.text_view_submit:
                // Example: with 5 stars the review request starts, the rated flag is saved and the
                // dialog closes at once; the request's completion listener saves the flag and
                // dismisses again later.
                if (star_number >= 4) {
                    requestRateFlow();
                    Preferences.setRated(activity, true);
                    dismiss();
                } else if (star_number < 4) {
                    // The email string is opened with ACTION_VIEW; if no app can handle it,
                    // ActivityNotFoundException is caught and a contact web page is opened
                    // instead.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.email))));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/contact-us")));
                    }
                }
        }
    }

    private void requestRateFlow() {

        // Stored in a field because rateAction needs the same manager to launch the flow.
        manager = ReviewManagerFactory.create(activity);

        Task<ReviewInfo> request = manager.requestReviewFlow();

        // Runs when the request completes; on failure no review is shown, but the user is still
        // marked as rated and the dialog is dismissed.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();

                rateAction();
            }
            Preferences.setRated(activity, true);
            dismiss();

        });


    }


    private void rateAction() {

        // Only called from the success branch, so reviewInfo has already been set from the
        // completed request.
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        // The listener is empty, so the review flow's outcome changes no state here.
        flow.addOnCompleteListener(task -> {

        });
    }

    /**
     * Example: star_number 3 lights indices 0 to 2, dims 3 and 4, and labels submit as feedback;
     * from 4 up the label becomes the submit text.
     */
    private void setStarBar() {
        for (int i = 0; i < imageViewStars.length; i++) {
            if (i < star_number) {
                imageViewStars[i].setImageResource(R.drawable.ic_round_star_on);
            } else {
                imageViewStars[i].setImageResource(R.drawable.ic_round_star);
            }
        }

        if (star_number < 4) {
            text_view_submit.setText(R.string.rating_dialog_feedback_title);
        } else {
            text_view_submit.setText(R.string.rating_dialog_submit);
        }
    }

}
