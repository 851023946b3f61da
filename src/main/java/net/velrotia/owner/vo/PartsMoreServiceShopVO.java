/*
 * Response wrapper typed on a single Parts object rather than a list.
 */
package net.velrotia.owner.vo;

import net.velrotia.owner.bean.Parts;

public class PartsMoreServiceShopVO extends AbsVO<Parts> {
}
