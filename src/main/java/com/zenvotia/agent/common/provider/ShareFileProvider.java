/*
 * Empty FileProvider subclass, giving sharing its own registrable provider class.
 */
package com.zenvotia.agent.common.provider;

import androidx.core.content.FileProvider;

public class ShareFileProvider extends FileProvider {
}
