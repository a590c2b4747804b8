// Stand-in for the Play Store's in-app review (a store service, not served here). The flow is always
// granted and always completes, as the real flow reports completion whether or not the user rates.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
  public Task<ReviewInfo> requestReviewFlow() {
    return new Task<>(new ReviewInfo());
  }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
    return new Task<>(null);
  }
}
