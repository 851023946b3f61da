/*
 * Response type that uses a TechnicianFeedbackEntity directly as its payload, with no wrapping
 * Data class.
 */
package net.velrotia.owner.vo.technician;

import net.velrotia.owner.bean.TechnicianFeedbackEntity;
import net.velrotia.owner.vo.AbsVO;

public class TechnicianFeedbackDetailVO extends AbsVO<TechnicianFeedbackEntity> {

}
