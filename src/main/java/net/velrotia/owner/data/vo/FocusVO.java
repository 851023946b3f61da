/*
 * Payload holding a focused flag, a display label, and focus and discuss counters, each stored and
 * returned unchanged.
 */
package net.velrotia.owner.data.vo;

public class FocusVO extends AbsVO<FocusVO.DataEntity> {

    /**
     * focused : true
     * showtext : 取消关注
     * focusCount : 1
     * discussCount: 2
     */

    public static class DataEntity {
        private boolean focused;
        /**
         * The sample pairs focused true with an unfollow label, so showtext is text to display
         * rather than a copy of the flag.
         */
        private String showtext;
        private int focusCount;
        private int discussCount;

        public int getDiscussCount() {
            return discussCount;
        }

        public void setDiscussCount(int discussCount) {
            this.discussCount = discussCount;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        public void setShowtext(String showtext) {
            this.showtext = showtext;
        }

        public void setFocusCount(int focusCount) {
            this.focusCount = focusCount;
        }

        /**
         * The flag is read through getFocused; there is no isFocused accessor.
         */
        public boolean getFocused() {
            return focused;
        }

        public String getShowtext() {
            return showtext;
        }

        public int getFocusCount() {
            return focusCount;
        }
    }

}
