/*
 * Empty FileProvider subclass, registrable as a separate content provider.
 */
package com.zenvotia.agent.common.provider;

import androidx.core.content.FileProvider;

public class DownAppProvider extends FileProvider {
}
