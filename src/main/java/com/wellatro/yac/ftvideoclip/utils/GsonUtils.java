/*
 * Holds one shared Gson instance for JSON conversion and exposes it as a lazily created singleton.
 * getINSTANCE, on the class or its companion, reads a lazy holder that builds the object through
 * GsonUtilsFactory on first use. Initialization is synchronized, so concurrent first callers
 * receive the same object. The conversion methods hand the held Gson to instrumentation wrappers
 * instead of calling it directly.
 */
package com.wellatro.yac.ftvideoclip.utils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;

@NBSInstrumented
public final class GsonUtils {
   private final Gson gson = new Gson();
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final Lazy INSTANCE$delegate;

   
   public final Gson getGson() {
      return this.gson;
   }

   /**
    * The instanceof test is true for this non-null final field, so the instrumented branch is the
    * one taken. The cast to T is unchecked, so a type mismatch only fails where the caller assigns
    * the result.
    */
   public final   <T>  T fromJson( String json,  Type typeOfT) {
      Gson gson = this.gson;
      return (T)(!(gson instanceof Gson) ? gson.fromJson(json, typeOfT)  :  NBSGsonInstrumentation.fromJson(gson, json, typeOfT));
   }

   public final String toJson( Object src) {
       return this.gson instanceof Gson ?  NBSGsonInstrumentation.toJson(this.gson, src)  : this.gson.toJson(src);
   }

   public final String toJson( Object src,  Type typeOfSrc) {
      Gson gson = this.gson;
      return !( gson instanceof Gson) ? gson.toJson(src, typeOfSrc) :  NBSGsonInstrumentation.toJson(gson, src, typeOfSrc);
   }

   static {
       INSTANCE$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, GsonUtilsFactory.INSTANCE);
   }

    public static final GsonUtils getINSTANCE() {
        return Companion.getINSTANCE();
    }

    
    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
      public final GsonUtils getINSTANCE() {
         Lazy delegate = GsonUtils.INSTANCE$delegate;
         Companion self = GsonUtils.Companion;
         return (GsonUtils)delegate.getValue();
      }

   
    }
}
