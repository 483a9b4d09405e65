package com.zenvotia.sdshare.data;

import java.io.Serializable;

/**
 * 实体释义 : 分享数据基类
 */
public interface SDShareData extends Serializable {
}
