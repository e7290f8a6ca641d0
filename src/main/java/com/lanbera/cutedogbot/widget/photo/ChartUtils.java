/*
 * Finds the point on a circle at a given angle in degrees, in screen coordinates where y grows
 * downward, so angles advance clockwise from the positive x axis. The second overload adds an
 * offset to the angle and delegates to the first.
 */
package com.lanbera.cutedogbot.widget.photo;

import android.graphics.PointF;

/**
 * 计算画圆等图形的坐标
 */
public class ChartUtils {
    /***
     *
     * 计算圆弧终点坐标
     * @param cirX 小圆X坐标
     * @param cirY 小圆Y坐标
     * @param  radius 小圆半径
     * @param  cirAngle 小圆的角度
     * @return  PointF
     */
    public static PointF calcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle) {
// 计算arc的终点x,y 坐标
        float posX = 0.0f;
        float posY = 0.0f;
        // Each branch uses its quadrant's reference angle with explicit signs, which works out to
        // (cirX + r·cos a, cirY + r·sin a) for any angle; negative angles take the first branch
        // and 360 or more the last. For example, centre (100, 100), radius 50 and angle 90 give
        // (100, 150).
        if (cirAngle < 90){
            posX = cirX + (float) Math.cos((float) (cirAngle * Math.PI / 180)) * radius;
            posY = cirY + (float) Math.sin((float) (cirAngle * Math.PI / 180)) * radius;
        }else if (cirAngle == 90){
            posX = cirX;
            posY = cirY + radius;
        }else if (cirAngle > 90 && cirAngle < 180){
            posX = cirX - (float) Math.cos((float) ((180 - cirAngle) * Math.PI / 180)) * radius;
            posY = cirY + (float) Math.sin((float) ((180 - cirAngle) * Math.PI / 180)) * radius;
        }else if (cirAngle == 180){
            posX = cirX - radius;
            posY = cirY;
        }else if (cirAngle > 180 && cirAngle < 270){
            posX = cirX - (float) Math.cos((float) ((cirAngle - 180) * Math.PI / 180)) * radius;
            posY = cirY - (float) Math.sin((float) ((cirAngle - 180) * Math.PI / 180)) * radius;
        }else if (cirAngle == 270){
            posX = cirX;
            posY = cirY - radius;
        }else {
            posX = cirX + (float) Math.cos((float) ((360 - cirAngle) * Math.PI / 180)) * radius;
            posY = cirY - (float) Math.sin((float) ((360 - cirAngle) * Math.PI / 180)) * radius;
        }
        return new PointF(posX, posY);
    }


    /**
     * @param cirX        小圆X坐标
     * @param cirY        小圆Y坐标
     * @param radius      小圆移动位置半径
     * @param cirAngle    旋转角度
     * @param orginAngle  角度偏移量
     * @return
     */
    public static PointF calcArcEndPointXY(float cirX, float cirY, float radius, float cirAngle,
                                           float orginAngle) {
        // 坐标偏移量
        float changeAngle = (cirAngle + orginAngle) % 360;
        // Java's % keeps the dividend's sign, so only sums of 360 or more wrap: 300 + 90 gives 30,
        // while −30 + 0 stays −30, which the first overload still places correctly.
        return calcArcEndPointXY(cirX, cirY, radius, changeAngle);

    }


}
