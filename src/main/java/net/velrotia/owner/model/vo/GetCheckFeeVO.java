/*
 * Response type whose payload is a plain String rather than a nested Data class.
 */
package net.velrotia.owner.model.vo;

public class GetCheckFeeVO extends AbsVO<String>{
}
