/*
 * Models the full record of one cleaning request as fastjson-mapped properties, covering
 * reporting, acceptance, completion, follow-up visit and scoring, and shows it as a list row
 * through JLine3. Each getter and setter carries a JSONField name equal to the capitalized field,
 * so JSON keys match the field names exactly. String getters pass values through
 * JStringUtil.getString, and most date getters also turn slashes into hyphens before display.
 * Setters return the object for chaining. The two image lists are created on first read, and
 * getStateBean maps the numeric State to a label with a color or an icon.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CleanBillDetail implements JLine3 {
    private String Id; //内部Key
    private String Code; //单据编码
    private String Date;//上报时间
    private int SourceType; //上报来源
    /**
     * getStateBean reads this code: values 2 and 3 both display 处理中, and a code outside 1 to 6
     * gives an empty StateBean.
     */
    private int State; //状态 1.未处理 2、3.处理中 4.已处理 5.已取消 6.已回访
    private String Location; //保洁位置
    private String CustomerName;//公司名称
    private String LinkManId; //联系信息内部Key
    private String LinkMan; //联系人
    private String LinkPhone; //联系电话
    private String Content; //信息内容
    private String ExpectDate;//期望时间
    private String ReceiveManId; //受理人Id
    private String ReceiveMan;//受理人
    private String ReceivDate;//受理时间
    private String CompleteUserName;//完成人
    private String CompleteDate; //完成时间
    private String CompleteMemo; //完成后备注
    private int IsProduceFee; //是否计费
    private int IsReturnBack; //是否需要回访
    private String CreateUserName; //创建人
    private String CreateDate; //创建时间
    private String ModifyUserName; //修改人
    private String ModifyDate; //修改时间
    private String VisitManId; //回访人Id
    private String VisitMan; //回访人
    private String VisitDate; //回访时间
    private String VisitContent; //回访内容
    private int ScoreValue; //服务评分
    private String ScoreDate; //评分时间
    private String ScoreContent; //评分内容
    private String ScoreMan; //评分人
    private double Money; //费用金额
    /**
     * Both lists stay null until their getter or setter runs, and the getters replace null with a
     * new empty list.
     */
    private List<String> CreateFielList; //创建图片集合
    private List<String> FinishFielList; //完成图片集合

    /**
     * The JSONField name on each getter and setter pins the JSON key to the capitalized form.
     * Without it, fastjson would derive a lowercase-first key such as id from the method name.
     */
    @JSONField(name = "Id")
    public String getId() {
        // Returns the stored value through JStringUtil.getString rather than the raw field; every
        // String field getter in this class does the same.
        return JStringUtil.getString(Id);
    }

    @JSONField(name = "Id")
    public CleanBillDetail setId(String id) {
        // Setters store the argument as given, null included, and return this so calls can chain;
        // any conversion happens only in the getters.
        Id = id;
        return this;
    }

    @JSONField(name = "Code")
    public String getCode() {
        return JStringUtil.getString(Code);
    }

    @JSONField(name = "Code")
    public CleanBillDetail setCode(String code) {
        Code = code;
        return this;
    }

    @JSONField(name = "Date")
    public String getDate() {
        // replaceAll takes a regular expression, but a lone slash matches literally, so every
        // slash becomes a hyphen: x/y/z turns into x-y-z. Other separators are left as they are.
        return JStringUtil.getString(Date).replaceAll("/","-");
    }

    @JSONField(name = "Date")
    public CleanBillDetail setDate(String date) {
        Date = date;
        return this;
    }

    @JSONField(name = "SourceType")
    public int getSourceType() {
        return SourceType;
    }

    @JSONField(name = "SourceType")
    public CleanBillDetail setSourceType(int sourceType) {
        SourceType = sourceType;
        return this;
    }

    /**
     * State is kept as the raw integer; getStateBean is the only method here that interprets it.
     */
    @JSONField(name = "State")
    public int getState() {
        return State;
    }

    @JSONField(name = "State")
    public CleanBillDetail setState(int state) {
        State = state;
        return this;
    }

    @JSONField(name = "Location")
    public String getLocation() {
        return JStringUtil.getString(Location);
    }

    @JSONField(name = "Location")
    public CleanBillDetail setLocation(String location) {
        Location = location;
        return this;
    }

    @JSONField(name = "CustomerName")
    public String getCustomerName() {
        return JStringUtil.getString(CustomerName);
    }

    @JSONField(name = "CustomerName")
    public CleanBillDetail setCustomerName(String customerName) {
        CustomerName = customerName;
        return this;
    }

    @JSONField(name = "LinkManId")
    public String getLinkManId() {
        return JStringUtil.getString(LinkManId);
    }

    @JSONField(name = "LinkManId")
    public CleanBillDetail setLinkManId(String linkManId) {
        LinkManId = linkManId;
        return this;
    }

    @JSONField(name = "LinkMan")
    public String getLinkMan() {
        return JStringUtil.getString(LinkMan);
    }

    @JSONField(name = "LinkMan")
    public CleanBillDetail setLinkMan(String linkMan) {
        LinkMan = linkMan;
        return this;
    }

    @JSONField(name = "LinkPhone")
    public String getLinkPhone() {
        return JStringUtil.getString(LinkPhone);
    }

    @JSONField(name = "LinkPhone")
    public CleanBillDetail setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
        return this;
    }

    @JSONField(name = "Content")
    public String getContent() {
        return JStringUtil.getString(Content);
    }

    @JSONField(name = "Content")
    public CleanBillDetail setContent(String content) {
        Content = content;
        return this;
    }

    @JSONField(name = "ExpectDate")
    public String getExpectDate() {
        // Normalized like getDate, with slashes turned into hyphens.
        return JStringUtil.getString(ExpectDate).replaceAll("/","-");
    }

    @JSONField(name = "ExpectDate")
    public CleanBillDetail setExpectDate(String expectDate) {
        ExpectDate = expectDate;
        return this;
    }

    @JSONField(name = "ReceiveManId")
    public String getReceiveManId() {
        return JStringUtil.getString(ReceiveManId);
    }

    @JSONField(name = "ReceiveManId")
    public CleanBillDetail setReceiveManId(String receiveManId) {
        ReceiveManId = receiveManId;
        return this;
    }

    @JSONField(name = "ReceiveMan")
    public String getReceiveMan() {
        return JStringUtil.getString(ReceiveMan);
    }

    @JSONField(name = "ReceiveMan")
    public CleanBillDetail setReceiveMan(String receiveMan) {
        ReceiveMan = receiveMan;
        return this;
    }

    @JSONField(name = "ReceivDate")
    public String getReceivDate() {
        // Same slash-to-hyphen normalization as getDate.
        return JStringUtil.getString(ReceivDate).replaceAll("/","-");
    }

    @JSONField(name = "ReceivDate")
    public CleanBillDetail setReceivDate(String receivDate) {
        ReceivDate = receivDate;
        return this;
    }

    @JSONField(name = "CompleteUserName")
    public String getCompleteUserName() {
        return JStringUtil.getString(CompleteUserName);
    }

    @JSONField(name = "CompleteUserName")
    public CleanBillDetail setCompleteUserName(String completeUserName) {
        CompleteUserName = completeUserName;
        return this;
    }

    @JSONField(name = "CompleteDate")
    public String getCompleteDate() {
        // Same slash-to-hyphen normalization as getDate.
        return JStringUtil.getString(CompleteDate).replaceAll("/","-");
    }

    @JSONField(name = "CompleteDate")
    public CleanBillDetail setCompleteDate(String completeDate) {
        CompleteDate = completeDate;
        return this;
    }

    @JSONField(name = "CompleteMemo")
    public String getCompleteMemo() {
        return JStringUtil.getString(CompleteMemo);
    }

    @JSONField(name = "CompleteMemo")
    public CleanBillDetail setCompleteMemo(String completeMemo) {
        CompleteMemo = completeMemo;
        return this;
    }

    /**
     * IsProduceFee and IsReturnBack are plain ints passed through unchanged; no method here reads
     * them as booleans.
     */
    @JSONField(name = "IsProduceFee")
    public int getIsProduceFee() {
        return IsProduceFee;
    }

    @JSONField(name = "IsProduceFee")
    public CleanBillDetail setIsProduceFee(int isProduceFee) {
        IsProduceFee = isProduceFee;
        return this;
    }

    @JSONField(name = "IsReturnBack")
    public int getIsReturnBack() {
        return IsReturnBack;
    }

    @JSONField(name = "IsReturnBack")
    public CleanBillDetail setIsReturnBack(int isReturnBack) {
        IsReturnBack = isReturnBack;
        return this;
    }

    @JSONField(name = "CreateUserName")
    public String getCreateUserName() {
        return JStringUtil.getString(CreateUserName);
    }

    @JSONField(name = "CreateUserName")
    public CleanBillDetail setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
        return this;
    }

    @JSONField(name = "CreateDate")
    public String getCreateDate() {
        // Same slash-to-hyphen normalization as getDate.
        return JStringUtil.getString(CreateDate).replaceAll("/","-");
    }

    @JSONField(name = "CreateDate")
    public CleanBillDetail setCreateDate(String createDate) {
        CreateDate = createDate;
        return this;
    }

    @JSONField(name = "ModifyUserName")
    public String getModifyUserName() {
        return JStringUtil.getString(ModifyUserName);
    }

    @JSONField(name = "ModifyUserName")
    public CleanBillDetail setModifyUserName(String modifyUserName) {
        ModifyUserName = modifyUserName;
        return this;
    }

    @JSONField(name = "ModifyDate")
    public String getModifyDate() {
        // Unlike the other date getters, this one returns the value with any slashes left in
        // place.
        return JStringUtil.getString(ModifyDate);
    }

    @JSONField(name = "ModifyDate")
    public CleanBillDetail setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
        return this;
    }

    @JSONField(name = "VisitManId")
    public String getVisitManId() {
        return JStringUtil.getString(VisitManId);
    }

    @JSONField(name = "VisitManId")
    public CleanBillDetail setVisitManId(String visitManId) {
        VisitManId = visitManId;
        return this;
    }

    @JSONField(name = "VisitMan")
    public String getVisitMan() {
        return JStringUtil.getString(VisitMan);
    }

    @JSONField(name = "VisitMan")
    public CleanBillDetail setVisitMan(String visitMan) {
        VisitMan = visitMan;
        return this;
    }

    @JSONField(name = "VisitDate")
    public String getVisitDate() {
        // Same slash-to-hyphen normalization as getDate.
        return JStringUtil.getString(VisitDate).replaceAll("/","-");
    }

    @JSONField(name = "VisitDate")
    public CleanBillDetail setVisitDate(String visitDate) {
        VisitDate = visitDate;
        return this;
    }

    @JSONField(name = "VisitContent")
    public String getVisitContent() {
        return JStringUtil.getString(VisitContent);
    }

    @JSONField(name = "VisitContent")
    public CleanBillDetail setVisitContent(String visitContent) {
        VisitContent = visitContent;
        return this;
    }

    @JSONField(name = "ScoreValue")
    public int getScoreValue() {
        return ScoreValue;
    }

    @JSONField(name = "ScoreValue")
    public CleanBillDetail setScoreValue(int scoreValue) {
        ScoreValue = scoreValue;
        return this;
    }

    @JSONField(name = "ScoreDate")
    public String getScoreDate() {
        // Same slash-to-hyphen normalization as getDate.
        return JStringUtil.getString(ScoreDate).replaceAll("/","-");
    }

    @JSONField(name = "ScoreDate")
    public CleanBillDetail setScoreDate(String scoreDate) {
        ScoreDate = scoreDate;
        return this;
    }

    @JSONField(name = "ScoreContent")
    public String getScoreContent() {
        return JStringUtil.getString(ScoreContent);
    }

    @JSONField(name = "ScoreContent")
    public CleanBillDetail setScoreContent(String scoreContent) {
        ScoreContent = scoreContent;
        return this;
    }

    @JSONField(name = "ScoreMan")
    public String getScoreMan() {
        return JStringUtil.getString(ScoreMan);
    }

    @JSONField(name = "ScoreMan")
    public CleanBillDetail setScoreMan(String scoreMan) {
        ScoreMan = scoreMan;
        return this;
    }

    /**
     * Money is a double read and written as is, with no rounding applied here.
     */
    @JSONField(name = "Money")
    public double getMoney() {
        return Money;
    }

    @JSONField(name = "Money")
    public CleanBillDetail setMoney(double money) {
        Money = money;
        return this;
    }

    @JSONField(name = "CreateFielList")
    public List<String> getCreateFielList() {
        // Creates and keeps an empty list on first read, so callers can add images straight to the
        // returned list, and later reads return that same instance.
        if (CreateFielList == null) {
            CreateFielList = new ArrayList<>();
        }
        return CreateFielList;
    }

    @JSONField(name = "CreateFielList")
    public CleanBillDetail setCreateFielList(List<String> createFielList) {
        // Passing null here clears the list; the next getCreateFielList call then swaps in a fresh
        // empty list.
        CreateFielList = createFielList;
        return this;
    }

    @JSONField(name = "FinishFielList")
    public List<String> getFinishFielList() {
        // Created lazily like CreateFielList, so changes to the returned list are seen by this
        // object.
        if (FinishFielList == null) {
            FinishFielList = new ArrayList<>();
        }
        return FinishFielList;
    }

    @JSONField(name = "FinishFielList")
    public CleanBillDetail setFinishFielList(List<String> finishFielList) {
        FinishFielList = finishFielList;
        return this;
    }

    /**
     * Builds a StateBean from State. The processing, cancelled and visited states pass a color
     * from getRColor with 0 as the last argument. The unhandled and handled states pass 0 and an
     * icon resource instead.
     */
    @Override
    public StateBean getStateBean() {
        switch (State) {
            case 1:
                return new StateBean("未处理", 0, R.mipmap.ic_state_uncheck);
            // Codes 2 and 3 fall through to one shared label, so State 3 shows 处理中 in colorPrimary
            // exactly like 2.
            case 2:
            case 3:
                return new StateBean("处理中", JAndroidUtil.getRColor(R.color.colorPrimary), 0);
            case 4:
                return new StateBean("已处理", 0, R.mipmap.ic_state_finish);
            case 5:
                return new StateBean("已取消", JAndroidUtil.getRColor(R.color.text_tag), 0);
            case 6:
                return new StateBean("已回访", JAndroidUtil.getRColor(R.color.green), 0);
            // Any code outside 1 to 6, including the default 0 of an unset field, yields the
            // no-argument StateBean.
            default:
                return new StateBean();
        }
    }

    @Override
    public String getTitleText() {
        // Builds the heading from the code: with Code A-17 the text is 保洁(A-17). Going through
        // getCode keeps the JStringUtil.getString handling of an unset code.
        return String.format("保洁(%s)",getCode());
    }

    @Override
    public int getIconResources() {
        return 0;
    }

    /**
     * The three title getters return fixed labels that pair with getValue1Text to getValue3Text:
     * report time, contact person and report content.
     */
    @Override
    public String getTitle1Text() {
        return "上报时间";
    }

    @Override
    public String getValue1Text() {
        // Uses getDate rather than the raw field, so the shown time already has hyphens instead of
        // slashes.
        return getDate();
    }

    @Override
    public String getTitle2Text() {
        return "联系人";
    }

    @Override
    public String getValue2Text() {
        // Shows the LinkMan contact, not CustomerName.
        return getLinkMan();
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
        return null;
    }
}
