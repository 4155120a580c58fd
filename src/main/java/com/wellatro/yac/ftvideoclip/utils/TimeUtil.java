/*
 * Formats durations for display through companion methods. One builds a Chinese
 * minutes-and-seconds phrase from a second count; the other builds a zero-padded mm:ss clock from
 * milliseconds.
 */
package com.wellatro.yac.ftvideoclip.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class TimeUtil {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

       public Companion(DefaultConstructorMarker marker) {
            this();
        }
      /**
       * Parts equal to zero are left out, so 125 gives 2分钟5秒, 60 gives 1分钟 and 0 gives an empty
       * string.
       */
      public final String formatDuration( int second) {
         int min = second / 60;
         second %= 60;
         StringBuilder time = new StringBuilder();
         if (min > 0) {
              time.append(min);
              time.append("分钟");
         }

         if (second > 0) {
              time.append(second);
              time.append("秒");
         }

         return time.toString();
      }

      public final String formatTime(long millSeconds) {
        // Round to the nearest whole second
        millSeconds = (millSeconds + 500L) / 1000L;
         // Minutes are not capped at 59 or carried into hours: 61499 ms rounds to 61 s and prints
         // 01:01, while 6000000 ms prints 100:00.
         long minute = millSeconds / 60;
         long second = millSeconds % 60;
         String format = "%02d:%02d";
         Object[] args = new Object[]{minute, second};
         String formatted = String.format(format, Arrays.copyOf(args, args.length));
         return formatted;
      }

   
    }
}
