/*
 * Converts a "minutes:seconds" string to milliseconds and returns 0 for anything it cannot parse.
 */
package com.free.mp3.search.utils;

public class TimeUtils {

    public static long timeToMillisecond(String time){
        long millisecond = 0;
        // time must be non-null, since indexOf runs before any check. A string with no colon, such
        // as "90", returns 0.
        if (time.indexOf(":")!=-1){
            // For example, "3:25" gives (3*60 + 25)*1000 = 205000. With "1:02:03" only the first
            // two parts are read, which gives 62000. "12:" splits to a single element, so array[1]
            // throws; that is caught and returns 0.
            String[] array = time.split(":");
            try {
                int minute = Integer.parseInt(array[0]);
                int second = Integer.parseInt(array[1]);
                millisecond =(minute*60 + second)*1000;
            }catch (Exception e){
                millisecond=0;
            }
        }else {
            millisecond=0;
        }
        return millisecond;
    }
}
