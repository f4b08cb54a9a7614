/*
 * Composes and submits a new neighborhood post: a type from a radio group, a subject, content text
 * and an optional image. The image is added or replaced through onActivityResult, which decodes
 * and rotates it into bitmap and shows a delete button. On submit, onClick checks the network and
 * inputs, converts bitmap to Base64, and publishPost sends the form to subject/save.json. The
 * chosen type is also written to AppConfig.currentTab, which NeighborsContentActivity uses to
 * decide which page to show.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ImageUtils;
import com.solranex.neighbors.util.LoadingDialog;
import com.solranex.neighbors.util.ToastUtils;

import org.telrolor.StringHelper;

import java.io.File;

/**
 * 新动态发布页面
 * 
 */
public class NewPostActivity extends BaseActivity {

	private ImageView backButton;// 返回按钮
	private ImageView smallImage;// 图片按钮
	private RelativeLayout delImageLayout;// 删除图片是否按钮
	private RadioGroup typeGroup;// 类型分组
	EditText subjectInput;// 主题输入框
	TextView publishView;// 发布动态
	EditText contentInput;// 内容输入框
	/**
	 * bitmap is the image that is shown and uploaded; cutBitmap is the decoded crop result that it
	 * is rotated from.
	 */
	private Bitmap bitmap,cutBitmap;// 最后显示的图片，裁剪后读取的图片
	/**
	 * These values match the page indexes used by NeighborsContentActivity.
	 */
	private final int kanTabIndex = 1;// 邻家圈页面索引：1看，2回，3新，4图
	private final int xinTabIndex = 3;
	private final int huiTabIndex = 2;
	private final int tuTabIndex = 4;

	/**
	 * 删除已存在的文件
	 */
	private void deleteFileIfExists(File file) {
		// The boolean returned by delete is ignored.
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 发表心得
	 */
	private void publishPost(String type, String lab, String content,
			String img) {
		// The subject text is sent as "lab". img is null when no image was chosen, and the same
		// user id goes under both user-id keys.
		RequestParams params = new RequestParams();
		params.put("countent", content);
		params.put("lab", lab);
		params.put("img", img);
		params.put("type", type);
		params.put("cid", AppPrefs.getCid(this) + "");
		params.put("userid", AppPrefs.getUserId(this) + "");
		params.put("newuserid", AppPrefs.getUserId(this) + "");
		// 发送请求
		httpClient.post(AppConfig.BASE_URL + "subject/save.json", params, new PublishCallback(this));
	}

	/**
	 * 回收图片
	 */
	private void recycleBitmaps() {
		// Each bitmap is set to null after it is recycled, so a second call does nothing.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		if(cutBitmap!=null){
			cutBitmap.recycle();
			cutBitmap = null;
		}
	}

	@Override
	protected void initLayout() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		smallImage = (ImageView) findViewById(R.id.iv_img_small);
		delImageLayout = (RelativeLayout) findViewById(R.id.rl_del_img);
		publishView = (TextView) findViewById(R.id.tv_newpost);
		subjectInput = (EditText) findViewById(R.id.et_zhuti);
		contentInput = (EditText) findViewById(R.id.et_content);
		typeGroup = (RadioGroup) findViewById(R.id.rg_1);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		smallImage.setOnClickListener(this);
		delImageLayout.setOnClickListener(this);
		publishView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The type preselected here follows the page that was open; any other tab index defaults
		// to kan.
		switch (AppConfig.currentTab) {
		case huiTabIndex:
			typeGroup.check(R.id.rb_huifenxiang);
			break;
		case kanTabIndex:
			typeGroup.check(R.id.rb_kankunming);
			break;
		case xinTabIndex:
			typeGroup.check(R.id.rb_xinfenxiang);
			break;
		case tuTabIndex:
			typeGroup.check(R.id.rb_tufenxiang);
			break;
		default:
			typeGroup.check(R.id.rb_kankunming);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch uses resultCode, not requestCode, so the picker and the delete dialog share
		// one set of codes.
		switch (resultCode) {
		// 1 means an image was picked. Its file path is decoded and rotated by the angle that
		// ImageUtils reads from the path.
		case 1:
			// 选择了图片
			if (data != null) {
				Uri selectedImage = data.getData();
				if (selectedImage != null) {
					// 获取图片的地址
					String path = ImageUtils
							.getImagePath(this, selectedImage);
					// 读取图片
					Bitmap decoded = ImageUtils.decodeBitmap(path);
					// 获得图片的旋转角度
					int degree = ImageUtils.getRotationDegree(path);
					// 按角度旋转图片
					bitmap = ImageUtils.rotateBitmap(degree, decoded);
					// 显示图片
					smallImage.setImageBitmap(bitmap);
				}
				// 显示删除图片按钮
				delImageLayout.setVisibility(View.VISIBLE);
			}
			break;
		// 2 restores the placeholder, hides the delete button and frees both bitmaps.
		case 2:
			// 移除已选图片
			smallImage.setImageResource(R.drawable.bt_add_img);
			delImageLayout.setVisibility(View.GONE);
			// 回收并且置为null
			recycleBitmaps();
			break;
		// 3 reads the cropped image from AppConfig.cutImagePath and deletes the file only when
		// decoding succeeded.
		case 3:
			// 读取裁剪后的图片
			cutBitmap = ImageUtils.decodeBitmap(AppConfig.cutImagePath);
			int degree = ImageUtils.getRotationDegree(AppConfig.cutImagePath);
			if (cutBitmap != null) {
				bitmap = ImageUtils.rotateBitmap(degree, cutBitmap);
				smallImage.setImageBitmap(bitmap);
				delImageLayout.setVisibility(View.VISIBLE);
				// 删除剪切后产生的图片文件
				deleteFileIfExists(new File(AppConfig.cutImagePath));
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_newpost:
			// 发布新动态
			publishView.setClickable(false);// 设置不可点，避免重复提交
			if (!HttpUtils.isNetworkAvailable(this)) {
				ToastUtils.showNetworkError(this);
				publishView.setClickable(true);
				return;
			}
			LoadingDialog.show(asActivity());
			// If no radio button is checked, type stays "0" and currentTab is unchanged. The four
			// cases map kan, hui, xin and tu to the types 4, 3, 1 and 2 used by showSubject.
			String type = "0";
			switch (typeGroup.getCheckedRadioButtonId()) {
			case R.id.rb_kankunming:
				type = "4";
				AppConfig.currentTab = kanTabIndex;
				break;
			case R.id.rb_huifenxiang:
				type = "3";
				AppConfig.currentTab = huiTabIndex;
				break;
			case R.id.rb_xinfenxiang:
				type = "1";
				AppConfig.currentTab = xinTabIndex;
				break;
			case R.id.rb_tufenxiang:
				type = "2";
				AppConfig.currentTab = tuTabIndex;
				break;
			}
			// 字符串操作
			String subject = subjectInput.getText().toString();
			String content = contentInput.getText().toString();
			if (StringHelper.isEmpty(subject.trim())) {
				ToastUtils.show(this, R.string.toast_zhuti_empty);
				LoadingDialog.dismiss();
				publishView.setClickable(true);
			} else if (StringHelper.isEmpty(content
					.trim())) {
				ToastUtils.show(this, R.string.toast_content_empty);
				LoadingDialog.dismiss();
				publishView.setClickable(true);
			} else {
				/**
				 * 将图片压缩成字节数组进行网络传输
				 */
				byte[] imgByte = null;
				// JPEG-style quality 100 is passed to compressToBytes, and the bytes are
				// Base64-encoded with the default flags, which insert line breaks.
				if (bitmap != null) {
					imgByte = ImageUtils.compressToBytes(
							bitmap, 100);
				}
				String img = null;
				if (bitmap != null) {
					// 将字节数组转化成Base64字符串进行网络传输
					img = Base64.encodeToString(imgByte, Base64.DEFAULT);
				}
				// On this path the loading dialog stays open and the button stays disabled after
				// the request is sent.
				publishPost(type, subject, content, img);
			}
			break;
		case R.id.iv_img_small:
			// 添加图片
			Intent intent = new Intent(this, ChooseImgActivity2.class);
			intent.putExtra("cut", false);
			startActivityForResult(intent, 1);
			break;
		// The confirm activity is started with request code 0; its answer arrives as a resultCode
		// in onActivityResult.
		case R.id.rl_del_img:
			// 移除图片
			startActivityForResult(
					new Intent(this, IsDelImgActivity.class),
					0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_newpost);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Only bitmap is recycled here; cutBitmap is freed only through recycleBitmaps.
	 */
	@Override
	protected void onDestroy() {
		// 释放图片
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
