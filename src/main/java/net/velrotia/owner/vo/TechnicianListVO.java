/*
 * Response type whose nested Data payload holds a list of Technician beans, kept by reference
 * exactly as passed to setMechanics.
 */
package net.velrotia.owner.vo;

import java.util.List;

import net.velrotia.owner.bean.Technician;

public class TechnicianListVO extends AbsVO<TechnicianListVO.Data>{

	public static class Data {
		private List<Technician> mechanics;

		public List<Technician> getMechanics() {
			return mechanics;
		}

		public void setMechanics(List<Technician> mechanics) {
			this.mechanics = mechanics;
		}
	}
}
