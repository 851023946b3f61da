/*
 * Holds four sort order names as strings: default, distance, review and certification.
 */
package net.velrotia.owner.constants;

public class SortTypes {
    public static final String defaultSort = "default";
    public static final String distanceSort = "distance";
    public static final String reviewSort = "review";
    public static final String certificationSort = "certification";
}
