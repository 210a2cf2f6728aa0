/*
 * Builds the app's web page and service URLs by joining one base host with fixed paths, and keeps
 * that host in shared preferences under Constant.HOST_KEY. setHost saves a new host and then calls
 * initHost, which reads the saved value back and rebuilds every URL field from it. Only initHost
 * assigns the URL fields, so each one stays null until initHost or setHost has run at least once.
 * The fields are public, static and non-final, so any direct change to one is overwritten by the
 * next initHost call.
 */
package cn.zalrolix.toc.config;

import cn.zalrolix.lib.utils.JSharedPreferenceUtil;
import cn.zalrolix.lib.utils.JStringUtil;

public class UrlHost {
    /**
     * The fields from here through protocol hold page addresses under /mobile/ on the host. Each
     * is written only by initHost.
     */
    public static String h5test;//H5测试环境
    public static String actionList;//C端活动入口
    public static String newDetail;//C端活动详情
    public static String invoice;//发票申请
    public static String renewal;//续租申请
    public static String unlock;//智能门锁
    public static String appointmentlists;//预约查看页面
    public static String contractLists;//租约查询列表
    public static String contractDetail;//租约详情
    public static String repairLists;//服务管理
    public static String cleanLists;//清洁管理
    public static String cleanDetail;//清洁详情
    public static String protocol;//协议数据H5页面

    /**
     * The fields from here on hold paths under the host, most of them as controller and action
     * pairs. CheckAppVersion is the exception: it points at a JSON file under /mobile/app/.
     */
    public static String CheckAppVersion;//检查APP版本
    public static String PayUnifiedOrder;//在线支付
    public static String GetAreaList;//获取区域
    public static String SowingMapQueryInfo;//查询租客推荐房源信息
    public static String Register;//注册
    public static String Verified;//验证账号是否存在
    public static String FindPassword;//忘记密码
    public static String Login;//登陆
    public static String QueryInfo;//查询租客信息
    public static String ModifyPassword;//修改密码
    public static String ModifyMemberInfo;//完善资料
    public static String UpLoadFiles;//上传文件
    public static String SendSMS;//发送短信验证码
    public static String EmailUtil;//发送邮件
    public static String QueryList;//查询轮播图
    public static String QueryPageList;//查询App首页数据
    public static String HomePush;//APP首页推送信息
    public static String QueryPropertyList;//查询存在房源的物业公司
    public static String QueryPStruct;//查询园区列表
    public static String QueryPStructDetail;//查询园区详情
    public static String QueryPRoomLst;//房型列表查询
    public static String QueryRoomDetail;//房间详情
    public static String QueryRoomTypeLst;//查询房屋信息
    public static String QueryRoomTypeDetail;//房型详情
    public static String QueryCollectionList;//查询我收藏的房型
    public static String QueryRoomTypeList;//查询房型列表
    public static String CreateSearchRoomBill;//预约看房
    public static String QuerySearchRoomBillList;//查询看房单列表
    public static String AddCollection;//添加收藏房型
    public static String CancelCollection;//取消收藏房型
    public static String GetHotPStruct;//获取热门地址
    public static String QueryBookRoomLst;//预约房源查询
    public static String QueryRoomListByMemberId;//查询名下所有房间信息
    public static String ScoreCleanBill;//清洁单完成评分
    public static String GetCleanBillDetail;//清洁单详情
    public static String ScoreRepairBill;//完成评分
    public static String GetRepairBillDetail;//报修单详情
    public static String QueryContracDetail;//合同房间详情
    public static String QueryContractList;//查询租客名下的合约
    public static String GetContractDetail;//查询合约详情信息
    public static String RenewleaseApplication;//续租申请
    public static String RetirementApplication;//退宿申请
    public static String AddLinkBill;//添加联保单
    public static String CreateCleanBill;//生成清洁单
    public static String AddRepairBill;//添加维修单
    public static String QueryRepairBillList;//查询报修单列表
    public static String QueryLinkBillList;//查询联报单列表
    public static String QueryCleanBillList;//查询清洁单列表
    public static String ReadMSG;//已读消息
    public static String QueryMemberSchedule;//查询租客日程列表
    public static String QueryMemberMSGList;//查询消息提醒
    public static String CreateMemberIntention;//生成租客意向单
    public static String GetLockPassword;//查询门锁密码
    public static String QueryFeeDetail;//水电费账单信息
    public static String QueryFeeList;//应收费用查询
    public static String CreateReceiptBill;//生成订单
    public static String CreateApplyInvoice;//开具发票
    public static String CompleteReceiptBill;//完成订单
    public static String CencalBill;//取消订单
    public static String GetElectricAndWaterMoney;//根据水表电表获取费用
    public static String RechageFees;//充值费用
    public static String QueryReceiptBillList;//查询订单信息

    /**
     * Starts as an empty string and is replaced by the saved preference each time initHost runs.
     * With an empty host, every URL becomes a bare path such as "/Member/Login".
     */
    private static String Host = "";

    /**
     * The order matters. The value must be saved to preferences before initHost runs, because
     * initHost rereads the host from preferences, not from this argument. Run in the other order,
     * it would rebuild the URLs from the old saved host. The assignment on the next line is
     * overwritten by that reread in any case.
     */
    public static void setHost(String host) {
        Host = host;
        JSharedPreferenceUtil.put(Constant.HOST_KEY, host);
        initHost();
    }

    /**
     * Returns the in-memory host as last set by setHost or initHost, passed through
     * JStringUtil.getString. It does not reload the value from preferences.
     */
    public static String getHost() {
        return JStringUtil.getString(Host);
    }

    /**
     * Recomputes all URL fields from the saved host as host plus a fixed suffix. For example, a
     * saved host H gives Login = H + "/Member/Login". Because each suffix begins with a slash, a
     * host that ends in a slash produces a double slash: "x/" gives "x//Member/Login". Calling
     * this again after the preference changes refreshes every field at once.
     */
    public static void initHost() {

        // An empty string is used when no host has been saved. The cast assumes that whatever is
        // stored under HOST_KEY is a String.
        Host = (String) JSharedPreferenceUtil.get(Constant.HOST_KEY, "");//读取保存的域名，默认为空

        // These are page URLs under /mobile/, all ending in .html. protocol is the only one one
        // level deeper, under /mobile/protocol/.
        appointmentlists = Host + "/mobile/appointmentLists.html";
        cleanDetail = Host + "/mobile/cleanDetail.html";
        cleanLists = Host + "/mobile/cleanLists.html";
        contractDetail = Host + "/mobile/contractDetail.html";
        contractLists = Host + "/mobile/contractLists.html";
        invoice = Host + "/mobile/invoice.html";
        renewal = Host + "/mobile/renewal.html";
        repairLists = Host + "/mobile/repairLists.html";
        unlock = Host + "/mobile/unlock.html";
        h5test = Host + "/mobile/test.html";
        actionList = Host + "/mobile/actionList.html";
        newDetail = Host + "/mobile/newDetail.html";
        protocol = Host + "/mobile/protocol/index.html";

        // This points at a static JSON file rather than a controller action, unlike the
        // assignments after it.
        CheckAppVersion = Host + "/mobile/app/LINK_XIN_JIE_APP_VERSION.json";
        // Each of these assignments is independent of the others, so their order does not affect
        // the result. Several fields share one controller, for example ReceiptBill serves payment,
        // fees, orders and bill listing.
        PayUnifiedOrder = Host + "/ReceiptBill/PayUnifiedOrder";
        SendSMS = Host + "/Common/SendSMS";
        EmailUtil = Host + "/Common/EmailUtil";
        Register = Host + "/Member/Register";
        Verified = Host + "/Member/Verified";
        FindPassword = Host + "/Member/FindPassword";
        Login = Host + "/Member/Login";
        ModifyPassword = Host + "/Member/ModifyPassword";
        QueryInfo = Host + "/Member/QueryInfo";
        ModifyMemberInfo = Host + "/Member/ModifyMemberInfo";
        QueryMemberMSGList = Host + "/Member/QueryMemberMSGList";
        ReadMSG = Host + "/Member/ReadMSG";
        QueryMemberSchedule = Host + "/Member/QueryMemberSchedule";
        QueryList = Host + "/SowingMap/QueryList";
        HomePush = Host + "/SowingMap/HomePush";
        QueryPageList = Host + "/SowingMap/QueryPageList";
        SowingMapQueryInfo = Host + "/SowingMap/QueryInfo";
        GetAreaList = Host + "/PStruct/GetAreaList";
        QueryPropertyList = Host + "/Property/QueryPropertyList";
        QueryPStruct = Host + "/PStruct/QueryPStruct";
        QueryPStructDetail = Host + "/PStruct/QueryPStructDetail";
        QueryPRoomLst = Host + "/PStruct/QueryPRoomLst";
        QueryRoomDetail = Host + "/PStruct/QueryRoomDetail";
        QueryRoomTypeLst = Host + "/PStruct/QueryRoomTypeLst";
        QueryRoomTypeDetail = Host + "/RoomType/QueryRoomTypeDetail";
        QuerySearchRoomBillList = Host + "/SearchRoomBill/QuerySearchRoomBillList";
        CreateSearchRoomBill = Host + "/SearchRoomBill/CreateSearchRoomBill";
        QueryCollectionList = Host + "/RoomType/QueryCollectionList";
        AddCollection = Host + "/RoomType/AddCollection";
        CancelCollection = Host + "/RoomType/CancelCollection";
        QueryRoomTypeList = Host + "/RoomType/QueryRoomTypeList";
        GetHotPStruct = Host + "/PStruct/GetHotPStruct";
        QueryBookRoomLst = Host + "/PStruct/QueryBookRoomLst";
        QueryRoomListByMemberId = Host + "/Room/QueryRoomListByMemberId";
        ScoreCleanBill = Host + "/CleanBill/Score";
        GetCleanBillDetail = Host + "/CleanBill/GetCleanBillDetai";
        ScoreRepairBill = Host + "/RepairBill/Score";
        GetRepairBillDetail = Host + "/RepairBill/QueryRepairBillDetail";
        QueryContracDetail = Host + "/ContractDWelling/QueryContracDetail";
        QueryContractList = Host + "/GYContract/QueryContractList";
        GetContractDetail = Host + "/GYContract/GetContractDetail";
        RenewleaseApplication = Host + "/ContractDWelling/RenewleaseApplication";
        RetirementApplication = Host + "/ContractDWelling/RetirementApplication";
        AddLinkBill = Host + "/LinkBill/Add";
        CreateCleanBill = Host + "/CleanBill/CreateCleanBill";
        AddRepairBill = Host + "/RepairBill/Add";
        QueryRepairBillList = Host + "/RepairBill/QueryList";
        QueryLinkBillList = Host + "/LinkBill/QueryList";
        QueryCleanBillList = Host + "/CleanBill/QueryCleanBillList";
        CreateMemberIntention = Host + "/MemberIntention/CreateMemberIntention";
        GetLockPassword = Host + "/SmartHardware/GetLockPassword";
        QueryFeeDetail = Host + "/ReceiptBill/QueryFeeDetail";
        QueryFeeList = Host + "/ReceivableFee/QueryFeeList";
        CreateReceiptBill = Host + "/ReceiptBill/CreateReceiptBill";
        CreateApplyInvoice = Host + "/ApplyInvoice/CreateApplyInvoice";
        CompleteReceiptBill = Host + "/ReceiptBill/CompleteReceiptBill";
        CencalBill = Host + "/ReceiptBill/CencalBill";
        GetElectricAndWaterMoney = Host + "/ReceiptBill/GetElectricAndWaterMoney";
        RechageFees = Host + "/ReceiptBill/RechageFees";
        QueryReceiptBillList = Host + "/ReceiptBill/QueryBill";
        // This is assigned last, but it depends on nothing above except the host read at the start
        // of the method.
        UpLoadFiles = Host + "/Common/UpLoadFiles";
    }

}
