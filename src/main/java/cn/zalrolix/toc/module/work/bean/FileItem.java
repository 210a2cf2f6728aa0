/*
 * Immutable pair of a file address and a type. The getters serialize as FileUrl and Type, so the
 * name field carries the address.
 */
package cn.zalrolix.toc.module.work.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 工单附件：上传后返回的文件地址和类型
 */
public class FileItem {
    private String name;
    private String type;

    public FileItem(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @JSONField(name = "FileUrl")
    public String getName() {
        return name;
    }

    @JSONField(name = "Type")
    public String getType() {
        return type;
    }
}
