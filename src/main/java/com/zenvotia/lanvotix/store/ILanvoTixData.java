/*
 * Declares the operations an event store must offer: clear it, count all or unreported rows, fetch
 * a batch, save, remove and set one row's report status.
 */
package com.zenvotia.lanvotix.store;

import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;

import java.util.List;

public interface ILanvoTixData {
    void clear();

    int getLanvoTixCount();

    List<LanvoTixRow> getLanvoTixList(int count);

    int getLanvoTixNoReportCount();

    void removeLanvoTixList(List<LanvoTixRow> list);

    <T extends BaseLanvoTixParams> void saveLanvoTix(T params);

    void updateLanvoTixReportStatus(LanvoTixRow operrow, int status);

}
