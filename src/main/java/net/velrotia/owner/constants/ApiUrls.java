/*
 * Builds service addresses by concatenation: the owner API address is the host address followed by
 * "/owner".
 */
package net.velrotia.owner.constants;

public class ApiUrls {
    public static final String apiHostUrl = "https://api.autohub.example";
    public static final String apiBaseUrl = apiHostUrl;
    public static final String ownerApiUrl = apiBaseUrl + "/owner";
    public static final String websiteUrl ="http://www.autohub.example";
}
