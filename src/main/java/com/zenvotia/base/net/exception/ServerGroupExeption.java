/*
 * Groups several ServerException handlers and routes a failure to the one selected by
 * currentIndex. If no valid member is selected, it falls back to a toast showing the failure's own
 * message or a generic unknown-error string.
 */
package com.zenvotia.base.net.exception;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.StringResources;
import app.resources.util.AppUtil;
import app.resources.ToastUtil;

public class ServerGroupExeption extends ServerException {

    public List<ServerException> exceptions = new ArrayList<>();

    /**
     * Starts at -1, so until it is set to an index inside the list, handle always falls through to
     * the toast.
     */
    public int currentIndex = -1;

    @Override
    public boolean hasException(ServerException exception) {
        // Returns true as soon as any member reports the exception; an empty list gives false.
        int len = exceptions.size();
        for(int i = 0; i < len; i ++) {
            if(exceptions.get(i).hasException(exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handle(ServerException exception) {
        ServerException current = currentIndex < exceptions.size() && currentIndex >= 0 ? exceptions.get(currentIndex) : null;
        if(current != null) {
            current.handle(exception);
        }
        else
        {
            //null值就展示通用提示
            String msg = exception.getResultMessage();
            msg = TextUtils.isEmpty(msg) ? AppUtil.getString(StringResources.base_unknown_exception): msg;
            ToastUtil.show(msg);
        }
    }


}
