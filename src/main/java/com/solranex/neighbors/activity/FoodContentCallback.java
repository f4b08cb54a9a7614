package com.solranex.neighbors.activity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import com.solranex.neighbors.util.FileCache;

/**
 * Caches each merchant page under its request URL, then hands it to the activity; minid is 0 for
 * the first page.
 */
class FoodContentCallback extends com.a.a.a.f {
    final FoodContentActivity activity;
    final int minid;

    FoodContentCallback(FoodContentActivity activity, int minid) {
        this.activity = activity;
        this.minid = minid;
    }

    @Override
    public void a(int statusCode, String content) {
        try {
            FileCache.writeCache(activity.responseJson, content);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        activity.onResponse(activity.responseJson, content, minid);
        super.a(statusCode, content);
    }

    @Override
    public void a(Throwable error, String content) {
        activity.merchantList.stopLoadMore();
        super.a(error, content);
    }
}
