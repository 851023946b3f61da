/*
 * Holds nine string codes for service categories, one of them "all". Each is a plain lowercase
 * string, so matching is exact and case-sensitive.
 */
package net.velrotia.owner.constants;

public class ServiceCategories {
    public static final String allCategory = "all";

    public static final String carWashCategory = "xiche";
    public static final String paintCategory = "banjinpenqi";
    public static final String tireCategory = "luntai";
    public static final String rescueCategory = "jiuyuan";
    public static final String maintenanceCategory = "baoyang";
    public static final String repairCategory = "weixiu";
    public static final String beautyCategory = "meirong";
    public static final String decorationCategory = "jiazhuanggaizhuang";
}
