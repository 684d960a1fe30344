package com.brilanix.huayu.huayulive.utils.upclound;

/**
 * Transfer settings of NOSUpload. The upload is one plain HTTP post, so only the connect and
 * read/write timeouts apply; the chunk, LBS and speed-test settings have nothing to act on and are
 * accepted without effect.
 */
public class AcceleratorConfig {
    private int connectionTimeout = 10000;
    private int soTimeout = 30000;

    /** 分块大小：整个文件一次上传，不分块 */
    public void setChunkSize(int chunkSize) {
    }

    /** 分块重传次数：不分块，无效 */
    public void setChunkRetryCount(int chunkRetryCount) {
    }

    /** 连接超时(ms) */
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    /** 读写超时(ms) */
    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    /** 没有 LBS 服务器，无效 */
    public void setLbsConnectionTimeout(int lbsConnectionTimeout) {
    }

    /** 没有 LBS 服务器，无效 */
    public void setLbsSoTimeout(int lbsSoTimeout) {
    }

    /** 没有 LBS 服务器，无效 */
    public void setRefreshInterval(int refreshInterval) {
    }

    /** 不测速，无效 */
    public void setMonitorInterval(int monitorInterval) {
    }

    /** 不测速，无效 */
    public void setMonitorThread(boolean monitorThread) {
    }

    int getConnectionTimeout() {
        return connectionTimeout;
    }

    int getSoTimeout() {
        return soTimeout;
    }
}
