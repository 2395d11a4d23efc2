// Stand-in for Play in-app review's ReviewInfo: the token of a review flow (never granted here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
