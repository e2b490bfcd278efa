/*
 * Converts "yyyy-MM-dd HH:mm:ss" time strings between GMT and the device's default time zone, in
 * both directions. Each method parses with the formatter set to one zone and prints with it set to
 * the other. On a parse failure the input comes back unchanged.
 */
package com.torrelia.framwork.utiles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Needs a non-null input with at least one space; a string without a space is returned as
     * given. Example: on a device set to UTC+8, "… 08:00:00" read as GMT prints as "… 16:00:00" on
     * the same day.
     */
    public static String gmtToLocal(String gmtTime) {

		int firstSpacePos = gmtTime.indexOf(" ");
		if(firstSpacePos!=-1){
			String gmtTimePreHalf = gmtTime.substring(0, firstSpacePos);
			int gmtTimeAfterFirstSpacePos = firstSpacePos+1;
			String gmtTimeAfterHalf = gmtTime.substring(gmtTimeAfterFirstSpacePos);
			gmtTime = gmtTimePreHalf+" "+gmtTimeAfterHalf;

			SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss",Locale.ENGLISH );
			try {
				// The zone is switched between parse and format on the same formatter. The instant
				// read in GMT is therefore printed as local wall-clock time.
				sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
				Date gmtDate = sdf.parse(gmtTime);
				long gmtLong = gmtDate.getTime();
				sdf.setTimeZone(TimeZone.getDefault());
				return sdf.format(gmtLong);
			} catch (Exception e) {
				e.printStackTrace();
				return gmtTime;
			}
		}
        return gmtTime;
    }

	// 把本地时转化为GMT00:00
	public static String localToGmt(String localTime) {
		// The reverse of gmtToLocal: it parses in the default zone and formats in GMT. A null
		// input returns null before any parsing.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
		if (localTime == null) {
			return localTime;
		}

		try {
			sdf.setTimeZone(TimeZone.getDefault());
			Date localDate = sdf.parse(localTime);
			long localLong = localDate.getTime();
			sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
			return sdf.format(localLong);
		} catch (Exception e) {
			e.printStackTrace();
            return localTime;
		}
	}
}
