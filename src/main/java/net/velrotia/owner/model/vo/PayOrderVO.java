/*
 * Response type parameterized by an empty Data class.
 */
package net.velrotia.owner.model.vo;

public class PayOrderVO extends AbsVO<PayOrderVO.Data>{

    public static class Data{

    }
}
