package com.dormevio.zhiyue.android.utils.image;

import com.dormevio.zhiyue.android.utils.Logger;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 可以保证相同的（使用equals和hashcode比较)job不会重复执行，冲突的线程会等待其完成
 */
public class DownloadTracker<T> {
	/**
	 * Maps each key to its own monitor object. Waiters wait on that object and finish notifies it.
	 */
	private ConcurrentHashMap<T, Object> inProcessing = new ConcurrentHashMap<T, Object>();

	private final Object lock = new Object();

	/**
	 * @return returns a copy of the key set
	 */
	public HashSet<T> getKeys() {
		synchronized (lock) {
			return new HashSet<T>(inProcessing.keySet());
		}
	}

	/**
	 * method will only return after the object passed in is no longer in
	 * process.
	 */
	public void waitUntilNotInProcessing(T key) {
        try {
		    Object val;
		    // The map is read again after each wake. An interrupt is printed and the loop
		    // continues, so this returns only once the key is gone.
		    while ((val = inProcessing.get(key)) != null) {
			    synchronized (val) {
				    try {
					    if (inProcessing.get(key) == val) {
						    val.wait();
					    }
				    } catch (InterruptedException e) {
					    e.printStackTrace();
				    }
			    }
		    }
        } catch (Exception e) {
            Logger.errorWithThrowable("InProcessingSet", "waitUntillNotInprocess error ", e);
        }
	}

	public void finish(T key) {
		// The key is removed before notifyAll, so woken waiters find it absent.
		Object val = inProcessing.remove(key);
		if (val != null) {
			synchronized (val) {
				val.notifyAll();
			}
		}
	}

	/**
	 * @return TRUE if added to the inProcessingSet FALSE otherwise
	 */
	public boolean beginProcessing(T key) {
		// Check-and-put runs under one lock, so only one caller gets true. Others block until
		// finish and then get false without running the job. Every true must be followed by
		// finish, or the waiters never return.
		synchronized (lock) {
			Object object = inProcessing.get(key);
			if (object == null) {
				inProcessing.put(key, new Object());
				return true;
			}
		}
		waitUntilNotInProcessing(key);
		return false;
	}
}
