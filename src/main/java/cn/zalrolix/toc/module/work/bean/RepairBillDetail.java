/*
 * Models one repair bill with its handling record and attachments, as three parts: the bill header
 * (BillBean), the handling and follow-up record (DetailBean) and a list of attachment records
 * (FileBean). Each nested accessor pair carries the same @JSONField name, which tells fastjson to
 * read and write the capitalized key instead of the lower-case name it would derive from the
 * accessor. The outer getters create an empty part on first read, so callers can reach nested
 * values without null checks. Nested string getters pass their field through
 * JStringUtil.getString, and int getters return the raw field, which stays 0 when never set.
 * BillBean also turns its numeric State into a StateBean that carries a label plus a color or icon
 * resource for display.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * @内容说明 报修单详情
 */

public class RepairBillDetail {
    /**
     * Header part; stays null until setBill runs or getBill creates an empty one on first read.
     */
    private BillBean Bill ;
    private DetailBean Detail ;
    /**
     * Attachment records; null until setFile runs or getFile creates an empty list.
     */
    private List<FileBean> File ;

    /**
     * Returns the stored header, creating and storing an empty BillBean when the field is null.
     * Later calls return that same instance, so edits made through the returned bean stay in this
     * object. After setBill(null), the next call yields a fresh empty bean and the earlier values
     * are gone.
     */
    public BillBean getBill() {
        if (Bill ==null){
            Bill = new BillBean();
        }
        return Bill;
    }

    /**
     * Accepts null; getBill then replaces it with an empty bean on the next read.
     */
    public void setBill(BillBean bill) {
        Bill = bill;
    }

    /**
     * Works like getBill: an absent detail becomes a stored empty DetailBean, so
     * getDetail().getMinutes() gives 0 rather than throwing.
     */
    public DetailBean getDetail() {
        if (Detail ==null){
            Detail = new DetailBean();
        }
        return Detail;
    }

    public void setDetail(DetailBean detail) {
        Detail = detail;
    }

    /**
     * Creates and stores an empty ArrayList when none is set, so getFile().add(x) adds to this
     * object's own list rather than to a throwaway copy.
     */
    public List<FileBean> getFile() {
        if (File ==null){
            File = new ArrayList<>();
        }
        return File;
    }

    /**
     * Stores the given list reference itself, with no copy. Later changes to the caller's list
     * show up through getFile, and a null argument makes the next getFile create a new empty list.
     */
    public void setFile(List<FileBean> file) {
        File = file;
    }

    /**
     * One attachment record. Nothing here links it to the enclosing bill except its BillId value,
     * and no code checks that this matches BillBean's Id.
     */
    public static class FileBean{

        private String Id ;
        /**
         * Category, Type and FileType are plain ints, so a missing JSON key and an explicit 0 look
         * the same after parsing.
         */
        private int Category ;
        private int Type ;
        /**
         * TypeName is held on its own; setType does not update it, so the two can disagree if only
         * one is changed.
         */
        private String TypeName ;
        private String BillId ;
        private String OtherCode ;
        private int FileType ;
        private String FileName ;
        /**
         * The JSON key is fixed by the annotation string, not by the field or method name.
         * Renaming the field or accessors alone keeps the key "FilePasword", while editing the
         * annotation changes which key is read and written.
         */
        private String FilePasword ;
        private String FileUrl ;
        private String UploadUserId ;
        private String UploadUserName ;
        /**
         * The upload time is kept as text with no parsing here. Any date comparison or formatting
         * is up to the caller.
         */
        private String UploadDate ;
        private String OrganizeId ;

        /**
         * Without this annotation fastjson would name the property "id" from the getter. The
         * annotation keeps the key as "Id", and the setter carries the matching annotation so
         * parsing and output use the same key.
         */
        @JSONField(name = "Id")
        public String getId() {
            // The result comes from JStringUtil.getString applied to the field; the field itself
            // keeps whatever the setter stored.
            return JStringUtil.getString(Id);
        }

        @JSONField(name = "Id")
        public FileBean setId(String id) {
            Id = id;
            return this;
        }

        @JSONField(name = "Category")
        public int getCategory() {
            return Category;
        }

        @JSONField(name = "Category")
        public FileBean setCategory(int category) {
            Category = category;
            return this;
        }

        @JSONField(name = "Type")
        public int getType() {
            return Type;
        }

        @JSONField(name = "Type")
        public FileBean setType(int type) {
            Type = type;
            return this;
        }

        @JSONField(name = "TypeName")
        public String getTypeName() {
            return JStringUtil.getString(TypeName);
        }

        @JSONField(name = "TypeName")
        public FileBean setTypeName(String typeName) {
            TypeName = typeName;
            return this;
        }

        @JSONField(name = "BillId")
        public String getBillId() {
            return JStringUtil.getString(BillId);
        }

        @JSONField(name = "BillId")
        public FileBean setBillId(String billId) {
            BillId = billId;
            return this;
        }

        @JSONField(name = "OtherCode")
        public String getOtherCode() {
            return JStringUtil.getString(OtherCode);
        }

        @JSONField(name = "OtherCode")
        public FileBean setOtherCode(String otherCode) {
            OtherCode = otherCode;
            return this;
        }

        @JSONField(name = "FileType")
        public int getFileType() {
            return FileType;
        }

        @JSONField(name = "FileType")
        public FileBean setFileType(int fileType) {
            FileType = fileType;
            return this;
        }

        /**
         * File name and FileUrl are separate fields; setting one never derives or updates the
         * other.
         */
        @JSONField(name = "FileName")
        public String getFileName() {
            return JStringUtil.getString(FileName);
        }

        @JSONField(name = "FileName")
        public FileBean setFileName(String fileName) {
            FileName = fileName;
            return this;
        }

        @JSONField(name = "FilePasword")
        public String getFilePasword() {
            return JStringUtil.getString(FilePasword);
        }

        @JSONField(name = "FilePasword")
        public FileBean setFilePasword(String filePasword) {
            FilePasword = filePasword;
            return this;
        }

        /**
         * The URL is stored exactly as given; nothing here checks or resolves it.
         */
        @JSONField(name = "FileUrl")
        public String getFileUrl() {
            return JStringUtil.getString(FileUrl);
        }

        @JSONField(name = "FileUrl")
        public FileBean setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
            return this;
        }

        @JSONField(name = "UploadUserId")
        public String getUploadUserId() {
            return JStringUtil.getString(UploadUserId);
        }

        @JSONField(name = "UploadUserId")
        public FileBean setUploadUserId(String uploadUserId) {
            UploadUserId = uploadUserId;
            return this;
        }

        @JSONField(name = "UploadUserName")
        public String getUploadUserName() {
            return JStringUtil.getString(UploadUserName);
        }

        @JSONField(name = "UploadUserName")
        public FileBean setUploadUserName(String uploadUserName) {
            UploadUserName = uploadUserName;
            return this;
        }

        @JSONField(name = "UploadDate")
        public String getUploadDate() {
            return JStringUtil.getString(UploadDate);
        }

        @JSONField(name = "UploadDate")
        public FileBean setUploadDate(String uploadDate) {
            UploadDate = uploadDate;
            return this;
        }

        /**
         * Same key name as BillBean's OrganizeId but a separate field; the two are never
         * synchronized.
         */
        @JSONField(name = "OrganizeId")
        public String getOrganizeId() {
            return JStringUtil.getString(OrganizeId);
        }

        @JSONField(name = "OrganizeId")
        public FileBean setOrganizeId(String organizeId) {
            OrganizeId = organizeId;
            return this;
        }
    }

    /**
     * Handling record for one bill: dispatch, receipt, repair work, costs, return visit, comments
     * and printing. RepairBillId points at a bill, but no code keeps it equal to BillBean's Id.
     */
    public static class DetailBean{

        private String RepairDetailId ;
        private String RepairBillId ;
        /**
         * SendWay and RepairedWay are numeric codes here, while ReturnBackWay further down is
         * text. Keep each type when mapping new server data.
         */
        private int SendWay ;
        private int RepairedWay ;
        /**
         * Stored as an int rather than a boolean, so any integer passes through unchanged; an
         * absent key reads as 0.
         */
        private int IsSendMessage ;
        /**
         * Each person appears as an id field plus a name field, such as SendManId and SendMan.
         * Setters change only one of the two, so keep both in step yourself.
         */
        private String SendManId ;
        private String SendMan ;
        private String SendDate ;
        private String ReceivedManId ;
        private String ReceivedMan ;
        private String ReceivedDate ;
        private String RepairedManId ;
        private String RepairedMan ;
        /**
         * ArriveDate, BeginDate and EndDate are free text; no order between them is checked here.
         */
        private String ArriveDate ;
        private String BeginDate ;
        private String EndDate ;
        /**
         * Minutes is stored independently and not computed from BeginDate and EndDate, so it can
         * disagree with them. For example, begin 10:00 and end 11:30 do not turn Minutes into 90
         * by themselves.
         */
        private int Minutes ;
        private String CustomerInfo ;
        private String CustomerLevel ;
        private String RepairedMemo ;
        private String FaultMemo ;
        private String RepairedType ;
        private String RepairedTypeName ;
        private String RepairedItemId ;
        private String RepairedItemName ;
        /**
         * Labor, Material and Other are separate ints with no total method in this class. A caller
         * adding them as int overflows silently for very large values.
         */
        private int Labor ;
        private int Material ;
        private int Other ;
        /**
         * Count defaults to 0 when the key is missing, the same as an explicit zero count.
         */
        private int Count ;
        /**
         * Like FilePasword, the key "MeterialId" is pinned by its annotation, so renaming the
         * field does not change what is read or written.
         */
        private String MeterialId ;
        private String CostItemId ;
        /**
         * ReturnBack fields describe the return visit. They are independent of BillBean's
         * IsReturnBack flag, which no code here updates from them.
         */
        private String ReturnBackWay ;
        private String ReturnBackManId ;
        private String ReturnBackName ;
        private String ReturnBackDate ;
        private String ReturnBackMemo ;
        private String CommentMan ;
        private String CommentDate ;
        /**
         * CommentCount is a raw int with no range check; negative or out-of-scale values are
         * stored as given.
         */
        private int CommentCount ;
        private String CommentMemo ;
        /**
         * PrintCount is only ever set from outside; nothing in this class increments it when
         * printing.
         */
        private int PrintCount ;
        private String PrintMemo ;

        @JSONField(name = "RepairDetailId")
        public String getRepairDetailId() {
            return JStringUtil.getString(RepairDetailId);
        }

        @JSONField(name = "RepairDetailId")
        public DetailBean setRepairDetailId(String repairDetailId) {
            RepairDetailId = repairDetailId;
            return this;
        }

        @JSONField(name = "RepairBillId")
        public String getRepairBillId() {
            return JStringUtil.getString(RepairBillId);
        }

        @JSONField(name = "RepairBillId")
        public DetailBean setRepairBillId(String repairBillId) {
            RepairBillId = repairBillId;
            return this;
        }

        /**
         * Returns the raw code; no mapping to a label exists for SendWay, unlike BillBean's State.
         */
        @JSONField(name = "SendWay")
        public int getSendWay() {
            return SendWay;
        }

        @JSONField(name = "SendWay")
        public DetailBean setSendWay(int sendWay) {
            SendWay = sendWay;
            return this;
        }

        @JSONField(name = "RepairedWay")
        public int getRepairedWay() {
            return RepairedWay;
        }

        @JSONField(name = "RepairedWay")
        public DetailBean setRepairedWay(int repairedWay) {
            RepairedWay = repairedWay;
            return this;
        }

        @JSONField(name = "IsSendMessage")
        public int getIsSendMessage() {
            return IsSendMessage;
        }

        @JSONField(name = "IsSendMessage")
        public DetailBean setIsSendMessage(int isSendMessage) {
            IsSendMessage = isSendMessage;
            return this;
        }

        @JSONField(name = "SendManId")
        public String getSendManId() {
            return JStringUtil.getString(SendManId);
        }

        @JSONField(name = "SendManId")
        public DetailBean setSendManId(String sendManId) {
            SendManId = sendManId;
            return this;
        }

        @JSONField(name = "SendMan")
        public String getSendMan() {
            return JStringUtil.getString(SendMan);
        }

        @JSONField(name = "SendMan")
        public DetailBean setSendMan(String sendMan) {
            SendMan = sendMan;
            return this;
        }

        @JSONField(name = "SendDate")
        public String getSendDate() {
            return JStringUtil.getString(SendDate);
        }

        @JSONField(name = "SendDate")
        public DetailBean setSendDate(String sendDate) {
            SendDate = sendDate;
            return this;
        }

        @JSONField(name = "ReceivedManId")
        public String getReceivedManId() {
            return JStringUtil.getString(ReceivedManId);
        }

        @JSONField(name = "ReceivedManId")
        public DetailBean setReceivedManId(String receivedManId) {
            ReceivedManId = receivedManId;
            return this;
        }

        @JSONField(name = "ReceivedMan")
        public String getReceivedMan() {
            return JStringUtil.getString(ReceivedMan);
        }

        @JSONField(name = "ReceivedMan")
        public DetailBean setReceivedMan(String receivedMan) {
            ReceivedMan = receivedMan;
            return this;
        }

        @JSONField(name = "ReceivedDate")
        public String getReceivedDate() {
            return JStringUtil.getString(ReceivedDate);
        }

        @JSONField(name = "ReceivedDate")
        public DetailBean setReceivedDate(String receivedDate) {
            ReceivedDate = receivedDate;
            return this;
        }

        @JSONField(name = "RepairedManId")
        public String getRepairedManId() {
            return JStringUtil.getString(RepairedManId);
        }

        @JSONField(name = "RepairedManId")
        public DetailBean setRepairedManId(String repairedManId) {
            RepairedManId = repairedManId;
            return this;
        }

        @JSONField(name = "RepairedMan")
        public String getRepairedMan() {
            return JStringUtil.getString(RepairedMan);
        }

        @JSONField(name = "RepairedMan")
        public DetailBean setRepairedMan(String repairedMan) {
            RepairedMan = repairedMan;
            return this;
        }

        @JSONField(name = "ArriveDate")
        public String getArriveDate() {
            return JStringUtil.getString(ArriveDate);
        }

        @JSONField(name = "ArriveDate")
        public DetailBean setArriveDate(String arriveDate) {
            ArriveDate = arriveDate;
            return this;
        }

        @JSONField(name = "BeginDate")
        public String getBeginDate() {
            return JStringUtil.getString(BeginDate);
        }

        @JSONField(name = "BeginDate")
        public DetailBean setBeginDate(String beginDate) {
            BeginDate = beginDate;
            return this;
        }

        @JSONField(name = "EndDate")
        public String getEndDate() {
            return JStringUtil.getString(EndDate);
        }

        @JSONField(name = "EndDate")
        public DetailBean setEndDate(String endDate) {
            EndDate = endDate;
            return this;
        }

        /**
         * Returns the stored int with no recomputation, so it reflects only what the JSON or
         * setMinutes supplied.
         */
        @JSONField(name = "Minutes")
        public int getMinutes() {
            return Minutes;
        }

        @JSONField(name = "Minutes")
        public DetailBean setMinutes(int minutes) {
            Minutes = minutes;
            return this;
        }

        @JSONField(name = "CustomerInfo")
        public String getCustomerInfo() {
            return JStringUtil.getString(CustomerInfo);
        }

        @JSONField(name = "CustomerInfo")
        public DetailBean setCustomerInfo(String customerInfo) {
            CustomerInfo = customerInfo;
            return this;
        }

        @JSONField(name = "CustomerLevel")
        public String getCustomerLevel() {
            return JStringUtil.getString(CustomerLevel);
        }

        @JSONField(name = "CustomerLevel")
        public DetailBean setCustomerLevel(String customerLevel) {
            CustomerLevel = customerLevel;
            return this;
        }

        @JSONField(name = "RepairedMemo")
        public String getRepairedMemo() {
            return JStringUtil.getString(RepairedMemo);
        }

        @JSONField(name = "RepairedMemo")
        public DetailBean setRepairedMemo(String repairedMemo) {
            RepairedMemo = repairedMemo;
            return this;
        }

        @JSONField(name = "FaultMemo")
        public String getFaultMemo() {
            return JStringUtil.getString(FaultMemo);
        }

        @JSONField(name = "FaultMemo")
        public DetailBean setFaultMemo(String faultMemo) {
            FaultMemo = faultMemo;
            return this;
        }

        @JSONField(name = "RepairedType")
        public String getRepairedType() {
            return JStringUtil.getString(RepairedType);
        }

        @JSONField(name = "RepairedType")
        public DetailBean setRepairedType(String repairedType) {
            RepairedType = repairedType;
            return this;
        }

        @JSONField(name = "RepairedTypeName")
        public String getRepairedTypeName() {
            return JStringUtil.getString(RepairedTypeName);
        }

        @JSONField(name = "RepairedTypeName")
        public DetailBean setRepairedTypeName(String repairedTypeName) {
            RepairedTypeName = repairedTypeName;
            return this;
        }

        @JSONField(name = "RepairedItemId")
        public String getRepairedItemId() {
            return JStringUtil.getString(RepairedItemId);
        }

        @JSONField(name = "RepairedItemId")
        public DetailBean setRepairedItemId(String repairedItemId) {
            RepairedItemId = repairedItemId;
            return this;
        }

        @JSONField(name = "RepairedItemName")
        public String getRepairedItemName() {
            return JStringUtil.getString(RepairedItemName);
        }

        @JSONField(name = "RepairedItemName")
        public DetailBean setRepairedItemName(String repairedItemName) {
            RepairedItemName = repairedItemName;
            return this;
        }

        /**
         * Returned as stored, with no unit conversion or rounding.
         */
        @JSONField(name = "Labor")
        public int getLabor() {
            return Labor;
        }

        @JSONField(name = "Labor")
        public DetailBean setLabor(int labor) {
            Labor = labor;
            return this;
        }

        @JSONField(name = "Material")
        public int getMaterial() {
            return Material;
        }

        @JSONField(name = "Material")
        public DetailBean setMaterial(int material) {
            Material = material;
            return this;
        }

        @JSONField(name = "Other")
        public int getOther() {
            return Other;
        }

        @JSONField(name = "Other")
        public DetailBean setOther(int other) {
            Other = other;
            return this;
        }

        @JSONField(name = "Count")
        public int getCount() {
            return Count;
        }

        @JSONField(name = "Count")
        public DetailBean setCount(int count) {
            Count = count;
            return this;
        }

        @JSONField(name = "MeterialId")
        public String getMeterialId() {
            return JStringUtil.getString(MeterialId);
        }

        @JSONField(name = "MeterialId")
        public DetailBean setMeterialId(String meterialId) {
            MeterialId = meterialId;
            return this;
        }

        /**
         * CostItemId and MeterialId are independent references; setting one does not clear the
         * other.
         */
        @JSONField(name = "CostItemId")
        public String getCostItemId() {
            return JStringUtil.getString(CostItemId);
        }

        @JSONField(name = "CostItemId")
        public DetailBean setCostItemId(String costItemId) {
            CostItemId = costItemId;
            return this;
        }

        @JSONField(name = "ReturnBackWay")
        public String getReturnBackWay() {
            return JStringUtil.getString(ReturnBackWay);
        }

        @JSONField(name = "ReturnBackWay")
        public DetailBean setReturnBackWay(String returnBackWay) {
            ReturnBackWay = returnBackWay;
            return this;
        }

        @JSONField(name = "ReturnBackManId")
        public String getReturnBackManId() {
            return JStringUtil.getString(ReturnBackManId);
        }

        @JSONField(name = "ReturnBackManId")
        public DetailBean setReturnBackManId(String returnBackManId) {
            ReturnBackManId = returnBackManId;
            return this;
        }

        @JSONField(name = "ReturnBackName")
        public String getReturnBackName() {
            return JStringUtil.getString(ReturnBackName);
        }

        @JSONField(name = "ReturnBackName")
        public DetailBean setReturnBackName(String returnBackName) {
            ReturnBackName = returnBackName;
            return this;
        }

        @JSONField(name = "ReturnBackDate")
        public String getReturnBackDate() {
            return JStringUtil.getString(ReturnBackDate);
        }

        @JSONField(name = "ReturnBackDate")
        public DetailBean setReturnBackDate(String returnBackDate) {
            ReturnBackDate = returnBackDate;
            return this;
        }

        @JSONField(name = "ReturnBackMemo")
        public String getReturnBackMemo() {
            return JStringUtil.getString(ReturnBackMemo);
        }

        @JSONField(name = "ReturnBackMemo")
        public DetailBean setReturnBackMemo(String returnBackMemo) {
            ReturnBackMemo = returnBackMemo;
            return this;
        }

        @JSONField(name = "CommentMan")
        public String getCommentMan() {
            return JStringUtil.getString(CommentMan);
        }

        @JSONField(name = "CommentMan")
        public DetailBean setCommentMan(String commentMan) {
            CommentMan = commentMan;
            return this;
        }

        @JSONField(name = "CommentDate")
        public String getCommentDate() {
            return JStringUtil.getString(CommentDate);
        }

        @JSONField(name = "CommentDate")
        public DetailBean setCommentDate(String commentDate) {
            CommentDate = commentDate;
            return this;
        }

        @JSONField(name = "CommentCount")
        public int getCommentCount() {
            return CommentCount;
        }

        @JSONField(name = "CommentCount")
        public DetailBean setCommentCount(int commentCount) {
            CommentCount = commentCount;
            return this;
        }

        @JSONField(name = "CommentMemo")
        public String getCommentMemo() {
            return JStringUtil.getString(CommentMemo);
        }

        @JSONField(name = "CommentMemo")
        public DetailBean setCommentMemo(String commentMemo) {
            CommentMemo = commentMemo;
            return this;
        }

        @JSONField(name = "PrintCount")
        public int getPrintCount() {
            return PrintCount;
        }

        @JSONField(name = "PrintCount")
        public DetailBean setPrintCount(int printCount) {
            PrintCount = printCount;
            return this;
        }

        @JSONField(name = "PrintMemo")
        public String getPrintMemo() {
            return JStringUtil.getString(PrintMemo);
        }

        @JSONField(name = "PrintMemo")
        public DetailBean setPrintMemo(String printMemo) {
            PrintMemo = printMemo;
            return this;
        }
    }

    /**
     * Bill header: numbering, state, customer and location, repair request, appointment and audit
     * fields. Its State is the only field given display logic, through getStateBean.
     */
    public static class BillBean{

        private String Id ;
        /**
         * Code, CodePre and CodeIndex are three separate strings; nothing here builds Code from
         * the other two or checks that they agree.
         */
        private String Code ;
        private String CodePre ;
        private String CodeIndex ;
        private String Date ;
        /**
         * Numeric status read by getStateBean; 0 when the key is missing, which falls to that
         * method's default branch.
         */
        private int State ;
        private int SourceType ;
        private String PStructId ;
        private String Location ;
        private String CustomerId ;
        private String CustomerName;
        /**
         * Range is a raw int with no mapping in this class.
         */
        private int Range ;
        private String Kind ;
        private String Major ;
        private String RepairWay ;
        private String RepairType ;
        private String RepairItemId ;
        private String RepairMan ;
        private String RepairManId ;
        private String TellPhone ;
        private String RepairContent ;
        /**
         * IsSubscribe and SubscribeDate are independent: a date can be present while the flag is
         * 0, and no code links them.
         */
        private int IsSubscribe ;
        private String SubscribeDate ;
        private String SourceId ;
        private String OrganizeId ;
        /**
         * Int flag stored as given; no check limits it to 0 or 1.
         */
        private int EnabledMark ;
        private int IsReturnBack ;
        private String CreateDate ;
        private String CreateUserId ;
        private String CreateUserName ;
        private String ModifyDate ;
        private String ModifyUserId ;
        private String ModifyUserName ;
        private String Memo ;
        private String OperatorMemo ;

        @JSONField(name = "Id")
        public String getId() {
            return JStringUtil.getString(Id);
        }

        @JSONField(name = "Id")
        public BillBean setId(String id) {
            Id = id;
            return this;
        }

        @JSONField(name = "Code")
        public String getCode() {
            return JStringUtil.getString(Code);
        }

        @JSONField(name = "Code")
        public BillBean setCode(String code) {
            Code = code;
            return this;
        }

        @JSONField(name = "CodePre")
        public String getCodePre() {
            return JStringUtil.getString(CodePre);
        }

        @JSONField(name = "CodePre")
        public BillBean setCodePre(String codePre) {
            CodePre = codePre;
            return this;
        }

        @JSONField(name = "CodeIndex")
        public String getCodeIndex() {
            return JStringUtil.getString(CodeIndex);
        }

        @JSONField(name = "CodeIndex")
        public BillBean setCodeIndex(String codeIndex) {
            CodeIndex = codeIndex;
            return this;
        }

        @JSONField(name = "Date")
        public String getDate() {
            return JStringUtil.getString(Date);
        }

        @JSONField(name = "Date")
        public BillBean setDate(String date) {
            Date = date;
            return this;
        }

        /**
         * Returns the raw code; use getStateBean for the display label and style.
         */
        @JSONField(name = "State")
        public int getState() {
            return State;
        }

        @JSONField(name = "State")
        public BillBean setState(int state) {
            State = state;
            return this;
        }


        /**
         * Builds a new StateBean on every call from the current State, with no cached instance and
         * no backing field. The second argument gets either a color from JAndroidUtil.getRColor or
         * 0, and the third gets either a mipmap resource or 0, so each state uses a color or an
         * icon but not both. Example: State 5 returns label 已完成 (completed) with color 0 and the
         * finish icon.
         */
        public StateBean getStateBean(){
            // Cases are matched only on exact values 1 through 7; any other value, including the 0
            // of an unset State, drops to the return after the switch.
            switch (State){
                case 1:
                    // 未处理 (not handled) is shown with the uncheck icon and no color.
                    return new StateBean("未处理",0,R.mipmap.ic_state_uncheck);
                case 2:
                    // States 2, 3 and 4 (accepting, dispatching, in progress) share the primary
                    // color and differ only in label text.
                    return new StateBean("受理中",JAndroidUtil.getRColor(R.color.colorPrimary),0);
                case 3:
                    return new StateBean("派单中",JAndroidUtil.getRColor(R.color.colorPrimary),0);
                case 4:
                    return new StateBean("处理中",JAndroidUtil.getRColor(R.color.colorPrimary),0);
                case 5:
                    // 已完成 (completed) uses the finish icon with no color, the same style as state
                    // 1.
                    return new StateBean("已完成",0,R.mipmap.ic_state_finish);
                case 6:
                    // 已回访 (return visit done) is the only state drawn in green.
                    return new StateBean("已回访",JAndroidUtil.getRColor(R.color.green),0);
                case 7:
                    // 已取消 (cancelled) uses the text_tag color, the same color as the fallback
                    // below.
                    return new StateBean("已取消",JAndroidUtil.getRColor(R.color.text_tag),0);
            }
            // Fallback for unknown codes. For example, State 0 or 8 gives the same label as state
            // 1 but with the text_tag color and no icon, so it looks different from an explicit 1.
            // Adding a new code needs its own case here, or it will show as not handled.
            return new StateBean("未处理",JAndroidUtil.getRColor(R.color.text_tag),0);
        }

        @JSONField(name = "SourceType")
        public int getSourceType() {
            return SourceType;
        }

        @JSONField(name = "SourceType")
        public BillBean setSourceType(int sourceType) {
            SourceType = sourceType;
            return this;
        }

        @JSONField(name = "PStructId")
        public String getPStructId() {
            return JStringUtil.getString(PStructId);
        }

        /**
         * The parameter has the same name as the field, so this. is required; a bare PStructId =
         * PStructId would assign the parameter to itself and leave the field unchanged.
         */
        @JSONField(name = "PStructId")
        public BillBean setPStructId(String PStructId) {
            this.PStructId = PStructId;
            return this;
        }

        @JSONField(name = "Location")
        public String getLocation() {
            return JStringUtil.getString(Location);
        }

        @JSONField(name = "Location")
        public BillBean setLocation(String location) {
            Location = location;
            return this;
        }

        /**
         * CustomerId and CustomerName are separate; setting the id does not look up or change the
         * name.
         */
        @JSONField(name = "CustomerId")
        public String getCustomerId() {
            return JStringUtil.getString(CustomerId);
        }

        @JSONField(name = "CustomerId")
        public BillBean setCustomerId(String customerId) {
            CustomerId = customerId;
            return this;
        }

        @JSONField(name = "CustomerName")
        public String getCustomerName() {
            return JStringUtil.getString(CustomerName);
        }

        @JSONField(name = "CustomerName")
        public BillBean setCustomerName(String customerName) {
            CustomerName = customerName;
            return this;
        }

        @JSONField(name = "Range")
        public int getRange() {
            return Range;
        }

        @JSONField(name = "Range")
        public BillBean setRange(int range) {
            Range = range;
            return this;
        }

        @JSONField(name = "Kind")
        public String getKind() {
            return JStringUtil.getString(Kind);
        }

        @JSONField(name = "Kind")
        public BillBean setKind(String kind) {
            Kind = kind;
            return this;
        }

        @JSONField(name = "Major")
        public String getMajor() {
            return JStringUtil.getString(Major);
        }

        @JSONField(name = "Major")
        public BillBean setMajor(String major) {
            Major = major;
            return this;
        }

        /**
         * RepairWay, RepairType and RepairItemId on the bill are separate from DetailBean's
         * RepairedType and RepairedItemId; nothing copies values between them.
         */
        @JSONField(name = "RepairWay")
        public String getRepairWay() {
            return JStringUtil.getString(RepairWay);
        }

        @JSONField(name = "RepairWay")
        public BillBean setRepairWay(String repairWay) {
            RepairWay = repairWay;
            return this;
        }

        @JSONField(name = "RepairType")
        public String getRepairType() {
            return JStringUtil.getString(RepairType);
        }

        @JSONField(name = "RepairType")
        public BillBean setRepairType(String repairType) {
            RepairType = repairType;
            return this;
        }

        @JSONField(name = "RepairItemId")
        public String getRepairItemId() {
            return JStringUtil.getString(RepairItemId);
        }

        @JSONField(name = "RepairItemId")
        public BillBean setRepairItemId(String repairItemId) {
            RepairItemId = repairItemId;
            return this;
        }

        @JSONField(name = "RepairMan")
        public String getRepairMan() {
            return JStringUtil.getString(RepairMan);
        }

        @JSONField(name = "RepairMan")
        public BillBean setRepairMan(String repairMan) {
            RepairMan = repairMan;
            return this;
        }

        @JSONField(name = "RepairManId")
        public String getRepairManId() {
            return JStringUtil.getString(RepairManId);
        }

        @JSONField(name = "RepairManId")
        public BillBean setRepairManId(String repairManId) {
            RepairManId = repairManId;
            return this;
        }

        /**
         * Kept as a string, so leading zeros, plus signs and separators survive, which an int
         * field would lose.
         */
        @JSONField(name = "TellPhone")
        public String getTellPhone() {
            return JStringUtil.getString(TellPhone);
        }

        @JSONField(name = "TellPhone")
        public BillBean setTellPhone(String tellPhone) {
            TellPhone = tellPhone;
            return this;
        }

        @JSONField(name = "RepairContent")
        public String getRepairContent() {
            return JStringUtil.getString( RepairContent);
        }

        @JSONField(name = "RepairContent")
        public BillBean setRepairContent(String repairContent) {
            RepairContent = repairContent;
            return this;
        }

        @JSONField(name = "IsSubscribe")
        public int getIsSubscribe() {
            return IsSubscribe;
        }

        @JSONField(name = "IsSubscribe")
        public BillBean setIsSubscribe(int isSubscribe) {
            IsSubscribe = isSubscribe;
            return this;
        }

        @JSONField(name = "SubscribeDate")
        public String getSubscribeDate() {
            return JStringUtil.getString(SubscribeDate);
        }

        @JSONField(name = "SubscribeDate")
        public BillBean setSubscribeDate(String subscribeDate) {
            SubscribeDate = subscribeDate;
            return this;
        }

        @JSONField(name = "SourceId")
        public String getSourceId() {
            return JStringUtil.getString(SourceId);
        }

        @JSONField(name = "SourceId")
        public BillBean setSourceId(String sourceId) {
            SourceId = sourceId;
            return this;
        }

        @JSONField(name = "OrganizeId")
        public String getOrganizeId() {
            return JStringUtil.getString(OrganizeId);
        }

        @JSONField(name = "OrganizeId")
        public BillBean setOrganizeId(String organizeId) {
            OrganizeId = organizeId;
            return this;
        }

        @JSONField(name = "EnabledMark")
        public int getEnabledMark() {
            return EnabledMark;
        }

        @JSONField(name = "EnabledMark")
        public BillBean setEnabledMark(int enabledMark) {
            EnabledMark = enabledMark;
            return this;
        }

        /**
         * Int flag set only from JSON or the setter; it is not derived from DetailBean's
         * ReturnBack fields.
         */
        @JSONField(name = "IsReturnBack")
        public int getIsReturnBack() {
            return IsReturnBack;
        }

        @JSONField(name = "IsReturnBack")
        public BillBean setIsReturnBack(int isReturnBack) {
            IsReturnBack = isReturnBack;
            return this;
        }

        /**
         * The Create and Modify fields are text stored as given; nothing here stamps them with the
         * current time or user.
         */
        @JSONField(name = "CreateDate")
        public String getCreateDate() {
            return JStringUtil.getString(CreateDate);
        }

        @JSONField(name = "CreateDate")
        public BillBean setCreateDate(String createDate) {
            CreateDate = createDate;
            return this;
        }

        @JSONField(name = "CreateUserId")
        public String getCreateUserId() {
            return JStringUtil.getString(CreateUserId);
        }

        @JSONField(name = "CreateUserId")
        public BillBean setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
            return this;
        }

        @JSONField(name = "CreateUserName")
        public String getCreateUserName() {
            return JStringUtil.getString(CreateUserName);
        }

        @JSONField(name = "CreateUserName")
        public BillBean setCreateUserName(String createUserName) {
            CreateUserName = createUserName;
            return this;
        }

        @JSONField(name = "ModifyDate")
        public String getModifyDate() {
            return JStringUtil.getString(ModifyDate);
        }

        @JSONField(name = "ModifyDate")
        public BillBean setModifyDate(String modifyDate) {
            ModifyDate = modifyDate;
            return this;
        }

        @JSONField(name = "ModifyUserId")
        public String getModifyUserId() {
            return JStringUtil.getString(ModifyUserId);
        }

        @JSONField(name = "ModifyUserId")
        public BillBean setModifyUserId(String modifyUserId) {
            ModifyUserId = modifyUserId;
            return this;
        }

        @JSONField(name = "ModifyUserName")
        public String getModifyUserName() {
            return JStringUtil.getString(ModifyUserName);
        }

        @JSONField(name = "ModifyUserName")
        public BillBean setModifyUserName(String modifyUserName) {
            ModifyUserName = modifyUserName;
            return this;
        }

        /**
         * Memo and OperatorMemo are separate notes, and DetailBean has its own memo fields; none
         * of them is merged or copied into another.
         */
        @JSONField(name = "Memo")
        public String getMemo() {
            return JStringUtil.getString(Memo);
        }

        @JSONField(name = "Memo")
        public BillBean setMemo(String memo) {
            Memo = memo;
            return this;
        }

        @JSONField(name = "OperatorMemo")
        public String getOperatorMemo() {
            return JStringUtil.getString(OperatorMemo);
        }

        @JSONField(name = "OperatorMemo")
        public BillBean setOperatorMemo(String operatorMemo) {
            OperatorMemo = operatorMemo;
            return this;
        }
    }

}
