/*
 * Response type whose payload is DemandShops directly, with no Data wrapper.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.domain.DemandShops;

public class SelectedShopsVO extends  AbsVO<DemandShops>{
}
