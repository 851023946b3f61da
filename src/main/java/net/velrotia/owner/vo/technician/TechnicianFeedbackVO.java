/*
 * Response type whose Data payload combines a dispatch count, a list of TechnicianFeedbackEntity
 * items named bids, one Demand record and a list of RentShopsEntity items. Demand is a separate
 * nested static class, not part of Data, so it can be built on its own and then attached with
 * setDemand. All members are plain accessors. The lists and the Demand are stored by reference and
 * stay null until set.
 */
package net.velrotia.owner.vo.technician;

import java.util.List;

import net.velrotia.owner.bean.RentShopsEntity;
import net.velrotia.owner.bean.TechnicianFeedbackEntity;
import net.velrotia.owner.vo.AbsVO;

public class TechnicianFeedbackVO extends AbsVO<TechnicianFeedbackVO.Data>{
	
	public static class Data {
		/**
		 * The count is an int kept apart from bids, so nothing here keeps it equal to bids.size().
		 */
		private int dispatchCount;
		private List<TechnicianFeedbackEntity> bids;
		private Demand demand;
		private  List<RentShopsEntity> rentShops;

		public List<RentShopsEntity> getRentShops() {
			return rentShops;
		}

		public void setRentShops(List<RentShopsEntity> rentShops) {
			this.rentShops = rentShops;
		}

		public List<TechnicianFeedbackEntity> getBids() {
			return bids;
		}

		public void setBids(List<TechnicianFeedbackEntity> bids) {
			this.bids = bids;
		}

		public int getDispatchCount() {
			return dispatchCount;
		}

		public void setDispatchCount(int dispatchCount) {
			this.dispatchCount = dispatchCount;
		}

		public Demand getDemand() {
			return demand;
		}

		public void setDemand(Demand demand) {
			this.demand = demand;
		}
	}
	
	/**
	 * Pairs an int id and the vehicle's int id with a location, a map coordinate, and a status
	 * given both as a code and as a display name; no String format is checked here.
	 */
	public static class Demand{
		private int id;
		private int ownerVehicleId;
		private String location;
		private String vehicleName;
		private String mapCoordinate;
		private String statusCode;
		private String statusName;

		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getOwnerVehicleId() {
			return ownerVehicleId;
		}
		public void setOwnerVehicleId(int ownerVehicleId) {
			this.ownerVehicleId = ownerVehicleId;
		}
		public String getLocation() {
			return location;
		}
		public void setLocation(String location) {
			this.location = location;
		}
		public String getVehicleName() {
			return vehicleName;
		}
		public void setVehicleName(String vehicleName) {
			this.vehicleName = vehicleName;
		}
		public String getStatusCode() {
			return statusCode;
		}
		public void setStatusCode(String statusCode) {
			this.statusCode = statusCode;
		}
		public String getMapCoordinate() {
			return mapCoordinate;
		}
		public void setMapCoordinate(String mapCoordinate) {
			this.mapCoordinate = mapCoordinate;
		}

		public String getStatusName() {
			return statusName;
		}

		public void setStatusName(String statusName) {
			this.statusName = statusName;
		}
	}
}
