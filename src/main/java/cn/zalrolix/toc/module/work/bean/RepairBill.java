/*
 * Request body for a work order, serialized by fastjson through the annotated getters, so each
 * getter defines one request key. Text fields start as empty strings and files as an empty list.
 * Account and member ids are not stored; they are read from ToCVariables each time the bill is
 * serialized.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.toc.config.ToCVariables;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修单：整单序列化提交，getter即请求字段
 */
public class RepairBill {
    private String roomId = "";
    private String content = "";
    private String contactName = "";
    private String contactPhone = "";
    private List<FileItem> files = new ArrayList<>();

    /**
     * @param fillContact 是否以当前用户作为联系人
     */
    public RepairBill(boolean fillContact) {
        // Contact values are read once here, so a later change to the user's name or phone in
        // ToCVariables is not seen by this bill.
        if (fillContact) {
            contactName = ToCVariables.getName();
            contactPhone = ToCVariables.getPhoneNum();
        }
    }

    @JSONField(name = "PStructId")
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        // null becomes "", so PStructId is sent as a string.
        this.roomId = roomId == null ? "" : roomId;
    }

    @JSONField(name = "AccountId")
    public String getAccountId() {
        return ToCVariables.getAccountPk();
    }

    @JSONField(name = "MemberId")
    public String getMemberId() {
        return ToCVariables.getMemberId();
    }

    @JSONField(name = "Content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @JSONField(name = "ContactName")
    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @JSONField(name = "ContactPhone")
    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    @JSONField(name = "Files")
    public List<FileItem> getFiles() {
        return files;
    }

    public void setFiles(List<FileItem> files) {
        // null is replaced with a new empty list so Files is never null, while setContent and the
        // contact setters store null as given.
        this.files = files == null ? new ArrayList<>() : files;
    }
}
