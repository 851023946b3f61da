/*
 * Response wrapper that adds no members. Its AbsVO payload is a list of Parts.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.Parts;

public class SearchPartsResultVO extends AbsVO<List<Parts>> {

}
