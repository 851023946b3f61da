/*
 * Response type whose Data carries one String field, aliapy, with matching accessors.
 */
package net.velrotia.owner.model.vo;

public class GetPayArgsVO extends AbsVO<GetPayArgsVO.Data>{

    public static class Data{

        private String aliapy;

        public String getAliapy() {
            return aliapy;
        }

        public void setAliapy(String aliapy) {
            this.aliapy = aliapy;
        }
    }

}
