/*
 * Holds one tenant intention record and feeds it to a three-line list row. The row title and the
 * text form are both the object name. The state label and its color come from the category. The
 * three lines show the intended date, the contact as name and phone, and the submit time.
 */
package cn.zalrolix.toc.module.mine.bean;

import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;

/**
 * 租客意向单：预定、签约、换房、续租、退租的申请
 */
public class Intention implements JLine3 {
    private String Id;
    private String ObjectId;
    private String ObjectName;
    private int ObjectType;
    private int Category;
    private int SourceType;
    private String Name;
    private String Phone;
    /**
     * Date is the intended date shown on the first line; CreateDate is the submit time shown on
     * the third.
     */
    private String Date;
    private String Description;
    private String CreateDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    @Override
    public int getIconResources() {
        // The same value, 0, is returned for every record.
        return 0;
    }

    @Override
    public String getTitleText() {
        return getObjectName();
    }

    /**
     * 类别与申请页一致：1预定 2签约 3换房 5续租 6退租
     */
    @Override
    public StateBean getStateBean() {
        // Categories 1 to 3 share the primary color, 5 is green and 6 is red; 4 and any other
        // value fall to the default with an empty label. Example: Category 5 gives the renewal
        // label in green.
        switch (Category) {
            case 1:
                return new StateBean("申请预定", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 2:
                return new StateBean("申请签约", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 3:
                return new StateBean("申请换房", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 5:
                return new StateBean("申请续租", JAndroidUtil.getRColor(R.color.green), 0);
            case 6:
                return new StateBean("申请退租", JAndroidUtil.getRColor(R.color.red), 0);
            default:
                // The default means a state bean is returned even for an unknown category.
                return new StateBean("", JAndroidUtil.getRColor(R.color.text_tag), 0);
        }
    }

    @Override
    public String getTitle1Text() {
        return "意向日期";
    }

    @Override
    public String getValue1Text() {
        return getDate();
    }

    @Override
    public String getTitle2Text() {
        return "联系人";
    }

    @Override
    public String getValue2Text() {
        // Name and phone are joined with one space, so name "A" and phone "139" become "A 139".
        return getName() + " " + getPhone();
    }

    @Override
    public String getTitle3Text() {
        return "提交时间";
    }

    @Override
    public String getValue3Text() {
        return getCreateDate();
    }

    /**
     * Same text as the row title.
     */
    @Override
    public String getString() {
        return getObjectName();
    }
}
