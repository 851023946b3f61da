/*
 * Response type whose nested Data payload describes a payment for an order: order number and id,
 * the mechanic, price, order categories, coin counts, coin2money, priceFinal and skillLevelText.
 * Fields are read and written only through plain accessors, with no derived values or checks.
 */
package net.velrotia.owner.vo.technician;

import net.velrotia.owner.vo.AbsVO;

public class SearchPayInfoVO extends AbsVO<SearchPayInfoVO.Data>{



	public static class Data {

		private String orderSn;
		/**
		 * orderId and mechanicId are int here, whereas ReservationStatus keeps such ids as long.
		 */
		private int orderId;
		private int mechanicId;
		private String mechanicName;
		/**
		 * price is held as text while priceFinal is a float, so comparing or subtracting them
		 * needs parsing first, and float values carry binary rounding.
		 */
		private String price;
		private String orderCategories;
		/**
		 * Primitive ints default to 0, so an unset coin or coinTotal reads the same as zero coins.
		 */
		private int coin;
		private int coinTotal;
		private float coin2money;
		private float priceFinal;
		private String skillLevelText;

		public String getOrderSn() {
			return orderSn;
		}

		public void setOrderSn(String orderSn) {
			this.orderSn = orderSn;
		}

		public int getOrderId() {
			return orderId;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public int getMechanicId() {
			return mechanicId;
		}

		public void setMechanicId(int mechanicId) {
			this.mechanicId = mechanicId;
		}

		public String getMechanicName() {
			return mechanicName;
		}

		public void setMechanicName(String mechanicName) {
			this.mechanicName = mechanicName;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getOrderCategories() {
			return orderCategories;
		}

		public void setOrderCategories(String orderCategories) {
			this.orderCategories = orderCategories;
		}

		public int getCoin() {
			return coin;
		}

		public void setCoin(int coin) {
			this.coin = coin;
		}

		public int getCoinTotal() {
			return coinTotal;
		}

		public void setCoinTotal(int coinTotal) {
			this.coinTotal = coinTotal;
		}

		public float getCoin2money() {
			return coin2money;
		}

		public void setCoin2money(float coin2money) {
			this.coin2money = coin2money;
		}

		public float getPriceFinal() {
			return priceFinal;
		}

		public void setPriceFinal(float priceFinal) {
			this.priceFinal = priceFinal;
		}

		public String getSkillLevelText() {
			return skillLevelText;
		}

		public void setSkillLevelText(String skillLevelText) {
			this.skillLevelText = skillLevelText;
		}
	}

}
