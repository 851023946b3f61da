/*
 * Holds one available update's download address, release notes, version name, version number and
 * force flag in final fields fixed at construction.
 */
package net.velrotia.owner.event;

/**
 * 新版本信息：检测到服务端有新版本时发布，由弹窗读取
 */
public class VersionInfo {

    /**
     * 安装包下载地址
     */
    public final String downloadUrl;
    /**
     * 同 downloadUrl，供旧的读取方使用
     */
    public final String url;
    /**
     * 更新说明
     */
    public final String description;
    /**
     * 版本名称，如"1.2"
     */
    public final String versionName;
    /**
     * 同 versionName，供旧的读取方使用
     */
    public final String version;
    /**
     * 版本号
     */
    public final int versionCode;
    /**
     * 是否强制更新
     */
    public final boolean forceUpdate;

    /**
     * url repeats downloadUrl and version repeats versionName, so each pair always holds the same
     * value, and no argument is checked.
     */
    public VersionInfo(String downloadUrl, String description, String versionName, int versionCode,
                       boolean forceUpdate) {
        this.downloadUrl = downloadUrl;
        this.url = downloadUrl;
        this.description = description;
        this.versionName = versionName;
        this.version = versionName;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
    }
}
