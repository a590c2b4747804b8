// Stand-in for the Play Store's in-app review (a store service, not served here). The flow can be asked for
// only where the Play Store is installed; it then always completes, as the real flow reports completion
// whether or not the user rates.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
  private final Context context;

  ReviewManager(Context context) {
    this.context = context;
  }

  public Task<ReviewInfo> requestReviewFlow() {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
      return new Task<>(new ReviewInfo(), true);
    } catch (PackageManager.NameNotFoundException e) {
      return new Task<>(null, false);
    }
  }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
    return new Task<>(null, true);
  }
}
