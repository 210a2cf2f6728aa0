/*
 * Holds one energy account record read from JSON by fastjson. Each getter and setter pair is tied
 * by @JSONField to a JSON key with the same capitalised name. The string getters pass stored
 * values through JStringUtil.getString, and every setter returns the bean so calls can be chained.
 */
package cn.zalrolix.toc.module.hardware.energy.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class EnergyBean implements JTextSerializable {
  public String CustomerId;
  public double Money;
  private String PStructId;
  public String Date;
  private String Id;
  private int Category, MeterType;

  public EnergyBean() {
    super();
  }

  @Override
  public String getString() {
    return null;
  }

  /**
   * The annotations sit on the accessors, so fastjson reads and writes Id through these methods.
   */
  @JSONField(name = "Id")
  public String getId() {
    return JStringUtil.getString(Id);
  }

  @JSONField(name = "Id")
  public EnergyBean setId(String id) {
    Id = id;
    return this;
  }

  @JSONField(name = "PStructId")
  public String getPStructId() {
    return JStringUtil.getString(PStructId);
  }

  @JSONField(name = "PStructId")
  public EnergyBean setPStructId(String PStructId) {
    this.PStructId = PStructId;
    return this;
  }

  @JSONField(name = "Date")
  public String getDate() {
    // Rewrites the stored field in place. A value longer than ten characters keeps its first ten,
    // with every "/" turned into "-". For example, a 19-character value keeps characters 0 to 9
    // only, so a second call returns the same result.
    Date = JStringUtil.getString(Date);
    if (Date.length() > 10) Date = Date.substring(0, 10).replaceAll("/", "-");
    return Date;
  }

  @JSONField(name = "Date")
  public EnergyBean setDate(String date) {
    Date = date;
    return this;
  }

  @JSONField(name = "Money")
  public String getMoney() {
    // The amount is stored as a double but read as a string built by JStringUtil.getLengthString
    // with 2, which is what the adapter displays.
    return JStringUtil.getLengthString(Money, 2);
  }

  @JSONField(name = "Money")
  public EnergyBean setMoney(double money) {
    Money = money;
    return this;
  }

  @JSONField(name = "CustomerId")
  public String getCustomerId() {
    return JStringUtil.getString(CustomerId);
  }

  @JSONField(name = "CustomerId")
  public EnergyBean setCustomerId(String customerId) {
    CustomerId = customerId;
    return this;
  }

  @JSONField(name = "Category")
  public int getCategory() {
    return Category;
  }

  @JSONField(name = "Category")
  public EnergyBean setCategory(int category) {
    Category = category;
    return this;
  }

  @JSONField(name = "MeterType")
  public int getMeterType() {
    return MeterType;
  }

  @JSONField(name = "MeterType")
  public EnergyBean setMeterType(int meterType) {
    MeterType = meterType;
    return this;
  }
}
