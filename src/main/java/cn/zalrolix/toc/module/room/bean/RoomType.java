/*
 * Room-type detail data: BaseInfo holds the scalar fields, Imagelist the pictures.
 * getRoomTypeCompleteList turns the comma-separated ProductSetting codes into twelve
 * ProductListBean entries for CompleteAdapter. Each built entry reads its name and icon from two
 * string-array resources through ToCApplication's context, so that context must be available and
 * both arrays must have at least twelve items. getImagelist replaces a null list with an empty
 * one, while BaseInfo has no such default.
 */
package cn.zalrolix.toc.module.room.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.ToCApplication;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class RoomType {

    /**
     * No lazy default here: getRoomTypeCompleteList dereferences it directly, so it must be set
     * first.
     */
    private BaseInfoBean BaseInfo;
    private List<ImagelistBean> Imagelist;

    public BaseInfoBean getBaseInfo() {
        return BaseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        BaseInfo = baseInfo;
    }

    public List<ImagelistBean> getImagelist() {
        // The created list is stored, so items added through the returned reference persist.
        if (Imagelist == null)
            Imagelist = new ArrayList<>();
        return Imagelist;
    }

    public void setImagelist(List<ImagelistBean> imagelist) {
        Imagelist = imagelist;
    }

    public List<ProductListBean> getRoomTypeCompleteList() {
        // The codes are not contiguous, so entries follow this table's order rather than the
        // numbers. Index i here matches entry i + 1 and index i of both resource arrays, so
        // reordering any of the three breaks the pairing.
        final String[] Code = {",1,", ",2,", ",3,", ",4,", ",5,", ",9,", ",11,", ",12,", ",13,", ",14,", ",23,", ",24,"};
        // Wrapping the setting in commas lets the first and last codes match as ",n," too. For
        // example, "1,12" becomes ",1,12,", which contains ",1," and ",12," but not ",2," or
        // ",11,".
        StringBuilder stringBuilder = new StringBuilder(",");
        stringBuilder.append(getBaseInfo().getProductSetting()).append(",");
        String PS = stringBuilder.toString();
        List<ProductListBean> beanList = new ArrayList<>();
        // The bound of 12 equals the code count and the upper limit the ProductListBean
        // constructor accepts.
        for (int i = 0; i < 12; i++) {
            // i + 1 because the constructor is 1-based: i = 0 gives position 1, which it maps back
            // to index 0.
            beanList.add(new ProductListBean(i + 1, PS.contains(Code[i])));
        }
        return beanList;
    }

    /**
     * Only Name has an explicit JSON name and a chaining setter. The other properties use
     * fastjson's default naming with void setters.
     */
    public static class BaseInfoBean {
        private String Name;
        private String Id;
        /**
         * As an int, MinPrice is 0 when the response omits it.
         */
        private int MinPrice;
        private String BName;
        private String Area;
        private String RegionName;
        private String Address;
        private String LAT;
        private String LNG;
        private String Content;
        private String AllAddress;
        private String IsCollected;
        private String ProductSetting;

        @JSONField(name = "Name")
        public String getName() {
            return Name;
        }

        @JSONField(name = "Name")
        public BaseInfoBean setName(String name) {
            Name = name;
            return this;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(int MinPrice) {
            this.MinPrice = MinPrice;
        }

        public String getBName() {
            return BName;
        }

        public void setBName(String BName) {
            this.BName = BName;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public String getLNG() {
            return LNG;
        }

        public void setLNG(String LNG) {
            this.LNG = LNG;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getAllAddress() {
            return AllAddress;
        }

        public void setAllAddress(String AllAddress) {
            this.AllAddress = AllAddress;
        }

        public String getIsCollected() {
            return IsCollected;
        }

        public void setIsCollected(String IsCollected) {
            this.IsCollected = IsCollected;
        }

        /**
         * The source string for getRoomTypeCompleteList, returned through JStringUtil.getString
         * rather than raw.
         */
        public String getProductSetting() {
            return JStringUtil.getString(ProductSetting);
        }

        public void setProductSetting(String ProductSetting) {
            this.ProductSetting = ProductSetting;
        }
    }

    public static class ImagelistBean {
        private String Url;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }

    /**
     * Serves both as a parsed item with Name, Brand, Type and Num, and as one of the twelve built
     * entries, which set only Name, iconFontCode and has.
     */
    public static class ProductListBean implements JTextSerializable {
        /**
         * Name : 24小时空调
         * Brand : ZM
         */
        private boolean has;
        private String Name;
        private String Brand;

        private String Type;
        private int Num;
        private String iconFontCode;

        public ProductListBean() {
        }

        public ProductListBean(int position, boolean has) {
            // Out-of-range positions return early with every field at its default: has false, with
            // Name and the icon code null.
            if (position < 1 || position > 12)
                return;
            // Both arrays are read again for each entry, so one list build reads each of them
            // twelve times. Fewer than twelve items makes the indexing below throw.
            String[] Name = ToCApplication.getContext().getResources().getStringArray(R.array.room_type_complete);
            String[] IconFont = ToCApplication.getContext().getResources().getStringArray(R.array.room_type_complete_icon);
            // position - 1 converts to a 0-based index, so position 12 reads the last of the first
            // twelve items.
            this.Name = Name[position - 1];
            this.iconFontCode = IconFont[position - 1];
            this.has = has;
        }

        public boolean getHas() {
            return has;
        }

        public void setHas(boolean has) {
            this.has = has;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        /**
         * Text consumers get the name only.
         */
        @Override
        public String getString() {
            return getName();
        }

        public String getIconFont() {
            return iconFontCode;
        }
    }
}
