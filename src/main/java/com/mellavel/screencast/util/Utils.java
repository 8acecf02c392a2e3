/*
 * Small helpers for null checks, converting milliseconds to and from HH:MM:SS text, and formatting
 * byte counts.
 */
package com.mellavel.screencast.util;

import java.util.Formatter;
import java.util.Locale;

public class Utils {
	
	/**
	 * 是否为空
	 */
	public static boolean isNull(Object obj){
		return obj == null;
	}
	
	/**
	 * 不为空
	 */
	public static boolean isNotNull(Object obj){
		return !isNull(obj);
	}
	
	/** 将毫秒转化成时分秒  */
	public static String getStringTime(int time) {
		StringBuilder mFormatBuilder = new StringBuilder();
		Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
		
		// Fractions of a second are dropped: 3723999 ms becomes 3723 s and formats as 01:02:03.
		// Hours do not wrap, so 90000000 ms gives 25:00:00.
		time = time / 1000;
		
		int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
	}

	/**根据时间字符串(格式:00:00:00)，返回 int类型的总共毫秒数*/
	public static int getIntTime(String time) {
		
		if(isNull(time)){
			return 0;
		}
		
		String[] split = time.split(":");
		// Fields past the third are ignored, and a non-numeric field makes Integer.valueOf throw
		// NumberFormatException.
		if(split.length <3){
			return 0;
		}
		int h = Integer.valueOf(split[0]) *60 *60 *1000;
		int m = Integer.valueOf(split[1]) *60 *1000;
		int s = Integer.valueOf(split[2]) *1000;
		
		return h+m+s;
	}

	/**将字节单位转换成kb,mb,gb为单位*/
	public static String getFileSize(String bit_size) {
		// Each step divides by 1024 and rounds to two decimals: "1536" gives 1.5KB, while "512"
		// gives 512.0B.
		double dd = Double.parseDouble(bit_size);
		
		if(dd < 1024.0) {
			return dd + "B"; 
		}
		
		double kb = dd/1024.0;
		if(kb < 1024.0) {
			return Math.round(kb*100)/100.0 + "KB";
		}
		
		double mb = kb/1024.0;
		if(mb < 1024.0){
			return Math.round(mb*100)/100.0 + "MB";
		}
		
		double gb = mb / 1024.0;
		return Math.round(gb*100)/ 100.0 + "GB";
	}
}
