/*
 * Static string and time helpers: null-safe strings, joining lists with a separator, turning epoch
 * milliseconds into display text, parsing a fixed date pattern back to milliseconds, and resolving
 * a file path from a Uri. Each time formatter builds a fresh Calendar from the timestamp and reads
 * its fields, so the output follows the default time zone at the moment of the call.
 * getTimeWithlongs compares the timestamp's calendar day with today's to choose a relative prefix.
 * The other date and date-time formatters differ only in which fields they print and whether they
 * pad them.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StringUtil {
	/**
	 * Maps null and the empty string to the empty string; any other value comes back unchanged.
	 */
	public static String getString(String str) {
		return TextUtils.isEmpty(str) ? "" : str;
	}

	public static String timeStamp2Date(long timeStamp) {
		String date = "";
		// A zero timestamp gives the empty string rather than the start of the epoch.
		if (timeStamp != 0) {
			String format = "yyyy.MM.dd HH:mm";
			try {
				Date date1 = new Date(timeStamp);
				SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
				date = sdf.format(date1);
			} catch (NumberFormatException e) {
			}
		}
		return date;
	}

	public static long getTime(String user_time) {
		long d = 0;
		// Returns 0 when parsing fails, and the exception is only printed.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// The text must begin with the yyyy-MM-dd HH:mm:ss pattern and is read in the default
			// time zone. A null or non-matching input ends in the catch.
			Date d2 = format.parse(user_time);
			d = d2.getTime();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Get a file path from a Uri: the path of file Uris, or the _data column for content Uris.
	 *
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 */
	public static String getRealFilePath(final Context context, final Uri uri) {

		if (null == uri)
			return null;

		final String scheme = uri.getScheme();
		String data = null;
		// A Uri with no scheme is treated as a plain path.
		if (scheme == null) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			// Content Uris are resolved by querying the media DATA column. Any other scheme, such
			// as http, leaves the result null.
			final String[] projection = { MediaStore.Images.ImageColumns.DATA };
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					// getColumnIndex returns -1 when the provider has no such column, which leaves
					// the result null.
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				// The cursor is closed whether or not a row was found.
				cursor.close();
			}
		}
		return data;
	}

	public static String connectStringWithComma(List<String> strings) {
		StringBuilder buffer = new StringBuilder();
		// Only elements before the last get a trailing comma: ["a","b","c"] gives "a,b,c", and an
		// empty list gives the empty string.
		for (int i = 0; i < strings.size(); i++) {
			if (i == strings.size() - 1) {
				buffer.append(strings.get(i));
			} else {
				buffer.append(strings.get(i));
				buffer.append(",");
			}
		}
		return buffer.toString();
	}

	public static String getTimeWithlongs(long times) {
		Integer minute;
		Integer hour;
		Integer month;
		Integer day;
		String dayss;
		Integer year;
		Integer days;
		// This starting value is replaced in both AM_PM branches, because Calendar reports only AM
		// or PM.
		String stringtime = "上午9:34";

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(times);

		// HOUR is the 12-hour field, running from 0 to 11, so noon reads as 0 here.
		hour = calendar.get(Calendar.HOUR);
		int amOrPm = calendar.get(Calendar.AM_PM);
		minute = calendar.get(Calendar.MINUTE);
		days = calendar.get(Calendar.DAY_OF_YEAR);
		day = calendar.get(Calendar.DATE);
		month = calendar.get(Calendar.MONTH);
		int weeks = calendar.get(Calendar.WEEK_OF_MONTH);
		year = calendar.get(Calendar.YEAR);
		int dayss2 = calendar.get(Calendar.DAY_OF_WEEK);
		Calendar calendar2 = Calendar.getInstance();
		int day3 = calendar2.get(Calendar.DAY_OF_YEAR);
		int month2 = calendar2.get(Calendar.MONTH);
		int weeks2 = calendar2.get(Calendar.WEEK_OF_MONTH);

		long longtime = System.currentTimeMillis();
		// Logs the age of the timestamp in milliseconds, at error level, on every call.
		Log.e("longtime", longtime - times + "  ----");

		int year2 = calendar2.get(Calendar.YEAR);
		// Days back from today, also across a new year (31 December is one day before 1 January).
		int back = year == year2 ? day3 - days : year == year2 - 1 ? day3 + calendar.getActualMaximum(Calendar.DAY_OF_YEAR) - days : -1;
		// Today gives no prefix, the previous day gives "昨天", 2 to 7 days back give the weekday,
		// and anything else gives the full date. The comparison uses year and day-of-year of
		// the local calendar.
		if (back == 0) {
			dayss = "";

		} else if (back == 1) {
			dayss = "昨天  ";
		} else if (back >= 2 && back <= 7) {
			dayss = "";
			// Calendar.DAY_OF_WEEK: 1 = Sunday ... 7 = Saturday
			if (dayss2 == Calendar.SUNDAY) {

				dayss = "周日  ";
			}
			if (dayss2 == Calendar.MONDAY) {

				dayss = "周一  ";
			}
			if (dayss2 == Calendar.TUESDAY) {

				dayss = "周二  ";

			}
			if (dayss2 == Calendar.WEDNESDAY) {

				dayss = "周三  ";

			}
			if (dayss2 == Calendar.THURSDAY) {

				dayss = "周四  ";

			}
			if (dayss2 == Calendar.FRIDAY) {

				dayss = "周五  ";

			}
			if (dayss2 == Calendar.SATURDAY) {

				dayss = "周六  ";

			}
		} else {
			// MONTH is zero-based, hence the +1. Earlier years, future times and anything more
			// than 7 days back all land in this branch.
			dayss = year + "-" + (month + 1) + "-" + day + "  ";
		}

		String stringmin = "" + minute;
		// Minutes are zero-padded, so 5 becomes "05"; hours are not padded.
		if (minute < 10) {
			stringmin = "0" + minute;
		}

		if (amOrPm == Calendar.AM) {
			stringtime = dayss + "上午" + hour + ":" + stringmin;
		} else if (amOrPm == Calendar.PM) {
			// Maps a PM hour of 0 to 12 so that noon shows as 12. The AM branch keeps 0, so half
			// past midnight shows as 上午0:30.
			if (hour == 0)
				hour = 12;
			stringtime = dayss + "下午" + hour + ":" + stringmin;

		}

		return stringtime;
	}

	public static String getTimeWithlong(long times) {
		Integer minute;
		Integer hour;
		Integer month;
		Integer day;
		Integer year;
		Integer days;
		String stringtime = "上午9:34";

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(times);

		hour = calendar.get(Calendar.HOUR);
		int amOrPm = calendar.get(Calendar.AM_PM);
		minute = calendar.get(Calendar.MINUTE);
		days = calendar.get(Calendar.DAY_OF_YEAR);
		month = calendar.get(Calendar.MONTH);
		int weeks = calendar.get(Calendar.WEEK_OF_MONTH);
		year = calendar.get(Calendar.YEAR);
		int dayss2 = calendar.get(Calendar.DAY_OF_WEEK);
		Calendar calendar2 = Calendar.getInstance();
		int day3 = calendar2.get(Calendar.DAY_OF_YEAR);
		int month2 = calendar2.get(Calendar.MONTH);
		int weeks2 = calendar2.get(Calendar.WEEK_OF_MONTH);

		long longtime = System.currentTimeMillis();
		Log.e("longtime", longtime - times + "  ----");

		String stringmin = "" + minute;
		if (minute < 10) {
			stringmin = "0" + minute;
		}

		// Uses the same hour and minute rules as getTimeWithlongs but adds no day prefix, so
		// timestamps on different days can give the same text.
		if (amOrPm == Calendar.AM) {
			stringtime = "上午" + hour + ":" + stringmin;
		} else if (amOrPm == Calendar.PM) {
			if (hour == 0)
				hour = 12;
			stringtime = "下午" + hour + ":" + stringmin;

		}

		return stringtime;
	}

	/**
	 * Returns only the day of the month, from 1 to 31, in the default time zone.
	 */
	public static int getdayWithlong(long times) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(times);

		Integer hour = calendar.get(Calendar.HOUR);
		int amOrPm = calendar.get(Calendar.AM_PM);
		Integer minute = calendar.get(Calendar.MINUTE);
		Integer day = calendar.get(Calendar.DAY_OF_MONTH);
		Integer month = calendar.get(Calendar.MONTH);
		int weeks = calendar.get(Calendar.WEEK_OF_MONTH);
		Integer year = calendar.get(Calendar.YEAR);
		int dayss2 = calendar.get(Calendar.DAY_OF_WEEK);

		return day;
	}

	public static String connectString(List<String> strings, String mark) {
		StringBuilder buffer = new StringBuilder();
		// Same joining rule as connectStringWithComma, with a separator chosen by the caller: mark
		// " / " over ["a","b"] gives "a / b".
		for (int i = 0; i < strings.size(); i++) {
			if (i == strings.size() - 1) {
				buffer.append(strings.get(i));
			} else {
				buffer.append(strings.get(i));
				buffer.append(mark);
			}
		}
		return buffer.toString();
	}

	public static int getCurrentYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * 获取当前月份
	 * 
	 * @return
	 */
	public static int getCurrentMonth() {
		Calendar calendar = Calendar.getInstance();
		// Calendar months start at 0, so the +1 gives 1 for January.
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * 获取一个月的最后一天
	 *
	 * @return
	 */
	public static int getLastDayInOneMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// DATE is set to 1 before MONTH so that a current day such as the 31st cannot push a short
		// month forward. Otherwise the lenient Calendar would read February 31 as a March day and
		// report March's length.
		cal.set(Calendar.DATE, 1);
		// The month argument is 1-based: month 2 in a leap year returns 29.
		cal.set(Calendar.MONTH, month - 1);
		return cal.getActualMaximum(Calendar.DATE);
	}

	/**
	 * 获取两个时间断之间的所有日期
	 * 
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static List<String> getDayBetweenTwoTimeMillis(long startTime, long endTime) {
		// Equal times are rejected too, so the loop always adds at least one day.
		if (endTime <= startTime) {
			throw new IllegalArgumentException("The start time must be less than the end time," + "startTime:" + startTime + ",endTime" + endTime);
		}
		List<String> result = new ArrayList<>();
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTimeInMillis(startTime);
		Calendar tempEnd = Calendar.getInstance();
		tempEnd.setTimeInMillis(endTime);
		// Steps forward one day at a time, keeping the start's time of day. The end day is listed
		// only if its time of day is later than the start's: a start at 10:00 and an end two days
		// later at 09:00 list only the first two days.
		while (tempStart.before(tempEnd)) {
			int year = tempStart.get(Calendar.YEAR);
			int month = tempStart.get(Calendar.MONTH) + 1;
			int day = tempStart.get(Calendar.DAY_OF_MONTH);
			// Month and day are not zero-padded, so the fifth of March is written as year-3-5.
			String date = year + "-" + month + "-" + day;
			result.add(date);
			tempStart.add(Calendar.DAY_OF_YEAR, 1);
		}
		return result;
	}

	public static String getTimeWithSign(long times) {
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTimeInMillis(times);
		int year = tempStart.get(Calendar.YEAR);
		int month = tempStart.get(Calendar.MONTH) + 1;
		int day = tempStart.get(Calendar.DAY_OF_MONTH);
		return year + "-" + month + "-" + day;
	}

	public static String getTimeWithSignss(long times) {
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTimeInMillis(times);
		int year = tempStart.get(Calendar.YEAR);
		int month = tempStart.get(Calendar.MONTH) + 1;
		int day = tempStart.get(Calendar.DAY_OF_MONTH);
		int hours = tempStart.get(Calendar.HOUR_OF_DAY);
		int minute = tempStart.get(Calendar.MINUTE);
		// Hours are 24-hour and nothing is padded, so 9:05 prints as 9:5.
		return year + "-" + month + "-" + day + " " + hours + ":" + minute;
	}
	public static String getTimeWithSignsses(long times) {
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTimeInMillis(times);
		int year = tempStart.get(Calendar.YEAR);
		int month = tempStart.get(Calendar.MONTH) + 1;
		int day = tempStart.get(Calendar.DAY_OF_MONTH);
		int hours = tempStart.get(Calendar.HOUR_OF_DAY);
		int minute = tempStart.get(Calendar.MINUTE);
		String date ;
		// Pads hour and minute to two digits each, so 9:05 prints as 09:05; month and day stay
		// unpadded.
		if (hours<10){
			if (minute<10){
				date = year + "-" + month + "-" + day + " " + "0" + hours + ":" + "0" + minute;
			}
			else {
				date = year + "-" + month + "-" + day + " " + "0" + hours + ":" + minute;
			}
		}
		else {
			if (minute<10){
				date = year + "-" + month + "-" + day + " " + hours + ":" + "0"+minute;
			}
			else {
				date = year + "-" + month + "-" + day + " " + hours + ":" + minute;
			}
		}

		return date;
	}

	public static String getTimeWithSign2(long times) {
		Calendar tempStart = Calendar.getInstance();
		tempStart.setTimeInMillis(times);
		int year = tempStart.get(Calendar.YEAR);
		int month = tempStart.get(Calendar.MONTH) + 1;
		int day = tempStart.get(Calendar.DAY_OF_MONTH);
		int hours = tempStart.get(Calendar.HOUR_OF_DAY);
		int minute = tempStart.get(Calendar.MINUTE);
		// Returns only the date part, in the same format as getTimeWithSign.
		return year + "-" + month + "-" + day;
	}

}
