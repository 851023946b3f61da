/*
 * Response type whose Data payload returns a single int demandId, which reads 0 until set.
 */
package net.velrotia.owner.vo.technician;

import net.velrotia.owner.vo.AbsVO;

public class TechnicianDemandVO extends AbsVO<TechnicianDemandVO.Data>{

	public static class Data {

		private int demandId;

		public int getDemandId() {
			return demandId;
		}

		public void setDemandId(int demandId) {
			this.demandId = demandId;
		}
	}
}
