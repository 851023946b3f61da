/*
 * Response type for one reservation. The nested Data payload wraps a single ReservationStatus
 * record. That record gathers long ids for the reservation, owner, vehicle, mechanic and linked
 * order, along with text fields for date, address, vehicle description, mechanic name, mobile and
 * status. Every member is a plain getter or setter with no checks, so values stay exactly as a
 * caller or deserializer set them.
 */
package net.velrotia.owner.vo;

public class YuYueTechnicianDetailVO extends AbsVO<YuYueTechnicianDetailVO.Data>{
	
	/**
	 * Holds one ReservationStatus object, which stays null until setReservationStatus is called;
	 * the getter then returns that same reference.
	 */
	public static class Data{
		private ReservationStatus reservationStatus;

		public ReservationStatus getReservationStatus() {
			return reservationStatus;
		}

		public void setReservationStatus(ReservationStatus reservationStatus) {
			this.reservationStatus = reservationStatus;
		}

	}
	
	/**
	 * Flat record whose primitive long ids default to 0 when never set, so a zero id cannot be
	 * told apart from a missing one; the date is kept as a String with no parsing here.
	 */
	static  public class ReservationStatus{
		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}
		public long getOwnerId() {
			return ownerId;
		}
		public void setOwnerId(long ownerId) {
			this.ownerId = ownerId;
		}
		public long getOwnerVehicleId() {
			return ownerVehicleId;
		}
		public void setOwnerVehicleId(long ownerVehicleId) {
			this.ownerVehicleId = ownerVehicleId;
		}
		public String getReservationDate() {
			return reservationDate;
		}
		public void setReservationDate(String reservationDate) {
			this.reservationDate = reservationDate;
		}
		public String getVehicleDesc() {
			return vehicleDesc;
		}
		public void setVehicleDesc(String vehicleDesc) {
			this.vehicleDesc = vehicleDesc;
		}
		public long getMechanicId() {
			return mechanicId;
		}
		public void setMechanicId(long mechanicId) {
			this.mechanicId = mechanicId;
		}
		public String getMechanicName() {
			return mechanicName;
		}
		public void setMechanicName(String mechanicName) {
			this.mechanicName = mechanicName;
		}
		public String getReservationAddress() {
			return reservationAddress;
		}
		public void setReservationAddress(String reservationAddress) {
			this.reservationAddress = reservationAddress;
		}
		public String getMechanicMobile() {
			return mechanicMobile;
		}
		public void setMechanicMobile(String mechanicMobile) {
			this.mechanicMobile = mechanicMobile;
		}
		public String getReservationStatus() {
			return reservationStatus;
		}
		public void setReservationStatus(String reservationStatus) {
			this.reservationStatus = reservationStatus;
		}
		public String getReservationStatusText() {
			return reservationStatusText;
		}
		public void setReservationStatusText(String reservationStatusText) {
			this.reservationStatusText = reservationStatusText;
		}
		public long getOrderId() {
			return orderId;
		}
		public void setOrderId(long orderId) {
			this.orderId = orderId;
		}
		private long id;
		private long ownerId;
		private long ownerVehicleId;
		private String reservationDate;
		private String vehicleDesc;
		private long mechanicId;
		private String mechanicName;
		private String reservationAddress;
		private String mechanicMobile;
		/**
		 * This field shares its name with the nested type and with Data's field, but here it is a
		 * String, so go by type to tell them apart.
		 */
		private String reservationStatus;
		private String reservationStatusText;
		private long orderId;
	}

}
