// Stand-in for the Play Store's in-app review (a store service, not served here): what a review flow needs.
package com.google.android.play.core.review;

public final class ReviewInfo {}
