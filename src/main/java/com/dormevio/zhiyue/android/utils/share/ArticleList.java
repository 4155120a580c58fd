/*
 * Keeps a list of article share records behind one read-write lock and reports each share's
 * outcome to one registered listener. Callers add a record with addIfAbsent and look it up by
 * article id, or by id and type. When a result code arrives, updateStatus or notifyStatusChange
 * writes it into every matching record, and notifyStatusChange also fires the listener. clear
 * drops all records for an article. Each method holds the lock for its whole scan of the list.
 */
package com.dormevio.zhiyue.android.utils.share;

import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ArticleList {

    /**
     * Callbacks run from notifyStatusChange while its read lock is still held. An implementation
     * must not call clear or addIfAbsent on the same thread: a ReentrantReadWriteLock cannot
     * upgrade a held read lock to the write lock, so the call would block forever.
     */
    public interface ArticleListener {
        void onCompleted(ArticleShareInfo articleShareInfo);
        void onFailed(ArticleShareInfo articleShareInfo);
        void onCancelled(ArticleShareInfo articleShareInfo);
    };

    /**
     * There is one listener at a time and setListener replaces it. A null value just silences the
     * callbacks, because notifyStatusChange checks for null.
     */
    ArticleListener listener;

    /**
     * Lookups and status updates share the read lock; clear and addIfAbsent take the exclusive
     * write lock.
     */
    ReentrantReadWriteLock rwLocker = new ReentrantReadWriteLock();
    List<ArticleShareInfo> data = new ArrayList<ArticleShareInfo>(10);

    public ArticleList() {
    }

    public void setListener(ArticleListener listener) {
        this.listener = listener;
    }

    public void clear(String articleId) {
        try {
            //先得到写锁
            rwLocker.writeLock().lock();
            Iterator<ArticleShareInfo> i = data.iterator();
            while(i.hasNext()) {
                ArticleShareInfo base = i.next();
                if (StringUtils.equals(articleId, base.getArticleId())) {
                    // Removing through the iterator lets entries be dropped mid-scan, where
                    // data.remove would throw ConcurrentModificationException. Every match is
                    // removed, not only the first.
                    i.remove();
                }
            }
        } finally {
            //释放写锁
            rwLocker.writeLock().unlock();
        }
    }

    public boolean containsArticleId(String articleId) {
        try {
            //先得到读锁
            rwLocker.readLock().lock();
            Iterator<ArticleShareInfo> i = data.iterator();
            while(i.hasNext()) {
                ArticleShareInfo base = i.next();
                if (StringUtils.equals(articleId, base.getArticleId())) {
                    // The finally block still releases the read lock on this early return.
                    return true;
                }
            }
            return false;
        } finally {
            //释放读锁
            rwLocker.readLock().unlock();
        }
    }

    public void updateStatus(String articleId, Integer errCode) {
        try {
            //先得到读锁
            rwLocker.readLock().lock();
            Iterator<ArticleShareInfo> i = data.iterator();
            while(i.hasNext()) {
                ArticleShareInfo base = i.next();
                if (StringUtils.equals(articleId, base.getArticleId())) {
                    // The code is stored as text: 0 becomes "0", -2 becomes "-2", and a null
                    // errCode becomes "null".
                    base.setErrCode("" + errCode);
                }
            }
        } finally {
            //释放读锁
            rwLocker.readLock().unlock();
        }
    }

    public void notifyStatusChange(String articleId, Integer errCode) {
        try {
            //先得到读锁
            rwLocker.readLock().lock();
            Iterator<ArticleShareInfo> i = data.iterator();
            ArticleShareInfo base = null;
            while(i.hasNext()) {
                ArticleShareInfo current = i.next();
                if (StringUtils.equals(articleId, current.getArticleId())) {
                    current.setErrCode("" + errCode);
                    // Every match gets the new code, but only the last match is kept as base, and
                    // that is the record the listener receives.
                    base = current;
                }
            }
            // errCode is unboxed here, so it must not be null. 0 fires onCompleted, -2 fires
            // onFailed and -3 fires onCancelled. Any other code, such as -1, only updates the
            // stored text. Nothing fires when no record matched or no listener is set.
            switch(errCode) {
                case 0:
                    if (base!=null && listener!=null) {
                        listener.onCompleted(base);
                    }
                    break;
                case -2:
                    if (base!=null && listener!=null) {
                        listener.onFailed(base);
                    }
                    break;
                case -3:
                    if (base!=null && listener!=null) {
                        listener.onCancelled(base);
                    }
                    break;
            }
        } finally {
            //释放读锁
            rwLocker.readLock().unlock();
        }
    }

    public ArticleShareInfo findByIdAndType(String articleId, String type) {
        try {
            //先得到读锁
            rwLocker.readLock().lock();
            Iterator<ArticleShareInfo> i = data.iterator();
            while(i.hasNext()) {
                ArticleShareInfo base = i.next();
                // Both id and type must match. The first such record in list order wins; null
                // means none.
                if (StringUtils.equals(articleId, base.getArticleId())
                        && StringUtils.equals(type, base.getType())) {
                    return base;
                }
            }
            return null;
        } finally {
            //释放读锁
            rwLocker.readLock().unlock();
        }
    }

    public ArticleShareInfo findLastByArticleId(String articleId) {
        try {
            List<ArticleShareInfo> shareList = new ArrayList<ArticleShareInfo>();
            //先得到读锁
            rwLocker.readLock().lock();
            Iterator<ArticleShareInfo> i = data.iterator();
            while(i.hasNext()) {
                ArticleShareInfo base = i.next();
                if (StringUtils.equals(articleId, base.getArticleId())) {
                    shareList.add(base);
                }
            }

            // Returns the most recently added match. For example, records added with ids x, y, x
            // give the second x record.
            if(shareList.size() > 0)
                return shareList.get(shareList.size() - 1);
            else
                return null;
        } finally {
            //释放读锁
            rwLocker.readLock().unlock();
        }
    }
    public void addIfAbsent(ArticleShareInfo articleShareInfo) {
        // The check and the insert both happen under the write lock, so no other thread can add
        // the same id in between. The read lock that containsArticleId takes inside is allowed for
        // the thread that already owns the write lock.
        rwLocker.writeLock().lock();
        if (!this.containsArticleId(articleShareInfo.getArticleId())) {
            data.add(articleShareInfo);
        }
        rwLocker.writeLock().unlock();
    }

}
