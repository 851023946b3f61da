/*
 * Response type carrying a field-less Data class.
 */
package net.velrotia.owner.model.vo;

public class SelectPayTypeOrderVO extends AbsVO<SelectPayTypeOrderVO.Data>{

    public static class Data{

    }
}
