/*
 * Renders the app-wide cart list as editable rows and wires each row's controls to small listener
 * classes that change that list. Plus, minus, delete and typed quantity all act on the entry by
 * position. After a change they refresh this adapter and call updateTotalPrice on the context,
 * which must therefore be a ShopCartActivity. Deletion always goes through confirmDelete, whose
 * dialog does the actual removal.
 */
package com.solranex.neighbors.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.ShopCartItem;

public class ShopCartAdapter extends BaseAdapter {
	/**
	 * Package-private so the listener classes can reach it, both to build dialogs and to cast it
	 * to the cart activity.
	 */
	Context context;

	public ShopCartAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 移动EditText光标到文末
	 * 
	 * @param editText
	 * EditText对象
	 */
	void moveCursorToEnd(EditText editText) {
		// An EditText's text is normally editable and therefore Spannable; other text types are
		// left as they are.
		CharSequence text = editText.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	/**
	 * 删除购物车商品时弹出确认删除对话框
	 * 
	 * @param position
	 * @param item
	 */
	protected void confirmDelete(final int position, final ShopCartItem item) {
		String sure_to_delete = context.getResources().getString(R.string.shopcart_sure_to_del);
		String name = item.getName();
		new AlertDialog.Builder(context)
				.setIcon(context.getResources().getDrawable(R.drawable.logo))
				.setTitle(sure_to_delete + name + "？")
				.setNegativeButton(R.string.NegativeButton,
						new CancelDialogListener(this))
				.setPositiveButton(R.string.PositiveButton,
						new ConfirmDeleteListener(this, position)).show();
	}

	/**
	 * 强制隐藏输入法键盘
	 */
	protected void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public int getCount() {
		return AppConfig.shopCartItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		// The entry's activity flag selects between the plain and the activity row layout in
		// getView.
		return item.getActivity();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored, so listeners never pile
		// up on a reused EditText.
		View view = null;
		switch (getItemViewType(position)) {
		case 0:
			view = View.inflate(context, R.layout.item_lv_shopcart, null);
			break;
		case 1:
			view = View.inflate(context, R.layout.item_lv_shopcart_ac, null);
			break;
		default:
			break;
		}

		// 获取子View
		TextView name = (TextView) view.findViewById(R.id.tv_name);
		TextView price = (TextView) view.findViewById(R.id.tv_price);
		TextView del = (TextView) view.findViewById(R.id.tv_del);
		EditText num = (EditText) view.findViewById(R.id.ev_num);
		ImageView minus = (ImageView) view.findViewById(R.id.iv_minus);
		ImageView plus = (ImageView) view.findViewById(R.id.iv_plus);

		// 添加监听器
		num.addTextChangedListener(new ShopCartQuantityWatcher(this, position,
				num));
		// findViewById returns null when the inflated layout has no such id; these checks skip
		// binding the button in that case.
		if (plus != null) {
			plus.setOnClickListener(new ShopCartIncreaseListener(this, position));
		}
		if (minus != null) {
			minus.setOnClickListener(new ShopCartDecreaseListener(this,
					position));
		}
		del.setOnClickListener(new ShopCartDeleteListener(this, position));

		// 设置数据
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		name.setText(item.getName());
		// 标题高度随行数更新
		name.post(new ShopCartNameHeightUpdater(this,name));
		price.setText(item.getPrice() + "");
		// The watcher added above fires on this setText, storing the same count back and
		// recomputing the total.
		num.setText(item.getNum() + "");
		return view;
	}
}
