/*
 * Saves two messages of the same type for different HxIds, then queries by type and HxId together.
 * Only the first comes back, with its generated id, its msg and readed false.
 */
package net.velrotia.owner.push;

import static org.junit.Assert.assertEquals;

import net.velrotia.owner.push.dao.MessageEntity;
import net.velrotia.owner.push.dao.MessageEntityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageEntityDaoTest {

    @Test
    public void savedMessageIsQueriedBackByTypeAndReceiver() {
        MessageEntityDao dao = new MessageDaoModule(RuntimeEnvironment.getApplication()).getMessageEntityDao();
        // A null id lets insert assign one and return it.
        MessageEntity message = new MessageEntity(null, "hx1", MessageTypes.SERVICE_ORDER, "订单", "已接单",
                null, "serviceOrderDetail", null, "{}", false, "1000");
        long id = dao.insert(message);
        // Same type but another HxId, so only the HxId condition keeps this one out of the result.
        dao.insert(new MessageEntity(null, "hx2", MessageTypes.SERVICE_ORDER, "订单", "别人的", null, null, null, null, false, "1001"));

        List<MessageEntity> found = dao.queryBuilder()
                .where(MessageEntityDao.Properties.Type.eq(MessageTypes.SERVICE_ORDER),
                        MessageEntityDao.Properties.HxId.eq("hx1"))
                .list();
        assertEquals(1, found.size());
        assertEquals(Long.valueOf(id), found.get(0).getId());
        assertEquals("已接单", found.get(0).getMsg());
        assertEquals(Boolean.FALSE, found.get(0).getReaded());
    }
}
