/*
 * Carries a bridge call's method name and its string parameters, plus a page reference kept only
 * in memory. Objects are built through Builder via newDSParams, or restored from a Parcel by
 * CREATOR. writeToParcel and the Parcel constructor share one layout: method, entry count, then
 * key and value pairs. activityContext is transient and never written, so a restored object has it
 * null.
 */
package com.zenvotia.module.common.model.dsbridge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import app.ui.activity.PageManager;

/**
 * @desc js接口的参数
 */
public class DSParams implements Parcelable {
	/**
	 * @desc 对应的方法
	 */
	public String method;

	/**
	 * @desc 参数
	 */
	public Map<String, String> params;

	public transient PageManager activityContext;

	public static Builder newDSParams() {
		return new Builder();
	}

	/**
	 * Starts a new Builder with the same method and the same map reference but no activityContext,
	 * so changes made through the map show in both objects.
	 */
	public Builder copy() {
		return newDSParams().method(method).params(params);
	}

	public static final class Builder {
		public String method;
		public Map<String, String> params;
		public PageManager activityContext;

		private Builder() {
		}

		public Builder method(String val) {
			method = val;
			return this;
		}

		public Builder params(Map<String, String> val) {
			params = val;
			return this;
		}

		public Builder activityContext(PageManager val) {
			activityContext = val;
			return this;
		}

		public DSParams build() {
			return new DSParams(this);
		}
	}

	public PageManager getActivityContext() {
		return activityContext;
	}

	public String getMethod() {
		return method;
	}

	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public String toString() {
		return "DSParams{" +
					   "method='" + method + '\'' +
					   ", params=" + params +
					   '}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.method);
		// The count goes first so the reader knows how many pairs follow; a two-entry map writes 2
		// and then four strings.
		dest.writeInt(this.params.size());
		for (Map.Entry<String, String> entry : this.params.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
	}

	private DSParams(Builder builder) {
		method = builder.method;
		params = builder.params;
		activityContext = builder.activityContext;
	}

	public DSParams(Parcel in) {
		this.method = in.readString();
		int size = in.readInt();
		this.params = new HashMap<String, String>(size);
		for (int i = 0; i < size; i++) {
			String key = in.readString();
			String value = in.readString();
			this.params.put(key, value);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DSParams> CREATOR = new Parcelable.Creator<DSParams>() {
		@Override
		public DSParams createFromParcel(Parcel source) {
			return new DSParams(source);
		}

		@Override
		public DSParams[] newArray(int size) {
			return new DSParams[size];
		}
	};
}
