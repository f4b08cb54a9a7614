/*
 * Copies the number typed into a cart row's quantity field into the shared cart entry, and
 * recomputes the cart total after every edit.
 */
package com.solranex.neighbors.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.solranex.neighbors.activity.ShopCartActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.ShopCartItem;

class ShopCartQuantityWatcher implements TextWatcher {
	final ShopCartAdapter adapter;
	final int position;
	final EditText editText;

	ShopCartQuantityWatcher(ShopCartAdapter adapter, int position,
			EditText editText) {
		this.adapter = adapter;
		this.position = position;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The entry is looked up by the position captured when the row was bound.
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		/* 处理输入框字符串 */
		String numText = editText.getText().toString();
		// An empty field leaves the stored count unchanged. Typing 0 or 00 turns the field into 1,
		// and that setText fires this watcher again, whose second pass stores 1.
		if (numText.equals("")) {
			// 把光标转移到文末
			adapter.moveCursorToEnd(editText);
		} else if (Integer.parseInt(numText) == 0) {
			// 设置初始值
			editText.setText("1");
		} else {
			// Any other digit string is the new count.
			item.setNum(Integer.parseInt(numText));
		}
		((ShopCartActivity) adapter.context).updateTotalPrice();
	}
}
