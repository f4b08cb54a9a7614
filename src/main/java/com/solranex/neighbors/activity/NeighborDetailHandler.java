package com.solranex.neighbors.activity;

import android.os.Handler;
import android.os.Message;

import com.solranex.neighbors.util.ToastUtils;

/**
 * Shows whether the post's image was saved to the gallery (msg.obj: the saved image's uri or null).
 */
class NeighborDetailHandler extends Handler {
	final NeighborDetailActivity activity;

	NeighborDetailHandler(NeighborDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The Handler is bound to the looper of the thread that created it, so a background save
		// reports here.
		ToastUtils.show(activity, msg.obj != null ? "图片已保存到相册" : "图片保存失败");
	}
}
