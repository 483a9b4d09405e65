/*
 * Holds one network call's timing as millisecond values: a start time for the whole call and for
 * each of the DNS, TCP connect, TLS, request and response phases, plus the elapsed time of each
 * phase. SDOkEventListener stamps the start fields from System.currentTimeMillis and later stores
 * end minus start in the matching duration field; a zero start means that phase was never
 * recorded. The object is Parcelable, so it can be written into and rebuilt from an Android
 * Parcel, which depends on writeToParcel and the Parcel constructor handling the eleven fields in
 * the same order.
 */
package com.zenvotia.sdcommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MelleTorEventEntity  implements Parcelable {

    /**
     * Set when callStart fires; callEnd subtracts it from the current time to report the total.
     */
    public long callStartTime;
    public long dnsStartTime;
    /**
     * Durations are in milliseconds and stay 0 when the end event never arrived or its start was
     * never recorded.
     */
    public long dnsTime;
    public long tcpStartTime;
    /**
     * Spans the whole connect, TLS handshake included, so the pure TCP part is tcpTime minus
     * tlsTime.
     */
    public long tcpTime;
    public long tlsStartTime;
    public long tlsTime;
    public long reqStartTime;
    public long reqTime;
    public long resStartTime;
    public long resTime;

    public MelleTorEventEntity() {
        super();
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    public long getDnsStartTime() {
        return dnsStartTime;
    }

    public long getDnsTime() {
        return dnsTime;
    }

    public long getReqStartTime() {
        return reqStartTime;
    }

    public long getReqTime() {
        return reqTime;
    }

    public long getResStartTime() {
        return resStartTime;
    }

    public long getResTime() {
        return resTime;
    }

    public long getTcpStartTime() {
        return tcpStartTime;
    }

    public long getTcpTime() {
        return tcpTime;
    }

    public long getTlsStartTime() {
        return tlsStartTime;
    }

    public long getTlsTime() {
        return tlsTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    public void setDnsStartTime(long dnsStartTime) {
        this.dnsStartTime = dnsStartTime;
    }

    public void setDnsTime(long dnsTime) {
        this.dnsTime = dnsTime;
    }

    public void setReqStartTime(long reqStartTime) {
        this.reqStartTime = reqStartTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public void setResStartTime(long resStartTime) {
        this.resStartTime = resStartTime;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }

    public void setTcpStartTime(long tcpStartTime) {
        this.tcpStartTime = tcpStartTime;
    }

    public void setTcpTime(long tcpTime) {
        this.tcpTime = tcpTime;
    }

    public void setTlsStartTime(long tlsStartTime) {
        this.tlsStartTime = tlsStartTime;
    }

    public void setTlsTime(long tlsTime) {
        this.tlsTime = tlsTime;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the reads in the Parcel constructor; swapping two lines here would
        // silently swap those values when the object is rebuilt.
        parcel.writeLong(callStartTime);
        parcel.writeLong(dnsStartTime);
        parcel.writeLong(dnsTime);
        parcel.writeLong(tcpStartTime);
        parcel.writeLong(tcpTime);
        parcel.writeLong(tlsStartTime);
        parcel.writeLong(tlsTime);
        parcel.writeLong(reqStartTime);
        parcel.writeLong(reqTime);
        parcel.writeLong(resStartTime);
        parcel.writeLong(resTime);
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<MelleTorEventEntity> CREATOR = new Creator<MelleTorEventEntity>() {
        @Override
        public MelleTorEventEntity createFromParcel(Parcel parcel) {
            return new MelleTorEventEntity(parcel);
        }

        @Override
        public MelleTorEventEntity[] newArray(int i) {
            return new MelleTorEventEntity[i];
        }
    };

    public MelleTorEventEntity(Parcel parcel) {

        callStartTime = parcel.readLong();
        dnsStartTime = parcel.readLong();
        dnsTime = parcel.readLong();
        tcpStartTime = parcel.readLong();
        tcpTime = parcel.readLong();
        tlsStartTime = parcel.readLong();
        tlsTime = parcel.readLong();
        reqStartTime = parcel.readLong();
        reqTime = parcel.readLong();
        resStartTime = parcel.readLong();
        resTime = parcel.readLong();
    }
}
