package com.zenvotia.agent.common.frag;

import com.zenvotia.base.fragment.BaseV4Fragment;

/**
 * 基类v4fragment
 *
 */

public abstract class SdCrmBaseV4Fragment extends BaseV4Fragment {
}
