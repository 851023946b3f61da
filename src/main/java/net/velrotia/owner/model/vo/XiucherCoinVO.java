/*
 * Response type of XiucheCoinInteractor. On success that interactor forwards this XiucheCoin
 * payload.
 */
package net.velrotia.owner.model.vo;

import net.velrotia.owner.bean.XiucheCoin;

public class XiucherCoinVO extends AbsVO<XiucheCoin> {
}
