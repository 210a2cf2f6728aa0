/*
 * Holds one repair request with a code, date, content, contact and state, and presents it through
 * JLine3. The code is both the heading and the getString text. The date, contact name and content
 * fill the three value slots under fixed repair labels, and getStateBean turns the state code into
 * a label with a color or an icon. Getters return the stored fields unchanged.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;

public class RepairItem implements JLine3 {
    private String Id;
    private String Code;
    private String Date;
    private String Content;
    private String ContactName;
    private int State;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    @Override
    public int getIconResources() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return getCode();
    }

    /**
     * Codes 1 to 7 each get their own label. Codes 2, 3 and 4 share colorPrimary, 5 uses the
     * finish icon instead of a color, and 1 uses the unchecked icon. For example, State 3 yields
     * 派单中 in colorPrimary.
     */
    @Override
    public StateBean getStateBean() {
        switch (State) {
            case 1:
                return new StateBean("未处理", 0, R.mipmap.ic_state_uncheck);
            case 2:
                return new StateBean("受理中", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 3:
                return new StateBean("派单中", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 4:
                return new StateBean("处理中", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 5:
                return new StateBean("已完成", 0, R.mipmap.ic_state_finish);
            case 6:
                return new StateBean("已回访", JAndroidUtil.getRColor(R.color.green), 0);
            case 7:
                return new StateBean("已取消", JAndroidUtil.getRColor(R.color.text_tag), 0);
            // Any unlisted code, including the default 0, shows 未处理 like case 1, but with the
            // text_tag color and no icon.
            default:
                return new StateBean("未处理", JAndroidUtil.getRColor(R.color.text_tag), 0);
        }
    }

    @Override
    public String getTitle1Text() {
        return "报修日期";
    }

    @Override
    public String getValue1Text() {
        return getDate();
    }

    @Override
    public String getTitle2Text() {
        return "报修人";
    }

    @Override
    public String getValue2Text() {
        return getContactName();
    }

    @Override
    public String getTitle3Text() {
        return "报修内容";
    }

    @Override
    public String getValue3Text() {
        return getContent();
    }

    @Override
    public String getString() {
        return getCode();
    }
}
