/*
 * Runs doInBackground on an executor and hands the result to the main thread through a shared
 * Handler on the main looper. There, onCancelled or onPostExecute is chosen by the cancelled flag
 * at delivery time. The order is onPreExecute, then doInBackground, then one of the two final
 * callbacks. publishProgress may post onProgressUpdate in between, until the task is cancelled.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.os.Handler;
import android.os.Looper;

import com.dormevio.zhiyue.android.utils.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Background task in the shape of Android's AsyncTask: doInBackground runs on an executor, onPreExecute,
 * onProgressUpdate and onPostExecute (or onCancelled) on the main thread. doInBackground may throw; the exception is
 * logged and the task ends as with a null result.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> {
    private static final String TAG = "BaseAsyncTask";

    /**
     * A cached pool makes new threads as needed and reuses idle ones, so execute never waits for a
     * free thread.
     */
    public static final ExecutorService THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();
    /** For image loads: two at a time. */
    public static final ExecutorService DUAL_THREAD_EXECUTOR = Executors.newFixedThreadPool(2);

    /**
     * Created lazily under the class lock and shared by every task. Each post reaches the main
     * looper whatever thread is calling.
     */
    private static Handler handler;

    /**
     * Atomic because cancel may run on any thread while the worker and the main-thread runnable
     * read the flag.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set only when the executor is an ExecutorService; with a plain Executor it stays null, and
     * cancel can then only raise the flag.
     */
    private Future<?> future;

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    protected abstract Result doInBackground(Params... params) throws Exception;

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * The default forwards to the no-argument form, so subclasses may override either one.
     */
    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is raised before the future is touched, so it takes effect even when the task
        // has not started yet or runs on a plain Executor.
        cancelled.set(true);
        // False when there is no future or when Future.cancel refuses, for example because the
        // work has already completed.
        return future != null && future.cancel(mayInterruptIfRunning);
    }

    @SafeVarargs
    public final BaseAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @SafeVarargs
    public final BaseAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        // Runs synchronously on the thread that calls execute, before the work is handed to the
        // executor.
        onPreExecute();
        Runnable work = new Runnable() {
            @Override
            public void run() {
                Result result = null;
                try {
                    // A task cancelled before it starts skips doInBackground, and the result stays
                    // null.
                    if (!isCancelled()) {
                        result = doInBackground(params);
                    }
                } catch (Exception e) {
                    // The exception does not propagate; the result stays null and a final callback
                    // is still posted.
                    Logger.errorWithThrowable(TAG, "doInBackground error", e);
                }
                final Result finalResult = result;
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, so a cancel that arrives after
                        // doInBackground has returned still routes the result to onCancelled
                        // instead of onPostExecute.
                        if (isCancelled()) {
                            onCancelled(finalResult);
                        } else {
                            onPostExecute(finalResult);
                        }
                    }
                });
            }
        };
        // Uses submit when possible so that a Future is kept for cancel; other executors get
        // execute.
        if (executor instanceof ExecutorService) {
            future = ((ExecutorService) executor).submit(work);
        } else {
            executor.execute(work);
        }
        return this;
    }

    @SafeVarargs
    public final void publishProgress(final Progress... values) {
        // Progress is dropped once the task is cancelled, but updates already posted still run.
        if (isCancelled()) {
            return;
        }
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }
}
