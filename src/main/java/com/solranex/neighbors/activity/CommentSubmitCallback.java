/*
 * Handles the server's answer to a merchant comment sent from FoodPinglunActivity. The accepted
 * case hides the keyboard before the screen closes. Every other outcome, whether a refused reply,
 * a parse error or a network failure, re-enables the send button so the comment can be sent again.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * On success "1" flags the added comment for the merchant list and closes the comment screen;
 * otherwise shows the server's message and lets the user send again.
 */
class CommentSubmitCallback extends ResponseHandler {
    final FoodPinglunActivity activity;

    CommentSubmitCallback(FoodPinglunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            MyInfoReturn base = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
            // getSuccess() is dereferenced directly, so a reply without that field throws into the
            // catch below, which re-enables sending without a toast.
            if (base.getSuccess().equals("1")) {
                AppConfig.commentAdded = true;
                activity.hideKeyboard(activity.commentInput);
                activity.finish();
            } else {
                ToastUtils.show(activity, base.getMessage());
                activity.sendButton.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.sendButton.setClickable(true);
        }
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A transport failure shows the generic network-error toast instead of any server message.
        ToastUtils.showNetworkError(activity);
        activity.sendButton.setClickable(true);
        super.onFailure(error, content);
    }
}
