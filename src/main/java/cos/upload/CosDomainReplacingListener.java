/*
 * Upload listener that rewrites the default image-host prefix of a successful upload's URL to the
 * configured image host.
 */
package cos.upload;

import app.cloud.CosCredentialProvider;
import app.router2.UriUtils;

public class CosDomainReplacingListener extends CosUploadListener {

    public CosDomainReplacingListener(CosCredentialProvider uploader) {
        super(uploader);
    }

    @Override
    public String resolveUrl(String originUrl, String imageHost) {
        // If either the URL or the host is null or empty, the URL comes back as is.
        if (UriUtils.isNullOrEmpty(originUrl) || UriUtils.isNullOrEmpty(imageHost)) {
            super.resolveUrl(originUrl, imageHost);
            return originUrl;
        }
        String defaultUrl = "https://images.cos.example";
        // The https prefix is tried first, then the http one. A URL with neither prefix goes
        // through a replace that finds nothing, so it comes back unchanged. For example, with the
        // https prefix and host H, prefix + "/a.png" becomes H + "/a.png".
        if (originUrl.contains(defaultUrl)) {
            return originUrl.replace(defaultUrl, imageHost);
        } else if (originUrl.contains("http://images.cos.example")) {
            return originUrl.replace("http://images.cos.example", imageHost);
        } else {
            return originUrl.replace(defaultUrl, imageHost);
        }
    }
}
