/*
 * Configures Glide for the app: applyOptions sets cache sizes, cache locations and the default
 * decode format, and registerComponents sends GlideUrl image loads through an OkHttp client that
 * carries an image-load interceptor. Glide calls both methods while it initializes. Within
 * applyOptions, a later call to the same builder setter replaces the value from an earlier one.
 */
package cn.solrinix.zhiyue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;

@NBSInstrumented
public class GlideModelConfig extends AppGlideModule {

    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB).
     */
    int diskCacheSize = 1024 * 1024 * 100;
    /**
     * The cast binds to maxMemory() before the division, so a 512 MiB heap limit gives 536,870,912
     * / 8 = 67,108,864 bytes (64 MiB).
     */
    int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 将缓存大小设为100M
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
        // This factory replaces the internal one set just above, and is itself replaced by the
        // DiskLruCacheFactory at the end of the method.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "zhiyue/cache", diskCacheSize));
        //设置内存大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        // The bitmap pool gets the same size as the memory cache, so together they may hold about
        // a quarter of the heap limit.
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
        //设置默认的图片解码格式
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        // This replaces the ARGB_8888 default from the line above, so requests default to
        // preferring RGB_565.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        //磁盘缓存放在应用缓存目录下，大小250M
        File cacheDir = context.getCacheDir();
        // Set last, this is the disk cache Glide ends up with: 1024 * 250 * 1024 = 262,144,000
        // bytes in the image_manager_disk_cache folder under the app cache directory.
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getPath(), "image_manager_disk_cache", 1024 * 250 * 1024L));
    }


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        com.dormevio.zhiyue.android.view.widget.progress.ImageLoadInterceptor imgInterCeptor = new com.dormevio.zhiyue.android.view.widget.progress.ImageLoadInterceptor();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The interceptor is added before the client is built, because an OkHttpClient's
        // interceptor list is fixed once it is built.
        clientBuilder.addInterceptor(imgInterCeptor);
        // clientBuilder is declared as OkHttpClient.Builder, so this test is always true and builderInit always
        // makes the client.
        final OkHttpClient client = !(clientBuilder instanceof OkHttpClient.Builder) ? clientBuilder.build() : NBSOkHttp3Instrumentation.builderInit(clientBuilder);
        // replace drops the loaders already registered for GlideUrl to InputStream, so every
        // GlideUrl load goes through this client and its interceptor.
        registry.replace(GlideUrl.class, InputStream.class,
                new com.dormevio.zhiyue.android.view.widget.imageloader.OkHttpLoaders.OkHttpStreamFactory(client));
    }
}
