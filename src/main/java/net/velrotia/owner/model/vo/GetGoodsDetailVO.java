/*
 * Response type whose Data is a flat product record made of String fields and one boolean
 * stock-out flag, each with a getter and setter.
 */
package net.velrotia.owner.model.vo;

public class GetGoodsDetailVO extends AbsVO<GetGoodsDetailVO.Data>{

    public static class Data{
        /**
         * The three date fields are kept as Strings, so any parsing or formatting happens outside
         * this class.
         */
        private String stockInDate;
        private String productSn;
        /**
         * This is a primitive boolean, so it reads false when never set. Its accessors are
         * isStockOut and setIsStockOut.
         */
        private boolean isStockOut;
        private String firmName;
        private String purchaseDate;
        private String brandName;
        /**
         * This is a String like the other text fields, and nothing here checks its format.
         */
        private String ownerVehicleNumber;
        private String productName;
        /**
         * The warranty is held as a String, not as a number or a date.
         */
        private String warranty;
        private String memberSn;
        private String serviceOrderDate;

        public String getServiceOrderDate() {
            return serviceOrderDate;
        }

        public void setServiceOrderDate(String serviceOrderDate) {
            this.serviceOrderDate = serviceOrderDate;
        }

        public String getProductSn() {
            return productSn;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        public boolean isStockOut() {
            return isStockOut;
        }

        public void setIsStockOut(boolean isStockOut) {
            this.isStockOut = isStockOut;
        }

        public String getFirmName() {
            return firmName;
        }

        public void setFirmName(String firmName) {
            this.firmName = firmName;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getOwnerVehicleNumber() {
            return ownerVehicleNumber;
        }

        public void setOwnerVehicleNumber(String ownerVehicleNumber) {
            this.ownerVehicleNumber = ownerVehicleNumber;
        }

        public String getWarranty() {
            return warranty;
        }

        public void setWarranty(String warranty) {
            this.warranty = warranty;
        }

        public String getMemberSn() {
            return memberSn;
        }

        public void setMemberSn(String memberSn) {
            this.memberSn = memberSn;
        }

        public String getStockInDate() {
            return stockInDate;
        }

        public void setStockInDate(String stockInDate) {
            this.stockInDate = stockInDate;
        }
    }
}
