/*
 * Response type whose Data payload returns a service order as an int serviceOrderId plus a String
 * serviceOrderSn, which read 0 and null until set.
 */
package net.velrotia.owner.vo.technician;

import net.velrotia.owner.vo.AbsVO;

public class TechnicianSelectedVO extends AbsVO<TechnicianSelectedVO.Data>{

	public static class Data {
		private int serviceOrderId;
		private String serviceOrderSn;

		public String getServiceOrderSn() {
			return serviceOrderSn;
		}

		public void setServiceOrderSn(String serviceOrderSn) {
			this.serviceOrderSn = serviceOrderSn;
		}

		public int getServiceOrderId() {
			return serviceOrderId;
		}

		public void setServiceOrderId(int serviceOrderId) {
			this.serviceOrderId = serviceOrderId;
		}
	}

}
