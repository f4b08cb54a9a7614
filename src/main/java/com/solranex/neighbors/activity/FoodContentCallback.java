package com.solranex.neighbors.activity;

/**
 * Caches each merchant page under its request URL, then hands it to the activity; minid is 0 for
 * the first page.
 */
class FoodContentCallback extends CachedResponseCallback {
    final FoodContentActivity activity;

    FoodContentCallback(FoodContentActivity activity, int minid) {
        // minid is passed on as the id so onResponse can tell the first page from later ones.
        super(activity, activity.requestUrl, minid);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Stops the load-more spinner when a page fails.
        activity.merchantList.stopLoadMore();
        super.onFailure(error, content);
    }
}
