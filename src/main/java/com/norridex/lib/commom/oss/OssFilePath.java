package com.norridex.lib.commom.oss;

/**
 * One file of a batch upload: the local path of the file and the object name it gets on OSS.
 */
public class OssFilePath {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
