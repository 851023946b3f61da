/*
 * Response type whose Data payload declares no fields at all.
 */
package net.velrotia.owner.model.vo;

public class AddRemoveFavoriteVO extends AbsVO<AddRemoveFavoriteVO.Data>{


    public static class Data{
    }
}
