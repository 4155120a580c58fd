/*
 * Zero-argument function that the GsonUtils lazy holder invokes once to build the singleton; each
 * direct invoke call makes a new GsonUtils.
 */
package com.wellatro.yac.ftvideoclip.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonUtilsFactory extends Lambda<GsonUtils> implements Function0<GsonUtils> {
   public static final GsonUtilsFactory INSTANCE = new GsonUtilsFactory();

   GsonUtilsFactory() {
      super(0);
   }

   public final GsonUtils invoke() {
      return new GsonUtils();
   }

}
