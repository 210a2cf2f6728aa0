/*
 * Holds one account's identity, login and personal-record values as a mutable bean. Every setter
 * stores its argument unchanged and returns the same instance, so several setters can be chained
 * in one expression. String getters hand the stored value through JStringUtil.getString, except
 * getPhoneNum, which falls back to the separate Phone value. The int and boolean getters return
 * raw values, which are 0 or false until set.
 */
package cn.zalrolix.toc.module.user.bean;

import cn.zalrolix.lib.utils.JStringUtil;

/**
 * No constructor is declared, so a new instance starts with every String null, every int 0 and
 * hasIDCard false.
 */
public class AccountBean {

	private String accountId; //用户唯一标识id
	/**
	 * The field name starts in upper case, so setMemberId can assign it without "this" even though
	 * the parameter is named memberId.
	 */
	private String MemberId; //关联id [所关联的账号]
	private String token; //令牌
	private String name; //账户名
	private String nickName; //昵称
	private String state;
	private String headIcon;

	private boolean hasIDCard; //是否有身份证
	private String realName; //真名
	private String phoneNum; //手机号
	private String email; //邮件
	private String password; //密码
	/**
	 * sex, marryInfo and cultural take whatever int they are given, with no range check.
	 */
	private int sex;
	private int marryInfo; //婚姻信息
	private String IDCard; //身份证号
	private int cultural; //文化
	private String nation; //国籍
	/**
	 * Phone is kept apart from phoneNum and is read by getPhoneNum whenever phoneNum is judged
	 * null.
	 */
	private String Phone;
	private String linkMan; //联系人
	private String linkPhone;
	private String householdAddress; //户籍地址
	private String householdPostalCode; // 户籍邮编


	public String getAccountId() {
		// The other String getters follow this pattern, so callers see the value as
		// JStringUtil.getString returns it, not the raw field.
		return JStringUtil.getString(accountId);
	}

	public AccountBean setAccountId(String accountId) {
		this.accountId = accountId;
		return this;
	}

	public String getMemberId() {
		return JStringUtil.getString(MemberId);
	}

	public AccountBean setMemberId(String memberId) {
		MemberId = memberId;
		return this;
	}

	public String getToken () {
		return JStringUtil.getString(token);
	}

	public AccountBean setToken (String token) {
		this.token = token;
		return this;
	}

	public String getName () {
		return JStringUtil.getString(name);
	}

	public AccountBean setName (String name) {
		this.name = name;
		return this;
	}

	public String getNickName () {
		return JStringUtil.getString(nickName);
	}

	public AccountBean setNickName (String nickName) {
		this.nickName = nickName;
		return this;
	}

	public String getState () {
		return JStringUtil.getString(state);
	}

	public AccountBean setState (String state) {
		this.state = state;
		return this;
	}

	public String getHeadIcon () {
		return JStringUtil.getString(headIcon);
	}

	public AccountBean setHeadIcon (String headIcon) {
		this.headIcon = headIcon;
		return this;
	}

	/**
	 * hasIDCard is set on its own: storing an IDCard value does not change it.
	 */
	public boolean getHasIDCard () {
		return hasIDCard;
	}

	public AccountBean setHasIDCard (boolean hasIDCard) {
		this.hasIDCard = hasIDCard;
		return this;
	}

	public String getRealName () {
		return JStringUtil.getString(realName);
	}

	public AccountBean setRealName (String realName) {
		this.realName = realName;
		return this;
	}

	public String getPhoneNum () {
		// If JStringUtil.isNull reports phoneNum as null, the Phone value is returned through
		// getPhone; for example, phoneNum unset and Phone "123" gives "123". Otherwise phoneNum is
		// returned as stored, without passing through getString.
		return JStringUtil.isNull(phoneNum) ? getPhone() : phoneNum;
	}

	public AccountBean setPhoneNum (String phoneNum) {
		this.phoneNum = phoneNum;
		return this;
	}

	public String getEmail () {
		return JStringUtil.getString(email);
	}

	public AccountBean setEmail (String email) {
		this.email = email;
		return this;
	}

	public String getPassword () {
		return JStringUtil.getString(password);
	}

	public AccountBean setPassword (String password) {
		this.password = password;
		return this;
	}

	public int getSex () {
		return sex;
	}

	public AccountBean setSex (int sex) {
		this.sex = sex;
		return this;
	}

	public int getMarryInfo () {
		return marryInfo;
	}

	public AccountBean setMarryInfo (int marryInfo) {
		this.marryInfo = marryInfo;
		return this;
	}

	public String getIDCard () {
		return JStringUtil.getString(IDCard);
	}

	/**
	 * The parameter differs from the field IDCard in case, which is why the assignment needs no
	 * "this".
	 */
	public AccountBean setIDCard (String idCard) {
		IDCard = idCard;
		return this;
	}

	public int getCultural () {
		return cultural;
	}

	public AccountBean setCultural (int cultural) {
		this.cultural = cultural;
		return this;
	}

	public String getNation () {
		return JStringUtil.getString(nation);
	}

	public AccountBean setNation (String nation) {
		this.nation = nation;
		return this;
	}

	public String getLinkMan () {
		return JStringUtil.getString(linkMan);
	}

	public AccountBean setLinkMan (String linkMan) {
		this.linkMan = linkMan;
		return this;
	}

	public String getLinkPhone () {
		return JStringUtil.getString(linkPhone);
	}

	public AccountBean setLinkPhone (String linkPhone) {
		this.linkPhone = linkPhone;
		return this;
	}

	/**
	 * getPhoneNum also calls this as its fallback, so a change here changes that result too.
	 */
	public String getPhone () {
		return JStringUtil.getString(Phone);
	}

	public AccountBean setPhone (String phone) {
		Phone = phone;
		return this;
	}

	public String getHouseholdAddress () {
		return JStringUtil.getString(householdAddress);
	}

	public AccountBean setHouseholdAddress (String householdAddress) {
		this.householdAddress = householdAddress;
		return this;
	}

	public String getHouseholdPostalCode () {
		return JStringUtil.getString(householdPostalCode);
	}

	public AccountBean setHouseholdPostalCode (String householdPostalCode) {
		this.householdPostalCode = householdPostalCode;
		return this;
	}
}
