/*
 * Response type whose nested Data payload declares no fields.
 */
package net.velrotia.owner.vo.technician;

import net.velrotia.owner.vo.AbsVO;

public class TechnicianCancelPublishVO extends AbsVO<TechnicianCancelPublishVO.Data>{

	public static class Data {
	}

}
