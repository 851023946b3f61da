/*
 * With a 100-pixel diameter the white ring is 4 pixels wide, drawn inside the circle edge.
 */
package net.velrotia.owner.common;

import android.graphics.Color;

/**
 * 头像显示器：圆形头像外加一圈白色描边，描边宽度为直径的 4%
 */
public class AvatarDisplayer extends CircleBitmapDisplayer {

    public AvatarDisplayer() {
        super(Color.WHITE, 0.04f);
    }
}
