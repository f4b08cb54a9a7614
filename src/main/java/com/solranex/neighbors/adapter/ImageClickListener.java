/*
 * Click handler that opens ZoomImageActivity for the subject image at the stored position.
 */
package com.solranex.neighbors.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.ZoomImageActivity;

class ImageClickListener implements View.OnClickListener {
	final ShareAdapter adapter;
	final int position;

	ImageClickListener(ShareAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	// 动态给listview中的图片添加点击事件
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				ZoomImageActivity.class);
		// The stored image path is sent as is, without the BASE_URL prefix the adapter adds when
		// displaying it.
		intent.putExtra("imgpath",
				adapter.subjects.get(position).getSubject_img());
		adapter.context.startActivity(intent);

	}
	
}
