/*
 * Response type whose Data declares nothing.
 */
package net.velrotia.owner.model.vo;

public class SalesPromotionVO extends AbsVO<SalesPromotionVO.Data>{

    public static class Data{

    }
}
