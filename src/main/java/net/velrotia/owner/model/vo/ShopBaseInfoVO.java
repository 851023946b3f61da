/*
 * Response type of ShopBaseInfoInteractor, which hands this ShopBaseInfo payload to its callback.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.bean.ShopBaseInfo;

public class ShopBaseInfoVO extends AbsVO<ShopBaseInfo> {

}
