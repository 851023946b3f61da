package net.velrotia.owner.data.http;

/**
 * 文件上传
 */
public class UploadFile {

    /**
     * 单文件上传
     */
    public static final int SINGLE = 1;
    /**
     * 多文件上传
     */
    public static final int MULTIPLE = 2;

    /**
     * 表单名字
     */
    private String name;
    /**
     * 上传的文件名
     */
    private String fileName;
    /**
     * 上传的文件路径
     */
    private String filePath;
    /**
     * 上传类型
     */
    private int type;

    /**
     * type stays 0, which matches neither SINGLE nor MULTIPLE.
     */
    public UploadFile(String name, String fileName, String filePath) {
        this.name = name;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    /**
     * type is stored unchecked; post picks single or multiple upload by the params key, not by
     * this value.
     */
    public UploadFile(String name, String fileName, String filePath, int type) {
        this.name = name;
        this.fileName = fileName;
        this.filePath = filePath;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * post opens this path as a File, and the part's file name comes from this path, not from
     * fileName.
     */
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
