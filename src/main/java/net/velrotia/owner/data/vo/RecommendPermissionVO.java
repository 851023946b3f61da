/*
 * Models the recommend-permission reply, whose data holds one boolean flag; as a primitive, it
 * cannot tell an absent value from an explicit false.
 */
package net.velrotia.owner.data.vo;

/**
 * 领取推荐码权限VO
 */
public class RecommendPermissionVO extends AbsVO<RecommendPermissionVO.Data> {

    public static class Data {
        /**
         * 是否允许推荐，缺省为 false
         */
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
