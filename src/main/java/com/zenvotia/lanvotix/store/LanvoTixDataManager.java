/*
 * Process-wide entry point for event storage that sends each call to either the SQLite-backed
 * LanvoTixBDManager or the in-memory LanvoTixMomoryCacheManager. The choice is made again on every
 * call through isBDEnable, which stays true while the database manager has counted at most 3
 * errors. Once it turns false, later saves, reads and deletes go to memory, while rows already
 * written to the database stay there and are not copied across. Both backends are created eagerly
 * in the constructor, and callers reach the shared instance through getInstance.
 */
package com.zenvotia.lanvotix.store;

import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;
import com.zenvotia.lanvotix.store.db.LanvoTixBDManager;
import com.zenvotia.lanvotix.store.momory.LanvoTixMomoryCacheManager;

import java.util.List;

public class LanvoTixDataManager implements ILanvoTixData {

    public LanvoTixBDManager mLanvoTixBDManager;

    public LanvoTixMomoryCacheManager mLanvoTixMomoryCacheManager;

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a partly constructed instance.
     */
    public static volatile LanvoTixDataManager sLanvoTixDataManager;

    public LanvoTixDataManager() {
        mLanvoTixBDManager = new LanvoTixBDManager();
        mLanvoTixMomoryCacheManager = new LanvoTixMomoryCacheManager();
    }

    /**
     * The first check skips locking once the instance exists; the second check, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static LanvoTixDataManager getInstance() {
        if (sLanvoTixDataManager == null) {
            synchronized (LanvoTixDataManager.class) {
                if (sLanvoTixDataManager == null) {
                    sLanvoTixDataManager = new LanvoTixDataManager();
                }
            }
        }
        return sLanvoTixDataManager;
    }

    @Override
    public void clear() {
        // Only the currently selected backend is emptied, so after a switch to memory any rows
        // left in the database survive this call.
        if (mLanvoTixBDManager.isBDEnable()) {
            mLanvoTixBDManager.clear();
        }
        else {
            mLanvoTixMomoryCacheManager.clear();
        }
    }

    @Override
    public synchronized int getLanvoTixCount() {
        if (mLanvoTixBDManager.isBDEnable()) {
            return mLanvoTixBDManager.getLanvoTixCount();
        }
        else {
            return mLanvoTixMomoryCacheManager.getLanvoTixCount();
        }
    }

    @Override
    public synchronized List<LanvoTixRow> getLanvoTixList(int count) {
        if (mLanvoTixBDManager.isBDEnable()) {
            return mLanvoTixBDManager.getLanvoTixList(count);
        }
        else {
            return mLanvoTixMomoryCacheManager.getLanvoTixList(count);
        }
    }

    @Override
    public int getLanvoTixNoReportCount() {
        if (mLanvoTixBDManager.isBDEnable()) {
            return mLanvoTixBDManager.getLanvoTixNoReportCount();
        }
        else {
            return mLanvoTixMomoryCacheManager.getLanvoTixNoReportCount();
        }
    }

    @Override
    public synchronized void removeLanvoTixList(List<LanvoTixRow> list) {
        if (mLanvoTixBDManager.isBDEnable()) {
            mLanvoTixBDManager.removeLanvoTixList(list);
        }
        else {
            mLanvoTixMomoryCacheManager.removeLanvoTixList(list);
        }
    }

    @Override
    public synchronized <T extends BaseLanvoTixParams> void saveLanvoTix(T params) {
        if (mLanvoTixBDManager.isBDEnable()) {
            mLanvoTixBDManager.saveLanvoTix(params);
        }
        else {
            mLanvoTixMomoryCacheManager.saveLanvoTix(params);
        }
    }

    @Override
    public synchronized void updateLanvoTixReportStatus(LanvoTixRow operrow, int status) {
        if (mLanvoTixBDManager.isBDEnable()) {
            mLanvoTixBDManager.updateLanvoTixReportStatus(operrow, status);
        }
        else {
            mLanvoTixMomoryCacheManager.updateLanvoTixReportStatus(operrow, status);
        }
    }
}
