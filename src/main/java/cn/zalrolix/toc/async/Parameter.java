/*
 * Builds the JSON request bodies for the app's server calls and returns them as strings. Most
 * methods fill a new fastjson JSONObject from their arguments and serialize it. User-specific
 * calls also read session values (account key, member id, phone, name, password) from ToCVariables
 * at the moment they are called. The class holds no state, so its methods can be called in any
 * order. List queries use one of two shapes: flat PageSize and PageIndex fields, or filters nested
 * in a QueryJson object beside outer Rows and Page fields.
 */
package cn.zalrolix.toc.async;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zalrolix.lib.utils.JDateUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.expenses.bean.WXPay;
import cn.zalrolix.toc.module.room.bean.AppointmentBill;
import cn.zalrolix.toc.module.room.bean.MakeRoomType;
import cn.zalrolix.toc.module.user.bean.AccountBean;
import cn.zalrolix.toc.module.work.bean.CleanBill;
import cn.zalrolix.toc.module.work.bean.FileItem;
import cn.zalrolix.toc.module.work.bean.LinkBill;
import cn.zalrolix.toc.module.work.bean.RepairBill;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class Parameter {

    /**
     * The password goes into the body exactly as passed; nothing here hashes or trims it.
     */
    public String Login(String phone, String pwd) {
        JSONObject obj = new JSONObject();
        obj.put("Account", phone);
        obj.put("Password", pwd);
        return obj.toJSONString();
    }

    public String SendSMS(String phone, int intType) {
        JSONObject obj = new JSONObject();
        obj.put("PhoneNum", phone);
        obj.put("Type", intType);
        return obj.toJSONString();
    }

    /**
     * fastjson leaves null map values out by default, so a null email drops the Email key rather
     * than sending null.
     */
    public String Register(@NonNull String name, @NonNull String phone, @Nullable String email, @NonNull String pwd) {
        JSONObject obj = new JSONObject();
        obj.put("RealName", name);
        obj.put("PhoneNum", phone);
        obj.put("Email", email);
        obj.put("Password", pwd);
        return obj.toJSONString();
    }

    /**
     * Category is nested inside QueryJson with no paging fields; for example, category 3 yields
     * {"QueryJson":{"Category":3}}.
     */
    public String QueryList(int category) {
        JSONObject obj = new JSONObject();
        obj.put("Category", category);
        JSONObject req = new JSONObject();
        req.put("QueryJson", obj);
        return req.toJSONString();
    }

    /**
     * This body is flat, unlike QueryList: maxId goes under ObjectId beside Rows, and BusinessType
     * is always the fixed string GY.
     */
    public String GetHotPStruct(int category, int rows, String maxId) {
        JSONObject req = new JSONObject();
        req.put("Type", category);
        req.put("Rows", rows);
        req.put("ObjectId", maxId);
        req.put("BusinessType", "GY");
        return req.toJSONString();
    }

    public String QueryPropertyList(String areaId, int areaType) {
        JSONObject obj = new JSONObject();
        obj.put("AreaId", areaId);
        obj.put("AreaType", areaType);
        return obj.toJSONString();
    }

    public String QueryRoomTypeList(int pageSize, int pageIndex, String keyWord, String rental, String areaId, String propertyId) {
        JSONObject obj = new JSONObject();

        obj.put("PageSize", pageSize);// 页面行数
        obj.put("PageIndex", pageIndex);// 当前请求的页面序号
        obj.put("KeyWord", keyWord);// 输入框关键字
        obj.put("Rental", rental);// 租金的选项，""和－表示不限，0-1000(包含500…)传入0（其他）
        obj.put("AreaId", areaId);// 面积的选项，""和－表示不限，0-1000(包含500…)传入0（其他）
        obj.put("PropertyId", propertyId);// 物业ID
        return obj.toJSONString();
    }

    /**
     * Takes the same filters as QueryRoomTypeList but uses the QueryJson shape with different
     * keys: lower-case keyword, Area and PStructId, with paging as Rows and Page on the outer
     * object. The two bodies are not interchangeable.
     */
    public String QueryRoomTypeLst(int rows, int page, String keyWord, String rental, String areaId, String propertyId) {
        JSONObject obj = new JSONObject();
        obj.put("keyword", keyWord);// 输入框关键字
        obj.put("Rental", rental);// 租金的选项，""和－表示不限，0-1000(包含500…)传入0（其他）
        obj.put("Area", areaId);// 面积的选项，""和－表示不限，0-1000(包含500…)传入0（其他）
        obj.put("PStructId", propertyId);// 物业ID
        JSONObject p = new JSONObject();
        p.put("QueryJson", obj);
        p.put("Rows", rows);
        p.put("Page", page);
        return p.toJSONString();
    }

    public String QueryInfo() {
        JSONObject obj = new JSONObject();
        obj.put("AccountId", ToCVariables.getAccountPk());
        return obj.toJSONString();
    }

    /**
     * The old password is not a parameter; it is read from the stored session password, so
     * whatever ToCVariables holds is what the server receives as OldPassword.
     */
    public String ModifyPassword(String newPwd) {
        JSONObject obj = new JSONObject();
        obj.put("AccountId", ToCVariables.getAccountPk());
        obj.put("OldPassword", ToCVariables.getPwd());
        obj.put("Password", newPwd);
        return obj.toJSONString();
    }

    public String QueryRoomTypeDetail(String roomTypeId) {
        JSONObject obj = new JSONObject();
        obj.put("RoomTypeId", roomTypeId);//房型id
        obj.put("MemberId", ToCVariables.getMemberId());//当前用户ID
        return obj.toJSONString();
    }

    public String QueryCollectionList(int pageSize, int pageIndex) {
        JSONObject obj = new JSONObject();
        obj.put("PageSize", pageSize);//页面行数
        obj.put("PageIndex", pageIndex);//当前请求的页面序号
        obj.put("MemberId", ToCVariables.getMemberId());////当前用户ID
        return obj.toJSONString();
    }

    /**
     * This body is identical to CancelAttentionRoom's, so only the request it is sent with tells
     * adding apart from cancelling.
     */
    public String AddCollection(String roomTypeId) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());
        obj.put("ObjectId", roomTypeId);
        return obj.toJSONString();
    }

    public String CancelAttentionRoom(String roomTypeId) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());// 当前用户ID
        obj.put("ObjectId", roomTypeId);// 房型ID
        return obj.toJSONString();
    }

    /**
     * Unlike CreateMemberIntention, MemberId comes from the bill rather than the session, and
     * SourceType is fixed at 2 instead of being read from the bean.
     */
    public String CreateSearchRoomBill(AppointmentBill initItem) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", initItem.getMemberId());// 当前用户ID
        obj.put("ObjectId", initItem.getRoomId());// 房型或房间ID
        obj.put("Phone", initItem.getContactPhone());// 联系方式
        obj.put("Name", initItem.getContactName());//联系人名
        obj.put("SourceType", 2);//房型或房间类型
        obj.put("Date", initItem.getExpectTime());// 预计带看时间，
        obj.put("Description", initItem.getDescription());// 其他意向描述
        return obj.toJSONString();
    }

    /**
     * Copies thirteen bean fields one to one; getEmail is written under the key EMail. Any getter
     * that returns null leaves its key out of the output.
     */
    public String ModifyMemberInfo(AccountBean info) {
        JSONObject obj = new JSONObject();
        obj.put("AccountId", info.getAccountId());
        obj.put("Cultural", info.getCultural());
        obj.put("EMail", info.getEmail());
        obj.put("HasIDCard", info.getHasIDCard());
        obj.put("HeadIcon", info.getHeadIcon());
        obj.put("IDCard", info.getIDCard());
        obj.put("MarryInfo", info.getMarryInfo());
        obj.put("Name", info.getName());
        obj.put("Nation", info.getNation());
        obj.put("NickName", info.getNickName());
        obj.put("Phone", info.getPhone());
        obj.put("Sex", info.getSex());
        obj.put("State", info.getState());
        return obj.toJSONString();
    }

    public String Verified(String idCard) {
        JSONObject obj = new JSONObject();
        obj.put("AccountId", ToCVariables.getAccountPk());
        obj.put("IDCard", idCard);
        return obj.toJSONString();
    }

    /**
     * Bills are looked up by the stored phone number, not by account key or member id.
     */
    public String QuerySearchRoomBillList(int pageSize, int pageIndex) {
        JSONObject obj = new JSONObject();
        obj.put("Phone", ToCVariables.getPhoneNum());
        obj.put("PageSize", pageSize);
        obj.put("PageIndex", pageIndex);
        return obj.toJSONString();
    }

    /**
     * Type is the string "1", so it serializes quoted, unlike the integer Type sent by
     * QueryPageList.
     */
    public String QueryBookRoomLst(int rows, int currentPage) {
        JSONObject p = new JSONObject();
        p.put("AccountId", ToCVariables.getAccountPk());
        p.put("PhoneNum", ToCVariables.getPhoneNum());
        p.put("Type", "1");
        JSONObject req = new JSONObject();
        req.put("QueryJson", p);
        req.put("Rows", rows);
        req.put("Page", currentPage);
        return req.toJSONString();
    }

    public String QueryPageList(int rows, int page, int category) {
        JSONObject p = new JSONObject();
        p.put("Type", category);
        p.put("TypeId", 1);//移动端类型？
        JSONObject req = new JSONObject();
        req.put("QueryJson", p);
        req.put("Rows", rows);
        req.put("Page", page);
        return req.toJSONString();
    }

    public String SowingMapQueryInfo(int category, String id) {
        JSONObject p = new JSONObject();
        p.put("Type", category);
        p.put("Id", id);
        JSONObject req = new JSONObject();
        req.put("QueryJson", p);
        return req.toJSONString();
    }

    public String QueryRoomListByMemberId() {
        JSONObject req = new JSONObject();
        req.put("MemberId", ToCVariables.getMemberId());
        return req.toJSONString();
    }

    /**
     * Serializes the whole bean with fastjson, so the keys follow the bean's getters and any
     * annotations on it; renaming a getter changes the body.
     */
    public String AddLinkBill(LinkBill m) {
        return JSON.toJSONString(m);
    }

    /**
     * Only each file's name is sent, in list order. An empty file list gives an empty array, while
     * a null list throws NullPointerException in the for-each loop.
     */
    public String CreateCleanBill(CleanBill m) {
        JSONObject p = new JSONObject();
        p.put("PStructId", m.getRoomId());
        p.put("MemberId", ToCVariables.getMemberId());
        p.put("Phone", m.getContactPhone());
        p.put("Name", m.getContactName());
        p.put("Content", m.getContent());
        p.put("Date", m.getExpectDate());
        JSONArray ar = new JSONArray();
        List<FileItem> files = m.getFiles();
        for (FileItem item : files) {
            ar.add(item.getName());
        }
        p.put("FielList", ar);
        return p.toJSONString();
    }

    /**
     * Like AddLinkBill, the body is whatever fastjson produces from the bean's properties.
     */
    public String AddRepairBill(RepairBill item) {
        return JSON.toJSONString(item);
    }

    public String QueryMemberMSGList(int rows, int page) {
        JSONObject p = new JSONObject();
        p.put("AccountId", ToCVariables.getAccountPk());
        JSONObject req = new JSONObject();
        req.put("QueryJson", p);
        req.put("Rows", rows);
        req.put("Page", page);
        return req.toJSONString();
    }

    public String ReadMSG(String messageId, int intIsRead) {
        JSONObject obj = new JSONObject();
        obj.put("Id", messageId);
        obj.put("IsRead", intIsRead);//necessity
        return obj.toJSONString();
    }

    /**
     * Same body as QueryLinkBillList; Category is fixed at 2 and the caller chooses only the
     * paging.
     */
    public String QueryRepairBillList(int rows, int page) {
        JSONObject p = new JSONObject();
        p.put("AccountId", ToCVariables.getAccountPk());
        p.put("Category", 2);//所有
        JSONObject req = new JSONObject();
        req.put("QueryJson", p);
        req.put("Rows", rows);
        req.put("Page", page);
        return req.toJSONString();
    }

    public String QueryLinkBillList(int rows, int page) {
        JSONObject p = new JSONObject();
        p.put("AccountId", ToCVariables.getAccountPk());
        p.put("Category", 2);//所有
        JSONObject req = new JSONObject();
        req.put("QueryJson", p);
        req.put("Rows", rows);
        req.put("Page", page);
        return req.toJSONString();
    }

    public String QueryCleanBillList(int pageSize, int pageIndex) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());
        obj.put("PageSize", pageSize);
        obj.put("PageIndex", pageIndex);
        return obj.toJSONString();
    }

    /**
     * Unlike CreateSearchRoomBill, SourceType, Category and ObjectType all come from the bean,
     * while MemberId comes from the session.
     */
    public String CreateMemberIntention(MakeRoomType item) {
        JSONObject p = new JSONObject();
        p.put("MemberId", ToCVariables.getMemberId());
        p.put("Phone", item.getContactPhone());///联系人电话
        p.put("Name", item.getContactName());///联系人名称
        p.put("SourceType", item.getSourceType());//对象来源（0：面对面，1：线上电话，2：线上推荐房间，3：线上预约看房）
        p.put("ObjectId", item.getRoomTypeId());///对象ID（标题ID（房型或房间ID））
        p.put("Date", item.getExpectedDate());//意向日期
        p.put("Description", item.getDescription());//描述
        p.put("Category", item.getCategory());///意向类型1：保洁 2:租房3:宽带 4:园区物业费 5:自如快递 6:其他
        p.put("ObjectType", item.getObjectType());///对象类型（1：房间 2：房型）
        return p.toJSONString();
    }

    /**
     * Type is fixed at 1 and Email is always the empty string, so the only inputs are the phone
     * number and the new password.
     */
    public String FindPassword(String phoneNum, String pwd) {
        JSONObject obj = new JSONObject();
        obj.put("Type", 1);
        obj.put("PhoneNum", phoneNum);
        obj.put("Email", "");
        obj.put("Password", pwd);
        return obj.toJSONString();
    }

    /**
     * Identity comes entirely from the session; the caller supplies only the room id, and Type is
     * fixed at 2.
     */
    public String GetLockPassword(String roomId) {
        JSONObject obj = new JSONObject();
        obj.put("AccountId", ToCVariables.getAccountPk());//客户id
        obj.put("AccountName", ToCVariables.getName());//客户名称
        obj.put("RoomId", roomId);
        obj.put("Type", 2);//终端类型
        return obj.toJSONString();
    }

    public String QueryContractList(int pageSize, int pageIndex) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());
        obj.put("PageSize", pageSize);
        obj.put("PageIndex", pageIndex);
        return obj.toJSONString();
    }

    public String GetContractDetail(String id) {
        JSONObject obj = new JSONObject();
        obj.put("Id", id);
        return obj.toJSONString();
    }

    /**
     * Sends a six-month window that ends on the current date, formatted as yyyy-MM-dd, with paging
     * fields kept flat.
     */
    public String QueryFeeDetail(int pageSize, int pageIndex, int meterType, String pStructId) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());//当前用户ID（必传）
        obj.put("PStructId", pStructId);//房间ID（必传）
        obj.put("MeterType", meterType);//0：电费，1：水费
        Calendar now = GregorianCalendar.getInstance();// 当前日期
        obj.put("EndDate", JDateUtil.format(now.getTime(), "yyyy-MM-dd"));//结束日期
        // EndDate has to be formatted before this line because add changes the same Calendar; in
        // the other order both dates would be the earlier one. Calendar.add clamps the day, so a
        // day of month that does not exist in the target month becomes that month's last day.
        now.add(Calendar.MONTH, -6);
        obj.put("BeginDate", JDateUtil.format(now.getTime(), "yyyy-MM-dd"));///开始日期
        obj.put("PageSize", pageSize);
        obj.put("PageIndex", pageIndex);
        return obj.toJSONString();
    }

    public String QueryFeeList(String pStructId) {
        JSONObject obj = new JSONObject();
        obj.put("AccountId", ToCVariables.getAccountPk());//客户id
        obj.put("MemberId", ToCVariables.getMemberId());//当前用户ID（必传）
        obj.put("AccountName", ToCVariables.getName());//客户名称
        obj.put("PStructId", pStructId);//房间ID（必传）
        return obj.toJSONString();
    }

    /**
     * money is a String and goes out quoted, exactly as given; no parsing or rounding happens
     * here.
     */
    public String CreateApplyInvoice(String money, String invoiceTitle, String remark, String spaceId, String expectDate) {
        JSONObject obj = new JSONObject();
        obj.put("Money", money);//发票金额（必传）
        obj.put("MemberId", ToCVariables.getMemberId());//申请人（必传）
        obj.put("InvoiceTitle", invoiceTitle);//发票抬头（必传）
        obj.put("ApplyMemo", remark);//发票备注（必传）
        obj.put("PStructId", spaceId);//空间ID（必传）
        obj.put("ExpectedDate", expectDate);//付款时间（必传）
        return obj.toJSONString();
    }

    /**
     * fastjson writes the List as a JSON array of strings; ReceiptWay is the same fixed text on
     * every call.
     */
    public String CreateReceiptBill(String pStructId, List<String> recordIds) {
        JSONObject obj = new JSONObject();
        obj.put("ReceiptWay", "移动支付");//（必传）
        obj.put("PStructId", pStructId);//房间ID（必传）
        obj.put("ReceivableRecordIds", recordIds);
        return obj.toJSONString();
    }

    /**
     * All five values are strings passed through unchanged. orderNo goes to BillId and tradeNo to
     * SourceId, so swapping these two arguments silently swaps the keys.
     */
    public String CompleteReceiptBill(String money, String orderNo, String tradeNo, String cardNo, String receiptWay) {
        JSONObject obj = new JSONObject();
        obj.put("Amount", money);//金额（必传）分
        obj.put("BankNo", cardNo);//银行卡号（房务唯一标识）（必传）
        obj.put("SourceId", tradeNo);//交易流水号（必传）
        obj.put("BillId", orderNo);//订单Id(自己随机产生的也可)（必传）
        obj.put("ReceiptWay", receiptWay);//收款方式（必传）
        return obj.toJSONString();
    }

    public String GetElectricAndWaterMoney(String pStructId) {
        JSONObject obj = new JSONObject();
        obj.put("PStructId", pStructId);//房间ID（必传）
        return obj.toJSONString();
    }

    /**
     * money is a double and serializes as a JSON number, orderNo goes under SourceCode, and Name
     * and Phone come from the session rather than from the arguments.
     */
    public String RechageFees(String spaceId, int category, double money, String orderNo, String payCode, int payWay) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());//当前用户ID（必传）
        obj.put("PStructId", spaceId);//缴费对象(房间或房型ID)（必传）
        obj.put("Category", category);//0:电，1:水（必传）
        obj.put("Money", money);//金额（必传）
        obj.put("PayWay", payWay);//0现金或刷卡，其他第三方支付（必传）
        obj.put("SourceCode", orderNo);//订单号（必传）
        obj.put("PayCode", payCode);//wxpay,alipay（必传）
        obj.put("Name", ToCVariables.getName());
        obj.put("Phone", ToCVariables.getPhoneNum());
        return obj.toJSONString();
    }

    /**
     * state is sent as given; the key order in the output does not affect the JSON meaning.
     */
    public String QueryReceiptBillList(int state, int pageSize, int pageIndex) {
        JSONObject obj = new JSONObject();
        obj.put("MemberId", ToCVariables.getMemberId());
        obj.put("State", state);
        obj.put("PageIndex", pageIndex);
        obj.put("PageSize", pageSize);
        return obj.toJSONString();
    }

    /**
     * Scorer name and id both come from the session, so the caller passes only bill, score and
     * text. Body matches ScoreRepairBill.
     */
    public String ScoreCleanBill(String billId, int score, String content) {
        JSONObject obj = new JSONObject();
        obj.put("BillId", billId);
        obj.put("MemberId", ToCVariables.getMemberId());
        obj.put("Content", content);
        obj.put("ScoreMan", ToCVariables.getName());//（必传；评分人名称）
        obj.put("ScoreManId", ToCVariables.getAccountPk());//（必传；评分人iD）
        obj.put("ScoreValue", score);
        return obj.toJSONString();
    }

    /**
     * score is sent with no range check. ScoreManId takes the account key while MemberId takes the
     * member id, which are two different session values.
     */
    public String ScoreRepairBill(String billId, int score, String content) {
        JSONObject obj = new JSONObject();
        obj.put("BillId", billId);
        obj.put("MemberId", ToCVariables.getMemberId());
        obj.put("Content", content);
        obj.put("ScoreMan", ToCVariables.getName());//（必传；评分人名称）
        obj.put("ScoreManId", ToCVariables.getAccountPk());//（必传；评分人iD）
        obj.put("ScoreValue", score);
        return obj.toJSONString();
    }

    /**
     * The id goes under BillId here but under Id in GetRepairBillDetail, so the two detail bodies
     * cannot be swapped.
     */
    public String GetCleanBillDetail(String billId) {
        JSONObject obj = new JSONObject();
        obj.put("BillId", billId);
        return obj.toJSONString();
    }

    public String GetRepairBillDetail(String id) {
        JSONObject obj = new JSONObject();
        obj.put("Id", id);
        return obj.toJSONString();
    }

    /**
     * Keys are lower-case snake_case taken from the WXPay bean, unlike the other keys in this
     * class; values pass through without conversion.
     */
    public String PayUnifiedOrder(WXPay item) {
        JSONObject obj = new JSONObject();
        obj.put("body", item.getBody());//商品名称（必传）
        obj.put("detail", item.getDetail());//商品描述（必传）
        obj.put("out_trade_no", item.getOut_trade_no());//订单编号（必传）
        obj.put("total_fee", item.getTotal_fee());//金额（必传）分
        obj.put("spbill_create_ip", item.getSpbill_create_ip());//ip地址（必传）
        return obj.toJSONString();
    }

    /**
     * JSON keys are case-sensitive, and this one is Billid, not the BillId used by the scoring
     * methods; keep it exactly as written.
     */
    public String CencalBill(String orderNo) {
        JSONObject obj = new JSONObject();
        obj.put("Billid", orderNo);//账单ID（必传）
        return obj.toJSONString();
    }
}
