/*
 * Persists one search entry through Sugar ORM. The no-argument constructor lets the ORM build
 * instances when it loads rows.
 */
package net.velrotia.owner.bean;

import com.orm.SugarRecord;

/**
 * Description : 搜索历史数据
 */
public class SearchHistory extends SugarRecord {
    public String content;
    public long time; //时间戳

    public SearchHistory() {
    }

    public SearchHistory(String content, long time) {
        this.content = content;
        this.time = time;
    }
}
