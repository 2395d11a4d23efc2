// Stand-in for Play in-app review's ReviewManagerFactory: there is no Play Store here, so every
// review task completes unsuccessfully and no review flow is shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(final Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forException(new IllegalStateException("Play Store is not available to review " + context.getPackageName()));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forException(new IllegalStateException("Play Store is not available to review " + context.getPackageName()));
            }
        };
    }
}
