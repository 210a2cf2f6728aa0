/*
 * Holds one reported item with a title, code, contact, content, integer state and date, and adapts
 * it to JLine3. The title serves as both the heading and the getString text. The date, contact
 * name and content fill the three value slots under fixed labels, and getStateBean turns the state
 * code into a label with either a color or an icon. Getters return fields as stored, so an unset
 * field comes back null.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;

public class LinkItem implements JLine3 {
    private String Id;
    private String Title;
    private String Code;
    private String ContactName;
    private String ContactPhone;
    private String Content;
    private int State;
    private String Date;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @Override
    public int getIconResources() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return getTitle();
    }

    /**
     * Maps State as follows: 1 gives 未处理 with the unchecked icon, and 2 gives 处理中 in colorPrimary.
     * 3 and 4 both give 已处理 with the finish icon, 5 gives 已回访 in green, and 6 gives 不处理 in the
     * text_tag color. Any other value, including the default 0, yields an empty StateBean.
     */
    @Override
    public StateBean getStateBean() {
        switch (State) {
            case 1:
                return new StateBean("未处理", 0, R.mipmap.ic_state_uncheck);
            case 2:
                return new StateBean("处理中", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 3:
            case 4:
                return new StateBean("已处理", 0, R.mipmap.ic_state_finish);
            case 5:
                return new StateBean("已回访", JAndroidUtil.getRColor(R.color.green), 0);
            case 6:
                return new StateBean("不处理", JAndroidUtil.getRColor(R.color.text_tag), 0);
            default:
                return new StateBean();
        }
    }

    /**
     * These fixed labels pair with getValue1Text to getValue3Text: date, contact name and content.
     */
    @Override
    public String getTitle1Text() {
        return "上报时间";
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
        return getContactName();
    }

    @Override
    public String getTitle3Text() {
        return "上报内容";
    }

    @Override
    public String getValue3Text() {
        return getContent();
    }

    @Override
    public String getString() {
        return getTitle();
    }
}
