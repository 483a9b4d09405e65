package com.zenvotia.base.shadow;

import java.io.Serializable;

/**
 *
 * <p>
 * 阴影view绘制附加属性定义
 * </p>
 */
public class ShadowProperty implements Serializable {
}
