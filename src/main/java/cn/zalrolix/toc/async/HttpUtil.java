/*
 * Builds request descriptions for the app's server API without sending them. Each static method
 * turns its arguments into a body string through the shared Parameter instance, picks an endpoint
 * constant from UrlHost, gets headers from ToCVariables.getV9Headers and returns all three wrapped
 * in a new HttpMode. Most methods pass the same body string to getV9Headers and to HttpMode, so
 * the headers are derived from exactly the text that is sent. Login, SendSMS and Register instead
 * derive headers from an empty string, and HomePush and GetAreaList send an empty body.
 */
package cn.zalrolix.toc.async;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.zalrolix.lib.http.HttpMode;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.expenses.bean.WXPay;
import cn.zalrolix.toc.module.room.bean.AppointmentBill;
import cn.zalrolix.toc.module.room.bean.MakeRoomType;
import cn.zalrolix.toc.module.room.bean.QueryRoomBean;
import cn.zalrolix.toc.module.user.bean.AccountBean;
import cn.zalrolix.toc.module.work.bean.CleanBill;
import cn.zalrolix.toc.module.work.bean.LinkBill;
import cn.zalrolix.toc.module.work.bean.RepairBill;

import java.util.List;

/**
 * Http请求数据管理类
 */
public class HttpUtil {

    /**
     * One Parameter instance is created when the class loads and is used by every method below;
     * nothing in this class reassigns it, so all body formatting goes through this single object.
     */
    private static Parameter parameter = new Parameter();

    // 用户登录
    public static HttpMode Login(String mobile, String password) {
        // Headers are computed from an empty string rather than from the login body, unlike the
        // later methods that pass their body to getV9Headers; passing the body here instead would
        // change the headers the server receives.
        return new HttpMode(UrlHost.Login, ToCVariables.getV9Headers(""), parameter.Login(mobile, password));
    }

    // 发送验证码
    public static HttpMode SendSMS(String phone, int reason) {
        // As in Login, getV9Headers gets an empty string while the body carries the phone and
        // reason; reason is an int handed to Parameter unchanged.
        return new HttpMode(UrlHost.SendSMS, ToCVariables.getV9Headers(""), parameter.SendSMS(phone, reason));
    }

    // 用户注册
    public static HttpMode Register(@NonNull String name, @NonNull String phone, @Nullable String email, @NonNull String pwd) {
        // The annotations are only hints and are not checked here, so a null email, or a null in a
        // @NonNull argument, reaches Parameter as is.
        return new HttpMode(UrlHost.Register, ToCVariables.getV9Headers(""), parameter.Register(name, phone, email, pwd));
    }

    // 房源
    public static HttpMode QueryList(int type) {
        // The body is built once and kept in a local because both getV9Headers and HttpMode need
        // the identical string; building it twice could let the headers and the body differ.
        String string = parameter.QueryList(type);
        return new HttpMode(UrlHost.QueryList, ToCVariables.getV9Headers(string), string);
    }

    // 首页推荐房源
    public static HttpMode HomePush() {
        // Takes no arguments, so both the body and the header input are empty strings.
        return new HttpMode(UrlHost.HomePush, ToCVariables.getV9Headers(""), "");
    }

    // 热点
    public static HttpMode GetHotPStruct(int category, int rows, @Nullable String maxId) {
        // maxId may be null. Parameter decides how a missing maxId is written into the body.
        String string = parameter.GetHotPStruct(category, rows, maxId);
        // The same string feeds the headers and the body, so any change to how Parameter formats
        // the request changes both together.
        return new HttpMode(UrlHost.GetHotPStruct, ToCVariables.getV9Headers(string), string);
    }

    // 获取区域列表
    public static HttpMode GetAreaList() {
        // Same shape as HomePush: an empty body and headers derived from an empty string.
        return new HttpMode(UrlHost.GetAreaList, ToCVariables.getV9Headers(""), "");
    }

    // 获取楼盘列表
    public static HttpMode QueryPropertyList(String areaId, int areaType) {
        // areaId and areaType are forwarded unchanged; any meaning of areaType is decided by
        // Parameter and the server.
        String string = parameter.QueryPropertyList(areaId, areaType);
        return new HttpMode(UrlHost.QueryPropertyList, ToCVariables.getV9Headers(string), string);
    }

    // 房型信息
    public static HttpMode QueryRoomTypeList(QueryRoomBean bean) {
        // Unpacks the bean: rows and page come from the bean itself, and keyword, rental, areaId
        // and propertyId come from getQueryJson(), which is called four times. A null bean or a
        // null query object throws NullPointerException here, before any HttpMode is built.
        String string = parameter.QueryRoomTypeList(
                bean.getRows(),
                bean.getPage(),
                bean.getQueryJson().getKeyWord(),
                bean.getQueryJson().getRental(),
                bean.getQueryJson().getAreaId(),
                bean.getQueryJson().getPropertyId()
        );
        // Sends to UrlHost.QueryRoomTypeList, a different endpoint from QueryRoomTypeLst below,
        // even though both take the same six values.
        return new HttpMode(UrlHost.QueryRoomTypeList, ToCVariables.getV9Headers(string), string);
    }

    //房型信息
    public static HttpMode QueryRoomTypeLst(int rows, int page, String keyWord, String rental, String areaId, String propertyId) {
        // Flat-argument variant: the same six values are passed directly, formatted by
        // Parameter.QueryRoomTypeLst and sent to UrlHost.QueryRoomTypeLst.
        String str = parameter.QueryRoomTypeLst(rows, page, keyWord, rental, areaId, propertyId);
        return new HttpMode(UrlHost.QueryRoomTypeLst, ToCVariables.getV9Headers(str), str);
    }

    // 获取会员信息
    public static HttpMode QueryInfo() {
        // Takes no arguments, yet unlike HomePush it still asks Parameter for a body and derives
        // the headers from it.
        String str = parameter.QueryInfo();
        return new HttpMode(UrlHost.QueryInfo, ToCVariables.getV9Headers(str), str);
    }

    // 修改密码
    public static HttpMode ModifyPassword(String password) {
        // The new password is forwarded unchanged; no length or format check happens here.
        String str = parameter.ModifyPassword(password);
        return new HttpMode(UrlHost.ModifyPassword, ToCVariables.getV9Headers(str), str);
    }

    // 查询房型详情
    public static HttpMode QueryRoomTypeDetail(String roomTypeId) {
        String str = parameter.QueryRoomTypeDetail(roomTypeId);
        return new HttpMode(UrlHost.QueryRoomTypeDetail, ToCVariables.getV9Headers(str), str);
    }

    // 获取关注房源列表
    public static HttpMode QueryCollectionList(int rows, int page) {
        // The rows and page pair is forwarded without a range check, so zero or negative values
        // reach Parameter as given; the other list queries below follow the same pattern.
        String str = parameter.QueryCollectionList(rows, page);
        return new HttpMode(UrlHost.QueryCollectionList, ToCVariables.getV9Headers(str), str);
    }

    // 关注房源
    public static HttpMode AddCollection(String roomTypeId) {
        // Adds a room type to the collection by its id; CancelAttentionRoom below undoes it with
        // the same id.
        String str = parameter.AddCollection(roomTypeId);
        return new HttpMode(UrlHost.AddCollection, ToCVariables.getV9Headers(str), str);
    }

    // 取消关注
    public static HttpMode CancelAttentionRoom(String roomTypeId) {
        // The method name differs from its endpoint: it targets UrlHost.CancelCollection, the
        // counterpart of UrlHost.AddCollection.
        String str = parameter.CancelAttentionRoom(roomTypeId);
        return new HttpMode(UrlHost.CancelCollection, ToCVariables.getV9Headers(str), str);
    }

    // 创建看房订单
    public static HttpMode CreateSearchRoomBill(AppointmentBill bill) {
        // The whole AppointmentBill is handed to Parameter, which decides which of its fields go
        // into the body.
        String str = parameter.CreateSearchRoomBill(bill);
        return new HttpMode(UrlHost.CreateSearchRoomBill, ToCVariables.getV9Headers(str), str);
    }

    // 修改用户信息
    public static HttpMode ModifyMemberInfo(AccountBean member) {
        // The whole AccountBean is handed to Parameter, which decides which of its fields are
        // written.
        String str = parameter.ModifyMemberInfo(member);
        return new HttpMode(UrlHost.ModifyMemberInfo, ToCVariables.getV9Headers(str), str);
    }

    // 实名认证
    public static HttpMode Verified(String idCard) {
        // The identity card number is forwarded as given, without validation here.
        String str = parameter.Verified(idCard);
        return new HttpMode(UrlHost.Verified, ToCVariables.getV9Headers(str), str);
    }

    // 查询看房单列表
    public static HttpMode QuerySearchRoomBillList(int rows, int page) {
        String str = parameter.QuerySearchRoomBillList(rows, page);
        return new HttpMode(UrlHost.QuerySearchRoomBillList, ToCVariables.getV9Headers(str), str);
    }

    // 查询预定房订单列表
    public static HttpMode QueryBookRoomLst(int rows, int page) {
        String str = parameter.QueryBookRoomLst(rows, page);
        return new HttpMode(UrlHost.QueryBookRoomLst, ToCVariables.getV9Headers(str), str);
    }

    // 获取广告列表
    public static HttpMode QueryPageList(int rows, int page, int type) {
        // type is a third argument after the paging pair and is passed through without
        // interpretation.
        String str = parameter.QueryPageList(rows, page, type);
        return new HttpMode(UrlHost.QueryPageList, ToCVariables.getV9Headers(str), str);
    }

    // 更新广告
    public static HttpMode SowingMapQueryInfo(int category, String id) {
        // category and id are forwarded together; their meaning is left to Parameter and the
        // server.
        String str = parameter.SowingMapQueryInfo(category, id);
        return new HttpMode(UrlHost.SowingMapQueryInfo, ToCVariables.getV9Headers(str), str);
    }

    // 我的房子查询
    public static HttpMode QueryRoomListByMemberId() {
        // No caller input; the body comes entirely from Parameter.QueryRoomListByMemberId.
        String str = parameter.QueryRoomListByMemberId();
        return new HttpMode(UrlHost.QueryRoomListByMemberId, ToCVariables.getV9Headers(str), str);
    }

    // 门禁卡, 钥匙申请
    public static HttpMode AddLinkBill(LinkBill bill) {
        // Like the other bill-submitting methods, the bean is passed whole and Parameter
        // serializes it.
        String str = parameter.AddLinkBill(bill);
        return new HttpMode(UrlHost.AddLinkBill, ToCVariables.getV9Headers(str), str);
    }

    // 提交申请清洁上门时间的预约单
    public static HttpMode CreateCleanBill(CleanBill bill) {
        // The CleanBill is passed whole to Parameter.CreateCleanBill.
        String str = parameter.CreateCleanBill(bill);
        return new HttpMode(UrlHost.CreateCleanBill, ToCVariables.getV9Headers(str), str);
    }

    // 提交申请报修订单
    public static HttpMode AddRepairBill(RepairBill bill) {
        // The RepairBill is passed whole to Parameter.AddRepairBill.
        String str = parameter.AddRepairBill(bill);
        return new HttpMode(UrlHost.AddRepairBill, ToCVariables.getV9Headers(str), str);
    }

    // 查询消息列表
    public static HttpMode QueryMemberMSGList(int rows, int page) {
        String str = parameter.QueryMemberMSGList(rows, page);
        return new HttpMode(UrlHost.QueryMemberMSGList, ToCVariables.getV9Headers(str), str);
    }

    // 修改消息状态
    public static HttpMode ReadMSG(String id, int state) {
        // state is forwarded as an int alongside the message id; the values it may take are not
        // checked here.
        String str = parameter.ReadMSG(id, state);
        return new HttpMode(UrlHost.ReadMSG, ToCVariables.getV9Headers(str), str);
    }

    // 所有报修单列表
    public static HttpMode QueryRepairBillList(int rows, int page) {
        String str = parameter.QueryRepairBillList(rows, page);
        return new HttpMode(UrlHost.QueryRepairBillList, ToCVariables.getV9Headers(str), str);
    }


    // 查询密码卡和钥匙申请列表
    public static HttpMode QueryLinkBillList(int rows, int page) {
        String str = parameter.QueryLinkBillList(rows, page);
        return new HttpMode(UrlHost.QueryLinkBillList, ToCVariables.getV9Headers(str), str);
    }

    // 查询所有清洁单列表
    public static HttpMode QueryCleanBillList(int rows, int page) {
        String str = parameter.QueryCleanBillList(rows, page);
        return new HttpMode(UrlHost.QueryCleanBillList, ToCVariables.getV9Headers(str), str);
    }

    // 应租房源提交
    public static HttpMode CreateMemberIntention(MakeRoomType roomType) {
        // The MakeRoomType is passed whole to Parameter.CreateMemberIntention.
        String str = parameter.CreateMemberIntention(roomType);
        return new HttpMode(UrlHost.CreateMemberIntention, ToCVariables.getV9Headers(str), str);
    }

    // 找回密码
    public static HttpMode FindPassword(String phoneNum, String pwd) {
        // Takes the phone number and the new password; unlike ModifyPassword, the phone number is
        // part of the request.
        String str = parameter.FindPassword(phoneNum, pwd);
        return new HttpMode(UrlHost.FindPassword, ToCVariables.getV9Headers(str), str);
    }

    // 获取锁密码
    public static HttpMode GetLockPassword(String id) {
        // The id is forwarded as given to build the body for UrlHost.GetLockPassword.
        String str = parameter.GetLockPassword(id);
        return new HttpMode(UrlHost.GetLockPassword, ToCVariables.getV9Headers(str), str);
    }

    // 获取合同列表
    public static HttpMode QueryContractList(int rows, int page) {
        String str = parameter.QueryContractList(rows, page);
        return new HttpMode(UrlHost.QueryContractList, ToCVariables.getV9Headers(str), str);
    }

    // 获取合同详细
    public static HttpMode GetContractDetail(String id) {
        String str = parameter.GetContractDetail(id);
        return new HttpMode(UrlHost.GetContractDetail, ToCVariables.getV9Headers(str), str);
    }

    // 获取账单列表
    public static HttpMode QueryFeeDetail(int rows, int page, int meterType, String pStructId) {
        // meterType and pStructId are passed straight through alongside the paging values. Any
        // filtering by them is left to Parameter and the server.
        String str = parameter.QueryFeeDetail(rows, page, meterType, pStructId);
        return new HttpMode(UrlHost.QueryFeeDetail, ToCVariables.getV9Headers(str), str);
    }

    // 获取费用总览
    public static HttpMode QueryFeeList(String id) {
        String str = parameter.QueryFeeList(id);
        // A single id is the only input for the fee overview.
        return new HttpMode(UrlHost.QueryFeeList, ToCVariables.getV9Headers(str), str);
    }

    // 申请发票
    public static HttpMode CreateApplyInvoice(String money, String invoiceTitle, String remark, String pStructId, String expectDate) {
        // All five values, including money and expectDate, are Strings here, so their format is
        // whatever the caller supplies.
        String str = parameter.CreateApplyInvoice(money, invoiceTitle, remark, pStructId, expectDate);
        return new HttpMode(UrlHost.CreateApplyInvoice, ToCVariables.getV9Headers(str), str);
    }

    // 创建收据单
    public static HttpMode CreateReceiptBill(String pStructId, List<String> feeIds) {
        // feeIds is handed to Parameter unchanged; an empty or null list is not checked here.
        String str = parameter.CreateReceiptBill(pStructId, feeIds);
        return new HttpMode(UrlHost.CreateReceiptBill, ToCVariables.getV9Headers(str), str);
    }

    // 完成收据单
    public static HttpMode CompleteReceiptBill(String money, String billId, String tradeNo, String cardNo, String receiptWay) {
        // money is a String here, unlike RechageFees, which takes a double.
        String str = parameter.CompleteReceiptBill(money, billId, tradeNo, cardNo, receiptWay);
        return new HttpMode(UrlHost.CompleteReceiptBill, ToCVariables.getV9Headers(str), str);
    }

    // 获取水电费用量和金额
    public static HttpMode GetElectricAndWaterMoney(String pStructId) {
        String str = parameter.GetElectricAndWaterMoney(pStructId);
        // Only the pStructId is sent; it is the same id type that QueryFeeDetail and
        // CreateReceiptBill take.
        return new HttpMode(UrlHost.GetElectricAndWaterMoney, ToCVariables.getV9Headers(str), str);
    }

    // 电费充值费用项新增
    public static HttpMode RechageFees(String pStructId, int category, double money, String orderNo, String payCode, int payWay) {
        // money is a double, so a decimal amount may not be exactly representable. The text
        // written into the body depends on how Parameter formats it.
        String str = parameter.RechageFees(pStructId, category, money, orderNo, payCode, payWay);
        return new HttpMode(UrlHost.RechageFees, ToCVariables.getV9Headers(str), str);
    }

    // 所有收据单列表
    public static HttpMode QueryReceiptBillList(int state, int rows, int page) {
        // state comes before rows and page, unlike the other list queries, which start with rows
        // and page.
        String str = parameter.QueryReceiptBillList(state, rows, page);
        return new HttpMode(UrlHost.QueryReceiptBillList, ToCVariables.getV9Headers(str), str);
    }

    // 对清扫单评价
    public static HttpMode ScoreCleanBill(String billId, int score, String content) {
        String str = parameter.ScoreCleanBill(billId, score, content);
        // Same argument shape as ScoreRepairBill below, but this one goes to
        // UrlHost.ScoreCleanBill.
        return new HttpMode(UrlHost.ScoreCleanBill, ToCVariables.getV9Headers(str), str);
    }

    // 清扫单详情
    public static HttpMode GetCleanBillDetail(String billId) {
        String str = parameter.GetCleanBillDetail(billId);
        return new HttpMode(UrlHost.GetCleanBillDetail, ToCVariables.getV9Headers(str), str);
    }

    // 对账单进行评价
    public static HttpMode ScoreRepairBill(String billId, int score, String content) {
        String str = parameter.ScoreRepairBill(billId, score, content);
        // Same argument shape as ScoreCleanBill, but this one goes to UrlHost.ScoreRepairBill.
        return new HttpMode(UrlHost.ScoreRepairBill, ToCVariables.getV9Headers(str), str);
    }

    // 收据单详情
    public static HttpMode GetRepairBillDetail(String billId) {
        String str = parameter.GetRepairBillDetail(billId);
        // Builds the body with Parameter.GetRepairBillDetail and targets
        // UrlHost.GetRepairBillDetail using the billId alone.
        return new HttpMode(UrlHost.GetRepairBillDetail, ToCVariables.getV9Headers(str), str);
    }

    // 微信支付统一下单
    public static HttpMode PayUnifiedOrder(WXPay wxPay) {
        String str = parameter.PayUnifiedOrder(wxPay);
        // The WXPay bean is passed whole; Parameter decides how the order fields are written into
        // the body.
        return new HttpMode(UrlHost.PayUnifiedOrder, ToCVariables.getV9Headers(str), str);
    }

    // 删除账单
    public static HttpMode CencalBill(String billId) {
        String str = parameter.CencalBill(billId);
        // Only the billId is sent, to UrlHost.CencalBill.
        return new HttpMode(UrlHost.CencalBill, ToCVariables.getV9Headers(str), str);
    }
}
