/*
 * Response callback for FoodMenuFragment pages. Page -1 replaces the fragment's menus and installs
 * a new FoodMenuAdapter, and any other page appends to the existing list and notifies the adapter.
 * Unlike the other handlers, it writes nothing to FileCache.
 */
package com.solranex.neighbors.fragment;

import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.adapter.FoodMenuAdapter;
import com.solranex.neighbors.vo.FoodMenuVO;

import java.util.ArrayList;

class FoodMenuResponseHandler extends ResponseHandler {
    final FoodMenuFragment fragment;
    final int page;
    FoodMenuResponseHandler(FoodMenuFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onFinish() {
        // The footer is stopped here as well as in onSuccess, so it stops whichever callback runs.
        fragment.listView.stopLoadMore();
        super.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        // A parse failure is printed and its text is shown as a toast. The list keeps its previous
        // contents, and the footer is still stopped below.
        try {
            ArrayList<FoodMenuVO> menus = (ArrayList<FoodMenuVO>) fragment.jsonParser.fromJsonList(result, ArrayList.class, FoodMenuVO.class);
            switch (page) {
                case -1:
                    fragment.menus = menus;
                    fragment.adapter = new FoodMenuAdapter(fragment.getActivity(), fragment.menus);
                    fragment.listView.setAdapter(fragment.adapter);
                    break;
                default:
                    fragment.menus.addAll(menus);
                    fragment.adapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(fragment.getActivity(), e.toString());
        }
        fragment.listView.stopLoadMore();
        super.onSuccess(statusCode, result);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        ToastUtils.show(fragment.getActivity(), error.toString());
    }
}
