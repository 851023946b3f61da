/*
 * One repair order as shown to the owner: identifiers, shop contact, status as code and name,
 * vehicle and reception details, fees and totals, coin deduction data, a review flag and a list of
 * line items. Money values are kept as Strings, while ids, the coin count and item quantities are
 * numbers. The nested Category class describes each line item, including whether it is a service
 * or a part and whether it was added or removed.
 */
package net.velrotia.owner.bean;

import java.util.List;

/**
 * 服务订单(维修订单)
 */
public class ServiceOrder {

    /**
     * 订单id
     */
    private long id;
    /**
     * 订单号
     */
    private String sn;
    /**
     * 商家id
     */
    private long serviceShopId;
    /**
     * 商家名称
     */
    private String serviceShopName;
    /**
     * 商家电话
     */
    private String serviceShopMobile;
    /**
     * 订单状态编码
     */
    private String orderStatusCode;
    /**
     * 订单状态名称
     */
    private String orderStatusName;
    /**
     * 服务项目
     */
    private String serviceCategory;
    /**
     * 车辆名称
     */
    private String vehicleName;
    /**
     * 下单时间
     */
    private String createDate;
    /**
     * 送修人
     */
    private String bringer;
    /**
     * 送修人电话
     */
    private String bringerPhone;
    /**
     * 接车时间
     */
    private String receptionDate;
    /**
     * 预计交车时间
     */
    private String expectReturnDate;
    /**
     * 进修里程
     */
    private String vehicleMileage;
    /**
     * 是否收取检测费
     */
    private boolean hasCheckFee;
    /**
     * 检测费在服务完成后是否可免
     */
    private boolean checkFeeFree;
    /**
     * 检测费金额
     */
    private String checkFee;
    /**
     * 工时费合计
     */
    private String workingTotal;
    /**
     * 配件费合计
     */
    private String partTotal;
    /**
     * 应付金额
     */
    private String dueCharge;
    /**
     * 实付金额
     */
    private String totalPrice;
    /**
     * 可使用的修车币数量
     */
    private int coins;
    /**
     * 修车币可抵扣的金额
     */
    private String money4Coins;
    /**
     * 是否已评价
     */
    private boolean reviewed;
    /**
     * 服务项目明细
     */
    private List<Category> items;

    public long getId() {
        return id;
    }

    /**
     * The order id is a long here, whereas MsgBean carries the order id as a String.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * The order number shown to people, separate from the numeric id.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getServiceShopMobile() {
        return serviceShopMobile;
    }

    public void setServiceShopMobile(String serviceShopMobile) {
        this.serviceShopMobile = serviceShopMobile;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    /**
     * Every date in this class is a plain string in whatever format it was set; nothing here
     * parses it.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBringer() {
        return bringer;
    }

    public void setBringer(String bringer) {
        this.bringer = bringer;
    }

    public String getBringerPhone() {
        return bringerPhone;
    }

    public void setBringerPhone(String bringerPhone) {
        this.bringerPhone = bringerPhone;
    }

    public String getReceptionDate() {
        return receptionDate;
    }

    public void setReceptionDate(String receptionDate) {
        this.receptionDate = receptionDate;
    }

    public String getExpectReturnDate() {
        return expectReturnDate;
    }

    public void setExpectReturnDate(String expectReturnDate) {
        this.expectReturnDate = expectReturnDate;
    }

    /**
     * Mileage is text, not a number, so it is returned exactly as received.
     */
    public String getVehicleMileage() {
        return vehicleMileage;
    }

    public void setVehicleMileage(String vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
    }

    /**
     * Returns hasCheckFee. Its setter is setHasCheckFee, so search for both names when tracing
     * this flag.
     */
    public boolean isCheckFee() {
        return hasCheckFee;
    }

    public void setHasCheckFee(boolean hasCheckFee) {
        this.hasCheckFee = hasCheckFee;
    }

    /**
     * Only says whether the check fee can be waived. checkFee still holds the amount either way.
     */
    public boolean isCheckFeeFree() {
        return checkFeeFree;
    }

    public void setCheckFeeFree(boolean checkFeeFree) {
        this.checkFeeFree = checkFeeFree;
    }

    public String getCheckFee() {
        return checkFee;
    }

    public void setCheckFee(String checkFee) {
        this.checkFee = checkFee;
    }

    public String getWorkingTotal() {
        return workingTotal;
    }

    public void setWorkingTotal(String workingTotal) {
        this.workingTotal = workingTotal;
    }

    public String getPartTotal() {
        return partTotal;
    }

    public void setPartTotal(String partTotal) {
        this.partTotal = partTotal;
    }

    /**
     * dueCharge and totalPrice are separate strings. Nothing here computes either one from the
     * other or from workingTotal, partTotal and checkFee.
     */
    public String getDueCharge() {
        return dueCharge;
    }

    public void setDueCharge(String dueCharge) {
        this.dueCharge = dueCharge;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The coin count is an int, while money4Coins, the money those coins offset, is a String, so
     * the two must be read in different forms.
     */
    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getMoney4Coins() {
        return money4Coins;
    }

    public void setMoney4Coins(String money4Coins) {
        this.money4Coins = money4Coins;
    }

    /**
     * False until set, so a fresh order reads as not yet reviewed.
     */
    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    /**
     * Returns the stored list itself, which is null if never set.
     */
    public List<Category> getItems() {
        return items;
    }

    public void setItems(List<Category> items) {
        this.items = items;
    }

    /**
     * 订单中的一个服务或配件项目
     */
    public static class Category {

        /**
         * 订单项id
         */
        private long id;
        /**
         * 项目名称
         */
        private String name;
        /**
         * 项目类型：与字符串资源 service 相同时为服务，否则为配件
         */
        private String type;
        /**
         * 数量
         */
        private int quantity;
        /**
         * 该项金额
         */
        private String totalPrice;
        /**
         * 修改标记："add" 新增，"delete" 删除，空为未修改
         */
        private String itemStatus;
        /**
         * 配件保修码，有值时可查看配件保修
         */
        private String xxCode;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Quantity is an int, and totalPrice already covers the whole line, so no unit price is
         * stored.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Any value other than add or delete is stored as given. The class itself does no
         * checking.
         */
        public String getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Returns the warranty code unchanged. Null or empty means there is no warranty to look
         * up.
         */
        public String getXxCode() {
            return xxCode;
        }

        public void setXxCode(String xxCode) {
            this.xxCode = xxCode;
        }
    }
}
