/*
 * Response callback for one FoodListFragment page request. A successful body is cached in
 * FileCache and then shown through showMerchants with this handler's page. A failure stops the
 * list's load-more footer.
 */
package com.solranex.neighbors.fragment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.ResponseHandler;

class FoodListResponseHandler extends ResponseHandler {
    final FoodListFragment fragment;
    final int page;

    FoodListResponseHandler(FoodListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    /**
     * Overridden to do nothing, so the superclass onFinish does not run.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(int code, String result) {
        // The cache key is the fragment's requestUrl as read when the response arrives, which is
        // the URL of the latest requestMerchants call; write errors are only printed.
        try {
            FileCache.writeCache(fragment.requestUrl, result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        fragment.showMerchants(page, result);
        super.onSuccess(code, result);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.listView.stopLoadMore();
        super.onFailure(error, content);
    }
}
