/*
 * Holds a parsed experiment response: an optional project configuration string and a list of
 * experiment entries, each with an id, a key-to-value map, a type and a version. The same shape is
 * read from network responses and from the disk cache, where the stored array becomes the result
 * field. Lookups walk each entry's extInfo map for a key, and reports use only experimentId and
 * version.
 */
package com.zenvotia.sdhawkeye.internal.bean;

import java.util.List;
import java.util.Map;

/**
 * des:
 * <p>
 * 请求结果
 */
public class HawkeyeResult {


    public String projectConfig;

    public List<ResultBean> result;

    public String getProjectConfig() {
        return projectConfig;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setProjectConfig(String projectConfig) {
        this.projectConfig = projectConfig;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * 实验id
         */
        public Integer experimentId;
        /**
         * 实验数据, key 对应取值
         */
        public Map<String, Object> extInfo;
        /**
         * 实验类型
         */
        public String type;
        /**
         * String	命中服务版本
         */
        public String version;


        public Integer getExperimentId() {
            return experimentId;
        }

        public Map<String, Object> getExtInfo() {
            return extInfo;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setExperimentId(Integer experimentId) {
            this.experimentId = experimentId;
        }

        public void setExtInfo(Map<String, Object> extInfo) {
            this.extInfo = extInfo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
