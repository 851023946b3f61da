/*
 * Models the recommend-code reply: data holds the code string and a usable count, and Data checks
 * neither field.
 */
package net.velrotia.owner.data.vo;

/**
 * 获取推荐码VO
 */
public class GetRecommendCodeVO extends AbsVO<GetRecommendCodeVO.Data> {

    public static class Data {
        /**
         * 推荐码
         */
        private String code;
        /**
         * 剩余可用次数，格式化进 recommend_num 文案
         */
        private int usable;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getUsable() {
            // Reads 0 when it was never set, which looks the same as no uses left.
            return usable;
        }

        public void setUsable(int usable) {
            this.usable = usable;
        }
    }
}
