/*
 * Response type that names itself as its generic payload type and adds no fields.
 */
package net.velrotia.owner.data.vo;

public class PostSuccessVO extends AbsVO<PostSuccessVO> {
}
