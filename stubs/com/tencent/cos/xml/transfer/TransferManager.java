/*
 * Stand-in for the Tencent COS SDK (com.tencent.cos.xml, com.tencent.qcloud.core), which no registry
 * here serves: an upload asks the credential provider for credentials and PUTs the file to
 * https://<bucket>.cos.<region>.myqcloud.com/<key> (through the "agent.server" setting, the local
 * stand-in storage of stubserver.AppServers), where a later GET finds it; accessUrl points there.
 */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts uploading the local file to the bucket; listeners set on the task hear how it goes. */
    public COSXMLTask upload(String bucket, String cosPath, String localPath, String uploadId) {
        // uploadId is ignored; the SDK resumes the upload it names.
        COSXMLTask task = new COSXMLTask(service, bucket, cosPath, localPath);
        task.start();
        return task;
    }
}
