/*
 * Writes a relative time label such as 3天前 into a TextView, computed from two timestamps in
 * yyyy-MM-dd HH:mm:ss form.
 */
package com.solranex.neighbors.util;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RelativeTime {

	@SuppressLint("SimpleDateFormat")
	public static void setTimeAgo(TextView view, String time, String sysTime) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date then = format.parse(time);
			Date now = format.parse(sysTime);
			long delta = now.getTime() - then.getTime();
			// Each unit is the remainder left after the larger units, so a gap of 90061000 ms
			// gives 1 day, 1 hour, 1 minute and 1 second, and shows 1天前.
			long days = delta / (24 * 60 * 60 * 1000);
			long hours = delta / (60 * 60 * 1000) - 24 * days;
			long mins = delta / (60 * 1000) - 24 * days * 60 - 60 * hours;
			long sec = delta / 1000 - 24 * days * 60 * 60 - 60 * hours * 60 - 60 * mins;
			// Months count as 30 days and years as 365, so 400 days shows 1年前. A time later than
			// sysTime gives no positive unit and shows 刚刚.
			if (days > 365) {
				view.setText(days / 365 + "年前");
			} else if (days > 30) {
				view.setText(days / 30 + "个月前");
			} else if (days > 0) {
				view.setText(days + "天前");
			} else if (hours > 0) {
				view.setText(hours + "小时前");
			} else if (mins > 0) {
				view.setText(mins + "分钟前");
			} else if (sec > 0) {
				view.setText(sec + "秒前");
			} else {
				view.setText("刚刚");
			}
		} catch (ParseException e) {
			// On unparsable input the view keeps its old text.
			e.printStackTrace();
		}
	}

}
