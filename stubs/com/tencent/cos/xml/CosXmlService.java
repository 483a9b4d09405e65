/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry
 * here serves: an upload asks the credential provider for credentials and PUTs the file to
 * https://<bucket>.cos.<region>.myqcloud.com/<key> (through the "agent.server" setting, the local
 * stand-in storage of stubserver.AppServers), where a later GET finds it; accessUrl points there.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import app.net.constant.ServerHost;

public class CosXmlService {
    public final CosXmlServiceConfig config;
    public final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Where an object of the bucket lives. */
    public String objectUrl(String bucket, String cosPath) {
        String host = (config.https ? "https://" : "http://") + bucket + ".cos." + config.region + ".myqcloud.com";
        String server = ServerHost.of(host);
        String path = (cosPath.startsWith("/") ? cosPath : "/" + cosPath).replaceAll("/+", "/");
        return server.equals(host) ? host + path : server + "/" + bucket + path;
    }
}
