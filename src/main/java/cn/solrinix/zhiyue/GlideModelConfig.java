package cn.solrinix.zhiyue;

import android.content.Context;

import com.bumptech.glide.e.h;
import com.bumptech.glide.j;
import com.bumptech.glide.load.b.b.g;
import com.bumptech.glide.load.b.b.i;
import com.bumptech.glide.load.b.b.k;
import com.bumptech.glide.load.c.l;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import d.ai;

import java.io.File;
import java.io.InputStream;

@NBSInstrumented
public class GlideModelConfig extends com.bumptech.glide.c.a_2 {

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes; the same value is passed to both objects below.
     */
    int diskCacheSize = 1024 * 1024 * 100;
    /**
     * One eighth of the max heap, so a 256 MiB heap gives 33,554,432 bytes.
     */
    int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void a(Context context, com.bumptech.glide.d_2 builder) {
        // 将缓存大小设为100M
        builder.a(new i(context, diskCacheSize));
        builder.a(new g(context, "zhiyue/cache", diskCacheSize));
        //设置内存大小
        builder.a(new k(memoryCacheSize));
        builder.a(new com.bumptech.glide.load.b.a.k(memoryCacheSize));
        //设置默认的图片解码格式
        builder.b(new h().b(com.bumptech.glide.load.b_2.PREFER_ARGB_8888));
        builder.b(new h().b(com.bumptech.glide.load.b_2.PREFER_RGB_565));
        //磁盘缓存放在应用缓存目录下，大小250M
        File cacheDir = context.getCacheDir();
        // 1024 * 250 * 1024L = 262,144,000 bytes; the L makes the product a long.
        builder.a(new com.bumptech.glide.load.b.b.d_2(cacheDir.getPath(), "image_manager_disk_cache", 1024 * 250 * 1024L));
    }


    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, j registry) {
        com.dormevio.zhiyue.android.view.widget.imageloader.ImageLoadInterceptor imgInterCeptor = new com.dormevio.zhiyue.android.view.widget.imageloader.ImageLoadInterceptor();
        ai.a_2 clientBuilder = new ai.a_2();
        clientBuilder.a(imgInterCeptor);
        // clientBuilder is declared as ai.a_2, so this test is always true and builderInit always
        // makes the client.
        final ai client = !(clientBuilder instanceof ai.a_2) ? clientBuilder.bkA() : NBSOkHttp3Instrumentation.builderInit((ai.a_2) clientBuilder);
        registry.b(l.class, InputStream.class,
                new com.dormevio.zhiyue.android.view.widget.imageloader.OkHttpLoaders.OkHttpStreamFactory(client));
    }
}
