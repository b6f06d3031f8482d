package com.valvalor.gymnastiquevideos.util;

public class JsonUtils {
    /**
     * The short count that the listing rows show: under 1000 the number as it is; from 1000 on,
     * thousands with one decimal (cut, not rounded) and a "k", the decimal left off when it is 0.
     */
    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        long tenths = count / 100;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "k";
        }
        return (tenths / 10) + "." + (tenths % 10) + "k";
    }
}
