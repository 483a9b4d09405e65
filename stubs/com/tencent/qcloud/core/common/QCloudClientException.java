/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry
 * here serves: an upload asks the credential provider for credentials and PUTs the file to
 * https://<bucket>.cos.<region>.myqcloud.com/<key> (through the "agent.server" setting, the local
 * stand-in storage of stubserver.AppServers), where a later GET finds it; accessUrl points there.
 */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
