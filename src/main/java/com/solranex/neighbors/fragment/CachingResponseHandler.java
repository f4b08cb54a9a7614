/*
 * Response callback for one page request of a FoodStoreDetailFragment. On success it stores the
 * body in FileCache keyed by the fragment's requestUrl, then hands the body to bindComments with
 * this handler's page. When the request finishes it asks the fragment to refresh its list.
 */
package com.solranex.neighbors.fragment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.ResponseHandler;

class CachingResponseHandler extends ResponseHandler {
    final FoodStoreDetailFragment fragment;
    final int page;
    CachingResponseHandler(FoodStoreDetailFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onFinish() {
        fragment.refreshList();
        super.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        // Cache write errors are only printed, so the page is still bound even when caching fails.
        try {
            FileCache.writeCache(fragment.requestUrl, result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        fragment.bindComments(page, result);
        super.onSuccess(statusCode, result);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
