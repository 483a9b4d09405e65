/*
 * Holds the ordered item list of type T behind a RecyclerView adapter and offers add, append,
 * clear, read and replace helpers; subclasses inflate row views through getItemView.
 */
package com.zenvotia.framework.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// T类型: 数据类型
public abstract class MageAdapter<T> extends RecyclerView.Adapter {
    public ArrayList<T> dataList = new ArrayList<T>();

    /** Constructor */
    public MageAdapter() {}

    /** 添加数据 */
    public void addData(T data) {
        // None of the list helpers notify the adapter, so callers must call a notify method after
        // changing the data.
        dataList.add(data);
    }

    /** 追加多条数据 */
    public void addDatas(ArrayList<T> dataArr) {
        dataList.addAll(dataArr);
    }

    public void clearDataList() {
        dataList.clear();
    }

    public T getDataAtPosition(int index) {
        // index must be between 0 and size minus 1.
        return dataList.get(index);
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public int getDataListCount() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /** 获取视图 */
    public abstract View getItemView(ViewGroup parent, int layoutResId);

    public void setDataList(ArrayList<T> list) {
        // The list is kept by reference, so later edits by the caller show up here.
        this.dataList = list;
    }

    public MageAdapter(ArrayList<T> list) {
        setDataList(list);
    }
}
