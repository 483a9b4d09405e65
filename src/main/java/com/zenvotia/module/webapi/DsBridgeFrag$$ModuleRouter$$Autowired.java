/*
 * Copies the fragment's arguments into its public fields by key: url, hide_loading,
 * hide_loading_delay, data, mimeType, encoding and x5Enable. It also fetches a
 * SerializationService from ActionRegistry. It must run after the arguments bundle is set and
 * before those fields are read.
 */
package com.zenvotia.module.webapi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.core.ActionRegistry;

public class DsBridgeFrag$$ModuleRouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ActionRegistry.getInstance().getService(SerializationService.class);
    DsBridgeFrag substitute = (DsBridgeFrag)target;
    // The fragment needs an arguments bundle; if getArguments returns null, the first access
    // throws NullPointerException.
    substitute.mUrl = substitute.getArguments().getString("url");
    substitute.mIsHideLoading = substitute.getArguments().getBoolean("hide_loading");
    // getLong returns 0 when the key is absent, which means no extra delay.
    substitute.mHideLoadingDelayOnPageFinished = substitute.getArguments().getLong("hide_loading_delay");
    substitute.mData = substitute.getArguments().getString("data");
    substitute.mMimeType = substitute.getArguments().getString("mimeType");
    substitute.mEncoding = substitute.getArguments().getString("encoding");
    // getBoolean returns false for a missing key, so this replaces the field's default of true
    // unless the caller passes x5Enable explicitly.
    substitute.x5Enable = substitute.getArguments().getBoolean("x5Enable");
  }
}
