/*
 * Keeps collected event rows in an in-memory linked list in insertion order. saveLanvoTix
 * serializes the params with Gson into a new row with status 2. getLanvoTixList hands out copies
 * of the oldest rows and sets their status to 1 without removing them, and removeLanvoTixList
 * drops them once the caller is done. Most methods lock on the instance, so saves from one thread
 * and batch reads from another do not interleave.
 */
package com.zenvotia.lanvotix.store.momory;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;
import com.zenvotia.lanvotix.store.LanvoTixRow;
import com.zenvotia.lanvotix.store.ILanvoTixData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LanvoTixMomoryCacheManager implements ILanvoTixData {
    /**
     * The head is the oldest row, since saveLanvoTix appends at the tail.
     */
    public LinkedList<LanvoTixRow> mLanvoTixRowList = new LinkedList<>();

    public Random mRandom = new Random(Integer.MAX_VALUE);

    public Gson mGson = new Gson();

    @Override
    public void clear() {
        mLanvoTixRowList.clear();
    }

    @Override
    public synchronized int getLanvoTixCount() {
        return mLanvoTixRowList.size();
    }

    /**
     * Returns null, not an empty list, when nothing is stored. Copies at most size rows from the
     * head and marks them with status 1. The rows stay stored until removeLanvoTixList drops
     * them.
     */
    @Override
    public synchronized List<LanvoTixRow> getLanvoTixList(int size) {
        if (mLanvoTixRowList.size() <= 0) {
            return null;
        }
        List<LanvoTixRow> lanvoTixRowList = new ArrayList<>();
        if (mLanvoTixRowList.size() >= size) {//如果当前剩余集合数量大于要取的数量，那么从集合中截取。
            // Example: with 5 rows stored, size 3 copies the first 3, and size 10 takes all 5
            // through the else branch; size 0 yields an empty list.
            lanvoTixRowList.addAll(mLanvoTixRowList.subList(0, size));
        } else {
            lanvoTixRowList.addAll(mLanvoTixRowList);
        }
        //设置该集合中元素正在上报
        for (LanvoTixRow lanvoTixRow : lanvoTixRowList) {
            updateLanvoTixReportStatus(lanvoTixRow, 1);
        }
        return lanvoTixRowList;
    }

    @Override
    public int getLanvoTixNoReportCount() {
        return mLanvoTixRowList.size();
    }

    @Override
    public synchronized void removeLanvoTixList(List<LanvoTixRow> rows) {
        // Removes each stored row that equals any element of rows, so rows saved after the batch
        // was taken stay stored.
        mLanvoTixRowList.removeAll(rows);
    }

    @Override
    public synchronized <T extends BaseLanvoTixParams> void saveLanvoTix(T params) {
        LanvoTixRow lanvoTixRow = new LanvoTixRow();
        // Ids come from a seeded generator and can be negative.
        lanvoTixRow.setId(mRandom.nextInt());
        lanvoTixRow.setReport(2);
        lanvoTixRow.setCreated((int) System.currentTimeMillis());
        lanvoTixRow.setVersion("3.0.0.24");
        // The row carries the params as JSON text.
        lanvoTixRow.setContent(mGson.toJson(params));
        mLanvoTixRowList.add(lanvoTixRow);
    }

    @Override
    public synchronized void updateLanvoTixReportStatus(LanvoTixRow lanvoTixRow, int reportStatus) {
        lanvoTixRow.setReport(reportStatus);
    }
}
