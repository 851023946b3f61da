package net.velrotia.owner.dao;

/**
 * 当前登录的车主，由 UserDao 以 JSON 形式存放在 SharedPreferences 中
 */
public class User {
    public String ownerId;
    public String mobile;
    public String name;
    public String avatar;

    public User(String ownerId, String mobile, String name, String avatar) {
        this.ownerId = ownerId;
        this.mobile = mobile;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Empty constructor that Gson can use when UserDao parses the stored JSON.
     */
    public User() {
    }
}
